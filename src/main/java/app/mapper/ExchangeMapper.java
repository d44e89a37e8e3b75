/*
 * Maps a remote exchange to Exchange2. It parses the id with Long.parseLong, which throws for
 * non-numeric ids, and uses the shift's starts_at for both the date and the start time. The
 * details hold the position and job-site names (empty when that object is absent), the user's name
 * and id, 3 in the seventh slot, and null in the first, second and last slots. The user object is
 * not null-guarded.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

import app.model.Exchange2;
import app.model.ExchangeDetails2;

import ca.zalvorio.makeshift.dashboard.data.remote.ExchangesApiResponse;

public final class ExchangeMapper {

    public Exchange2 toExchange(ExchangesApiResponse.RemoteExchange input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return new Exchange2(
                Long.parseLong(input.getId()),
                input.getAttributes().getShift().getDepartment_id(),
                input.getAttributes().getShift().getStarts_at(),
                input.getAttributes().getShift().getStarts_at(),
                input.getAttributes().getShift().getEnds_at(),
                input.getAttributes().getShift().getTime_zone(),
                new ExchangeDetails2(
                        null,
                        null,
                        input.getAttributes().getShift().getPosition() != null ? input.getAttributes().getShift().getPosition().getName() : "",
                        input.getAttributes().getShift().getJob_site() != null ? input.getAttributes().getShift().getJob_site().getName() : "",
                        input.getAttributes().getUser().getName(),
                        input.getAttributes().getUser().getId(),
                        3,
                        null),
                input.getAttributes().getShift().getHide_ends_at());
    }
}
