/*
 * Holds a notification as shown in the UI: id, message text and read flag, immutable, with value
 * equality over all three.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NotificationUiState {
   private final long id;
   @NotNull
   private final String message;
   private final boolean isRead;

   public NotificationUiState(long id, @NotNull String message, boolean isRead) {
      // A null message throws here before any field is assigned.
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

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NotificationUiState)) {
         return false;
      } else {
         NotificationUiState that = (NotificationUiState)other;
         if (this.id != that.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
         } else {
            // isRead is compared last, after id and message match, so a change only in read state
            // still makes two states unequal.
            return this.isRead == that.isRead;
         }
      }
   }

   @Override
   public int hashCode() {
      // Same combination as the domain notification: for id 1 and isRead true the result is (31 +
      // message hash)*31 + 1231.
      return (Long.hashCode(this.id) * 31 + this.message.hashCode()) * 31 + Boolean.hashCode(this.isRead);
   }

   @NotNull
   @Override
   public String toString() {
      long id = this.id;
      String message = this.message;
      boolean isRead = this.isRead;
      return "NotificationUiState(id=" + id + ", message=" + message + ", isRead=" + isRead + ")";
   }
}
