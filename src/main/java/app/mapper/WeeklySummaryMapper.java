/*
 * Copies a remote weekly summary's attributes into WeeklySummary by position: start and end dates,
 * the shift counts scheduled, worked and remaining, then the hour counts in the same order.
 * WeeklySummaryItemMapper reads them back through the matching getters, so the argument order must
 * stay aligned with the constructor.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

import app.model.WeeklySummary;

import ca.zalvorio.makeshift.dashboard.data.remote.WeeklySummaryApiResponse;

public final class WeeklySummaryMapper {

    public WeeklySummary toWeeklySummary(WeeklySummaryApiResponse.RemoteWeeklySummary input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return new WeeklySummary(
                input.getAttributes().getStartDate(),
                input.getAttributes().getEndDate(),
                input.getAttributes().getNumberOfShiftsScheduled(),
                input.getAttributes().getNumberOfShiftsWorked(),
                input.getAttributes().getNumberOfShiftsRemaining(),
                input.getAttributes().getNumberOfHoursScheduled(),
                input.getAttributes().getNumberOfHoursWorked(),
                input.getAttributes().getNumberOfHoursRemaining());
    }
}
