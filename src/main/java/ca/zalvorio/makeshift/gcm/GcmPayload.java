/*
 * Holds the fields Jackson reads from the other_attributes JSON string of a push, then copies them
 * into an Android Bundle for NotificationWorker. Jackson ignores unknown JSON keys, and the four
 * date fields go through CustomJsonDateDeserializer. createBundle writes only non-null fields, so
 * a missing field leaves its key absent and Bundle.getLong later returns 0 for it. Dates are
 * stored as epoch milliseconds. The start_date and end_date values are written under the keys
 * start date and end date, with a space, which are the keys dispatchByType reads; every other key
 * matches its JSON name.
 */
package ca.zalvorio.makeshift.gcm;

import android.os.Bundle;

import ca.zalvorio.makeshift.data.serializers.CustomJsonDateDeserializer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Date;

/**
 * This class represents the structure of the
 * "other_attributes" (part of the payload from the Push Notifications service)
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GcmPayload {
    @JsonProperty("type")
    public String mType;
    @JsonProperty("sub_type")
    public String mSubType;
    @JsonProperty("shift_id")
    public Long mShiftId;
    @JsonProperty("date")
    @JsonDeserialize(using = CustomJsonDateDeserializer.class)
    public Date mDate;
    @JsonProperty("old_date")
    @JsonDeserialize(using = CustomJsonDateDeserializer.class)
    public Date mOldDate;
    @JsonProperty("start_date")
    @JsonDeserialize(using = CustomJsonDateDeserializer.class)
    public Date mStartDate;
    @JsonProperty("end_date")
    @JsonDeserialize(using = CustomJsonDateDeserializer.class)
    public Date mEndDate;
    @JsonProperty("offer_id")
    public Long mOfferId;
    @JsonProperty("advertisement_id")
    public Long mAdvertisementId;

    /**
     * Create a bundle based on the payload
     */
    public Bundle createBundle() {
        Bundle bundle = new Bundle();
        if (mType != null) bundle.putString("type", mType);
        if (mSubType != null) bundle.putString("sub_type", mSubType);
        if (mShiftId != null) bundle.putLong("shift_id", mShiftId);
        if (mDate != null) bundle.putLong("date", mDate.getTime());
        if (mOldDate != null) bundle.putLong("old_date", mOldDate.getTime());
        if (mStartDate != null) bundle.putLong("start date", mStartDate.getTime());
        if (mEndDate != null) bundle.putLong("end date", mEndDate.getTime());
        if (mAdvertisementId != null) bundle.putLong("advertisement_id", mAdvertisementId);
        if (mOfferId != null) bundle.putLong("offer_id", mOfferId);
        return bundle;
    }
}
