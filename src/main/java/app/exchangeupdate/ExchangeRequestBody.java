/*
 * Jackson body for changing an exchange. NON_NULL keeps a null drop or null notes out of the JSON,
 * so passing only notes sends {"notes":...} by itself.
 */
package app.exchangeupdate;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Change to a posted exchange (PUT api/v3/exchanges/{id}): whether the shift is dropped outright
 * and the notes; a null field is left as it is.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ExchangeRequestBody {
  @JsonProperty("drop")
  private Boolean mDrop;
  @JsonProperty("notes")
  private String mNotes;

  public ExchangeRequestBody(Boolean drop, String notes) {
    this.mDrop = drop;
    this.mNotes = notes;
  }
}
