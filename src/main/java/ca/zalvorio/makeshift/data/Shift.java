/*
 * Base class for shift entities. Jackson maps the server's JSON keys onto abstract setters that
 * subclasses implement. The display helpers (calculateStartAndEndTimes, createBreaksString,
 * formateDateStrings) turn the loaded fields into formatted strings and store them back through
 * the interface setters, and getCompiledNotes later reads them. Overlap checks work at two levels:
 * overlapsWithShift compares two time intervals, and getOverlappingScheduledShifts first narrows
 * candidates with a database query over adjacent days and then applies that test. Static helpers
 * remove local OthersShift rows missing from a fresh list, and they hand out comparators that are
 * created once and then shared.
 */
package ca.zalvorio.makeshift.data;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.serializers.CustomJsonDateDeserializer;
import ca.zalvorio.makeshift.data.serializers.CustomJsonDateTimeDeserializer;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.threeten.bp.Clock;

import app.roster.util.AppUtils;
import app.roster.util.DateFormatUtils;

public abstract class Shift implements ShiftInterface {
    /**
     * Created on first request by the getters below and reused by every caller; the comparators
     * hold no state of their own.
     */
    private static Comparator<Shift> sDateComparator;
    private static Comparator<Shift> sStartTimeComparator;

    /**
     * Break lengths in seconds, as sent under "breaks"; createBreaksString reads this array and
     * does nothing while it is null.
     */
    @JsonProperty("breaks")
    protected long[] mShiftBreakSeconds;

    /**
     * Deletes each locally stored OthersShift whose id is not among the ids of remainingShifts, so
     * an empty array deletes them all. For any other entityClass the ids are collected but nothing
     * is deleted. The lookup uses List.contains, so the cost grows with existing rows times
     * remaining shifts.
     */
    public static void clearStaleShifts(ShiftInterface[] remainingShifts, Class entityClass) {

        List<Long> remainingShiftIds = new ArrayList<>();
        for (ShiftInterface shift : remainingShifts) {
            remainingShiftIds.add(shift.getId());
        }

        if (entityClass.equals(OthersShift.class)) {
            AbstractDao othersShiftAbstractDao = MakeShiftApp.instance.daoSession.getOthersShiftDao();
            List<OthersShift> existingShifts = othersShiftAbstractDao.loadAll();
            for (OthersShift shift : existingShifts) {
                if (!remainingShiftIds.contains(shift.getId())) {
                    othersShiftAbstractDao.delete(shift);
                }
            }
        }
    }

    public static Comparator<Shift> getDateComparator() {
        if (sDateComparator == null) {
            sDateComparator = new ShiftDateComparator();
        }
        return sDateComparator;
    }

    public static Comparator<Shift> getStartTimeComparator() {
        if (sStartTimeComparator == null) {
            sStartTimeComparator = new ShiftStartTimeComparator();
        }
        return sStartTimeComparator;
    }

    /**
     * Returns true as soon as one shift ends strictly after the clock's current instant. A shift
     * ending exactly now gives false, and so does an empty list. Because the clock is a parameter,
     * a fixed clock can decide what "now" is.
     */
    public static boolean isShiftsInPresent(List<? extends Shift> shifts, Clock clock) {
        for (Shift shift : shifts) {
            if (shift.getEndDate().after(new Date(clock.millis()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each break is truncated to whole minutes and joined with ", ". For example, {1800, 900, 90}
     * gives "30m, 15m, 1m", and an empty array gives "".
     */
    public static String makeBreaksString(long[] breaks) {

        String breaksString = "";

        for (long breakLengthInSeconds : breaks) {

            if (breaksString.length() > 0)
                breaksString += ", ";

            breaksString += (breakLengthInSeconds / 60) + "m";

        }
        return breaksString;
    }

    /**
     * Builds "start - end" with both times formatted in the shift's own time zone. Only a hide
     * flag of TRUE replaces the end with the untold-end-time string; a null flag is treated as not
     * hidden.
     */
    public void calculateStartAndEndTimes() {
        String formattedTimes = AppUtils.formatTime(getStartDate(), getTimeZone()) + " - ";
        if (getHideEndTime() != null && getHideEndTime()) {
            formattedTimes += MakeShiftApp.instance.getString(R.string.shift_end_time_untold);
        } else {
            formattedTimes += AppUtils.formatTime(getEndDate(), getTimeZone());
        }
        setFormattedShiftTime(formattedTimes);
    }

    /**
     * Returns true or false depending on if this shift (GalveRio or OthersShift)
     * conflicts with any unavailability in the provided List
     *
     * @param unavailabilities a List of Unavailabilities to check for conflict
     * @return boolean: true if a conflicts exists, false otherwise.
     */
    public boolean conflicts(List<Unavailability> unavailabilities) {
        for (Unavailability unavailability : unavailabilities) {
            // Ignore pending requests
            if (unavailability.isPendingRequest())
                continue;

            // Returns at the first non-pending unavailability whose range overlaps the shift's
            // start to end; an empty list returns false.
            if (AppUtils.overlapsRange(getStartDate(), getEndDate(), unavailability.getStartsAt(), unavailability.getEndsAt())) {
                return true;
            }
        }
        return false;
    }

    public void createBreaksString() {
        if (mShiftBreakSeconds == null) {
            return;
        }

        String breaksString = makeBreaksString(mShiftBreakSeconds);
        // An empty array yields "", which is not stored, so any breaks string set earlier stays in
        // place.
        if (breaksString.length() > 0) {
            setBreaksString(breaksString);
        }
    }

    /**
     * start_time and end_time are parsed as full date-times, while setDate below uses the
     * date-only deserializer.
     */
    @JsonProperty("start_time")
    @JsonDeserialize(using = CustomJsonDateTimeDeserializer.class)
    public abstract void setStartDate(Date date);

    @JsonProperty("end_time")
    @JsonDeserialize(using = CustomJsonDateTimeDeserializer.class)
    public abstract void setEndDate(Date date);

    @Override
    @JsonDeserialize(using = CustomJsonDateDeserializer.class)
    public abstract void setDate(Date date);

    @JsonProperty("short_name")
    public abstract void setShortName(String shortName);

    @Override
    @JsonProperty("overtime_multiplier")
    public abstract void setOvertimeMultiplier(String x);

    @JsonProperty("department_id")
    public abstract void setDepartmentId(long id);

    @JsonProperty("job_site_id")
    public abstract void setJobSiteId(Long id);

    @Override
    @JsonProperty("shift_notes")
    public abstract void setShiftNotes(String x);

    @Override
    @JsonProperty("hide_end_time")
    public abstract void setHideEndTime(Boolean x);

    @JsonProperty("time_zone")
    public abstract void setTimeZone(String timeZone);

    @Override
    public boolean equals(Object obj) {
        // Equality rests on the id alone, so instances of two different Shift subclasses with the
        // same id compare equal.
        if (obj instanceof Shift) {
            Shift other = (Shift) obj;
            return getId().equals(other.getId());
        }
        return false;
    }

    public void formateDateStrings() {
        Date date = getDate();
        // All three values are formatted in UTC from getDate(), so the device's own zone cannot
        // move the shown calendar day.
        setFormattedLongShiftDate(DateFormatUtils.formatDateUtc(date, DateFormatUtils.DatePattern.WEEKDAY_COMMA_SHORT_MONTH_DAY));
        setFormattedMonthAndYear(DateFormatUtils.formatDateUtc(date, DateFormatUtils.DatePattern.MONTH_YEAR));
        // The DAY pattern's output is parsed with Short.valueOf, so it must be plain digits, such
        // as "7" or "07".
        setDayOfMonth(Short.valueOf(DateFormatUtils.formatDateUtc(date, DateFormatUtils.DatePattern.DAY)));
    }

    /**
     * Compiles the notes to view in the shifts view fragment.
     * Includes the breaks and shift notes.
     * Formats both based on contents and presence.
     *
     * @return String combining the break and shift notes as specified.
     */
    @Override
    public String getCompiledNotes() {
        String breaksNotes = "";
        String shiftNotes = getShiftNotes();
        String breaksString = getBreaksString();

        // The breaks text is built only when a non-empty breaks string exists, wrapped by the
        // localized breaks template.
        if (breaksString != null && breaksString.length() > 0)
            breaksNotes = MakeShiftApp.instance.getResources().getString(R.string.shift_view_breaks_notes, breaksString);

        // There are four outcomes: breaks then notes separated by a blank line, notes alone,
        // breaks alone, or "" when neither is present.
        if (shiftNotes != null && shiftNotes.length() > 0) {
            if (breaksNotes.length() > 0)
                return breaksNotes + "\n\n" + shiftNotes;
            else
                return shiftNotes;
        } else {
            return breaksNotes;
        }
    }

    /**
     * The long and short forms differ only in the boolean passed to formatTimeInZone.
     */
    public String getFormattedStartDateLong() {
        return AppUtils.formatTimeInZone(getStartDate(), getTimeZone(), true);
    }

    public String getFormattedStartDateShort() {
        return AppUtils.formatTimeInZone(getStartDate(), getTimeZone(), false);
    }

    /**
     * Returns the number of scheduled shifts that overlap this shift.
     *
     * @param isInDepartment true to *only* return the number of overlapping shifts in this shifts'
     *                       department. False to *only* return the number of overlapping shifts
     *                       outside of this shifts' department
     */
    public int getNumberOfOverlappingScheduledShifts(boolean isInDepartment) {
        List<GalveRio> overlappingScheduledShifts = getOverlappingScheduledShifts(isInDepartment);

        return overlappingScheduledShifts.size();
    }

    /**
     * Loads candidate GalveRio rows dated the day before, the same day or the day after this
     * shift's date; for example, a shift dated the 10th checks the 9th, 10th and 11th. It then
     * keeps only those whose start-end interval truly overlaps this shift. The neighbouring days
     * are included because a shift that crosses midnight can overlap a shift dated on another day.
     * The date match is exact equality, so stored dates must carry the same time of day as
     * getDate().
     */
    public List<GalveRio> getOverlappingScheduledShifts(boolean isInDepartment) {
        List<GalveRio> possibleOverlappingShifts = new ArrayList<>();
        Calendar currentDateCalendar = AppUtils.currentUtcCalendar();
        currentDateCalendar.setTime(getDate());
        GalveRioDao abstractDao = MakeShiftApp.instance.daoSession.getGalveRioDao();

        // isInDepartment chooses equality or inequality on the department id, so getDepartment()
        // must be non-null here.
        WhereCondition inThisDepartment = isInDepartment ?
                GalveRioDao.Properties.DepartmentId.eq(getDepartment().getId()) :
                GalveRioDao.Properties.DepartmentId.notEq(getDepartment().getId());

        QueryBuilder<GalveRio> queryBuilder = abstractDao.queryBuilder();

        Calendar dateBeforeCalendar = (Calendar) currentDateCalendar.clone();
        dateBeforeCalendar.add(Calendar.DATE, -1);

        Calendar dateAfterCalendar = (Calendar) currentDateCalendar.clone();
        dateAfterCalendar.add(Calendar.DATE, 1);

        WhereCondition inDateRange = queryBuilder.
                or(GalveRioDao.Properties.Date.eq(dateBeforeCalendar.getTime()),
                        GalveRioDao.Properties.Date.eq(currentDateCalendar.getTime()),
                        GalveRioDao.Properties.Date.eq(dateAfterCalendar.getTime()));

        // The two conditions passed to where are combined with AND: the department filter and the
        // three-day date filter.
        queryBuilder.where(inThisDepartment, inDateRange);

        List<GalveRio> departmentScheduledShifts = queryBuilder.list();
        List<GalveRio> realOverlappingShifts = getOverlappingShifts(departmentScheduledShifts);
        possibleOverlappingShifts.addAll(realOverlappingShifts);

        return possibleOverlappingShifts;
    }

    private List<GalveRio> getOverlappingShifts(List<GalveRio> departmentScheduledShifts) {
        List<GalveRio> realOverlappingShifts = new ArrayList<>();

        for (GalveRio departmentGalveRio : departmentScheduledShifts) {
            if (overlapsWithShift(departmentGalveRio)) {
                realOverlappingShifts.add(departmentGalveRio);
            }
        }

        return realOverlappingShifts;
    }

    /**
     * Tests if other shift overlaps with this shift
     *
     * @param other another shift
     * @return true if other shift does overlap this shift, false otherwise
     */
    public boolean overlapsWithShift(ShiftInterface other) {
        long startDateTime = getStartDate().getTime();
        long endDateTime = getEndDate().getTime();
        long otherStartDateTime = other.getStartDate().getTime();
        long otherEndDateTime = other.getEndDate().getTime();

        // Intervals that only touch do not count as overlapping. For example, 9–12 against 12–15:
        // 9 < 15 is true but 12 > 12 is false, so the result is false.
        return startDateTime < otherEndDateTime && endDateTime > otherStartDateTime;
    }

    private static class ShiftDateComparator implements Comparator<Shift> {

        @Override
        public int compare(Shift lhs, Shift rhs) {
            // Orders by calendar date only; shifts on the same date compare as equal, and a null
            // date throws.
            return lhs.getDate().compareTo(rhs.getDate());
        }
    }

    private static class ShiftStartTimeComparator implements Comparator<Shift> {

        @Override
        public int compare(Shift lhs, Shift rhs) {
            // Orders by start instant, which separates shifts that fall on the same date.
            return lhs.getStartDate().compareTo(rhs.getStartDate());
        }
    }
}
