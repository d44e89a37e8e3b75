/*
 * Jackson body of an open-shift request carrying one flag. As a primitive boolean it is always
 * written, as false unless set to true.
 */
package app.offerreply;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A request for an open shift (POST api/v3/offers/{id}/offer_replies); ignore_conflict sends it
 * even when it overlaps a shift or time off.
 */
public class OfferReplyRequestBody {
  @JsonProperty("ignore_conflict")
  private boolean mIgnoreConflict;

  public OfferReplyRequestBody(boolean ignoreConflict) {
    this.mIgnoreConflict = ignoreConflict;
  }
}
