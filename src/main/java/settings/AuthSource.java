/*
 * Lists the push notification settings a user can toggle. Each constant carries a title string
 * resource, a setting key and, for three of them, a key for the chosen contact methods. isEnabled,
 * setEnabled, getMethodsList and setMethodsList switch on the constant to call the matching
 * PushSettings accessor, and both setters log an analytics event tagged with settingKey.
 * ContactMethod maps delivery channels to their string values, and joinNames turns a chosen list
 * into a sorted comma-separated string for logging. isUserVisible hides the exchange settings when
 * a shared preference turns exchanges off.
 */
package settings;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.roster.util.AnalyticsTracker;
import ca.zalvorio.makeshift.core.MakeShiftApp;

import ca.zalvorio.makeshift.data.PushSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Enum represents all the push settings options
 */
public enum AuthSource {
    /**
     * Only this constant, SHIFT_ACCEPTED and SHIFT_DECLINED have a methods key and a methods list;
     * the others use the two-argument constructor, which leaves methodsKey null.
     */
    SHIFT_AVAILABLE(R.string.offers_available, "shift_offers", "shift_offers_methods"),
    SHIFT_AVAILABLE_CONFLICT_TIME_OFF(R.string.offer_available_conflict_time_off, "shift_offers_conflict_time_off"),
    SHIFT_AVAILABLE_CONFLICT_SHIFT(R.string.offer_available_conflict_shift, "shift_offers_conflict_shift"),
    SHIFT_ACCEPTED(R.string.offer_accepted, "offer_accepted", "offer_accepted_methods"),
    SHIFT_DECLINED(R.string.offer_declined, "offer_declined", "offer_declined_methods"),
    EXCHANGE_RECEIVED(R.string.exchange_received, "exchange_bids"),
    EXCHANGE_ACCEPTED(R.string.exchange_accepted, "exchange_bid_accepted"),
    EXCHANGE_DECLINED(R.string.exchange_declined, "exchange_bid_declined"),
    EXCHANGE_SCHED_APPROVED(R.string.exchange_sched_approved, "exchange_approved"),
    EXCHANGE_SCHED_DECLINED(R.string.exchange_sched_denied, "exchange_declined"),
    SCHEDULE_CHANGED(R.string.schedule_changed, "schedule_changed"),
    PUSH_CONSENT(R.string.push_consent, "push_consent");

    /**
     * convert list of contact methods to a sorted comma separated string
     *
     * @param list list of contact methods
     * @return comma separated string
     */
    public static String joinNames(List<ContactMethod> list) {
        // Example: [SMS, PUSH, EMAIL] gives sms, push, email, which sort to "email,push,sms"; an
        // empty list gives an empty string.
        List<String> list2 = new ArrayList<>();

        for (ContactMethod m : list) {
            list2.add(m.getValue());
        }

        Collections.sort(list2);

        return TextUtils.join(",", list2);
    }

    /**
     * get list of exchange related push settings
     *
     * @return collection of exchange types as a list
     */
    private static List<AuthSource> getExchangeTypes() {
        // Builds a new list on each call, and isUserVisible calls it every time visibility is
        // checked.
        return new ArrayList<>(Arrays.asList(
                EXCHANGE_RECEIVED,
                EXCHANGE_ACCEPTED,
                EXCHANGE_DECLINED,
                EXCHANGE_SCHED_APPROVED,
                EXCHANGE_SCHED_DECLINED
        ));
    }

    public enum ContactMethod {
        PUSH("push"),
        SMS("sms"),
        PHONE("phone"),
        EMAIL("email");

        private final String value;

        ContactMethod(String v) {
            value = v;
        }

        /**
         * Any unmatched value, including null, falls back to PUSH instead of failing.
         */
        public static ContactMethod fromValue(String value) {
            for (ContactMethod v : values()) {
                if (v.value.equals(value)) {
                    return v;
                }
            }

            return PUSH;
        }

        public String getValue() {
            return value;
        }
    }

    private final String settingKey;
    private final String methodsKey;
    private final int titleRes;

    AuthSource(int titleRes, String settingKey) {
        this(titleRes, settingKey, null);
    }

    AuthSource(int titleRes, String settingKey, String methodsKey) {
        this.titleRes = titleRes;
        this.settingKey = settingKey;
        this.methodsKey = methodsKey;
    }

    public String getSettingKey() {
        return settingKey;
    }

    public String getMethodsKey() {
        return methodsKey;
    }

    public int getTitleRes() {
        return titleRes;
    }

    /**
     * Returns null for every constant without a methods list, so callers need to check before
     * using the result.
     */
    public List<ContactMethod> getMethodsList(PushSettings settings) {
        switch (this) {
            case SHIFT_AVAILABLE:
                return settings.getShiftOffersMethodsList();
            case SHIFT_ACCEPTED:
                return settings.getOfferAcceptedMethodsList();
            case SHIFT_DECLINED:
                return settings.getOfferDeclinedMethodsList();
            default:
                return null;
        }
    }

    public boolean isEnabled(PushSettings settings) {
        // Each constant has a case here; a null Boolean from PushSettings is read as off.
        Boolean result = null;

        switch (this) {
            case SHIFT_AVAILABLE:
                result = settings.getShiftOffers();
                break;
            case SHIFT_ACCEPTED:
                result = settings.getOfferAccepted();
                break;
            case SHIFT_DECLINED:
                result = settings.getOfferDeclined();
                break;
            case EXCHANGE_ACCEPTED:
                result = settings.getExchangeBidAccepted();
                break;
            case EXCHANGE_DECLINED:
                result = settings.getExchangeBidDeclined();
                break;
            case EXCHANGE_RECEIVED:
                result = settings.getExchangeBids();
                break;
            case EXCHANGE_SCHED_APPROVED:
                result = settings.getExchangeApproved();
                break;
            case EXCHANGE_SCHED_DECLINED:
                result = settings.getExchangeDeclined();
                break;
            case SCHEDULE_CHANGED:
                result = settings.getScheduleChanged();
                break;
            case PUSH_CONSENT:
                result = settings.getPushConsent();
                break;
            case SHIFT_AVAILABLE_CONFLICT_TIME_OFF:
                result = settings.getShiftOffersConflictTimeOff();
                break;
            case SHIFT_AVAILABLE_CONFLICT_SHIFT:
                result = settings.getShiftOffersConflictShift();
                break;
        }

        if (result == null) {
            return false;
        }

        return result;
    }

    public boolean isUserVisible() {
        // Visible unless the app's private preferences hold false for the exchanges flag, which
        // defaults to true when missing; even then, only the five exchange settings are hidden.
        return MakeShiftApp.instance.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE)
                .getBoolean("exchanges enabled", true) || !getExchangeTypes().contains(this);
    }

    /**
     * For constants outside the three cases nothing is stored, but the analytics event below is
     * still logged.
     */
    public void setMethodsList(PushSettings settings, List<ContactMethod> list) {
        switch (this) {
            case SHIFT_AVAILABLE:
                settings.setShiftOffersMethodsList(list);
                break;
            case SHIFT_ACCEPTED:
                settings.setOfferAcceptedMethodsList(list);
                break;
            case SHIFT_DECLINED:
                settings.setOfferDeclinedMethodsList(list);
                break;
        }

        // log the push update send type event

        Bundle params = new Bundle();

        // Example: [PUSH, SMS] is logged with source "push,sms".
        params.putString("source", joinNames(list));

        AnalyticsTracker.logEventWithType("push_update_send_type", settingKey, params);
    }

    /**
     * Every constant has a case, so each toggle reaches PushSettings before the on/off event is
     * logged under settingKey.
     */
    public void setEnabled(PushSettings settings, boolean enabled) {
        switch (this) {
            case SHIFT_AVAILABLE:
                settings.setShiftOffers(enabled);
                break;
            case SHIFT_ACCEPTED:
                settings.setOfferAccepted(enabled);
                break;
            case SHIFT_DECLINED:
                settings.setOfferDeclined(enabled);
                break;
            case EXCHANGE_ACCEPTED:
                settings.setExchangeBidAccepted(enabled);
                break;
            case EXCHANGE_DECLINED:
                settings.setExchangeBidDeclined(enabled);
                break;
            case EXCHANGE_RECEIVED:
                settings.setExchangeBids(enabled);
                break;
            case EXCHANGE_SCHED_APPROVED:
                settings.setExchangeApproved(enabled);
                break;
            case EXCHANGE_SCHED_DECLINED:
                settings.setExchangeDeclined(enabled);
                break;
            case SCHEDULE_CHANGED:
                settings.setScheduleChanged(enabled);
                break;
            case PUSH_CONSENT:
                settings.setPushConsent(enabled);
                break;
            case SHIFT_AVAILABLE_CONFLICT_TIME_OFF:
                settings.setShiftOffersConflictTimeOff(enabled);
                break;
            case SHIFT_AVAILABLE_CONFLICT_SHIFT:
                settings.setShiftOffersConflictShift(enabled);
                break;
        }

        // log the push setting on/off event

        AnalyticsTracker.logEvent(enabled ? "push_setting_on" : "push_setting_off", settingKey);
    }
}
