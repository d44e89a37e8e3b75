/*
 * Pairs an icon type with one line of display text for an announcement card; both are required at
 * construction and never change afterwards, and equality and hashing use both, so identical rows
 * compare equal.
 */
package app.model;

import app.core.FilterType;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnnouncementCardDetailsUiState {
   @NotNull
   private final FilterType iconType;
   @NotNull
   private final String details;

   public AnnouncementCardDetailsUiState(@NotNull FilterType iconType, @NotNull String details) {
      Intrinsics.checkNotNullParameter(iconType, "iconType");
      Intrinsics.checkNotNullParameter(details, "details");
      this.iconType = iconType;
      this.details = details;
   }

   @NotNull
   public final String getDetails() {
      return this.details;
   }

   @NotNull
   public final FilterType getIconType() {
      return this.iconType;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AnnouncementCardDetailsUiState)) {
         return false;
      } else {
         AnnouncementCardDetailsUiState that = (AnnouncementCardDetailsUiState)other;
         // iconType is compared by reference rather than through equals, which agrees with value
         // equality only when each FilterType value is a single shared instance.
         if (this.iconType != that.iconType) {
            return false;
         } else {
            return Intrinsics.areEqual(this.details, that.details);
         }
      }
   }

   @Override
   public int hashCode() {
      // With iconType hash h and details hash d, the result is h*31 + d.
      return this.iconType.hashCode() * 31 + this.details.hashCode();
   }

   @NotNull
   @Override
   public String toString() {
      FilterType iconType = this.iconType;
      String details = this.details;
      return "AnnouncementCardDetailsUiState(iconType=" + iconType + ", details=" + details + ")";
   }
}
