/*
 * Unavailability loader over the task's start and end dates. After the inherited fetch, it runs a
 * ShiftBroadcastResult availability fetch over those same stored dates.
 */
package ca.zalvorio.makeshift.gcm;

import java.util.Date;

import unavailability2.UnavailabilitiesLoader;

class ShiftBroadcastStep extends UnavailabilitiesLoader {

    final ShiftBroadcastTask task;

    ShiftBroadcastStep(ShiftBroadcastTask task, Date startDate, Date endDate) {
        super(startDate, endDate);
        this.task = task;
    }

    @Override
    public void fetchUnavailabilities() {
        super.fetchUnavailabilities();
        ShiftBroadcastResult result = new ShiftBroadcastResult(this);
        result.fetchAvailability(task.startDate, task.endDate);
    }
}
