/*
 * A single process-wide holder of two nullable Dates. getInstance creates it lazily under the
 * class lock, so every caller shares one object. The setters are plain unsynchronized writes that
 * do not check that start comes before end, and both dates stay null until first set.
 */
package ca.zalvorio.makeshift.data;

import java.util.Date;

/**
 * Remembers the range of days the availability screen shows, so that a repeating availability
 * saved or removed elsewhere reloads exactly that range afterwards.
 */
public class AvailabilityUpdateHelper {

    private static AvailabilityUpdateHelper sInstance;

    private Date availabilityReloadStartDate;
    private Date availabilityReloadEndDate;

    public static synchronized AvailabilityUpdateHelper getInstance() {
        if (sInstance == null) {
            sInstance = new AvailabilityUpdateHelper();
        }
        return sInstance;
    }

    /**
     * Keeps the caller's Date objects, not copies, so later changes to them move the remembered
     * range too.
     */
    public void setAvailabilityReloadDates(Date startDate, Date endDate) {
        availabilityReloadStartDate = startDate;
        availabilityReloadEndDate = endDate;
    }

    public Date getAvailabilityReloadStartDate() {
        return availabilityReloadStartDate;
    }

    public void setAvailabilityReloadStartDate(Date startDate) {
        availabilityReloadStartDate = startDate;
    }

    public Date getAvailabilityReloadEndDate() {
        return availabilityReloadEndDate;
    }

    public void setAvailabilityReloadEndDate(Date endDate) {
        availabilityReloadEndDate = endDate;
    }
}
