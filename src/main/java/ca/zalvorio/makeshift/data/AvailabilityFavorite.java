/*
 * Holds a reusable time range, start and end hours and minutes with no date, that can be applied
 * to Availability records. Equality, hashing and the comparator look only at the four time fields,
 * never at the id. isDuplicate checks a candidate against all stored favorites plus the built-in
 * all-day range.
 */
package ca.zalvorio.makeshift.data;

import app.roster.util.AppUtils;

import ca.zalvorio.makeshift.core.MakeShiftApp;

import java.util.Comparator;
import java.util.List;

public class AvailabilityFavorite {
    private Long id;
    private Integer startHours;
    private Integer startMinutes;
    private Integer endHours;
    private Integer endMinutes;

    private static Comparator<AvailabilityFavorite> sFavoriteComparator;

    /**
     * Static inner class for comparing two favorite
     */
    private static class AvailabilityFavoriteComparator implements Comparator<AvailabilityFavorite> {
        @Override
        public int compare(AvailabilityFavorite itemLeft, AvailabilityFavorite itemRight) {
            int result;

            // Orders by start hour, start minute, end hour, then end minute, stopping at the first
            // difference; any null time field throws NullPointerException.
            if ((result = itemLeft.getStartHours().compareTo(itemRight.getStartHours())) == 0 &&
                    (result = itemLeft.getStartMinutes().compareTo(itemRight.getStartMinutes())) == 0 &&
                    (result = itemLeft.getEndHours().compareTo(itemRight.getEndHours())) == 0) {
                result = itemLeft.getEndMinutes().compareTo(itemRight.getEndMinutes());
            }

            return result;
        }
    }

    public AvailabilityFavorite() {}

    public AvailabilityFavorite(Long id) {
        this.id = id;
    }

    public AvailabilityFavorite(Long id, Integer startHours, Integer startMinutes, Integer endHours, Integer endMinutes) {
        this.id = id;
        this.startHours = startHours;
        this.startMinutes = startMinutes;
        this.endHours = endHours;
        this.endMinutes = endMinutes;
    }

    /**
     * 00:00 to 00:00 stands for the whole day; it carries no id.
     */
    public static AvailabilityFavorite allDay() {
        return new AvailabilityFavorite(null, 0, 0, 0, 0);
    }

    public static Comparator<AvailabilityFavorite> getFavoriteComparator() {
        if (sFavoriteComparator == null) {
            sFavoriteComparator = new AvailabilityFavoriteComparator();
        }

        return sFavoriteComparator;
    }

    public static boolean isDuplicate(AvailabilityFavorite avfav) {
        List<AvailabilityFavorite> favorites = MakeShiftApp.instance.daoSession.getAvailabilityFavoriteDao().loadAll();

        // Adding the all-day range makes it always count as a duplicate, even though it is not
        // stored.
        favorites.add(allDay());

        // contains uses equals, so a stored favorite with the same times matches whatever its id.
        return favorites.contains(avfav);
    }

    @Override
    public boolean equals(Object that) {
        if (!(that instanceof AvailabilityFavorite)) {
            return false;
        }

        return  this.getStartHours().equals(((AvailabilityFavorite)that).getStartHours()) &&
                this.getStartMinutes().equals(((AvailabilityFavorite)that).getStartMinutes()) &&
                this.getEndHours().equals(((AvailabilityFavorite)that).getEndHours()) &&
                this.getEndMinutes().equals(((AvailabilityFavorite)that).getEndMinutes());
    }

    public Integer getEndHours() {
        return endHours;
    }

    public Integer getEndMinutes() {
        return endMinutes;
    }

    public String getFormattedTimeRange() {
        return AppUtils.formatTimeRangeWith(getStartHours(), getStartMinutes(), getEndHours(), getEndMinutes(), " - ");
    }

    public Long getId() {
        return id;
    }

    public Integer getStartHours() {
        return startHours;
    }

    public Integer getStartMinutes() {
        return startMinutes;
    }

    @Override
    public int hashCode() {
        // Equal ranges always get equal hashes, but different ones may collide. Start 1:23 and
        // start 12:3, both ending at 0:0, both give the string 12300; equals still tells them
        // apart.
        return (
                getStartHours().toString() +
                getStartMinutes().toString() +
                getEndHours().toString() +
                getEndMinutes().toString()
        ).hashCode();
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

    public void setStartHours(Integer startHours) {
        this.startHours = startHours;
    }

    public void setStartMinutes(Integer startMinutes) {
        this.startMinutes = startMinutes;
    }
}
