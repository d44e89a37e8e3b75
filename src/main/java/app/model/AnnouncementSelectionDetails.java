/*
 * Carries the id and date string that identify a selected announcement, immutable after
 * construction, with value equality over both fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnnouncementSelectionDetails {
   private final long id;
   @NotNull
   private final String date;

   public AnnouncementSelectionDetails(long id, @NotNull String date) {
      // Only date is null-checked; id is a primitive and accepts any long, including zero.
      Intrinsics.checkNotNullParameter(date, "date");
      this.id = id;
      this.date = date;
   }

   @NotNull
   public final String getDate() {
      return this.date;
   }

   public final long getId() {
      return this.id;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AnnouncementSelectionDetails)) {
         return false;
      } else {
         AnnouncementSelectionDetails that = (AnnouncementSelectionDetails)other;
         if (this.id != that.id) {
            return false;
         } else {
            return Intrinsics.areEqual(this.date, that.date);
         }
      }
   }

   @Override
   public int hashCode() {
      // Long.hashCode folds the two 32-bit halves with XOR, so id 5 gives 5 and the result is 155
      // + date.hashCode().
      return Long.hashCode(this.id) * 31 + this.date.hashCode();
   }

   @NotNull
   @Override
   public String toString() {
      long id = this.id;
      String date = this.date;
      return "AnnouncementSelectionDetails(id=" + id + ", date=" + date + ")";
   }
}
