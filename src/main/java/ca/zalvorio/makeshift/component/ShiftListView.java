/*
 * List view whose touch handling can be switched off.
 */
package ca.zalvorio.makeshift.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ShiftListView extends ListView {
    private boolean ignoreTouch = false;

    public ShiftListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While ignoring, reports every event as handled without dispatching it, so neither the
        // list nor its rows react.
        return this.ignoreTouch || super.dispatchTouchEvent(ev);
    }

    public void setIgnoreTouch(boolean ignoreTouch) {
        this.ignoreTouch = ignoreTouch;
    }
}
