/*
 * Request body for a punch update, serialized by Jackson as a punch_photo object holding
 * mugshot_url. A null URL leaves mPunchPhoto unset.
 */
package app.punch;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PunchPayload {

    public class PunchPhoto {
        @JsonProperty("mugshot_url")
        private String mMugshotUrl;

        public PunchPhoto(String mugshotUrl) {
            if (mugshotUrl != null) {
                this.mMugshotUrl = mugshotUrl;
            }
        }
    }

    @JsonProperty("punch_photo")
    private PunchPhoto mPunchPhoto;

    public PunchPayload(String mugshotUrl) {
        if (mugshotUrl != null) {
            mPunchPhoto = new PunchPhoto(mugshotUrl);
        }
    }
}
