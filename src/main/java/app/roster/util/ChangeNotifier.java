/*
 * Makes Observable's protected setChanged callable, since notifyObservers only notifies after it.
 */
package app.roster.util;

import java.util.Observable;

public class ChangeNotifier extends Observable {
    public void markChanged() {
        setChanged();
    }
}
