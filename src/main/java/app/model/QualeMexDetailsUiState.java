/*
 * Holds one detail row of a shift card: an icon type plus start and end texts, all required and
 * fixed at construction. Equality and hashing cover the three fields, and because equals first
 * checks the class, a row never equals a CurrentQualeMexDetailsUiState that holds the same values.
 */
package app.model;

import app.core.FilterType;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QualeMexDetailsUiState {
   @NotNull
   private final FilterType iconType;
   @NotNull
   private final String startDetails;
   @NotNull
   private final String endDetails;

   /**
    * The three null checks run before assignment, so a partly built row is never returned.
    */
   public QualeMexDetailsUiState(@NotNull FilterType iconType, @NotNull String startDetails, @NotNull String endDetails) {
      Intrinsics.checkNotNullParameter(iconType, "iconType");
      Intrinsics.checkNotNullParameter(startDetails, "startDetails");
      Intrinsics.checkNotNullParameter(endDetails, "endDetails");
      this.iconType = iconType;
      this.startDetails = startDetails;
      this.endDetails = endDetails;
   }

   @NotNull
   public final String getEndDetails() {
      return this.endDetails;
   }

   @NotNull
   public final FilterType getIconType() {
      return this.iconType;
   }

   @NotNull
   public final String getStartDetails() {
      return this.startDetails;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof QualeMexDetailsUiState)) {
         return false;
      } else {
         QualeMexDetailsUiState that = (QualeMexDetailsUiState)other;
         // iconType is compared by reference; the two texts then use null-safe equality, stopping
         // at the first difference.
         if (this.iconType != that.iconType) {
            return false;
         } else if (!Intrinsics.areEqual(this.startDetails, that.startDetails)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.endDetails, that.endDetails);
         }
      }
   }

   @Override
   public int hashCode() {
      // Order matters: (icon*31 + start)*31 + end, so a row with its start and end texts swapped
      // normally hashes differently.
      return (this.iconType.hashCode() * 31 + this.startDetails.hashCode()) * 31 + this.endDetails.hashCode();
   }

   @NotNull
   @Override
   public String toString() {
      FilterType iconType = this.iconType;
      String startDetails = this.startDetails;
      String endDetails = this.endDetails;
      return "QualeMexDetailsUiState(iconType=" + iconType + ", startDetails=" + startDetails + ", endDetails=" + endDetails + ")";
   }
}
