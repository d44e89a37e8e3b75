/*
 * Connects jobs that require battery-not-low to the shared battery-not-low tracker from Trackers.
 * checkTask selects those jobs, and checkValue yields true when the tracked Boolean is false.
 */
package app.constraints2;

import android.content.Context;

import app.constraints.Trackers;
import app.executor.TaskExecutor;

import app.model.JobStatus;

public class BatteryNotLowController extends ConstraintController<Boolean> {

    public BatteryNotLowController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getBatteryNotLowTracker());
    }

    @Override
    boolean checkTask(JobStatus jobInfo) {
        return jobInfo.constraints.requiresBatteryNotLow();
    }

    @Override
    boolean checkValue(Boolean value) {
        return negate(value);
    }

    /**
     * A plain inversion, so a false tracker value (battery low) gives true.
     */
    boolean negate(Boolean value) {
        return !value;
    }
}
