/*
 * Sends a server request to delete one schedule share, wrapping this handler in a
 * RetrofitCallback, and removes the matching local share row when the base class reports that a
 * retry is required. The class is abstract, so a subclass is needed to use it.
 */
package app.schedule.dialog;

import ca.zalvorio.makeshift.R;

import app.network.ApiClientFactory;

import app.request.RetrofitCallback;
import app.request.DialogRequestHandler;

import android.app.Activity;

import ca.zalvorio.makeshift.core.MakeShiftApp;

public abstract class ScheduleDeleteDialog extends DialogRequestHandler {
    private final int scheduleId;

    public ScheduleDeleteDialog(int scheduleId, Activity context) {
        super(R.string.schedule_delete_title, R.string.schedule_delete_error, R.string.schedule_delete_success, context);
        this.scheduleId = scheduleId;
    }

    // Removes the locally stored share entry of this schedule
    private void deleteSchedule() {
        MakeShiftApp.instance.daoSession.getScheduleShareDao().deleteByKey((long) scheduleId);
    }

    @Override
    protected void onRetryRequired() {
        super.onRetryRequired();

        deleteSchedule();
    }

    public void requestDelete() {
        // Registration runs before enqueue, so it is already done by the time the asynchronous
        // call can finish.
        registerReceiver();

        ApiClientFactory.getApi().deleteScheduleShare(scheduleId).enqueue(new RetrofitCallback(this));
    }
}
