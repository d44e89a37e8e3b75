/*
 * Bundles the values the calendar screen needs to lay out its paged calendar: how many years it
 * spans, which page opens first, the start date, the starting weekday and a refresh flag. It is
 * immutable and compares field by field. A second constructor fills refreshing with false when bit
 * 16 of its mask is set.
 */
package app.calendar;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CalendarScreenUIState {
    private final int calendarInitialPage;
    private final boolean refreshing;
    /**
     * A ThreeTenBP LocalDate, compared with its own equals and hashed with its own hashCode.
     */
    private final org.threeten.bp.LocalDate startDate;
    private final int startingWeekday;
    private final int totalNumberOfYears;

    public CalendarScreenUIState(int totalNumberOfYears, int calendarInitialPage, org.threeten.bp.LocalDate startDate, int startingWeekday, boolean refreshing) {
        this.totalNumberOfYears = totalNumberOfYears;
        this.calendarInitialPage = calendarInitialPage;
        this.startDate = startDate;
        this.startingWeekday = startingWeekday;
        this.refreshing = refreshing;
    }

    /**
     * Only bit 16 is read: a mask of 16 with refreshing true still yields false, while a mask of 0
     * keeps the argument; every other argument passes through unchanged.
     */
    public CalendarScreenUIState(int totalNumberOfYears, int calendarInitialPage, org.threeten.bp.LocalDate startDate, int startingWeekday, boolean refreshing, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(totalNumberOfYears, calendarInitialPage, startDate, startingWeekday, (i & 16) != 0 ? false : refreshing);
    }

    public final int getCalendarInitialPage() {
        return this.calendarInitialPage;
    }

    public final org.threeten.bp.LocalDate getStartDate() {
        return this.startDate;
    }

    public final int getStartingWeekday() {
        return this.startingWeekday;
    }

    public final int getTotalNumberOfYears() {
        return this.totalNumberOfYears;
    }

    public final boolean isRefreshing() {
        return this.refreshing;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalendarScreenUIState)) {
            return false;
        }
        CalendarScreenUIState calendarScreenUIState = (CalendarScreenUIState) other;
        return this.totalNumberOfYears == calendarScreenUIState.totalNumberOfYears && this.calendarInitialPage == calendarScreenUIState.calendarInitialPage && Objects.equals(this.startDate, calendarScreenUIState.startDate) && this.startingWeekday == calendarScreenUIState.startingWeekday && this.refreshing == calendarScreenUIState.refreshing;
    }

    public int hashCode() {
        // Uses Integer.hashCode and Boolean.hashCode for the primitives and folds each term as h *
        // 31 + next in constructor order, matching the fields that equals compares.
        return (((((((Integer.hashCode(this.totalNumberOfYears) * 31) + Integer.hashCode(this.calendarInitialPage)) * 31) + this.startDate.hashCode()) * 31) + Integer.hashCode(this.startingWeekday)) * 31) + Boolean.hashCode(this.refreshing);
    }

    public String toString() {
        int totalNumberOfYears = this.totalNumberOfYears;
        int calendarInitialPage = this.calendarInitialPage;
        org.threeten.bp.LocalDate startDate = this.startDate;
        int startingWeekday = this.startingWeekday;
        boolean refreshing = this.refreshing;
        // Prints the flag under the label isRefreshing, the same word the getter uses.
        return "CalendarScreenUIState(totalNumberOfYears=" + totalNumberOfYears + ", calendarInitialPage=" + calendarInitialPage + ", startDate=" + startDate + ", startingWeekday=" + startingWeekday + ", isRefreshing=" + refreshing + ")";
    }
}
