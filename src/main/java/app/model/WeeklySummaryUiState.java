package app.model;

import androidx.annotation.NonNull;

/**
 * State of the weekly summary to display.
 */
public final class WeeklySummaryUiState {
    //region Fields -----------------------------------------------------------------------------------------------------------------------------------
    @NonNull private final String summaryDateRange;
    /**
     * The shifts and hours fields come in total, progress and left triples that match the
     * constructor's parameter order.
     */
    private final int shiftsTotal;
    private final int shiftsProgress;
    private final int shiftsLeft;
    private final int hoursTotal;
    private final int hoursProgress;
    private final int hoursLeft;
    //endregion

    //region Constructors -----------------------------------------------------------------------------------------------------------------------------
    /**
     * Constructor that takes in the fields.
     *
     * @param summaryDateRange     date range the summary data is for
     * @param shiftsTotal          total number of shifts in the week
     * @param shiftsProgress       number of shifts already worked/ing
     * @param shiftsLeft           number of shifts left to work
     * @param hoursTotal           total number of hours in the week
     * @param hoursProgress        progress towards the total hours
     * @param hoursLeft            number of hours left
     */
    public WeeklySummaryUiState(@NonNull final String summaryDateRange, final int shiftsTotal, final int shiftsProgress,
                                final int shiftsLeft, final int hoursTotal, final int hoursProgress, final int hoursLeft) {
        // The values are kept as given. Total, progress and left are not checked against each
        // other here.
        this.summaryDateRange = summaryDateRange;
        this.shiftsTotal = shiftsTotal;
        this.shiftsProgress = shiftsProgress;
        this.shiftsLeft = shiftsLeft;
        this.hoursTotal = hoursTotal;
        this.hoursProgress = hoursProgress;
        this.hoursLeft = hoursLeft;
    }
    //endregion

    //region Getters ----------------------------------------------------------------------------------------------------------------------------------
    public int getHoursLeft() {
        return hoursLeft;
    }

    public int getHoursProgress() {
        return hoursProgress;
    }

    public int getHoursTotal() {
        return hoursTotal;
    }

    public int getShiftsLeft() {
        return shiftsLeft;
    }

    public int getShiftsProgress() {
        return shiftsProgress;
    }

    public int getShiftsTotal() {
        return shiftsTotal;
    }

    @NonNull
    public String getSummaryDateRange() {
        return summaryDateRange;
    }
    //endregion

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WeeklySummaryUiState)) {
            return false;
        }
        WeeklySummaryUiState other = (WeeklySummaryUiState) o;
        // Compares the date range text and all six counts. Two states for the same week with
        // different progress are not equal.
        return summaryDateRange.equals(other.summaryDateRange)
                && shiftsTotal == other.shiftsTotal
                && shiftsProgress == other.shiftsProgress
                && shiftsLeft == other.shiftsLeft
                && hoursTotal == other.hoursTotal
                && hoursProgress == other.hoursProgress
                && hoursLeft == other.hoursLeft;
    }

    @Override
    public int hashCode() {
        // Folds the same seven fields that equals compares, in the same order, so equal states
        // hash alike.
        return (((((summaryDateRange.hashCode() * 31 + Integer.hashCode(shiftsTotal)) * 31
                + Integer.hashCode(shiftsProgress)) * 31 + Integer.hashCode(shiftsLeft)) * 31
                + Integer.hashCode(hoursTotal)) * 31 + Integer.hashCode(hoursProgress)) * 31 + Integer.hashCode(hoursLeft);
    }

    @Override
    public String toString() {
        return "WeeklySummaryUiState(summaryDateRange=" + summaryDateRange + ", shiftsTotal=" + shiftsTotal
                + ", shiftsProgress=" + shiftsProgress + ", shiftsLeft=" + shiftsLeft + ", hoursTotal=" + hoursTotal
                + ", hoursProgress=" + hoursProgress + ", hoursLeft=" + hoursLeft + ")";
    }
}
