/*
 * Request body serialized by Jackson. The Date fields are ignored and go out as strings through
 * annotated getters: whole dates use yyyy-MM-dd, and start and end times use full timestamps with
 * a zone offset. The constructor copies the dates, notes and type id from an
 * UnavailabilityRequest; partial, the start and end times and the conflict flag are set afterwards
 * through setters.
 */
package timeoff;

import ca.zalvorio.makeshift.data.UnavailabilityRequest;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.roster.util.AppUtils;

public class TimeOffRequestBody {
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat dateTimeFormat;
    /**
     * Jackson also uses annotated private getters, so these methods stay out of the public API but
     * still produce JSON properties.
     */
    @JsonProperty("start_date")
    private String getStartDateString() {
        return this.dateFormat.format(mStartDate);
    }

    @JsonProperty("end_date")
    private String getEndDateString() {
        return this.dateFormat.format(mEndDate);
    }

    @JsonProperty("ends_at")
    public String getEndsAtString() {
        // Returns null when setEndsAt was never called or was given null; getStartsAtString works
        // the same way for starts_at.
        if (mEndsAt != null) {
            return this.dateTimeFormat.format(mEndsAt);
        } else
            return null;
    }

    @JsonProperty("starts_at")
    public String getStartsAtString() {
        if (mStartsAt != null) {
            return this.dateTimeFormat.format(mStartsAt);
        } else
            return null;
    }

    @JsonIgnore
    private Date mStartDate;
    @JsonProperty("notes")
    private String mNotes;
    @JsonIgnore
    private Date mEndDate;
    @JsonProperty("unavailable_type_id")
    private long mUnavailableTypeId;
    @JsonIgnore
    private Date mEndsAt;
    @JsonProperty("partial")
    private boolean mPartial;
    @JsonIgnore
    private Date mStartsAt;

    /**
     * Defaults to false; TimeOffPresenter sets it to true when it resends after a conflict.
     */
    @JsonProperty("ignore_conflict")
    public Boolean mIgnoreConflict = false;

    @JsonIgnore
    public Date getEndsAt() {
        return mEndsAt;
    }

    @JsonIgnore
    public Date getStartsAt() {
        return mStartsAt;
    }

    public void setEndsAt(Date mEndsAt) {
        this.mEndsAt = mEndsAt;
    }

    public void setIgnoreConflict(Boolean ignoreConflict) {
        this.mIgnoreConflict = ignoreConflict;
    }

    public void setPartial(boolean mPartial) {
        this.mPartial = mPartial;
    }

    public void setStartsAt(Date mStartsAt) {
        this.mStartsAt = mStartsAt;
    }

    @JsonIgnore
    public Date getEndDate() {
        return mEndDate;
    }

    @JsonIgnore
    public Date getStartDate() {
        return mStartDate;
    }

    public TimeOffRequestBody(UnavailabilityRequest availabilityRequest) {
        dateFormat = AppUtils.createDateFormat("yyyy-MM-dd");

        dateTimeFormat = AppUtils.createDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

        mStartDate = availabilityRequest.getStartDate();
        // A missing end date falls back to the start date, so end_date then equals start_date.
        mEndDate = availabilityRequest.getEndDate() != null ? availabilityRequest.getEndDate() : availabilityRequest.getStartDate();
        if (availabilityRequest.getNotes() != null) {
            mNotes = availabilityRequest.getNotes();
        } else {
            // Null notes become an empty string, and since there is no setter, notes is never null
            // after construction.
            mNotes = "";
        }
        mUnavailableTypeId = availabilityRequest.getUnavailableTypeId();
    }
}
