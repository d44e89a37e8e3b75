package dashboard.card;

import W.l_2;
import W.o_2;

import app.model.CurrentShiftUiState;

import ua.I_2;

/**
 * Lambda content that renders the details of the captured shift inside the forced light theme.
 */
final class DetailsListContent implements Ia.p_2 {
   final CurrentShiftUiState currentShift;

   DetailsListContent(CurrentShiftUiState currentShift) {
      this.currentShift = currentShift;
   }

   public final void renderDetails(l_2 composer, int changed) {
      if ((changed & 3) == 2 && composer.u()) {
         composer.A();
      } else {
         if (o_2.H()) {
            o_2.Q(-571808038, changed, -1, "com.example.rota.dashboard.ui.card.CurrentQualeMex.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CurrentQualeMex.kt:71)");
         }

         // 0 leaves the details parameter marked unknown, so DetailsList compares the list itself
         // on every recomposition.
         CurrentQualeMexKt.showDetailsList(this.currentShift.getDetails(), composer, 0);
         if (o_2.H()) {
            o_2.P();
         }
      }

   }

   @Override
   public Object n(Object composer, Object changed) {
      this.renderDetails((l_2)composer, ((Number)changed).intValue());
      return I_2.a;
   }
}
