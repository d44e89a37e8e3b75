/*
 * Last link of the ShiftAroundDate chain. After the inherited availability fetch returns, it shows
 * the worker's notification with the shift data broadcast action.
 */
package ca.zalvorio.makeshift.gcm;

import app.availability4.AvailabilityFetcher;

import java.util.Date;

class ShiftAroundDateResult extends AvailabilityFetcher {

    final ShiftAroundDateStep step;

    ShiftAroundDateResult(ShiftAroundDateStep step) {
        this.step = step;
    }

    @Override
    public void fetchAvailability(Date... dates) {
        super.fetchAvailability(dates);
        NotificationWorker.handOffNotification(step.task.worker,step.task.bundle, "broadcast updated shift data");
    }
}
