/*
 * Holds what an announcement card shows: its id, the message text and an ordered list of detail
 * rows. All three are fixed at construction, and equality and hashing include the list, which is
 * compared element by element through each row's own equals.
 */
package app.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnnouncementUiState {
   private final long id;
   @NotNull
   private final String message;
   @NotNull
   private final List<AnnouncementCardDetailsUiState> details;

   public AnnouncementUiState(long id, @NotNull String message, @NotNull List<AnnouncementCardDetailsUiState> details) {
      Intrinsics.checkNotNullParameter(message, "message");
      Intrinsics.checkNotNullParameter(details, "details");
      this.id = id;
      this.message = message;
      // The list reference is stored as given, so if the caller keeps changing that list, equality
      // and hashCode of this object change with it.
      this.details = details;
   }

   @NotNull
   public final List<AnnouncementCardDetailsUiState> getDetails() {
      return this.details;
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
      } else if (!(other instanceof AnnouncementUiState)) {
         return false;
      } else {
         AnnouncementUiState that = (AnnouncementUiState)other;
         if (this.id != that.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
         } else {
            // List equality depends on order: the same rows in a different order make the states
            // unequal, and an empty list equals only another empty list.
            return Intrinsics.areEqual(this.details, that.details);
         }
      }
   }

   @Override
   public int hashCode() {
      return (Long.hashCode(this.id) * 31 + this.message.hashCode()) * 31 + this.details.hashCode();
   }

   @NotNull
   @Override
   public String toString() {
      long id = this.id;
      String message = this.message;
      List details = this.details;
      return "AnnouncementUiState(id=" + id + ", message=" + message + ", details=" + details + ")";
   }
}
