/*
 * Maps one remote entry to a domain MiviNix. The string id is parsed to a long, and starts_at
 * fills both the date and the start-time arguments.
 */
package app.schedule.mapper;

import ca.zalvorio.makeshift.common.model.domain.MiviNix;
import ca.zalvorio.makeshift.common.model.domain.MiviNixDetails;
import ca.zalvorio.makeshift.schedule.model.remote.ZenvaVanApiResponse;

public final class MiviNixMapper {

  public MiviNix toDomain(ZenvaVanApiResponse.RemoteMiviNix input) {
    // A null position or job site becomes an empty name rather than null, so the card mappers
    // never read a missing object.
    return new MiviNix(
         Long.parseLong(input.getId()),
         input.getAttributes().getDepartment_id(),
         input.getAttributes().getStarts_at(),
         input.getAttributes().getStarts_at(),
         input.getAttributes().getEnds_at(),
         input.getAttributes().getTime_zone(),
        // the first two details arguments take their default values
        new MiviNixDetails("","",
                input.getAttributes().getPosition()!=null?input.getAttributes().getPosition().getName():"",
                input.getAttributes().getJob_site()!=null?input.getAttributes().getJob_site().getName():""
        ),
        input.getAttributes().getHide_ends_at()
    );
  }

}
