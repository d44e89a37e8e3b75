/*
 * Jackson body that writes the three ids under snake_case keys. Because of NON_NULL, an id passed
 * as null is left out rather than sent as null, so an acceptance can carry only bid_id.
 */
package app.exchangeaccept;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Accepting an exchange (PUT api/v3/exchanges/{id}/accept): the bid taken, or for a drop the
 * shift and the user who takes it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AcceptExchangeRequestBody {
  @JsonProperty("bid_id")
  private Long mBidId;
  @JsonProperty("shift_id")
  private Long mShiftId;
  @JsonProperty("user_id")
  private Long mUserId;

  public AcceptExchangeRequestBody(Long bidId, Long shiftId, Long userId) {
    this.mBidId = bidId;
    this.mShiftId = shiftId;
    this.mUserId = userId;
  }
}
