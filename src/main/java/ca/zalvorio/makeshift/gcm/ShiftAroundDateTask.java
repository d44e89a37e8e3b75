/*
 * Sync task for SHIFT and OFFER pushes that holds the worker, the bundle, the notification date,
 * and the calendars for the day before and the day after. run does the base sync over its
 * arguments, then loads unavailabilities for just the notification date. That chain then fetches
 * availability across the calendar window.
 */
package ca.zalvorio.makeshift.gcm;

import android.os.Bundle;

import notifications.BaseSyncTask;

import java.util.Calendar;
import java.util.Date;

class ShiftAroundDateTask extends BaseSyncTask {

    final NotificationWorker worker;
    final Date date;
    final Bundle bundle;
    final Calendar startCalendar;
    final Calendar endCalendar;

    ShiftAroundDateTask(NotificationWorker worker, Date date, Bundle bundle, Calendar startCalendar, Calendar endCalendar) {
        this.worker = worker;
        this.date = date;
        this.bundle = bundle;
        this.startCalendar = startCalendar;
        this.endCalendar = endCalendar;
    }

    @Override
    public void run(Date... dates) {
        super.run(dates);
        ShiftAroundDateStep step = new ShiftAroundDateStep(this, date, date);
        step.fetchUnavailabilities();
    }
}
