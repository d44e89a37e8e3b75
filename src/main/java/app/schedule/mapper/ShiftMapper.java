/*
 * Maps one remote shift to a domain Shift. The string id is parsed to a long, and starts_at fills
 * both the date and the start-time arguments.
 */
package app.schedule.mapper;

import ca.zalvorio.makeshift.schedule.model.domain.Shift;
import ca.zalvorio.makeshift.schedule.model.domain.ShiftDetails;
import ca.zalvorio.makeshift.schedule.model.remote.ShiftsApiResponse;

public final class ShiftMapper {

  public Shift toDomain(ShiftsApiResponse.RemoteShift input) {
    // A null position or job site becomes an empty name, so the card mappers can call length on
    // these names directly.
    return new Shift(
         Long.parseLong(input.getId()),
         input.getAttributes().getDepartment_id(),
         input.getAttributes().getStarts_at(),
         input.getAttributes().getStarts_at(),
         input.getAttributes().getEnds_at(),
         input.getAttributes().getTime_zone(),
        // the first two details arguments take their default values
        new ShiftDetails("","",
                input.getAttributes().getPosition()!=null?input.getAttributes().getPosition().getName():"",
                input.getAttributes().getJob_site()!=null?input.getAttributes().getJob_site().getName():""
        ),
        input.getAttributes().getHide_ends_at()
    );
  }

}
