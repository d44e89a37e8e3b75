/*
 * Bundles the display data for the current-shift card: record and department ids, day name and day
 * number texts, a time text, an ordered list of CurrentQualeMexDetailsUiState rows and the date
 * string used for calendar selection. All seven values are set once in the constructor, and
 * equality, hashing and toString each cover all seven, so two states are equal only when every
 * field, including each detail row, matches.
 */
package app.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CurrentShiftUiState {
   private final long id;
   private final int departmentId;
   @NotNull
   private final String dayName;
   @NotNull
   private final String dayNumber;
   @NotNull
   private final String time;
   @NotNull
   private final List<CurrentQualeMexDetailsUiState> details;
   @NotNull
   private final String calendarSelectionDate;

   /**
    * The five reference parameters are null-checked in declaration order before assignment, so a
    * null throws before any field is set; the two numeric ids are not range-checked.
    */
   public CurrentShiftUiState(long id, int departmentId, @NotNull String dayName, @NotNull String dayNumber, @NotNull String time, @NotNull List<CurrentQualeMexDetailsUiState> details, @NotNull String calendarSelectionDate) {
      Intrinsics.checkNotNullParameter(dayName, "dayName");
      Intrinsics.checkNotNullParameter(dayNumber, "dayNumber");
      Intrinsics.checkNotNullParameter(time, "time");
      Intrinsics.checkNotNullParameter(details, "details");
      Intrinsics.checkNotNullParameter(calendarSelectionDate, "calendarSelectionDate");
      this.id = id;
      this.departmentId = departmentId;
      this.dayName = dayName;
      this.dayNumber = dayNumber;
      this.time = time;
      // The details list is kept by reference, not copied, so later changes to the caller's list
      // show through getDetails and alter equality.
      this.details = details;
      this.calendarSelectionDate = calendarSelectionDate;
   }

   @NotNull
   public final String getCalendarSelectionDate() {
      return this.calendarSelectionDate;
   }

   @NotNull
   public final String getDayName() {
      return this.dayName;
   }

   @NotNull
   public final String getDayNumber() {
      return this.dayNumber;
   }

   @NotNull
   public final List<CurrentQualeMexDetailsUiState> getDetails() {
      return this.details;
   }

   @NotNull
   public final String getTime() {
      return this.time;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CurrentShiftUiState)) {
         return false;
      } else {
         CurrentShiftUiState that = (CurrentShiftUiState)other;
         // The two numeric ids are compared first, so states that differ in id are rejected before
         // any string or list comparison runs.
         if (this.id != that.id) {
            return false;
         } else if (this.departmentId != that.departmentId) {
            return false;
         } else if (!Intrinsics.areEqual(this.dayName, that.dayName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.dayNumber, that.dayNumber)) {
            return false;
         } else if (!Intrinsics.areEqual(this.time, that.time)) {
            return false;
         } else if (!Intrinsics.areEqual(this.details, that.details)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.calendarSelectionDate, that.calendarSelectionDate);
         }
      }
   }

   @Override
   public int hashCode() {
      // Seven fields fold with multiplier 31 in declaration order; for id 1 and departmentId 2 the
      // running value after two steps is 1*31 + 2 = 33.
      return (((((Long.hashCode(this.id) * 31 + Integer.hashCode(this.departmentId)) * 31 + this.dayName.hashCode()) * 31 + this.dayNumber.hashCode()) * 31 + this.time.hashCode()) * 31 + this.details.hashCode()) * 31 + this.calendarSelectionDate.hashCode();
   }

   @NotNull
   @Override
   public String toString() {
      long id = this.id;
      int departmentId = this.departmentId;
      String dayName = this.dayName;
      String dayNumber = this.dayNumber;
      String time = this.time;
      List details = this.details;
      String calendarSelectionDate = this.calendarSelectionDate;
      return "CurrentShiftUiState(id=" + id + ", departmentId=" + departmentId + ", dayName=" + dayName + ", dayNumber=" + dayNumber + ", time=" + time + ", details=" + details + ", calendarSelectionDate=" + calendarSelectionDate + ")";
   }
}
