/*
 * Captures 27 values at construction and passes them, unchanged and in the same order, to
 * DashboardScreen.dashboardContentEntry each time n is called. The two call arguments are appended
 * last: the first is cast to W.l_2 and the second is unboxed from Integer to int. All fields are
 * public and final, so the captured references cannot be reassigned after construction.
 */
package app.schedule.data;

import Ia.a_2;
import Ia.l_2;
import Ia.p_2;

import R.g_2;

import W.q0_2;

import app.core.DataResult;

public final class ScheduleDataParams implements p_2 {
    public final DataResult shiftSource;
    public final DataResult offeredSource;
    public final DataResult availabilitySource;
    public final DataResult advertisementSource;
    public final DataResult unavailabilitySource;
    public final DataResult exchangeSource;
    public final DataResult timeOffSource;
    public final DataResult settingsSource;
    public final q0_2 startFilter;
    public final q0_2 endFilter;
    public final boolean allowOverlap;
    public final q0_2 rangeStart;
    public final q0_2 rangeEnd;
    public final boolean readOnly;
    public final g_2 formatter;
    public final p_2 nextProvider;
    public final l_2 sortOrder;
    public final l_2 groupOrder;
    public final l_2 filterOne;
    public final l_2 filterTwo;
    public final a_2 leadingFilter;
    public final a_2 trailingFilter;
    public final l_2 stateOne;
    public final l_2 stateTwo;
    /**
     * The three paging ints are copied as given; nothing here checks their ranges.
     */
    public final int pageSize;
    public final int pageCount;
    public final int pageIndex;

    /**
     * Arguments are positional, and many share a type: eight DataResult, four q0_2, six l_2, two
     * a_2 and three int. Swapping two of the same type compiles but sends values to the wrong slot
     * of the forwarded call, so the order here must match the order in n.
     */
    public ScheduleDataParams(final DataResult shiftSource, final DataResult offeredSource, final DataResult availabilitySource, final DataResult advertisementSource, final DataResult unavailabilitySource, final DataResult exchangeSource, final DataResult timeOffSource, final DataResult settingsSource, final q0_2 startFilter, final q0_2 endFilter, final boolean allowOverlap, final q0_2 rangeStart, final q0_2 rangeEnd, final boolean readOnly, final g_2 formatter, final p_2 nextProvider, final l_2 sortOrder, final l_2 groupOrder, final l_2 filterOne, final l_2 filterTwo, final a_2 leadingFilter, final a_2 trailingFilter, final l_2 stateOne, final l_2 stateTwo, final int pageSize, final int pageCount, final int pageIndex) {
        this.shiftSource = shiftSource;
        this.offeredSource = offeredSource;
        this.availabilitySource = availabilitySource;
        this.advertisementSource = advertisementSource;
        this.unavailabilitySource = unavailabilitySource;
        this.exchangeSource = exchangeSource;
        this.timeOffSource = timeOffSource;
        this.settingsSource = settingsSource;
        this.startFilter = startFilter;
        this.endFilter = endFilter;
        this.allowOverlap = allowOverlap;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.readOnly = readOnly;
        this.formatter = formatter;
        this.nextProvider = nextProvider;
        this.sortOrder = sortOrder;
        this.groupOrder = groupOrder;
        this.filterOne = filterOne;
        this.filterTwo = filterTwo;
        this.leadingFilter = leadingFilter;
        this.trailingFilter = trailingFilter;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.pageSize = pageSize;
        this.pageCount = pageCount;
        this.pageIndex = pageIndex;
    }

    // Invoked with the composer and the change flags
    @Override
    public final Object n(final Object o, final Object o2) {
        // A second argument that is not an Integer throws ClassCastException, and a null one
        // throws NullPointerException on unboxing. A first argument of another type fails the
        // W.l_2 cast.
        return DashboardScreen.dashboardContentEntry(this.shiftSource, this.offeredSource, this.availabilitySource, this.advertisementSource, this.unavailabilitySource, this.exchangeSource, this.timeOffSource, this.settingsSource, this.startFilter, this.endFilter, this.allowOverlap, this.rangeStart, this.rangeEnd, this.readOnly, this.formatter, this.nextProvider, this.sortOrder, this.groupOrder, this.filterOne, this.filterTwo, this.leadingFilter, this.trailingFilter, this.stateOne, this.stateTwo, this.pageSize, this.pageCount, this.pageIndex, (W.l_2)o, (int)(Object)(Integer)o2);
    }
}
