/*
 * Matches jobs that require the NOT_ROAMING network type against the shared network-state tracker.
 * checkValue yields true unless the state is connected and not roaming.
 */
package app.constraints2;

import android.content.Context;

import app.constraints.Trackers;
import app.executor.TaskExecutor;
import app.work.NetworkState;

import app.core.Logger;
import app.core.NetworkType;

import app.model.JobStatus;

public class NetworkNotRoamingController extends ConstraintController<NetworkState> {

    private static final String TAG = Logger.createTag("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean checkTask(JobStatus jobInfo) {
        return jobInfo.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    boolean checkValue(NetworkState networkState) {
        return negate(networkState);
    }

    /**
     * Example: a connected network while roaming gives true, because isNotRoaming is false. Any
     * disconnected state also gives true.
     */
    boolean negate(NetworkState state) {
        return !state.isConnected() || !state.isNotRoaming();
    }
}
