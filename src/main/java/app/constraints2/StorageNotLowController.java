/*
 * Connects jobs that require storage-not-low to the shared storage-not-low tracker from Trackers.
 * checkTask selects those jobs, and checkValue yields true when the tracked Boolean is false.
 */
package app.constraints2;

import android.content.Context;

import app.constraints.Trackers;
import app.executor.TaskExecutor;

import app.model.JobStatus;

public class StorageNotLowController extends ConstraintController<Boolean> {

    public StorageNotLowController(Context context, TaskExecutor executor) {
        super(Trackers.getInstance(context, executor).getStorageNotLowTracker());
    }

    @Override
    boolean checkTask(JobStatus obJobInfo) {
        return obJobInfo.constraints.requiresStorageNotLow();
    }

    @Override
    boolean checkValue(Boolean isStorageNotLow) {
        return negate(isStorageNotLow);
    }

    /**
     * Storage reported as low, meaning false comes in, gives true.
     */
    boolean negate(Boolean isStorageNotLow) {
        return !isStorageNotLow;
    }
}
