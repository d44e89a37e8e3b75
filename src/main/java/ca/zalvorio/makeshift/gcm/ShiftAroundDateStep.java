/*
 * Unavailability loader for the notification's single day. After the inherited fetch, it runs a
 * ShiftAroundDateResult availability fetch over the task's calendars, from one day before to one
 * day after.
 */
package ca.zalvorio.makeshift.gcm;

import java.util.Date;

import unavailability2.UnavailabilitiesLoader;

class ShiftAroundDateStep extends UnavailabilitiesLoader {

    final ShiftAroundDateTask task;

    ShiftAroundDateStep(ShiftAroundDateTask task, Date startDate, Date endDate) {
        super(startDate, endDate);
        this.task = task;
    }

    @Override
    public void fetchUnavailabilities() {
        super.fetchUnavailabilities();
        ShiftAroundDateResult result = new ShiftAroundDateResult(this);
        result.fetchAvailability(task.startCalendar.getTime(), task.endCalendar.getTime());
    }
}
