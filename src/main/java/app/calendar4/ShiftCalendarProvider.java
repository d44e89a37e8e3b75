/*
 * Builds calendar day data from local database rows, combining shifts read through a GalveRioDao
 * query with unavailability entries. buildShiftQuery drops shifts linked to advertisements with an
 * accepted shift or user, keeps only shifts starting after the app clock's current time, and can
 * add an optional date range. buildSchedule puts a whole range into one DayData. loadEvents
 * instead uses the query with no date range, and buildSchedules splits its rows into one DayData
 * per day of the month prepared by updateRange.
 */
package app.calendar4;

import app.roster.util.AppUtils;
import app.roster.util.CalendarClock;

import calendar.day.DayData;

import ca.zalvorio.makeshift.component.calendar.CalendarAdapter;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.AdvertisementDao;
import ca.zalvorio.makeshift.data.GalveRio;
import ca.zalvorio.makeshift.data.GalveRioDao;
import ca.zalvorio.makeshift.data.Unavailability;
import ca.zalvorio.makeshift.data.UnavailabilityDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ShiftCalendarProvider extends CalendarAdapter {
    public ShiftCalendarProvider(CalendarClock clock) {
        super(clock);
    }

    private static Query<GalveRio> buildShiftQuery(Calendar startDate, Calendar endDate) {
        AbstractDao shiftDao = MakeShiftApp.instance.daoSession.getGalveRioDao();
        // The first two conditions exclude a shift whose id appears as ShiftId or as
        // AcceptedShiftId in any ADVERTISEMENT row with a non-null AcceptedShiftId; the fourth
        // excludes ids that appear as ShiftId in rows with a non-null AcceptedUserId.
        String acceptedShiftsSubquery = GalveRioDao.Properties.Id.columnName + " NOT IN (SELECT " + AdvertisementDao.Properties.ShiftId.columnName + " FROM ADVERTISEMENT WHERE " + AdvertisementDao.Properties.AcceptedShiftId.columnName + " IS NOT NULL)";
        WhereCondition.StringCondition shiftCondition1 = new WhereCondition.StringCondition(acceptedShiftsSubquery);
        String acceptedShiftsSubquery2 = GalveRioDao.Properties.Id.columnName + " NOT IN (SELECT " + AdvertisementDao.Properties.AcceptedShiftId.columnName + " FROM ADVERTISEMENT WHERE " + AdvertisementDao.Properties.AcceptedShiftId.columnName + " IS NOT NULL)";
        WhereCondition.StringCondition shiftCondition2 = new WhereCondition.StringCondition(acceptedShiftsSubquery2);
        // The start date column is compared as a plain number with the clock's milliseconds, so
        // with a clock of 1000 a start of 1001 passes and 1000 does not.
        WhereCondition.StringCondition shiftCondition3 = new WhereCondition.StringCondition("(" + GalveRioDao.Properties.StartDate.columnName + ") > " + new Date(MakeShiftApp.getClock().currentTimeMillis()).getTime());
        String acceptedShiftsSubquery3 = GalveRioDao.Properties.Id.columnName + " NOT IN (SELECT " + AdvertisementDao.Properties.ShiftId.columnName + " FROM ADVERTISEMENT WHERE " + AdvertisementDao.Properties.AcceptedUserId.columnName + " IS NOT NULL)";
        WhereCondition.StringCondition shiftCondition4 = new WhereCondition.StringCondition(acceptedShiftsSubquery3);
        // If either bound is null, the date filter is dropped; otherwise Date must lie between the
        // two times, inclusive as in SQL BETWEEN.
        Query shiftQuery = (startDate == null || endDate == null ? shiftDao.queryBuilder().where(shiftCondition1, shiftCondition2, shiftCondition4, shiftCondition3) : shiftDao.queryBuilder().where(shiftCondition1, shiftCondition2, shiftCondition4, shiftCondition3, GalveRioDao.Properties.Date.between(startDate.getTime(), endDate.getTime()))).build();
        return shiftQuery;
    }

    /**
     * start and end must both be non-null, since both are read for the unavailability filter and
     * start also dates the result; all matching shifts and time-offs go into a single DayData.
     */
    public static DayData buildSchedule(Calendar start, Calendar end) {
        Query<GalveRio> shiftQuery = buildShiftQuery(start, end);
        QueryBuilder<Unavailability> unavailabilityBuilder = MakeShiftApp.instance.daoSession.getUnavailabilityDao().queryBuilder();
        Property property = UnavailabilityDao.Properties.Date;
        List<Unavailability> timeOffList = unavailabilityBuilder.where(property.between(start.getTime(), end.getTime())).list();
        if (timeOffList == null) {
            timeOffList = new ArrayList<>();
        }
        List<GalveRio> shiftList = shiftQuery != null ? shiftQuery.list() : null;
        List<GalveRio> shiftList2 = shiftList == null ? new ArrayList<>() : shiftList;
        DayData schedule = new DayData();
        schedule.setDate(start.getTime());
        schedule.updateScheduledShifts(shiftList2);
        schedule.updateTimeOffs(timeOffList);
        return schedule;
    }

    @Override // ca.zalvorio.makeshift.component.calendar.CalendarAdapter
    public List<DayData> loadEvents(Calendar monthStartDate) {
        return buildSchedules(monthStartDate, buildShiftQuery(null, null));
    }

    private List<DayData> buildSchedules(Calendar monthStartDate, Query<GalveRio> shiftQuery) {
        // The loop below reads monthStart, monthStartPlusDay and daysInMonth, and the time-off
        // query reads prevMonthEnd and nextMonthEnd, after updateRange(monthStartDate) has run.
        updateRange(monthStartDate);
        QueryBuilder<Unavailability> unavailabilityBuilder = MakeShiftApp.instance.daoSession.getUnavailabilityDao().queryBuilder();
        Property property = UnavailabilityDao.Properties.Date;
        List<Unavailability> timeOffList = unavailabilityBuilder.where(property.between(this.prevMonthEnd.getTime(), this.nextMonthEnd.getTime())).list();
        List<GalveRio> shiftList = shiftQuery != null ? shiftQuery.list() : new ArrayList<>();
        List<DayData> daysOfMonth = new ArrayList<>(this.daysInMonth);
        // One Calendar is reused for every comparison, and each row sets its time just before
        // being tested.
        Calendar calendar = AppUtils.currentUtcCalendar();
        for (int day = 0; day < this.daysInMonth; day++) {
            List<GalveRio> scheduledShifts = new ArrayList<>();
            List<Unavailability> dayTimeOffs = new ArrayList<>();
            DayData dayData = new DayData();
            // Each day scans every shift and every time-off, so the work grows as days times rows,
            // e.g. 30 days and 200 shifts make 6000 checks.
            for (GalveRio shift : shiftList) {
                calendar.setTime(shift.getDate());
                // after and before are strict, so a row dated exactly at monthStart or
                // monthStartPlusDay is not placed in that day.
                if (calendar.after(this.monthStart) && calendar.before(this.monthStartPlusDay)) {
                    scheduledShifts.add(shift);
                }
            }
            for (Unavailability timeOff : timeOffList) {
                calendar.setTime(timeOff.getDate());
                if (calendar.after(this.monthStart) && calendar.before(this.monthStartPlusDay)) {
                    dayTimeOffs.add(timeOff);
                }
            }
            dayData.setDate(this.monthStart.getTime());
            dayData.updateScheduledShifts(scheduledShifts);
            dayData.updateTimeOffs(dayTimeOffs);
            daysOfMonth.add(dayData);
            // Field 5 is Calendar.DATE, so both bounds move forward one day; after the loop they
            // sit daysInMonth days past where they started.
            this.monthStart.add(5, 1);
            this.monthStartPlusDay.add(5, 1);
        }
        return daysOfMonth;
    }
}
