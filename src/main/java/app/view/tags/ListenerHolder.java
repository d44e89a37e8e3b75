/*
 * Keeps a list of ViewListener objects for one view and rejects null arguments. Duplicates are
 * kept, and each removal drops only the first matching entry.
 */
package app.view.tags;

import Ja.Intrinsics;

import java.util.ArrayList;

final class ListenerHolder {

    private final ArrayList listeners = new ArrayList();

    public final void addListener(ViewListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listeners.add(listener);
    }

    public final void removeListener(ViewListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listeners.remove(listener);
    }

}
