/*
 * Builds the day cells of a month calendar from stored shifts, unavailabilities and pending
 * exchanges. loadEvents queries the DAO session between prevMonthEnd and nextMonthEnd, loads every
 * exchange, then walks the month day by day filling one DayData each. createDayView locks cells
 * whose date falls in the startDate/endDate range given through the setters, and marks positions
 * before todayPosition as past. findFirstFreeIndex reads the built cells back to find the first
 * empty one after today.
 */
package app.calendar2;

import android.content.Context;

import app.roster.util.AppUtils;
import app.roster.util.CalendarClock;

import ca.zalvorio.makeshift.component.calendar.CalendarAdapter;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.DaoSession;
import ca.zalvorio.makeshift.data.PendingExchangeDataWrapper;
import ca.zalvorio.makeshift.data.GalveRio;
import ca.zalvorio.makeshift.data.GalveRioDao;
import ca.zalvorio.makeshift.data.Shift;
import ca.zalvorio.makeshift.data.Unavailability;
import ca.zalvorio.makeshift.data.UnavailabilityDao;

import calendar.day.DayCellView;
import calendar.day.DayData;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ShiftCalendarAdapter extends CalendarAdapter {

    //Range of days that are marked as locked
    private Calendar startDate, endDate;

    public ShiftCalendarAdapter(CalendarClock clock) {
        super(clock);
    }

    /**
     * A null startDate locks nothing. With no endDate only the start's day is locked. With both
     * set, a day strictly between them or on the same day as either end is locked, so a range from
     * the 3rd to the 5th locks all three days.
     */
    private boolean isInRange(Date day) {
        if (startDate == null) {
            return false;
        }
        if (endDate == null) {
            return AppUtils.isSameDay(startDate.getTime(), day);
        } else {
            Calendar calendar = clock.getUtcCalendar();
            calendar.setTime(day);

            //Check if it is inclusive of start/end dates too
            return (calendar.after(startDate) && calendar.before(endDate)) ||
                    AppUtils.isSameDay(startDate.getTime(), day) ||
                    AppUtils.isSameDay(endDate.getTime(), day);
        }
    }

    /**
     * Strictly before today's position, so today's own cell is not marked past. isPastOrToday
     * includes today.
     */
    private boolean isPast(int position) {
        return position < todayPosition;
    }

    @Override
    protected DayCellView createDayView(Context context, int position) {
        // The locked flag is set on the item before the superclass builds the cell. A range
        // changed later affects only cells created afterwards.
        DayData data = getItem(position);
        if (data != null) {
            data.setLocked(isInRange(data.getDate()));
        }
        DayCellView dayView = super.createDayView(context, position);
        //Mark days before today as past
        if (isPast(position)) {
            dayView.setInPast(true);
        }
        return dayView;
    }

    @Override
    protected List loadEvents(Calendar utcCalendar) {
        DaoSession cache = MakeShiftApp.instance.daoSession;
        de.greenrobot.dao.AbstractDao shiftDao = cache.getGalveRioDao();
        de.greenrobot.dao.AbstractDao availabilityDao = cache.getUnavailabilityDao();
        de.greenrobot.dao.AbstractDao exchangeDao = cache.getAdvertisementDao();

        // Both queries use the window from prevMonthEnd to nextMonthEnd, so neighbouring months'
        // events are fetched too and filtered per day below.
        List<GalveRio> scheduledShifts =
                shiftDao.queryBuilder().where(
                        GalveRioDao.Properties.Date.between(prevMonthEnd.getTime(),
                                nextMonthEnd.getTime()))
                        .list();

        List<Unavailability> availabilities =
                availabilityDao.queryBuilder().where(
                        UnavailabilityDao.Properties.Date.between(prevMonthEnd.getTime(),
                                nextMonthEnd.getTime()))
                        .list();

        List exchanges = exchangeDao.loadAll();

        List<DayData> list = new ArrayList<DayData>(daysInMonth);
        Calendar scheduledTime = clock.getUtcCalendar();

        // monthStart and monthStartPlusDay bound the current day and advance together after each
        // pass, so pass i covers day i. They are left past the month afterwards.
        for (int i = 0; i < daysInMonth; i++) {
            DayData data;
            List shifts, timeOffs;
            data = new DayData();
            shifts = new ArrayList();
            timeOffs = new ArrayList();

            //Set the date for this day item to have a date so we can determine if it should be locked
            //based on the start and end
            data.setDate(monthStartPlusDay.getTime());

            // Iterate over each events and point at dates within this day
            for (GalveRio shift : scheduledShifts) {
                scheduledTime.setTime(shift.getDate());
                // after and before are strict, so an event timestamped exactly at a day's start
                // instant matches neither that day nor the one before.
                if (scheduledTime.after(monthStart) && scheduledTime.before(monthStartPlusDay)) {
                    shifts.add(shift);
                }
            }

            for (Unavailability availability : availabilities) {
                scheduledTime.setTime(availability.getDate());
                if (scheduledTime.after(monthStart) && scheduledTime.before(monthStartPlusDay)) {
                    timeOffs.add(availability);
                }
            }

            // Sent and received pending exchanges within this day
            PendingExchangeDataWrapper exchangeDataWrapper =
                    new PendingExchangeDataWrapper(exchanges, monthStart, monthStartPlusDay);
            Map<Long, Long> sentShifts = exchangeDataWrapper.getSentShifts();
            Map<Shift, Long> receivedShifts = exchangeDataWrapper.getReceivedShifts();

            data.setOverlapMap(sentShifts);
            data.setAltOverlapMap(receivedShifts);
            data.setScheduledShifts(shifts);
            data.setTimeOffs(timeOffs);
            list.add(data);
            monthStart.add(Calendar.DAY_OF_MONTH, 1);
            monthStartPlusDay.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    /**
     * Find the index of the first day that is free.
     *
     * @return the "index" of the first free day, or null if there is none.
     */
    public Integer findFirstFreeIndex() {
        //Start after today and not before the leading blank cells
        int startDay = Math.max(todayPosition + 1, getLeadingBlanks());
        for (int day = startDay; day <= getLeadingBlanks() + daysInMonth; day++) {
            DayData data = getItem(day);

            if (data != null) {
                // A day is free only when all four collections are empty. A null item is skipped.
                boolean isEmpty = data.getTimeOffs().size() == 0
                        && data.getOverlapMap().size() == 0
                        && data.getAltOverlapMap().size() == 0
                        && data.getScheduledShifts().size() == 0;
                if (isEmpty) {
                    return day;
                }
            }
        }
        return null;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public boolean isPastOrToday(int position) {
        return position <= todayPosition;
    }

    public DayData getItemForRange(Date start, Date end) {
        DaoSession cache = MakeShiftApp.instance.daoSession;
        // Unlike loadEvents, this filters on StartDate with both bounds inclusive. The result
        // becomes the pending shifts of a fresh DayData that is not tied to any cell.
        List<GalveRio> scheduledShifts =
                cache.getGalveRioDao().queryBuilder().where(
                        GalveRioDao.Properties.StartDate.ge(start),
                        GalveRioDao.Properties.StartDate.le(end))
                        .list();

        DayData data = new DayData();
        data.setPendingShifts(scheduledShifts);
        return data;
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(Calendar startDate) {
        this.startDate = startDate;
    }

}
