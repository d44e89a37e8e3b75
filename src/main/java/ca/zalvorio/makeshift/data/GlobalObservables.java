/*
 * Five static MakeshiftObservable instances, one per enum constant, are built when the class loads
 * and shared by the whole process. changed() always hands off to notifyNow on the main looper.
 * notifyNow marks the Observable changed and passes the enum constant as the argument, so one
 * observer added to several signals can tell them apart.
 */
package ca.zalvorio.makeshift.data;

import android.os.Handler;
import android.os.Looper;

import java.util.Observable;

/**
 * App-wide change signals between the sync tasks and the screens that show the stored data. A
 * screen adds itself as observer of the signals it shows; a task calls changed() after it stored
 * new data. Observers are always told on the main thread.
 */
public final class GlobalObservables {

    /** What changed; the value an observer switches on. */
    public enum Observables {
        USER_DATA_CHANGED,
        USER_AVAILABILITY_FINISHED_LOADING,
        REPEATING_AVAILABILITY_DATA_CHANGED,
        UNAVAILABILITY_DATA_CHANGED,
        USER_EMAIL_CHANGED,
    }

    public static final MakeshiftObservable USER_DATA_CHANGED = new MakeshiftObservable(Observables.USER_DATA_CHANGED);
    public static final MakeshiftObservable USER_AVAILABILITY_FINISHED_LOADING = new MakeshiftObservable(Observables.USER_AVAILABILITY_FINISHED_LOADING);
    public static final MakeshiftObservable REPEATING_AVAILABILITY_DATA_CHANGED = new MakeshiftObservable(Observables.REPEATING_AVAILABILITY_DATA_CHANGED);
    public static final MakeshiftObservable UNAVAILABILITY_DATA_CHANGED = new MakeshiftObservable(Observables.UNAVAILABILITY_DATA_CHANGED);
    public static final MakeshiftObservable USER_EMAIL_CHANGED = new MakeshiftObservable(Observables.USER_EMAIL_CHANGED);

    private GlobalObservables() {
    }

    /** One signal: observers learn which one through {@link #getObservables()}. */
    public static class MakeshiftObservable extends Observable {

        private final Observables observables;

        /**
         * Package-private, so only this package can make new signals.
         */
        MakeshiftObservable(Observables observables) {
            this.observables = observables;
        }

        public Observables getObservables() {
            return observables;
        }

        /** Tells every observer, on the main thread, that this data changed. */
        public void changed() {
            // On the main thread, observers run before changed() returns; from any other thread,
            // the call returns at once and observers run later.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                notifyNow();
            } else {
                new Handler(Looper.getMainLooper()).post(this::notifyNow);
            }
        }

        private synchronized void notifyNow() {
            // java.util.Observable notifies only when its changed flag is set, and notifyObservers
            // clears the flag again, so every call needs this line.
            setChanged();
            notifyObservers(observables);
        }
    }
}
