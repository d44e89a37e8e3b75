/*
 * Turns a WeeklySummary into its UI state: the start and end dates are formatted into one range
 * string, and the shift and hour counts (scheduled, worked, remaining) pass through unchanged.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

import date.format.DateFormatter;

import app.model.WeeklySummary;
import app.model.WeeklySummaryUiState;

public final class WeeklySummaryItemMapper {

    public WeeklySummaryUiState toWeeklySummaryItem(WeeklySummary input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return new WeeklySummaryUiState(
                DateFormatter.INSTANCE.formatDateRange(input.getStartDate(), input.getEndDate()),
                input.getShiftsScheduled(),
                input.getShiftsWorked(),
                input.getShiftsRemaining(),
                input.getHoursScheduled(),
                input.getHoursWorked(),
                input.getHoursRemaining());
    }
}
