/*
 * Models the calendar screen as one of two states: Success, which carries the built
 * CalendarScreenUIState, or Loading, which carries only whether the load is a refresh. Both are
 * value types whose equals and hashCode depend solely on their one field.
 */
package app.calendar;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CalendarScreenState {
    /**
     * Subclasses call super(null) to reach the private constructor through this one, which ignores
     * its argument.
     */
    public CalendarScreenState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private CalendarScreenState() {
    }

    public static final class Success extends CalendarScreenState {
        private final CalendarScreenUIState calendarScreenUIState;

        public Success(CalendarScreenUIState calendarScreenUIState) {
            super(null);
            this.calendarScreenUIState = calendarScreenUIState;
        }

        public final CalendarScreenUIState getCalendarScreenUIState() {
            return this.calendarScreenUIState;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Success)) {
                return false;
            }
            // Compares the wrapped state by its own equals, so two Success values holding equal UI
            // states are equal.
            return Objects.equals(this.calendarScreenUIState, ((Success) other).calendarScreenUIState);
        }

        public int hashCode() {
            return this.calendarScreenUIState.hashCode();
        }

        public String toString() {
            return "Success(calendarScreenUIState=" + this.calendarScreenUIState + ")";
        }
    }

    public static final class Loading extends CalendarScreenState {
        /**
         * Has no getter; it is visible only through equals, hashCode and toString, where it prints
         * as isRefreshing.
         */
        private final boolean refreshing;

        public Loading(boolean refreshing) {
            super(null);
            this.refreshing = refreshing;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof Loading) && this.refreshing == ((Loading) other).refreshing;
        }

        public int hashCode() {
            return Boolean.hashCode(this.refreshing);
        }

        public String toString() {
            return "Loading(isRefreshing=" + this.refreshing + ")";
        }
    }
}
