/*
 * Holds a user's push-notification preferences: one nullable Boolean per notification event, plus
 * three comma-separated strings that record the contact methods chosen for shift offers, accepted
 * offers and declined offers. The list getters and setters convert between those strings and lists
 * of AuthSource.ContactMethod while writing the same fields as the raw string accessors, so the
 * string and list views of each stays in step. Many setters override PushSettingsAbstract, and
 * getLocale does as well.
 */
package ca.zalvorio.makeshift.data;

import settings.AuthSource;

import ca.zalvorio.makeshift.data.abstracts.PushSettingsAbstract;

import java.util.ArrayList;
import java.util.List;

public class PushSettings extends PushSettingsAbstract {

    /**
     * Nullable, so a settings object can exist before it has an id.
     */
    private Long id;
    private String locale;

    /**
     * Boolean wrappers, so each flag can also be null, which is distinct from false.
     */
    private Boolean shiftOffers;
    private Boolean offerAccepted;
    private Boolean offerDeclined;
    private Boolean exchangeBids;
    private Boolean exchangeBidAccepted;
    private Boolean exchangeBidDeclined;
    private Boolean exchangeApproved;
    private Boolean exchangeDeclined;
    private Boolean scheduleChanged;
    private Boolean pushConsent;
    private Boolean shiftOffersConflictTimeOff;
    private Boolean shiftOffersConflictShift;

    /**
     * Each of these holds comma-separated contact-method names; the list getters parse it and the
     * list setters rebuild it.
     */
    private String shiftOffersMethods;
    private String offerAcceptedMethods;
    private String offerDeclinedMethods;

    public PushSettings() {
    }

    /**
     * Sets only the id; every other field stays null.
     */
    public PushSettings(Long id) {
        this.id = id;
    }

    /**
     * Re-creates the list based on the database representation of this item.
     */
    public List<AuthSource.ContactMethod> getShiftOffersMethodsList() {
        // A null string yields an empty list rather than null.
        return getTypesFromString(shiftOffersMethods);
    }

    public void setShiftOffersMethodsList(List<AuthSource.ContactMethod> methods) {
        // Replaces the stored string with the names joined by AuthSource.joinNames, which the list
        // getter later splits on commas.
        this.shiftOffersMethods = AuthSource.joinNames(methods);
    }

    /**
     * Re-creates the list based on the database representation of this item.
     */
    public List<AuthSource.ContactMethod> getOfferAcceptedMethodsList() {
        // A null string yields an empty list rather than null.
        return getTypesFromString(offerAcceptedMethods);
    }

    public void setOfferAcceptedMethodsList(List<AuthSource.ContactMethod> methods) {
        // Replaces the stored string with the joined names of the given methods.
        this.offerAcceptedMethods = AuthSource.joinNames(methods);
    }

    /**
     * Re-creates the list based on the database representation of this item.
     */
    public List<AuthSource.ContactMethod> getOfferDeclinedMethodsList() {
        // A null string yields an empty list rather than null.
        return getTypesFromString(offerDeclinedMethods);
    }

    public void setOfferDeclinedMethodsList(List<AuthSource.ContactMethod> methods) {
        // Replaces the stored string with the joined names of the given methods.
        this.offerDeclinedMethods = AuthSource.joinNames(methods);
    }

    /**
     * Arguments follow the field order, and the three method arguments are taken as already-joined
     * strings, not lists.
     */
    public PushSettings(Long id,String locale,Boolean shiftOffers,Boolean offerAccepted,Boolean offerDeclined,Boolean exchangeBids,Boolean exchangeBidAccepted,Boolean exchangeBidDeclined,Boolean exchangeApproved,Boolean exchangeDeclined,Boolean scheduleChanged,Boolean pushConsent,Boolean shiftOffersConflictTimeOff,Boolean shiftOffersConflictShift,String shiftOffersMethods,String offerAcceptedMethods,String offerDeclinedMethods) {
        this.id = id;
        this.locale = locale;
        this.shiftOffers = shiftOffers;
        this.offerAccepted = offerAccepted;
        this.offerDeclined = offerDeclined;
        this.exchangeBids = exchangeBids;
        this.exchangeBidAccepted = exchangeBidAccepted;
        this.exchangeBidDeclined = exchangeBidDeclined;
        this.exchangeApproved = exchangeApproved;
        this.exchangeDeclined = exchangeDeclined;
        this.scheduleChanged = scheduleChanged;
        this.pushConsent = pushConsent;
        this.shiftOffersConflictTimeOff = shiftOffersConflictTimeOff;
        this.shiftOffersConflictShift = shiftOffersConflictShift;
        this.shiftOffersMethods = shiftOffersMethods;
        this.offerAcceptedMethods = offerAcceptedMethods;
        this.offerDeclinedMethods = offerDeclinedMethods;
    }

    /**
     * Each comma-separated part is passed to ContactMethod.fromValue in order, so duplicates are
     * kept and the list order matches the string.
     */
    private static List<AuthSource.ContactMethod> getTypesFromString(String types) {
        List<AuthSource.ContactMethod> methods = new ArrayList<>();
        if (types == null) {
            return methods;
        }
        // String.split drops trailing empty parts, so "a,b," gives two parts, but an empty string
        // gives one empty part that is still passed to fromValue.
        String[] values = types.split(",");
        for (int i = 0 ; i < values.length ; i++) {
            methods.add(AuthSource.ContactMethod.fromValue(values[i]));
        }
        return methods;
    }

    public Boolean getExchangeApproved() {
        return exchangeApproved;
    }

    public Boolean getExchangeBidAccepted() {
        return exchangeBidAccepted;
    }

    public Boolean getExchangeBidDeclined() {
        return exchangeBidDeclined;
    }

    public Boolean getExchangeBids() {
        return exchangeBids;
    }

    public Boolean getExchangeDeclined() {
        return exchangeDeclined;
    }

    public Long getId() {
        return id;
    }

    @Override
    public String getLocale() {
        return locale;
    }

    public Boolean getOfferAccepted() {
        return offerAccepted;
    }

    /**
     * Returns the raw stored string, not the parsed list.
     */
    public String getOfferAcceptedMethods() {
        return offerAcceptedMethods;
    }

    public Boolean getOfferDeclined() {
        return offerDeclined;
    }

    public String getOfferDeclinedMethods() {
        return offerDeclinedMethods;
    }

    public Boolean getPushConsent() {
        return pushConsent;
    }

    public Boolean getScheduleChanged() {
        return scheduleChanged;
    }

    public Boolean getShiftOffers() {
        return shiftOffers;
    }

    public Boolean getShiftOffersConflictShift() {
        return shiftOffersConflictShift;
    }

    public Boolean getShiftOffersConflictTimeOff() {
        return shiftOffersConflictTimeOff;
    }

    public String getShiftOffersMethods() {
        return shiftOffersMethods;
    }

    /**
     * The Boolean setters store the value as given, including null.
     */
    @Override
    public void setExchangeApproved(Boolean exchangeApproved) {
        this.exchangeApproved = exchangeApproved;
    }

    @Override
    public void setExchangeBidAccepted(Boolean exchangeBidAccepted) {
        this.exchangeBidAccepted = exchangeBidAccepted;
    }

    @Override
    public void setExchangeBidDeclined(Boolean exchangeBidDeclined) {
        this.exchangeBidDeclined = exchangeBidDeclined;
    }

    @Override
    public void setExchangeBids(Boolean exchangeBids) {
        this.exchangeBids = exchangeBids;
    }

    @Override
    public void setExchangeDeclined(Boolean exchangeDeclined) {
        this.exchangeDeclined = exchangeDeclined;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    @Override
    public void setOfferAccepted(Boolean offerAccepted) {
        this.offerAccepted = offerAccepted;
    }

    /**
     * Setting the raw string also changes what getOfferAcceptedMethodsList returns.
     */
    @Override
    public void setOfferAcceptedMethods(String offerAcceptedMethods) {
        this.offerAcceptedMethods = offerAcceptedMethods;
    }

    @Override
    public void setOfferDeclined(Boolean offerDeclined) {
        this.offerDeclined = offerDeclined;
    }

    /**
     * Setting the raw string also changes what getOfferDeclinedMethodsList returns.
     */
    @Override
    public void setOfferDeclinedMethods(String offerDeclinedMethods) {
        this.offerDeclinedMethods = offerDeclinedMethods;
    }

    @Override
    public void setPushConsent(Boolean pushConsent) {
        this.pushConsent = pushConsent;
    }

    @Override
    public void setScheduleChanged(Boolean scheduleChanged) {
        this.scheduleChanged = scheduleChanged;
    }

    @Override
    public void setShiftOffers(Boolean shiftOffers) {
        this.shiftOffers = shiftOffers;
    }

    @Override
    public void setShiftOffersConflictShift(Boolean shiftOffersConflictShift) {
        this.shiftOffersConflictShift = shiftOffersConflictShift;
    }

    @Override
    public void setShiftOffersConflictTimeOff(Boolean shiftOffersConflictTimeOff) {
        this.shiftOffersConflictTimeOff = shiftOffersConflictTimeOff;
    }

    /**
     * Setting the raw string also changes what getShiftOffersMethodsList returns.
     */
    @Override
    public void setShiftOffersMethods(String shiftOffersMethods) {
        this.shiftOffersMethods = shiftOffersMethods;
    }

}
