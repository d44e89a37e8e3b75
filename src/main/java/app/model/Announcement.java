/*
 * Holds one immutable announcement record: a numeric id plus date, message and sender-name
 * strings, all required non-null at construction. Equality and hashing cover all four fields, so
 * two instances built from the same data are interchangeable as map keys or in list comparisons,
 * and toString prints every field.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Announcement {
   private final long id;
   @NotNull
   private final String date;
   @NotNull
   private final String message;
   @NotNull
   private final String fromName;

   /**
    * Each string parameter is checked before any field is assigned, so a null argument throws and
    * no partly built object escapes; id has no range check and may be zero or negative.
    */
   public Announcement(long id, @NotNull String date, @NotNull String message, @NotNull String fromName) {
      Intrinsics.checkNotNullParameter(date, "date");
      Intrinsics.checkNotNullParameter(message, "message");
      Intrinsics.checkNotNullParameter(fromName, "fromName");
      this.id = id;
      this.date = date;
      this.message = message;
      this.fromName = fromName;
   }

   @NotNull
   public final String getDate() {
      return this.date;
   }

   @NotNull
   public final String getFromName() {
      return this.fromName;
   }

   public final long getId() {
      return this.id;
   }

   @NotNull
   public final String getMessage() {
      return this.message;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Announcement)) {
         return false;
      } else {
         Announcement that = (Announcement)other;
         if (this.id != that.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.date, that.date)) {
            return false;
         } else if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.fromName, that.fromName);
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds fields in declaration order with multiplier 31: for id 7 the seed is
      // Long.hashCode(7) = 7, then 7*31 + date hash, and so on, with int overflow wrapping
      // silently.
      return (((Long.hashCode(this.id) * 31 + this.date.hashCode()) * 31 + this.message.hashCode()) * 31 + this.fromName.hashCode());
   }

   @NotNull
   @Override
   public String toString() {
      long id = this.id;
      String date = this.date;
      String message = this.message;
      String fromName = this.fromName;
      return "Announcement(id=" + id + ", date=" + date + ", message=" + message + ", fromName=" + fromName + ")";
   }
}
