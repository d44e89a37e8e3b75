/*
 * Maps a remote shift to Shift2. It parses the id with Long.parseLong and uses startsAt for both
 * the date and the start time. The details hold the position and job-site names (empty when
 * absent), 3 in the fifth slot, and null in the first, second and last slots.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

import app.model.Shift2;
import app.model.ShiftDetails2;

import ca.zalvorio.makeshift.dashboard.data.remote.ShiftsApiResponse;

public final class ShiftMapper {

    public Shift2 toShift(ShiftsApiResponse.RemoteShift input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return new Shift2(
                Long.parseLong(input.getId()),
                input.getAttributes().getDepartmentId(),
                input.getAttributes().getStartsAt(),
                input.getAttributes().getStartsAt(),
                input.getAttributes().getEndsAt(),
                input.getAttributes().getTimeZone(),
                new ShiftDetails2(
                        null,
                        null,
                        input.getAttributes().getPosition() != null ? input.getAttributes().getPosition().getName() : "",
                        input.getAttributes().getJobSite() != null ? input.getAttributes().getJobSite().getName() : "",
                        3,
                        null),
                input.getAttributes().getHideEndsAt());
    }
}
