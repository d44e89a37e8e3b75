/*
 * Models one exchange record: ids, a date string, start and end time strings, a time-zone string,
 * nested ExchangeDetails2 and a flag named hideEndsAt. The object is immutable and compares by
 * value across all eight fields, with the nested details compared through ExchangeDetails2.equals,
 * so equality reaches down to the user and job-site fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Exchange2 {
   private final long id;
   private final int departmentId;
   @NotNull
   private final String date;
   @NotNull
   private final String startTime;
   @NotNull
   private final String endTime;
   @NotNull
   private final String timeZone;
   @NotNull
   private final ExchangeDetails2 details;
   /**
    * Counts in equals and hashCode like the other fields, so two otherwise identical records with
    * different flags are unequal.
    */
   private final boolean hideEndsAt;

   /**
    * Only the five object parameters are null-checked; the strings are stored as given, with no
    * parsing or validation of the date, times or time zone.
    */
   public Exchange2(long id, int departmentId, @NotNull String date, @NotNull String startTime, @NotNull String endTime, @NotNull String timeZone, @NotNull ExchangeDetails2 details, boolean hideEndsAt) {
      Intrinsics.checkNotNullParameter(date, "date");
      Intrinsics.checkNotNullParameter(startTime, "startTime");
      Intrinsics.checkNotNullParameter(endTime, "endTime");
      Intrinsics.checkNotNullParameter(timeZone, "timeZone");
      Intrinsics.checkNotNullParameter(details, "details");
      this.id = id;
      this.departmentId = departmentId;
      this.date = date;
      this.startTime = startTime;
      this.endTime = endTime;
      this.timeZone = timeZone;
      this.details = details;
      this.hideEndsAt = hideEndsAt;
   }

   @NotNull
   public final String getDate() {
      return this.date;
   }

   public final int getDepartmentId() {
      return this.departmentId;
   }

   @NotNull
   public final ExchangeDetails2 getDetails() {
      return this.details;
   }

   @NotNull
   public final String getEndTime() {
      return this.endTime;
   }

   public final boolean getHideEndsAt() {
      return this.hideEndsAt;
   }

   public final long getId() {
      return this.id;
   }

   @NotNull
   public final String getStartTime() {
      return this.startTime;
   }

   @NotNull
   public final String getTimeZone() {
      return this.timeZone;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Exchange2)) {
         return false;
      } else {
         Exchange2 that = (Exchange2)other;
         if (this.id != that.id) {
            return false;
         } else if (this.departmentId != that.departmentId) {
            return false;
         } else if (!Intrinsics.areEqual(this.date, that.date)) {
            return false;
         } else if (!Intrinsics.areEqual(this.startTime, that.startTime)) {
            return false;
         } else if (!Intrinsics.areEqual(this.endTime, that.endTime)) {
            return false;
         } else if (!Intrinsics.areEqual(this.timeZone, that.timeZone)) {
            return false;
         } else if (!Intrinsics.areEqual(this.details, that.details)) {
            // Delegates to ExchangeDetails2.equals, which also compares userName and userId, so
            // two records that differ only in those nested user fields are unequal.
            return false;
         } else {
            return this.hideEndsAt == that.hideEndsAt;
         }
      }
   }

   @Override
   public int hashCode() {
      // Includes details.hashCode(), which keeps the hash consistent with the deep equality above;
      // Boolean.hashCode adds 1231 for true or 1237 for false as the last term.
      return ((((((Long.hashCode(this.id) * 31 + Integer.hashCode(this.departmentId)) * 31 + this.date.hashCode()) * 31 + this.startTime.hashCode()) * 31 + this.endTime.hashCode()) * 31 + this.timeZone.hashCode()) * 31 + this.details.hashCode()) * 31 + Boolean.hashCode(this.hideEndsAt);
   }

   @NotNull
   @Override
   public String toString() {
      long id = this.id;
      int departmentId = this.departmentId;
      String date = this.date;
      String startTime = this.startTime;
      String endTime = this.endTime;
      String timeZone = this.timeZone;
      // The nested details print through ExchangeDetails2.toString, so the output also contains
      // the user name and id.
      ExchangeDetails2 details = this.details;
      boolean hideEndsAt = this.hideEndsAt;
      return "Exchange(id=" + id + ", departmentId=" + departmentId + ", date=" + date + ", startTime=" + startTime + ", endTime=" + endTime + ", timeZone=" + timeZone + ", details=" + details + ", hideEndsAt=" + hideEndsAt + ")";
   }
}
