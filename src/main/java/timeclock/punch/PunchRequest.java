/*
 * Request body for a punch upload, which Jackson writes as punch_photo containing mugshot_url.
 * With a null URL the photo field stays null and no photo object is built.
 */
package timeclock.punch;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PunchRequest {
   @JsonProperty("punch_photo")
   private PunchRequest.PunchPhoto mPunchPhoto;

   public PunchRequest(String mugshotUrl) {
      if (mugshotUrl != null) {
         this.mPunchPhoto = new PunchRequest.PunchPhoto(mugshotUrl);
      }

   }

   public class PunchPhoto {
      @JsonProperty("mugshot_url")
      private String mMugshotUrl;

      public PunchPhoto(String mugshotUrl) {
         if (mugshotUrl != null) {
            this.mMugshotUrl = mugshotUrl;
         }

      }
   }
}
