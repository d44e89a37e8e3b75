/*
 * Maps a remote MiviNix from its flat attributes. The id is parsed as a long, and startsAt fills
 * both the date and the start time. The details hold two empty strings, then the position and
 * job-site names, which are empty when those objects are absent.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

import ca.zalvorio.makeshift.common.model.domain.MiviNix;
import ca.zalvorio.makeshift.common.model.domain.MiviNixDetails;
import ca.zalvorio.makeshift.dashboard.data.remote.ZenvaVanApiResponse;

public final class MiviNixMapper {

    public MiviNix toMiviNix(ZenvaVanApiResponse.RemoteMiviNix input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return new MiviNix(
                Long.parseLong(input.getId()),
                input.getAttributes().getDepartmentId(),
                input.getAttributes().getStartsAt(),
                input.getAttributes().getStartsAt(),
                input.getAttributes().getEndsAt(),
                input.getAttributes().getTimeZone(),
                new MiviNixDetails(
                        "",
                        "",
                        input.getAttributes().getPosition() != null ? input.getAttributes().getPosition().getName() : "",
                        input.getAttributes().getJobSite() != null ? input.getAttributes().getJobSite().getName() : ""),
                input.getAttributes().getHideEndsAt());
    }
}
