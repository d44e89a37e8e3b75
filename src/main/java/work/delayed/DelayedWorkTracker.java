/*
 * Defers passing a WorkSpec to the delegate until the absolute millisecond time returned by
 * workSpec.a(). It keeps at most one pending runnable per work id in pendingTasks, so rescheduling
 * or cancelling replaces or drops the earlier one.
 */
package work.delayed;

import java.util.HashMap;
import java.util.Map;

import q2.Logger;
import q2.RunnableScheduler;

import y2.WorkSpec;

public class DelayedWorkTracker {

    static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    // Receives the work once its delay has elapsed
    final Analytics delegate;
    private final RunnableScheduler scheduler;
    private final Map pendingTasks;

    public DelayedWorkTracker(Analytics delegate, RunnableScheduler scheduler) {
        this.delegate = delegate;
        this.scheduler = scheduler;
        this.pendingTasks = new HashMap();
    }

    public void schedule(final WorkSpec workSpec) {
        // Any runnable already pending for this id is removed and cancelled first, so scheduling
        // the same work twice runs the delegate only once.
        Runnable runnable = (Runnable)this.pendingTasks.remove(workSpec.a);
        if (runnable != null) {
            this.scheduler.cancel(runnable);
        }

        Runnable task = new Runnable() {
            @Override
            public void run() {
                Logger.get().a(DelayedWorkTracker.TAG, String.format("Scheduling work %s", workSpec.a));
                DelayedWorkTracker.this.delegate.schedule(workSpec);
            }
        };
        this.pendingTasks.put(workSpec.a, task);
        long now = System.currentTimeMillis();
        // A time already passed gives a negative delay; how that is treated rests with the
        // scheduler.
        long delay = workSpec.a() - now;
        this.scheduler.scheduleWithDelay(delay, task);
    }

    public void cancel(String workSpecId) {
        // Unknown or already-cancelled ids are ignored.
        Runnable runnable = (Runnable)this.pendingTasks.remove(workSpecId);
        if (runnable != null) {
            this.scheduler.cancel(runnable);
        }

    }
}
