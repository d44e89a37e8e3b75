/*
 * Connects jobs that require charging to the shared charging tracker from Trackers. checkTask
 * selects those jobs, and checkValue yields true when the tracked Boolean is false.
 */
package app.constraints2;

import android.content.Context;

import app.constraints.Trackers;
import app.executor.TaskExecutor;

import app.model.JobStatus;

public class ChargingController extends ConstraintController<Boolean> {

    public ChargingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getChargingTracker());
    }

    @Override
    boolean checkTask(JobStatus jobInfo) {
        return jobInfo.constraints.requiresCharging();
    }

    @Override
    boolean checkValue(Boolean value) {
        return negate(value);
    }

    /**
     * A plain inversion, so a not-charging value gives true.
     */
    boolean negate(Boolean value) {
        return !value;
    }
}
