/*
 * Builds the per-day contents of the schedule calendar from the local greenDAO database.
 * loadEvents queries scheduled shifts, offered shifts, availabilities and time off dated between
 * the inherited prevMonthEnd and nextMonthEnd, and loads every advertisement. It then drops the
 * kinds the user switched off and walks the month one day at a time, packing each day's items into
 * a DayData. The two static helpers query an arbitrary range, or only scheduled shifts by start
 * date, and return a single DayData without touching adapter state.
 */
package app.calendar3;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ca.zalvorio.makeshift.component.calendar.CalendarAdapter;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Advertisement;
import ca.zalvorio.makeshift.data.AdvertisementDao;
import ca.zalvorio.makeshift.data.Availability;
import ca.zalvorio.makeshift.data.AvailabilityDao;
import ca.zalvorio.makeshift.data.DaoSession;
import ca.zalvorio.makeshift.data.OfferedShift;
import ca.zalvorio.makeshift.data.OfferedShiftDao;
import ca.zalvorio.makeshift.data.PendingExchangeDataWrapper;
import ca.zalvorio.makeshift.data.GalveRio;
import ca.zalvorio.makeshift.data.GalveRioDao;
import ca.zalvorio.makeshift.data.Shift;
import ca.zalvorio.makeshift.data.Unavailability;
import ca.zalvorio.makeshift.data.UnavailabilityDao;

import calendar.day.DayData;

import de.greenrobot.dao.query.QueryBuilder;

import app.roster.util.AppUtils;
import app.roster.util.CalendarClock;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ScheduleCalendarAdapter extends CalendarAdapter<DayData> {
    
    public ScheduleCalendarAdapter(CalendarClock presenter) {
        super(presenter);
    }
    
    @Override
    public List<DayData> loadEvents(Calendar calendar) {
        // All queries read through the app-wide session, so MakeShiftApp.instance must be set up
        // before loading.
        DaoSession daoSession = MakeShiftApp.instance.daoSession;
        GalveRioDao galveRioDao = daoSession.getGalveRioDao();
        OfferedShiftDao offeredShiftDao = daoSession.getOfferedShiftDao();
        AvailabilityDao availabilityDao = daoSession.getAvailabilityDao();
        AdvertisementDao advertisementDao = daoSession.getAdvertisementDao();
        UnavailabilityDao unavailabilityDao = daoSession.getUnavailabilityDao();
        List<GalveRio> scheduledShiftsList;
        List<OfferedShift> offeredShiftsList;
        List<Availability> availabilities;
        List<Advertisement> advertisements;
        List<Unavailability> unavailabilities;

        // The query window is the inherited prevMonthEnd to nextMonthEnd; items inside it but
        // outside every day window in the loop below end up on no day.
        scheduledShiftsList = galveRioDao.queryBuilder().where(GalveRioDao.Properties.Date.between(prevMonthEnd.getTime(), nextMonthEnd.getTime())).list();
        offeredShiftsList = offeredShiftDao.queryBuilder().where(OfferedShiftDao.Properties.Date.between(prevMonthEnd.getTime(), nextMonthEnd.getTime())).list();
        availabilities = availabilityDao.queryBuilder().where(AvailabilityDao.Properties.Date.between(prevMonthEnd.getTime(), nextMonthEnd.getTime())).list();
        // Advertisements are not filtered by date here; each day's PendingExchangeDataWrapper
        // receives the full list together with that day's window.
        advertisements = advertisementDao.loadAll();
        unavailabilities = unavailabilityDao.queryBuilder().where(UnavailabilityDao.Properties.Date.between(prevMonthEnd.getTime(), nextMonthEnd.getTime())).list();
        // The options dialog (ScheduleFragment.showOptionsDialog) hides kinds of items.
        SharedPreferences options = PreferenceManager.getDefaultSharedPreferences(MakeShiftApp.instance);
        // Each preference defaults to true, so every kind is shown until its switch is turned off;
        // a cleared list is empty before the day loop, so that kind lands on no day.
        if (!options.getBoolean("option_show_available_shifts", true)) offeredShiftsList.clear();
        // Boolean.TRUE.equals treats a null requested flag as not requested, so such shifts are
        // kept.
        if (!options.getBoolean("option_show_pending_shifts", true)) offeredShiftsList.removeIf(shift -> Boolean.TRUE.equals(shift.getHasBeenRequested()));
        // A scheduled shift counts as completed when its end time is earlier than the app clock's
        // current time in milliseconds.
        if (!options.getBoolean("option_show_completed_shifts", true)) scheduledShiftsList.removeIf(shift -> shift.getEndDate().getTime() < MakeShiftApp.getClock().currentTimeMillis());
        if (!options.getBoolean("option_show_shift_exchanges", true)) advertisements.clear();
        // Holds one DayData per day, so the returned list has daysInMonth entries and index i
        // matches the i-th day window.
        List<DayData> data = new ArrayList<DayData>(daysInMonth);
        
        Calendar currentCal = AppUtils.currentUtcCalendar();
        for (int i = 0; i < daysInMonth; i++) {
            List<GalveRio> dayShiftList = new ArrayList<GalveRio>();
            List<OfferedShift> dayOfferedShiftList = new ArrayList<OfferedShift>();
            List<Availability> dayAvailabilityList = new ArrayList<Availability>();
            List<Unavailability> dayUnavailabilityList = new ArrayList<Unavailability>();
            DayData dayData = new DayData();
            // The day is stamped with the end of its window, monthStartPlusDay, not its start.
            dayData.setDate(monthStartPlusDay.getTime());

            for (GalveRio shift : scheduledShiftsList) {
                currentCal.setTime(shift.getDate());
                // Both comparisons are strict, so an item matches only when its date lies inside
                // the open interval between the window's start and end. Every list is scanned once
                // per day; a 30-day month with 200 fetched items means 6000 comparisons.
                if (currentCal.after(monthStart) && currentCal.before(monthStartPlusDay)) {
                    dayShiftList.add(shift);
                }
            }
            for (OfferedShift offeredShift : offeredShiftsList) {
                currentCal.setTime(offeredShift.getDate());
                if (currentCal.after(monthStart) && currentCal.before(monthStartPlusDay)) {
                    dayOfferedShiftList.add(offeredShift);
                }
            }
            for (Availability availability : availabilities) {
                currentCal.setTime(availability.getDate());
                if (currentCal.after(monthStart) && currentCal.before(monthStartPlusDay)) {
                    dayAvailabilityList.add(availability);
                }
            }
            for (Unavailability unavailability : unavailabilities) {
                currentCal.setTime(unavailability.getDate());
                if (currentCal.after(monthStart) && currentCal.before(monthStartPlusDay)) {
                    dayUnavailabilityList.add(unavailability);
                }
            }
            
            // Only scheduled shifts are sorted, by start time; the other lists keep query order.
            Collections.sort(dayShiftList, Shift.getStartTimeComparator());
            // The wrapper is rebuilt for every day from all advertisements and that day's window;
            // its sent and received maps become the day's two overlap maps.
            PendingExchangeDataWrapper shiftExchangeWrapper = new PendingExchangeDataWrapper(advertisements, monthStart, monthStartPlusDay);
            Map<Long, Long> scheduledShiftsOverlapMap = shiftExchangeWrapper.getSentShifts();
            Map<Shift, Long> requestedShiftsOverlapMap = shiftExchangeWrapper.getReceivedShifts();
            dayData.setZenvaVan(dayOfferedShiftList);
            dayData.setScheduledShifts(dayShiftList);
            dayData.setOverlapMap(scheduledShiftsOverlapMap);
            dayData.setAltOverlapMap(requestedShiftsOverlapMap);
            dayData.setTimeOffs(dayUnavailabilityList);
            dayData.setAvailabilities(dayAvailabilityList);
            data.add(dayData);
            // Advancing both inherited calendars moves the window by one day. They are changed in
            // place, so after the loop they sit daysInMonth days later than before the call.
            monthStart.add(Calendar.DATE, 1);
            monthStartPlusDay.add(Calendar.DATE, 1);
        }
        return data;
    }

    /**
     * Builds one DayData covering rangeStart to rangeEnd with the same queries as loadEvents, but
     * without the options filtering, so every kind is included.
     */
    public static DayData loadDataForRange(Calendar rangeStart, Calendar rangeEnd) {
        DaoSession daoSession = MakeShiftApp.instance.daoSession;
        GalveRioDao galveRioDao = daoSession.getGalveRioDao();
        OfferedShiftDao offeredShiftDao = daoSession.getOfferedShiftDao();
        AvailabilityDao availabilityDao = daoSession.getAvailabilityDao();
        AdvertisementDao advertisementDao = daoSession.getAdvertisementDao();
        UnavailabilityDao unavailabilityDao = daoSession.getUnavailabilityDao();
        List<GalveRio> scheduledShiftsList;
        List<OfferedShift> offeredShiftsList;
        List<Availability> availabilities;
        List<Advertisement> advertisements;
        List<Unavailability> unavailabilities;
        DayData dayData = new DayData();
        
        scheduledShiftsList = galveRioDao.queryBuilder().where(GalveRioDao.Properties.Date.between(rangeStart.getTime(), rangeEnd.getTime())).list();
        // Offered shifts are ordered by start date in the query itself, while scheduled shifts are
        // sorted in memory below.
        offeredShiftsList = offeredShiftDao.queryBuilder().where(OfferedShiftDao.Properties.Date.between(rangeStart.getTime(), rangeEnd.getTime())).orderAsc(OfferedShiftDao.Properties.StartDate).list();
        availabilities = availabilityDao.queryBuilder().where(AvailabilityDao.Properties.Date.between(rangeStart.getTime(), rangeEnd.getTime())).list();
        advertisements = advertisementDao.loadAll();
        unavailabilities = unavailabilityDao.queryBuilder().where(UnavailabilityDao.Properties.Date.between(rangeStart.getTime(), rangeEnd.getTime())).list();
        // As in loadEvents, the DayData is dated at the end of its range.
        dayData.setDate(rangeEnd.getTime());

        Collections.sort(scheduledShiftsList, Shift.getStartTimeComparator());
        PendingExchangeDataWrapper shiftExchangeWrapper = new PendingExchangeDataWrapper(advertisements, rangeStart, rangeEnd);
        Map<Long, Long> scheduledShiftsOverlapMap = shiftExchangeWrapper.getSentShifts();
        Map<Shift, Long> requestedShiftsOverlapMap = shiftExchangeWrapper.getReceivedShifts();
        dayData.setZenvaVan(offeredShiftsList);
        dayData.setScheduledShifts(scheduledShiftsList);
        dayData.setOverlapMap(scheduledShiftsOverlapMap);
        dayData.setAltOverlapMap(requestedShiftsOverlapMap);
        dayData.setTimeOffs(unavailabilities);
        dayData.setAvailabilities(availabilities);
        return dayData;
    }

    /**
     * Fetches only scheduled shifts whose start date lies between from and to, with both ends
     * included, and stores them through setPendingShifts. Every other DayData field is left as a
     * fresh DayData has it.
     */
    public static DayData loadScheduledShiftsBetween(Date from, Date to) {
        QueryBuilder<GalveRio> scheduledShiftsQ = MakeShiftApp.instance.daoSession.getGalveRioDao().queryBuilder();
        List<GalveRio> scheduledShifts = scheduledShiftsQ.where(
                GalveRioDao.Properties.StartDate.ge(from),
                GalveRioDao.Properties.StartDate.le(to))
                .list();
        DayData dayData = new DayData();
        dayData.setPendingShifts(scheduledShifts);
        return dayData;
    }
    
}
