/*
 * Converts a PushSettings record into the JSON body sent by PushSettingsSaveTask, nesting
 * everything under a user_setting key. The inner payload copies fifteen values once, at
 * construction: twelve booleans and three lists of contact methods. convertNames turns each
 * contact-method list into its string values, so the JSON holds plain strings. Nothing reads the
 * copied fields back; they exist for Jackson to serialize under their @JsonProperty names.
 */
package app.push;

import settings.AuthSource;

import ca.zalvorio.makeshift.data.PushSettings;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class PushSettingsPayload {
    @JsonProperty("user_setting") private UserSettingsPayload mUserSetting;

    public PushSettingsPayload(PushSettings setting) {
        // The wrapper adds one nesting level, giving JSON shaped like {"user_setting":
        // {"shift_offers": true, ...}}.
        mUserSetting = new UserSettingsPayload(setting);
    }

    private class UserSettingsPayload {
        @JsonProperty("shift_offers") private boolean mShiftOffers;
        @JsonProperty("shift_offers_conflict_time_off") private boolean
            mShiftOffersConflictTimeOff;
        @JsonProperty("shift_offers_conflict_shift") private boolean
            mShiftOffersConflictShift;
        @JsonProperty("shift_offers_methods") private List mShiftOffersMethods;
        @JsonProperty("offer_accepted") private boolean mOfferAccepted;
        @JsonProperty("offer_accepted_methods") private List mOfferAcceptedMethods;
        @JsonProperty("offer_declined") private boolean mOfferDeclined;
        @JsonProperty("offer_declined_methods") private List mOfferDeclinedMethods;
        @JsonProperty("exchange_bids") private boolean mExchangeBids;
        @JsonProperty("exchange_bid_accepted") private boolean mExchangeBidAccepted;
        @JsonProperty("exchange_bid_declined") private boolean mExchangeBidDeclined;
        @JsonProperty("exchange_approved") private boolean mExchangeApproved;
        @JsonProperty("exchange_declined") private boolean mExchangeDeclined;
        @JsonProperty("schedule_changed") private boolean mScheduleChanged;
        @JsonProperty("push_consent") private boolean mPushConsent;

        /**
         * Takes a snapshot: booleans are copied and each list is rebuilt. Later changes to the
         * PushSettings object therefore do not show in an existing payload.
         */
        public UserSettingsPayload(PushSettings settings) {
            mShiftOffers = settings.getShiftOffers();
            mShiftOffersConflictTimeOff = settings.getShiftOffersConflictTimeOff();
            mShiftOffersConflictShift = settings.getShiftOffersConflictShift();
            // Each methods list becomes a new list of strings. A null list throws inside the
            // for-each in extractNames.
            mShiftOffersMethods = convertNames(settings.getShiftOffersMethodsList());
            mOfferAccepted = settings.getOfferAccepted();
            mOfferAcceptedMethods = convertNames(settings.getOfferAcceptedMethodsList());
            mOfferDeclined = settings.getOfferDeclined();
            mOfferDeclinedMethods = convertNames(settings.getOfferDeclinedMethodsList());
            mExchangeBids = settings.getExchangeBids();
            mExchangeBidAccepted = settings.getExchangeBidAccepted();
            mExchangeBidDeclined = settings.getExchangeBidDeclined();
            mExchangeApproved = settings.getExchangeApproved();
            mExchangeDeclined = settings.getExchangeDeclined();
            mScheduleChanged = settings.getScheduleChanged();
            mPushConsent = settings.getPushConsent();
        }
    }

    /**
     * Delegates to extractNames. The raw List types mean element types are checked only at run
     * time.
     */
    static List convertNames(List methods) {
        return extractNames(methods);
    }

    /**
     * Turns each method into its value string, keeping order and duplicates; an empty list gives
     * an empty list. Every element must be an AuthSource.ContactMethod, or the loop throws
     * ClassCastException.
     */
    private static List extractNames(List methods) {
        List ret = new ArrayList();
        // Erasure makes this cast itself a no-op. A wrong element fails only when the loop reads
        // it, so elements before it are already converted.
        for (AuthSource.ContactMethod method : (List<AuthSource.ContactMethod>)methods) {
            ret.add(method.getValue());
        }
        return ret;
    }
}
