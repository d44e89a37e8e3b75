/*
 * Final link of the ShiftBroadcast chain. After the inherited availability fetch, it shows the
 * notification and passes on the task's action, which names either the shift or the time off
 * broadcast.
 */
package ca.zalvorio.makeshift.gcm;

import app.availability4.AvailabilityFetcher;

import java.util.Date;

class ShiftBroadcastResult extends AvailabilityFetcher {

    final ShiftBroadcastStep step;

    ShiftBroadcastResult(ShiftBroadcastStep step) {
        this.step = step;
    }

    @Override
    public void fetchAvailability(Date... dates) {
        super.fetchAvailability(dates);
        NotificationWorker.handOffNotification(step.task.worker,step.task.bundle,step.task.action);
    }
}
