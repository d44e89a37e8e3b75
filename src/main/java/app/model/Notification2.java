/*
 * Holds one notification: its id, message text and read flag, fixed at construction, with equality
 * and hashing over all three fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Notification2 {
   private final long id;
   @NotNull
   private final String message;
   private final boolean isRead;

   /**
    * Only message is null-checked; id and isRead are primitives and need no check.
    */
   public Notification2(long id, @NotNull String message, boolean isRead) {
      Intrinsics.checkNotNullParameter(message, "message");
      this.id = id;
      this.message = message;
      this.isRead = isRead;
   }

   public final long getId() {
      return this.id;
   }

   @NotNull
   public final String getMessage() {
      return this.message;
   }

   public final boolean isRead() {
      return this.isRead;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Notification2)) {
         return false;
      } else {
         Notification2 that = (Notification2)other;
         if (this.id != that.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
         } else {
            // The read flag takes part in equality, so the same notification before and after
            // being marked read yields two unequal objects.
            return this.isRead == that.isRead;
         }
      }
   }

   @Override
   public int hashCode() {
      // Boolean.hashCode yields 1231 for true and 1237 for false; for id 2 the result is (62 +
      // message hash)*31 + that value.
      return (Long.hashCode(this.id) * 31 + this.message.hashCode()) * 31 + Boolean.hashCode(this.isRead);
   }

   @NotNull
   @Override
   public String toString() {
      long id = this.id;
      String message = this.message;
      boolean isRead = this.isRead;
      return "Notification(id=" + id + ", message=" + message + ", isRead=" + isRead + ")";
   }
}
