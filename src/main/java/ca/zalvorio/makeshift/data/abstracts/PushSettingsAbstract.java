/*
 * Declares how a push-notification settings JSON object binds to setters. Each snake_case key
 * feeds an abstract setter that a concrete subclass must implement, and unknown keys are skipped
 * instead of failing the whole object. Most keys are boxed Boolean toggles. The three *_methods
 * keys go through StringListDeserializer into a single String. getLanguage reads the locale
 * through the subclass getter and resolves it to a Language.
 */
package ca.zalvorio.makeshift.data.abstracts;

import ca.zalvorio.makeshift.data.serializers.StringListDeserializer;
import ca.zalvorio.makeshiftcommon.i18n.Language;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Locale;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class PushSettingsAbstract
{
  public abstract String getLocale();
  /**
   * Resolves the stored locale code with Language.fromCode. When getLocale returns null, the
   * default locale's language code is used instead, for example "fr" on a French device, so
   * fromCode is never handed a null here.
   */
  public Language getLanguage() {
    return Language.fromCode(getLocale() != null ? getLocale() : Locale.getDefault().getLanguage());
  }

  @JsonProperty("exchange_approved")
  public abstract void setExchangeApproved(Boolean exchangeApproved);

  @JsonProperty("exchange_bid_accepted")
  public abstract void setExchangeBidAccepted(Boolean exchangeBidAccepted);

  @JsonProperty("exchange_bid_declined")
  public abstract void setExchangeBidDeclined(Boolean exchangeBidDeclined);

  @JsonProperty("exchange_bids")
  public abstract void setExchangeBids(Boolean exchangeBids);

  @JsonProperty("exchange_declined")
  public abstract void setExchangeDeclined(Boolean exchangeDeclined);
  
  @JsonProperty("offer_accepted")
  public abstract void setOfferAccepted(Boolean offerAccepted);

  /**
   * The value passes through StringListDeserializer before reaching this String setter. The
   * offer_declined_methods and shift_offers_methods keys take the same path, so all three
   * parameter types must match what that deserializer produces.
   */
  @JsonProperty("offer_accepted_methods")
  @JsonDeserialize(using=StringListDeserializer.class)
  public abstract void setOfferAcceptedMethods(String offerAcceptedMethods);

  @JsonProperty("offer_declined")
  public abstract void setOfferDeclined(Boolean offerDeclined);

  @JsonProperty("offer_declined_methods")
  @JsonDeserialize(using=StringListDeserializer.class)
  public abstract void setOfferDeclinedMethods(String offerDeclinedMethods);

  @JsonProperty("push_consent")
  public abstract void setPushConsent(Boolean pushConsent);

  @JsonProperty("schedule_changed")
  public abstract void setScheduleChanged(Boolean scheduleChanged);

  @JsonProperty("shift_offers")
  public abstract void setShiftOffers(Boolean shiftOffers);

  @JsonProperty("shift_offers_conflict_shift")
  public abstract void setShiftOffersConflictShift(Boolean shiftOffersConflictShift);

  @JsonProperty("shift_offers_conflict_time_off")
  public abstract void setShiftOffersConflictTimeOff(Boolean shiftOffersConflictTimeOff);

  @JsonProperty("shift_offers_methods")
  @JsonDeserialize(using=StringListDeserializer.class)
  public abstract void setShiftOffersMethods(String shiftOffersMethods);
}
