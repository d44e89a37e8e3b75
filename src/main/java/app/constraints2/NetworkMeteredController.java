/*
 * Matches jobs whose required network type is exactly METERED against the shared network-state
 * tracker. checkValue yields true unless the state is both connected and metered.
 */
package app.constraints2;

import android.content.Context;

import app.constraints.Trackers;
import app.executor.TaskExecutor;
import app.work.NetworkState;

import app.core.Logger;
import app.core.NetworkType;

import app.model.JobStatus;

public class NetworkMeteredController extends ConstraintController<NetworkState> {

    private static final String TAG = Logger.createTag("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean checkTask(JobStatus jobInfo) {
        return jobInfo.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    boolean checkValue(NetworkState state) {
        return negate(state);
    }

    /**
     * Example: connected and unmetered gives true, and connected and metered gives false.
     * Disconnected gives true whatever the metered flag says.
     */
    boolean negate(NetworkState state) {
        return !state.isConnected() || !state.isMetered();
    }
}
