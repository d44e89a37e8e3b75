/*
 * Holds the descriptive part of an exchange: department, location, optional position and job-site
 * names, plus the user's name and id. Department, location and user name must be non-null, while
 * position and job site may be null, and equals, hashCode and toString handle those nulls without
 * throwing. A second constructor taking a bit mask fills chosen leading fields with defaults
 * before delegating to the main one.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExchangeDetails2 {
   @NotNull
   private final String departmentName;
   @NotNull
   private final String locationName;
   @Nullable
   private final String positionName;
   @Nullable
   private final String jobSiteName;
   @NotNull
   private final String userName;
   private final long userId;

   /**
    * positionName and jobSiteName are not checked and may be null; the other three references
    * throw if null.
    */
   public ExchangeDetails2(@NotNull String departmentName, @NotNull String locationName, @Nullable String positionName, @Nullable String jobSiteName, @NotNull String userName, long userId) {
      Intrinsics.checkNotNullParameter(departmentName, "departmentName");
      Intrinsics.checkNotNullParameter(locationName, "locationName");
      Intrinsics.checkNotNullParameter(userName, "userName");
      this.departmentName = departmentName;
      this.locationName = locationName;
      this.positionName = positionName;
      this.jobSiteName = jobSiteName;
      this.userName = userName;
      this.userId = userId;
   }

   // Each set bit in mask replaces the matching leading parameter with its default value.
   public ExchangeDetails2(String departmentName, String locationName, String positionName, String jobSiteName, String userName, long userId, int mask, DefaultConstructorMarker marker) {
      // Bits 1 and 2 default department and location to empty strings, and bits 4 and 8 default
      // position and job site to null; userName and userId are always passed through. For mask 12
      // only the two optional names become null. The marker argument is never read.
      this((mask & 1) != 0 ? "" : departmentName, (mask & 2) != 0 ? "" : locationName, (mask & 4) != 0 ? null : positionName, (mask & 8) != 0 ? null : jobSiteName, userName, userId);
   }

   @Nullable
   public final String getJobSiteName() {
      return this.jobSiteName;
   }

   @Nullable
   public final String getPositionName() {
      return this.positionName;
   }

   @NotNull
   public final String getUserName() {
      return this.userName;
   }

   public final long getUserId() {
      return this.userId;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ExchangeDetails2)) {
         return false;
      } else {
         ExchangeDetails2 that = (ExchangeDetails2)other;
         if (!Intrinsics.areEqual(this.departmentName, that.departmentName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.locationName, that.locationName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.positionName, that.positionName)) {
            // Null-safe comparison: two null position names are equal, while null against any
            // non-null name is unequal.
            return false;
         } else if (!Intrinsics.areEqual(this.jobSiteName, that.jobSiteName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.userName, that.userName)) {
            return false;
         } else {
            return this.userId == that.userId;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = (this.departmentName.hashCode() * 31 + this.locationName.hashCode()) * 31;
      String value = this.positionName;
      int jobSiteHash = 0;
      int partial;
      // A null optional name contributes 0 instead of calling hashCode on null; with both optional
      // names null, (dept*31 + loc) is multiplied by 31 three times before userName is added.
      if (value == null) {
         partial = 0;
      } else {
         partial = value.hashCode();
      }

      partial = (result + partial) * 31;
      value = this.jobSiteName;
      if (value != null) {
         jobSiteHash = value.hashCode();
      }

      // userId is the last term via Long.hashCode, which XORs its high and low 32 bits, so ids
      // beyond the int range still affect the hash.
      return ((partial + jobSiteHash) * 31 + this.userName.hashCode()) * 31 + Long.hashCode(this.userId);
   }

   @NotNull
   @Override
   public String toString() {
      String departmentName = this.departmentName;
      String locationName = this.locationName;
      String positionName = this.positionName;
      String jobSiteName = this.jobSiteName;
      String userName = this.userName;
      long userId = this.userId;
      return "ExchangeDetails(departmentName=" + departmentName + ", locationName=" + locationName + ", positionName=" + positionName + ", jobSiteName=" + jobSiteName + ", userName=" + userName + ", userId=" + userId + ")";
   }
}
