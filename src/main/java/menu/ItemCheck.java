package menu;

import Ia.p_2;

import J0.c_2;

import W.l_2;
import W.o_2;

import app.calendar.ShiftTab;

import a1.h_2;

import androidx.compose.foundation.layout.r_2;
import androidx.compose.ui.d_2;

import p0.G_2;
import p0.H_2;

import t.m_2;
import t.z_2;

import ua.I_2;

import v4.Drawables;

import y.K_2;

/**
 * This is an entry's trailing slot. The selected entry gets a check mark, and every other entry
 * gets a blank space of the same 32 dp width, so labels stay aligned across entries.
 */
final class ItemCheck implements p_2 {
   final ShiftTab $category;
   final ShiftTab $selectedCategory;

   ItemCheck(ShiftTab $category, ShiftTab $selectedCategory) {
      this.$category = $category;
      this.$selectedCategory = $selectedCategory;
   }

   public final void invoke(l_2 $composer, int $changed) {
      if (($changed & 3) != 2 || !$composer.u()) {
         if (o_2.H()) {
            o_2.Q(1517869564, $changed, -1, "ca.zalvorio.makeshift.schedule.ui.menu.MakeShiftAppBarDropDownMenu.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DropDownMenuAppBar.kt:126)");
         }

         if (this.$category == this.$selectedCategory) {
            // Separate group keys for the two branches let the composer replace the content
            // cleanly when the selection moves.
            $composer.U(-398182278);
            // Check mark tinted according to the system dark theme setting
            z_2.a(
               c_2.c(Drawables.check, $composer, 0),
               "check",
               r_2.n(d_2.a_5, h_2.k(32)),
               null,
               null,
               0.0F,
               m_2.a($composer, 0) ? H_2.a_2.b(H_2.b, G_2.b.h(), 0, 2, null) : H_2.a_2.b(H_2.b, G_2.b.a(), 0, 2, null),
               $composer,
               432,
               56
            );
            $composer.J();
         } else {
            $composer.U(-397615350);
            // A spacer with only a width set keeps columns aligned while taking no height.
            K_2.a(r_2.r(d_2.a_5, h_2.k(32)), $composer, 6);
            $composer.J();
         }

         if (o_2.H()) {
            o_2.P();
         }

      } else {
         $composer.A();
      }
   }

   @Override
   public Object n(Object p1, Object p2) {
      this.invoke((l_2)p1, ((Number)p2).intValue());
      return I_2.a;
   }
}
