/*
 * Jackson body of a bid. With NON_NULL, a null shift id is written as an empty object {} instead
 * of {"shift_id":null}.
 */
package app.exchangebid;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A bid on an exchange (POST api/v3/exchanges/{id}/bids): the shift offered in return, or none
 * for a drop.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ExchangeBidRequestBody {
  @JsonProperty("shift_id")
  private Long mShiftId;

  public ExchangeBidRequestBody(Long shiftId) {
    this.mShiftId = shiftId;
  }
}
