/*
 * Holds one availability, a start and end time on a single date, as a row of the local store. Each
 * row has a local row key, a server id, a state name and an optional link to a repeating
 * availability. Static helpers reach the store through the shared DAO session: isDuplicate counts
 * rows with the same date, times and repeating id, and cleanStale deletes rows in a date range.
 * Sameness is defined three ways: equals and hashCode use the date plus the four times, the
 * comparator uses only the times, and matchesFavorite compares the times of a dateless favorite.
 */
package ca.zalvorio.makeshift.data;

import app.roster.util.AppUtils;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.abstracts.AvailabilityAbstract;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

public class Availability extends AvailabilityAbstract {
    /**
     * Key of the local row, filled in by the DAO after insert; id below holds the server's
     * identifier instead.
     */
    private Long localId;
    private Long id;
    private Date date;
    private Integer startHours;
    private Integer startMinutes;
    private Integer endHours;
    private Integer endMinutes;
    /**
     * Holds a State constant's name as a string, for example State.DEFAULT.name() as set by the
     * deserializer.
     */
    private String state;
    /**
     * Both null and 0 mean the availability is not part of a repeating one, per
     * isRepeatingAvailability.
     */
    private Long repeatingAvailabilityId;
    private Boolean isException;

    /**
     * Built on the first call to getAvailabilityComparator and reused afterwards.
     */
    private static Comparator<Availability> sAvailabilityComparator;

    /**
     * Static inner class for comparing to other availablities
     */
    private static class AvailabilityComparator implements Comparator<Availability> {
        @Override
        public int compare(Availability itemLeft, Availability itemRight) {
            int result;

            // Each assignment keeps the latest comparison, so the chain stops at the first field
            // that differs. For 9:30-17:00 against 9:30-12:00 the end hours decide, 17 against 12,
            // giving a positive result. The date is never compared, and a null time field throws
            // NullPointerException.
            if ((result = itemLeft.getStartHours().compareTo(itemRight.getStartHours())) == 0 &&
                    (result = itemLeft.getStartMinutes().compareTo(itemRight.getStartMinutes())) == 0 &&
                    (result = itemLeft.getEndHours().compareTo(itemRight.getEndHours())) == 0) {
                result = itemLeft.getEndMinutes().compareTo(itemRight.getEndMinutes());
            }

            return result;
        }
    }

    /**
     * The availability can be in the following states
     */
    public enum State {
        DEFAULT,
        CREATING,
        DELETING
    }

    public Availability() {}

    public Availability(Long localId) {
        this.localId = localId;
    }

    public Availability(Long localId, Long serverId, Date date,
                        Integer startHours, Integer startMinutes, Integer endHours, Integer endMinutes,
                        String state, Long repeatingAvailabilityId, Boolean isException) {
        this.localId = localId;
        this.id = serverId;
        this.date = date;
        this.startHours = startHours;
        this.startMinutes = startMinutes;
        this.endHours = endHours;
        this.endMinutes = endMinutes;
        this.state = state;
        this.repeatingAvailabilityId = repeatingAvailabilityId;
        this.isException = isException;
    }

    /**
     * Matches on date, all four times and the repeating id; ids, state and the exception flag are
     * ignored. A null repeating id is matched with IS NULL, so a row storing 0 does not count as
     * the same.
     */
    public static boolean isDuplicate(Availability availability) {
        long count = MakeShiftApp.instance.daoSession.getAvailabilityDao().queryBuilder().where(
                AvailabilityDao.Properties.Date.eq(availability.date),
                AvailabilityDao.Properties.StartHours.eq(availability.getStartHours()),
                AvailabilityDao.Properties.StartMinutes.eq(availability.getStartMinutes()),
                AvailabilityDao.Properties.EndHours.eq(availability.getEndHours()),
                AvailabilityDao.Properties.EndMinutes.eq(availability.getEndMinutes()),
                availability.getRepeatingAvailabilityId() == null
                        ? AvailabilityDao.Properties.RepeatingAvailabilityId.isNull()
                        : AvailabilityDao.Properties.RepeatingAvailabilityId.eq(availability.getRepeatingAvailabilityId())).count();

        return count > 0;
    }

    /**
     * The temporary entity has no ids and a null repeating id, so only rows whose repeating id
     * column is NULL can match.
     */
    public static boolean isDuplicate(AvailabilityFavorite avfav, Date date) {
        return isDuplicate(new Availability(null, null, date, avfav.getStartHours(), avfav.getStartMinutes(), avfav.getEndHours(), avfav.getEndMinutes(),
                "", null, false));
    }

    public static void cleanStale(Date earliestDate, Date latestDate) {
        // Delete the availabilities selected by the date condition on the two given dates
        final AvailabilityDao availabilityDao = MakeShiftApp.instance.daoSession.getAvailabilityDao();
        // The SQL BETWEEN is inclusive, so rows dated exactly earliestDate or latestDate are
        // deleted too; deleteInTx removes the whole list in one transaction.
        availabilityDao.deleteInTx(availabilityDao.queryBuilder().where(
                AvailabilityDao.Properties.Date.between(earliestDate, latestDate)
        ).list());
    }

    public static Comparator<Availability> getAvailabilityComparator() {
        if (sAvailabilityComparator == null) {
            sAvailabilityComparator = new AvailabilityComparator();
        }

        return sAvailabilityComparator;
    }

    /**
     * Ignores ids, state and the repeating link, so a repeating and a one-off availability with
     * the same date and times are equal.
     */
    @Override
    public boolean equals(Object that) {
        if (!(that instanceof Availability)) {
            return false;
        }

        return  this.getStartHours().equals(((Availability)that).getStartHours()) &&
                this.getStartMinutes().equals(((Availability)that).getStartMinutes()) &&
                this.getEndHours().equals(((Availability)that).getEndHours()) &&
                this.getEndMinutes().equals(((Availability)that).getEndMinutes()) &&
                this.getDate().equals(((Availability)that).getDate());
    }

    public Date getDate() {
        return date;
    }

    public Integer getEndHours() {
        return endHours;
    }

    public Integer getEndMinutes() {
        return endMinutes;
    }

    public String getFormattedTimeRange() {
        return AppUtils.formatTimeRange(getStartHours(), getStartMinutes(), getEndHours(), getEndMinutes());
    }

    public Long getId() {
        return id;
    }

    public Boolean getIsException() {
        return isException;
    }

    public Long getLocalId() {
        return localId;
    }

    public Long getRepeatingAvailabilityId() {
        return repeatingAvailabilityId;
    }

    public Integer getStartHours() {
        return startHours;
    }

    public Integer getStartMinutes() {
        return startMinutes;
    }

    public String getState() {
        return state;
    }

    /**
     * Returns whole seconds since the epoch; for a stored midnight UTC date this is that
     * midnight's seconds plus 43200.
     */
    public long getTimestampForExceptions() {
        // Noon UTC of the stored date (midnight UTC), which is the same date in the store's zone.
        Calendar calendar = AppUtils.currentUtcCalendar();
        calendar.setTime(getDate());
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime().getTime() / 1000;
    }

    /**
     * Built from the same five values as equals, so equal objects get equal hash codes.
     */
    @Override
    public int hashCode() {
        return (
                getDate().toString() +
                getStartHours().toString() +
                getStartMinutes().toString() +
                getEndHours().toString() +
                getEndMinutes().toString()
        ).hashCode();
    }

    /**
     * Treats both a null and a zero id as not repeating.
     */
    public boolean isRepeatingAvailability() {
        return getRepeatingAvailabilityId() != null && getRepeatingAvailabilityId() != 0;
    }

    /**
     * The date is ignored, so a favorite matches on any day, but never matches a repeating
     * availability.
     */
    public boolean matchesFavorite(AvailabilityFavorite avfav) {
        return  this.getStartHours().equals(avfav.getStartHours()) &&
                this.getStartMinutes().equals(avfav.getStartMinutes()) &&
                this.getEndHours().equals(avfav.getEndHours()) &&
                this.getEndMinutes().equals(avfav.getEndMinutes()) &&
                !isRepeatingAvailability();
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setEndHours(Integer endHours) {
        this.endHours = endHours;
    }

    public void setEndMinutes(Integer endMinutes) {
        this.endMinutes = endMinutes;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsException(Boolean isException) {
        this.isException = isException;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public void setRepeatingAvailabilityId(Long repeatingAvailabilityId) {
        this.repeatingAvailabilityId = repeatingAvailabilityId;
    }

    public void setStartHours(Integer startHours) {
        this.startHours = startHours;
    }

    public void setStartMinutes(Integer startMinutes) {
        this.startMinutes = startMinutes;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Copies only the four time fields; the date, ids, state and repeating link stay as they were.
     */
    public void updateWithFavorite(AvailabilityFavorite avfav) {
        this.setStartHours(avfav.getStartHours());
        this.setStartMinutes(avfav.getStartMinutes());
        this.setEndHours(avfav.getEndHours());
        this.setEndMinutes(avfav.getEndMinutes());
    }
}
