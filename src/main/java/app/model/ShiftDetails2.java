/*
 * Holds the descriptive part of a shift: required department and location names and optional
 * position and job-site names. A second constructor with a bit mask supplies defaults for chosen
 * fields before delegating, and equals and hashCode treat null optional names as ordinary values
 * instead of failing on them.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShiftDetails2 {
   @NotNull
   private final String departmentName;
   @NotNull
   private final String locationName;
   @Nullable
   private final String positionName;
   @Nullable
   private final String jobSiteName;

   /**
    * Only department and location are checked; position and job site may be null.
    */
   public ShiftDetails2(@NotNull String departmentName, @NotNull String locationName, @Nullable String positionName, @Nullable String jobSiteName) {
      Intrinsics.checkNotNullParameter(departmentName, "departmentName");
      Intrinsics.checkNotNullParameter(locationName, "locationName");
      this.departmentName = departmentName;
      this.locationName = locationName;
      this.positionName = positionName;
      this.jobSiteName = jobSiteName;
   }

   // Each set bit in mask replaces the matching parameter with its default value.
   public ShiftDetails2(String departmentName, String locationName, String positionName, String jobSiteName, int mask, DefaultConstructorMarker marker) {
      // Bits 1 and 2 default department and location to empty strings, and bits 4 and 8 default
      // position and job site to null; for mask 3 both required names take their defaults and the
      // optional ones keep the values passed in. The marker argument is never read.
      this((mask & 1) != 0 ? "" : departmentName, (mask & 2) != 0 ? "" : locationName, (mask & 4) != 0 ? null : positionName, (mask & 8) != 0 ? null : jobSiteName);
   }

   @Nullable
   public final String getJobSiteName() {
      return this.jobSiteName;
   }

   @Nullable
   public final String getPositionName() {
      return this.positionName;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShiftDetails2)) {
         return false;
      } else {
         ShiftDetails2 that = (ShiftDetails2)other;
         if (!Intrinsics.areEqual(this.departmentName, that.departmentName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.locationName, that.locationName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.positionName, that.positionName)) {
            // Null-safe: two null position names count as equal.
            return false;
         } else {
            return Intrinsics.areEqual(this.jobSiteName, that.jobSiteName);
         }
      }
   }

   @Override
   public int hashCode() {
      int result = (this.departmentName.hashCode() * 31 + this.locationName.hashCode()) * 31;
      String value = this.positionName;
      int jobSiteHash = 0;
      int partial;
      // Null optional names add 0 rather than calling hashCode on null; with both null the result
      // is (dept*31 + loc)*31*31.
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

      return partial + jobSiteHash;
   }

   @NotNull
   @Override
   public String toString() {
      String departmentName = this.departmentName;
      String locationName = this.locationName;
      String positionName = this.positionName;
      String jobSiteName = this.jobSiteName;
      return "ShiftDetails(departmentName=" + departmentName + ", locationName=" + locationName + ", positionName=" + positionName + ", jobSiteName=" + jobSiteName + ")";
   }
}
