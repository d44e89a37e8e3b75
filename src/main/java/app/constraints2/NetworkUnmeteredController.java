/*
 * Matches jobs that need an unmetered network against the shared network-state tracker. checkValue
 * yields true when the state is disconnected or metered.
 */
package app.constraints2;

import android.content.Context;

import app.constraints.Trackers;
import app.executor.TaskExecutor;
import app.work.NetworkState;

import app.core.NetworkType;

import app.model.JobStatus;

public class NetworkUnmeteredController extends ConstraintController<NetworkState> {

    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean checkTask(JobStatus jobInfo) {
        // Both UNMETERED and TEMPORARILY_UNMETERED select a job, so both kinds of job get the same
        // unmetered test below.
        return (jobInfo.constraints.getRequiredNetworkType() == NetworkType.UNMETERED
                || jobInfo.constraints.getRequiredNetworkType() == NetworkType.TEMPORARILY_UNMETERED);
    }

    @Override
    boolean checkValue(NetworkState value) {
        return negate(value);
    }

    /**
     * Example: connected and metered gives true, and connected and unmetered gives false.
     */
    boolean negate(NetworkState state) {
        return !state.isConnected() || state.isMetered();
    }
}
