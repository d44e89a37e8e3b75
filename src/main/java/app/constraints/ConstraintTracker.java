/*
 * Shares one observed value of type T among listeners and starts or stops the underlying tracking
 * with the listener count. Subclasses supply readState and the start and stop hooks. addListener,
 * removeListener and setState all take the same lock, so count changes and state updates never
 * interleave. New listeners get the current state at once on the caller's thread, while later
 * changes reach them through the main-thread executor.
 */
package app.constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.executor.TaskExecutor;

import app.logging.Logger;

import app.listeners.ConstraintListener;

public abstract class ConstraintTracker<T> {
    private static final String tag = Logger.tagWithPrefix("ConstraintTracker");
    protected final Context appContext;
    T state;
    protected final TaskExecutor taskExecutor;
    private final Object lock = new Object();
    private final Set<ConstraintListener<T>> listeners = new LinkedHashSet();

    ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public void addListener(ConstraintListener<T> listener) {
        synchronized (this.lock) {
            // The set rejects duplicates, so adding a listener twice neither restarts tracking nor
            // delivers a second initial state.
            if (this.listeners.add(listener)) {
                // Going from zero to one listener reads a fresh state before tracking starts, so
                // the first listener never sees a stale value.
                if (this.listeners.size() == 1) {
                    this.state = readState();
                    Logger.get().info(tag, String.format("%s: initial state = %s", new Object[]{getClass().getSimpleName(), this.state}));
                    onTrackingStarted();
                }
                listener.onStateChanged(this.state);
            }
        }
    }

    public abstract T readState();

    public void removeListener(ConstraintListener<T> listener) {
        synchronized (this.lock) {
            // Tracking stops only when a listener actually present is removed and the set becomes
            // empty; removing an unknown listener does nothing.
            if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
                onTrackingStopped();
            }
        }
    }

    public abstract void onTrackingStopped();

    public abstract void onTrackingStarted();

    public void setState(T newState) {
        synchronized (this.lock) {
            T oldState = this.state;
            if (oldState != newState) {
                // Identical references return early, so two nulls are equal; old null with new
                // non-null, or old non-null with new null, counts as a change.
                if (oldState == null || !oldState.equals(newState)) {
                    this.state = newState;
                    // The snapshot lets the main-thread loop run while listeners are added or
                    // removed under the lock.
                    final List<ConstraintListener<T>> listenersCopy = new ArrayList<>(this.listeners);
                    this.taskExecutor.getMainThreadExecutor().execute(new Runnable() {
                        public void run() {
                            for (ConstraintListener<T> listener : listenersCopy) {
                                // The field is read when the task runs, so if another setState
                                // happens before then, listeners receive the newer value.
                                listener.onStateChanged(ConstraintTracker.this.state);
                            }
                        }
                    });
                }
            }
        }
    }
}
