/*
 * Mutable holder for one availability entry: its calendar day, slot lists, start and end time
 * strings, name and unavailability list, plus a lazily computed flag that says whether any
 * unavailability is partial. Plain setters replace fields directly. Only setUnavailabilities also
 * clears the cached flag, so hasPartialUnavailability recomputes on its next call.
 */
package app.availability5;

import ca.zalvorio.makeshift.data.Unavailability;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * AvailabilityData  Holds availability data.
 */
public class AvailabilityData {
    public final List getSlots() {
        return this.slots;
    }

    public final void setSlots(List slots) {
        this.slots = slots;
    }

    public final Calendar getCalendar() {
        return this.calendar;
    }

    public final void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    private Calendar calendar;
    private List slots;
    private List timeSlots;

    private List unavailabilities;

    private String startTime;

    private String endTime;

    private String name;

    /**
     * Null means not yet computed; false or true is the answer cached by hasPartialUnavailability.
     */
    private Boolean partialCache = null;

    public final void setTimeSlots(List timeSlots) {
        this.timeSlots = timeSlots;
    }
    public void setUnavailabilities(List unavailabilities) {
        this.unavailabilities = unavailabilities;
        // Clearing the cache here keeps the answer in step with the new list; without it the
        // result for the old list would still be returned.
        this.partialCache = null;
    }

    // True once a partial unavailability is found; the result is cached until the list changes.
    public boolean hasPartialUnavailability() {
        if (this.partialCache == null) {
            // Starts as false before scanning, so a null or empty list caches false. For example,
            // the list [full, partial, full] stops at the second element and caches true.
            this.partialCache = false;
            if (this.unavailabilities != null) {
                Iterator iterator = this.unavailabilities.iterator();

                while (iterator.hasNext()) {
                    Unavailability unavailability = (Unavailability) iterator.next();
                    if (unavailability.getPartial()) {
                        this.partialCache = true;
                        break;
                    }
                }
            }
        }

        return this.partialCache;
    }
}
