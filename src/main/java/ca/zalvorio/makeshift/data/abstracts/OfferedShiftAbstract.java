/*
 * Extends Shift with Jackson bindings for offer fields: offer_desc sets the offer notes, replied
 * sets whether the shift was requested, and available_shift_reply_id sets the reply id.
 */
package ca.zalvorio.makeshift.data.abstracts;

import ca.zalvorio.makeshift.data.Shift;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class OfferedShiftAbstract extends Shift {

    @JsonProperty("offer_desc")
	public abstract void setOfferNotes(String offerNotes);

    @JsonProperty("replied")
	public abstract void setHasBeenRequested(Boolean hasBeenRequested);

    @JsonProperty("available_shift_reply_id")
	public abstract void setReplyId(Long replyId);
}
