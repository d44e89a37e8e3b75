/*
 * Sync task behind scheduleBroadcast that keeps the worker, the date range, the bundle and the
 * broadcast action. run does the base sync over its arguments, then starts the unavailability step
 * with the stored startDate and endDate. NotificationWorker passes the same pair in both places.
 */
package ca.zalvorio.makeshift.gcm;

import android.os.Bundle;

import notifications.BaseSyncTask;

import java.util.Date;

class ShiftBroadcastTask extends BaseSyncTask {

    final NotificationWorker worker;
    final Date startDate;
    final Date endDate;
    final Bundle bundle;
    final String action;

    ShiftBroadcastTask(NotificationWorker worker, Date startDate, Date endDate, Bundle bundle, String action) {
        this.worker = worker;
        this.startDate = startDate;
        this.endDate = endDate;
        this.bundle = bundle;
        this.action = action;
    }

    @Override
    public void run(Date... dates) {
        super.run(dates);
        ShiftBroadcastStep step = new ShiftBroadcastStep(this, startDate, endDate);
        step.fetchUnavailabilities();
    }
}
