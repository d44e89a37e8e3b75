/*
 * Extends EventReceiver so that, after its own handling of a received intent, one attached data
 * listener is told the data changed.
 */
package app.roster.util;

import android.content.Context;
import android.content.Intent;

/**
 * The shared data-change receiver of the tab fragments (BaseFragment.receiver): besides the plain
 * EventReceiver listener, a screen that shows loaded data attaches itself and is told
 * onDataChanged whenever one of the "broadcast updated ... data" intents it registered for comes.
 */
public class DataLoader extends EventReceiver {

    /** A screen that shows loaded data. */
    public interface EventListener {
        void onDataChanged();

        void onLoadFinished();
    }

    private EventListener dataListener;

    /**
     * Holds one listener at a time, and a later attach replaces the earlier one. Returns itself so
     * registration can be chained.
     */
    public DataLoader attach(EventListener listener) {
        this.dataListener = listener;
        return this;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (dataListener != null) {
            dataListener.onDataChanged();
        }
    }
}
