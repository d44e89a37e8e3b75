/*
 * Matches jobs whose required network type is CONNECTED against the shared network-state tracker,
 * which the other network controllers also use. checkValue yields true whenever the network is not
 * both connected and validated.
 */
package app.constraints2;

import android.content.Context;

import app.constraints.Trackers;
import app.executor.TaskExecutor;
import app.work.NetworkState;

import app.core.NetworkType;

import app.model.JobStatus;

public class NetworkConnectedController extends ConstraintController<NetworkState> {

    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean checkTask(JobStatus jobInfo) {
        return jobInfo.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    boolean checkValue(NetworkState value) {
        return negate(value);
    }

    /**
     * Example: a network that is connected but not validated gives true, and any disconnected
     * state gives true.
     */
    boolean negate(NetworkState state) {
        return !state.isConnected() || !state.isValidated();
    }
}
