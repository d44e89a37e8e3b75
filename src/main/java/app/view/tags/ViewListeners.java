/*
 * Attaches a listener list and a Boolean flag to Android views by storing them as view tags under
 * two resource-id keys. addListener and removeListener both go through getListenerHolder, which
 * reads the ListenerHolder tag and stores a new one the first time. isFlagged reads the Boolean
 * tag, and hasFlaggedParent applies isFlagged to each View among the parents that L_2.a(view)
 * yields.
 */
package app.view.tags;

import Ja.Intrinsics;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.L_2;

import java.util.Iterator;

public abstract class ViewListeners {
    private static final int listenersTagKey = ViewTagIds.listenersTagId;
    private static final int flaggedTagKey = ViewTagIds.flaggedTagId;

    public static final void addListener(View view, ViewListener viewListener) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(viewListener, "listener");
        getListenerHolder(view).addListener(viewListener);
    }

    // The holder is stored in the view's tags and created on first use.
    private static final ListenerHolder getListenerHolder(View view) {
        int i = listenersTagKey;
        // The cast requires that only a ListenerHolder is ever stored under listenersTagKey,
        // because a value of any other type would throw ClassCastException here.
        ListenerHolder listenerHolder = (ListenerHolder) view.getTag(i);
        if (listenerHolder == null) {
            listenerHolder = new ListenerHolder();
            view.setTag(i, listenerHolder);
        }
        return listenerHolder;
    }

    public static final boolean isFlagged(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Object tag = view.getTag(flaggedTagKey);
        // A missing tag, or a tag that is not a Boolean, counts as not flagged, so a view that was
        // never tagged returns false.
        Boolean bool = tag instanceof Boolean ? (Boolean) tag : null;
        return bool != null ? bool.booleanValue() : false;
    }

    public static final boolean hasFlaggedParent(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        for (Iterator iterator = L_2.a(view).iterator(); iterator.hasNext();) {
            ViewParent viewParent = (ViewParent) iterator.next();
            // Parents that are not View instances are skipped, and the first flagged View ends the
            // walk with true.
            if ((viewParent instanceof View) && isFlagged((View) viewParent)) {
                return true;
            }
        }
        return false;
    }

    public static final void removeListener(View view, ViewListener viewListener) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(viewListener, "listener");
        getListenerHolder(view).removeListener(viewListener);
    }
}
