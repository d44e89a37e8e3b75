/*
 * Request body for a clock-in call, serialized by Jackson under the snake_case names in its
 * annotations. The shift id is not passed in; the constructor reads it from the default
 * preferences. The photo object is created only when a photo URL is given.
 */
package timeclock.punch2;

import com.fasterxml.jackson.annotation.JsonProperty;

import app.roster.util.AppUtils;

public class ClockInRequest {

    @JsonProperty("department_id")
    private long mDepartmentId;

    @JsonProperty("job_site_id")
    private Long mJobSiteId;

    @JsonProperty("shift_id")
    private Long mShiftId;

    @JsonProperty("position_id")
    private Long mPositionId;

    @JsonProperty("punch_photo")
    private PunchPhoto mPunchPhoto;

    /**
     * Nested JSON object that holds the photo URL; as a non-static inner class it can only be
     * created through an enclosing ClockInRequest.
     */
    public class PunchPhoto {

        @JsonProperty("mugshot_url")
        private String mMugshotUrl;

        public PunchPhoto(String mugshotUrl) {
            if (mugshotUrl != null) {
                this.mMugshotUrl = mugshotUrl;
            }
        }
    }

    public ClockInRequest(long departmentId, Long jobSiteId, Long positionId, String photoUrl) {
        // Read at construction time, so the request sends the shift stored at that moment even if
        // the preference changes before the call runs.
        long storedShiftId = AppUtils.getDefaultPrefs().getLong("time clock shift id", 0L);
        // A stored id of zero means no shift is set
        Long shiftId = storedShiftId == 0L ? null : Long.valueOf(storedShiftId);
        this.mDepartmentId = departmentId;
        this.mJobSiteId = jobSiteId;
        this.mShiftId = shiftId;
        this.mPositionId = positionId;
        // Without a photo URL, mPunchPhoto stays null and no PunchPhoto object is created.
        if (photoUrl != null) {
            this.mPunchPhoto = new PunchPhoto(photoUrl);
        }
    }
}
