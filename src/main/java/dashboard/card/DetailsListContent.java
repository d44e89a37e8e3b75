/*
 * Renders the details part of the shift card: renderDetails hands the stored shift's details list
 * to CurrentQualeMexKt.showDetailsList, and invoke unboxes the generic Function2 arguments for it.
 */
package dashboard.card;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.model.CurrentShiftUiState;

import kotlin.Unit;

final class DetailsListContent implements kotlin.jvm.functions.Function2 {
   final CurrentShiftUiState currentShift;

   DetailsListContent(CurrentShiftUiState currentShift) {
      this.currentShift = currentShift;
   }

   public final void renderDetails(Composer composer, int changed) {
      if ((changed & 3) == 2 && composer.u()) {
         composer.A();
      } else {
         if (ComposerKt.H()) {
            ComposerKt.Q(-571808038, changed, -1, "com.example.rota.dashboard.ui.card.CurrentQualeMex.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CurrentQualeMex.kt:71)");
         }

         // Passing 0 leaves DetailsList's only field at 0, so DetailsList checks the list with
         // composer.l itself.
         CurrentQualeMexKt.showDetailsList(this.currentShift.getDetails(), composer, 0);
         if (ComposerKt.H()) {
            ComposerKt.P();
         }
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.renderDetails((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
