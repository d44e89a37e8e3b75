/*
 * Immutable value for one day button: its DayState, LocalDate, DayType, today flag and data count.
 * calendarButton reads all five to choose colors, decoration, dot and click payload. Equality and
 * hash cover every field, so two states for the same date that differ only in count are unequal.
 */
package calendar;

import org.threeten.bp.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarButtonUiState {
    private final LocalDate buttonDate;
    private final int dataCount;
    private final DayType dayType;
    private final boolean isToday;
    private final DayState state;

    /**
     * state, buttonDate and dayType are checked for null. dataCount has no range check, and any
     * nonzero value shows the dot.
     */
    public CalendarButtonUiState(DayState state, LocalDate buttonDate, DayType dayType, boolean isToday, int dataCount) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(buttonDate, "buttonDate");
        Intrinsics.checkNotNullParameter(dayType, "dayType");
        this.state = state;
        this.buttonDate = buttonDate;
        this.dayType = dayType;
        this.isToday = isToday;
        this.dataCount = dataCount;
    }

    public final LocalDate getButtonDate() {
        return this.buttonDate;
    }

    public final int getDataCount() {
        return this.dataCount;
    }

    public final DayType getDayType() {
        return this.dayType;
    }

    public final DayState getState() {
        return this.state;
    }

    public final boolean isToday() {
        return this.isToday;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarButtonUiState)) {
            return false;
        }
        CalendarButtonUiState calendarButtonUiState = (CalendarButtonUiState) obj;
        if (!Intrinsics.areEqual(this.state, calendarButtonUiState.state) || !Intrinsics.areEqual(this.buttonDate, calendarButtonUiState.buttonDate) || this.dayType != calendarButtonUiState.dayType || this.isToday != calendarButtonUiState.isToday || this.dataCount != calendarButtonUiState.dataCount) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the five fields with multiplier 31, starting from state, so the hash agrees
        // with equals.
        return (((((((this.state.hashCode() * 31) + this.buttonDate.hashCode()) * 31) + this.dayType.hashCode()) * 31) + Boolean.hashCode(this.isToday)) * 31) + Integer.hashCode(this.dataCount);
    }

    public String toString() {
        return "CalendarButtonUiState(state=" + this.state + ", buttonDate=" + this.buttonDate + ", dayType=" + this.dayType + ", isToday=" + this.isToday + ", dataCount=" + this.dataCount + ")";
    }
}
