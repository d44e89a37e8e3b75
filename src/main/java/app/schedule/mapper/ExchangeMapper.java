/*
 * Maps one remote exchange to a domain Exchange. The string id is parsed to a long, the shift
 * fields are copied across, and starts_at fills both the date and the start-time arguments.
 */
package app.schedule.mapper;

import ca.zalvorio.makeshift.schedule.model.domain.Exchange;
import ca.zalvorio.makeshift.schedule.model.domain.ExchangeDetails;
import ca.zalvorio.makeshift.schedule.model.remote.ExchangesApiResponse;

public final class ExchangeMapper {

  public Exchange toDomain(ExchangesApiResponse.RemoteExchange input) {
    // A null position or job site becomes an empty name rather than null. The user name and id
    // come from the exchange's user, not from the shift.
    return new Exchange(
         Long.parseLong(input.getId()),
         input.getAttributes().getShift().getDepartment_id(),
         input.getAttributes().getShift().getStarts_at(),
         input.getAttributes().getShift().getStarts_at(),
         input.getAttributes().getShift().getEnds_at(),
         input.getAttributes().getShift().getTime_zone(),
        // the first two details arguments take their default values
        new ExchangeDetails("","",
                input.getAttributes().getShift().getPosition()!=null?input.getAttributes().getShift().getPosition().getName():"",
                input.getAttributes().getShift().getJob_site()!=null?input.getAttributes().getShift().getJob_site().getName():"",
                input.getAttributes().getUser().getName(),input.getAttributes().getUser().getId()
        ),
        input.getAttributes().getShift().getHide_ends_at()
    );
  }

}
