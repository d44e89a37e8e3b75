/*
 * Holds everything known about one calendar day and derives display state from it. Several setters
 * also add or remove a DayColour in the colours set: setZenvaVan, setTimeOffs, setAvailabilities,
 * setBids, setShift and setScheduledShifts. setScheduledShifts also refreshes the start and end
 * labels. getColours returns those colours sorted, and getIcons returns pending-marker colour ids.
 * DayCellView.setDayData reads both, along with the labels, selected, locked and in-past flags.
 * Colours change only through setters, so replacing a list by another route leaves the colour out
 * of date.
 */
package calendar.day;

import app.roster.util.AppSettings;
import app.roster.util.UnavailabilityViews;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Availability;
import ca.zalvorio.makeshift.data.GalveRio;
import ca.zalvorio.makeshift.data.Shift;
import ca.zalvorio.makeshift.data.Unavailability;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DayData {

    /**
     * Its setter adds AVAILABLE_SHIFT only when the list is non-empty and Shift.isShiftsInPresent
     * returns true for the app clock.
     */
    protected List zenvaVan;
    protected List availabilities;
    protected List bids;
    /**
     * The set has no order; getColours sorts a copy each time it is called.
     */
    protected Set colours;
    protected Date date;
    protected boolean inPast;
    protected boolean locked;
    protected Map overlapMap;
    protected String endLabel;
    protected Shift shift;
    protected Map altOverlapMap;
    protected Boolean selected;
    protected String startLabel;
    protected List timeOffs;
    protected List scheduledShifts;
    protected List pendingShifts;

    public DayData() {
        this.zenvaVan = new ArrayList();
        this.scheduledShifts = new ArrayList();
        this.pendingShifts = new ArrayList();
        this.bids = new ArrayList();
        this.timeOffs = new ArrayList();
        this.overlapMap = new HashMap<>();
        this.altOverlapMap = new HashMap<>();
        this.availabilities = new ArrayList();
        this.selected = Boolean.FALSE;
        this.locked = false;
        this.colours = new HashSet();
        this.startLabel = "";
        this.endLabel = "";
        this.inPast = false;
    }

    public void setOverlapMap(Map map) {
        this.overlapMap = map;
    }

    public void setPendingShifts(List list) {
        this.pendingShifts = list;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setTimeOffs(List unavailabilities) {
        // TIME_OFF is shown only when at least one entry exists and
        // UnavailabilityViews.allPendingRequests returns false. A list where every entry is
        // pending therefore shows no colour.
        setColour(DayColour.TIME_OFF, unavailabilities.size() > 0 && !UnavailabilityViews.allPendingRequests(unavailabilities));
        this.timeOffs = unavailabilities;
    }

    // With several shifts both labels show the count instead of the start time.
    protected void updateLabels(List shifts) {
        String label = "";
        if (shifts.size() > 0) {
            // Casts the first entry to GalveRio, so lists passed here must hold
            // GalveRio items.
            Shift shift = (GalveRio) shifts.get(0);
            String startDateLong = shift.getFormattedStartDateLong();
            String startDateShort = shift.getFormattedStartDateShort();
            // With three shifts both labels become "(3)". With one shift the start label takes the
            // long start date, the end label takes the short one, and either falls back to an
            // empty string when its format is null.
            this.startLabel = shifts.size() > 1 ? "(" + shifts.size() + ")" : startDateLong != null ? startDateLong : label;
            if (shifts.size() > 1) {
                label = "(" + shifts.size() + ")";
            } else if (startDateShort != null) {
                label = startDateShort;
            }
            this.endLabel = label;
            return;
        }
        // An empty list clears both labels, so a reused day drops stale text.
        this.startLabel = "";
        this.endLabel = "";
    }

    /**
     * The colours field is a HashSet, so adding a colour twice or removing an absent one does
     * nothing.
     */
    protected void setColour(DayColour colour, boolean present) {
        if (present) {
            this.colours.add(colour);
        } else {
            this.colours.remove(colour);
        }
    }

    public Shift getShift() {
        return this.shift;
    }

    public List getAvailabilities() {
        return this.availabilities;
    }

    public List getBids() {
        return this.bids;
    }

    public LinkedHashSet getColours() {
        // Each call returns a new LinkedHashSet. For example, {SCHEDULED_SHIFT, TIME_OFF} comes
        // back as TIME_OFF, then SCHEDULED_SHIFT.
        ArrayList sorted = new ArrayList(this.colours);
        Collections.sort(sorted, DayColour.comparator());
        return new LinkedHashSet(sorted);
    }

    public Date getDate() {
        return this.date;
    }

    public List getZenvaVan() {
        return this.zenvaVan;
    }

    public List getIcons() {
        // Holds at most two ids. The exchange marker comes first, so it becomes the first star in
        // DayCellView.
        ArrayList icons = new ArrayList();
        // The exchange marker needs exchanges enabled and a non-empty overlap map or alternative
        // overlap map.
        if (AppSettings.isExchangesEnabled() && (this.overlapMap.size() > 0 || this.altOverlapMap.size() > 0)) {
            icons.add(Integer.valueOf(R.color.shift_group_pending));
        }
        if (UnavailabilityViews.anyPendingRequest(this.timeOffs)) {
            icons.add(Integer.valueOf(R.color.time_off_pending));
        }
        return icons;
    }

    public Map getAltOverlapMap() {
        // When exchanges are disabled, a new empty map is returned, so writes to the result are
        // lost; getOverlapMap has no such check.
        return AppSettings.isExchangesEnabled() ? this.altOverlapMap : new HashMap<>();
    }

    public List getScheduledShifts() {
        return this.scheduledShifts;
    }

    public Map getOverlapMap() {
        return this.overlapMap;
    }

    public List getPendingShifts() {
        return this.pendingShifts;
    }

    public String getEndLabel() {
        return this.endLabel;
    }

    public String getStartLabel() {
        return this.startLabel;
    }

    public List getTimeOffs() {
        return this.timeOffs;
    }

    public boolean hasFullDayTimeOff() {
        for (Unavailability unavailability : (List<Unavailability>) getTimeOffs()) {
            // Returns true at the first time off that is not partial. An empty list returns false.
            if (!unavailability.getPartial()) {
                return true;
            }
        }
        return false;
    }

    public boolean isInPast() {
        return this.inPast;
    }

    public Boolean getSelected() {
        return this.selected;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public void setShift(Shift shift) {
        setColour(DayColour.ADVERTISEMENT, shift != null);
        this.shift = shift;
    }

    // Only availabilities that are not exceptions count towards the colour.
    public void setAvailabilities(List availabilities) {
        boolean any;
        if (availabilities.size() > 0) {
            any = false;
            for (Availability availability : (List<Availability>) availabilities) {
                // A null exception flag counts as a regular availability; for example, [exception,
                // null flag] still sets the colour.
                if (availability.getIsException() == null || !availability.getIsException()) {
                    any = true;
                    break;
                }
            }
        } else {
            any = false;
        }
        setColour(DayColour.AVAILABILITY, any);
        this.availabilities = availabilities;
    }

    public void setBids(List bids) {
        setColour(DayColour.BID, bids.size() > 0);
        this.bids = bids;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setZenvaVan(List zenvaVan) {
        setColour(DayColour.AVAILABLE_SHIFT, zenvaVan.size() > 0 && Shift.isShiftsInPresent(zenvaVan, MakeShiftApp.getClock()));
        this.zenvaVan = zenvaVan;
    }

    public void setInPast(boolean inPast) {
        this.inPast = inPast;
    }

    public void setAltOverlapMap(Map altOverlapMap) {
        this.altOverlapMap = altOverlapMap;
    }

    public void setScheduledShifts(List scheduledShifts) {
        // Both the colour and the labels come from the incoming list before it is stored.
        setColour(DayColour.SCHEDULED_SHIFT, scheduledShifts.size() > 0);
        updateLabels(scheduledShifts);
        this.scheduledShifts = scheduledShifts;
    }
}
