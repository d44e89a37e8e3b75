package app.model;

import androidx.annotation.NonNull;

/**
 * Stores a summary of a user's schedule for a given week.
 */
public final class WeeklySummary {

    /**
     * String date for the start of the week this summary covers.
     */
    @NonNull private final String startDate;

    /**
     * String date for the end of the week this summary covers.
     */
    @NonNull private final String endDate;

    /**
     * Number of shifts the user has been scheduled for.
     */
    private final int shiftsScheduled;

    /**
     * Number of shifts the user has/is working.
     */
    private final int shiftsWorked;

    /**
     * Number of shifts the user has left to work.
     */
    private final int shiftsRemaining;

    /**
     * Number of hours the user has been scheduled for.
     */
    private final int hoursScheduled;

    /**
     * Number of hours the user has/is worked.
     */
    private final int hoursWorked;

    /**
     * Number of hours the user has left to work.
     */
    private final int hoursRemaining;

    /**
     * Constructor that sets the user's schedule summary.
     *
     * @param startDate        start date of the schedule
     * @param endDate          end date of the schedule
     * @param shiftsScheduled  number of shifts the user is scheduled for
     * @param shiftsWorked     number of shifts the user has/is work/ing
     * @param shiftsRemaining  number of shifts to work
     * @param hoursScheduled   number of hours scheduled to work
     * @param hoursWorked      number of hours worked
     * @param hoursRemaining   number of hours remaining to work
     */
    public WeeklySummary(@NonNull final String startDate, @NonNull final String endDate,
                         int shiftsScheduled, int shiftsWorked, int shiftsRemaining,
                         int hoursScheduled, int hoursWorked, int hoursRemaining) {
        this.startDate = startDate;
        this.endDate = endDate;
        // The counts are stored as given. Nothing checks that worked plus remaining adds up to
        // scheduled, or that any value is non-negative.
        this.shiftsScheduled = shiftsScheduled;
        this.shiftsWorked = shiftsWorked;
        this.shiftsRemaining = shiftsRemaining;
        // Hours are whole numbers, so any fraction of an hour is already gone before it reaches
        // this class.
        this.hoursScheduled = hoursScheduled;
        this.hoursWorked = hoursWorked;
        this.hoursRemaining = hoursRemaining;
    }

    @NonNull
    public String getEndDate() {
        return endDate;
    }

    public int getHoursRemaining() {
        return hoursRemaining;
    }

    public int getHoursScheduled() {
        return hoursScheduled;
    }

    public int getHoursWorked() {
        return hoursWorked;
    }

    public int getShiftsRemaining() {
        return shiftsRemaining;
    }

    public int getShiftsScheduled() {
        return shiftsScheduled;
    }

    public int getShiftsWorked() {
        return shiftsWorked;
    }

    @NonNull
    public String getStartDate() {
        return startDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WeeklySummary)) {
            return false;
        }
        WeeklySummary other = (WeeklySummary) o;
        // Two summaries are equal only when the date strings and all six counts match.
        return startDate.equals(other.startDate)
                && endDate.equals(other.endDate)
                && shiftsScheduled == other.shiftsScheduled
                && shiftsWorked == other.shiftsWorked
                && shiftsRemaining == other.shiftsRemaining
                && hoursScheduled == other.hoursScheduled
                && hoursWorked == other.hoursWorked
                && hoursRemaining == other.hoursRemaining;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, in the same order, so equal summaries
        // share a hash. Integer overflow while multiplying simply wraps, which is allowed for a
        // hash.
        return ((((((startDate.hashCode() * 31 + endDate.hashCode()) * 31 + Integer.hashCode(shiftsScheduled)) * 31
                + Integer.hashCode(shiftsWorked)) * 31 + Integer.hashCode(shiftsRemaining)) * 31
                + Integer.hashCode(hoursScheduled)) * 31 + Integer.hashCode(hoursWorked)) * 31
                + Integer.hashCode(hoursRemaining);
    }

    @Override
    public String toString() {
        return "WeeklySummary(startDate=" + startDate + ", endDate=" + endDate + ", shiftsScheduled=" + shiftsScheduled
                + ", shiftsWorked=" + shiftsWorked + ", shiftsRemaining=" + shiftsRemaining + ", hoursScheduled="
                + hoursScheduled + ", hoursWorked=" + hoursWorked + ", hoursRemaining=" + hoursRemaining + ")";
    }
}
