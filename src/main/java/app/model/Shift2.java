/*
 * Models one shift record: ids, a date string, start and end time strings, a time-zone string,
 * nested ShiftDetails2 and a hideEndsAt flag. All eight fields are set in the constructor and
 * never change; equals, hashCode and toString each cover every field, with the nested details
 * compared, hashed and printed through ShiftDetails2's own methods.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Shift2 {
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
   private final ShiftDetails2 details;
   /**
    * Part of the value: two shifts that differ only in this flag are unequal and usually hash
    * differently.
    */
   private final boolean hideEndsAt;

   /**
    * The five reference parameters are null-checked in order before assignment; the date, time and
    * zone strings are stored as given, with no parsing or format check.
    */
   public Shift2(long id, int departmentId, @NotNull String date, @NotNull String startTime, @NotNull String endTime, @NotNull String timeZone, @NotNull ShiftDetails2 details, boolean hideEndsAt) {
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
   public final ShiftDetails2 getDetails() {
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
      } else if (!(other instanceof Shift2)) {
         return false;
      } else {
         Shift2 that = (Shift2)other;
         // The scalar and string fields are compared before details, so the nested equality runs
         // only once those already match, and hideEndsAt is checked last.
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
            return false;
         } else {
            return this.hideEndsAt == that.hideEndsAt;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds eight terms with multiplier 31; for id 10 and departmentId 3 the running value after
      // two steps is 10*31 + 3 = 313, and hideEndsAt adds 1231 or 1237 at the end.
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
      // The nested details print through ShiftDetails2.toString, so null optional names appear as
      // the text null.
      ShiftDetails2 details = this.details;
      boolean hideEndsAt = this.hideEndsAt;
      return "Shift(id=" + id + ", departmentId=" + departmentId + ", date=" + date + ", startTime=" + startTime + ", endTime=" + endTime + ", timeZone=" + timeZone + ", details=" + details + ", hideEndsAt=" + hideEndsAt + ")";
   }
}
