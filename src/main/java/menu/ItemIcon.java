package menu;

import Ia.p_2;

import J0.c_2;

import W.l_2;
import W.o_2;

import app.calendar.ShiftTab;

import a1.h_2;

import androidx.compose.foundation.layout.r_2;
import androidx.compose.ui.d_2;

import t.z_2;

import ua.I_2;

/**
 * This is an entry's leading icon. It uses the same resource lookup and 12 dp size as the icon on
 * the app bar button.
 */
final class ItemIcon implements p_2 {
   final ShiftTab $category;

   ItemIcon(ShiftTab category) {
      this.$category = category;
   }

   public final void invoke(l_2 $composer, int $changed) {
      if (($changed & 3) != 2 || !$composer.u()) {
         if (o_2.H()) {
            o_2.Q(-33784965, $changed, -1, "ca.zalvorio.makeshift.schedule.ui.menu.MakeShiftAppBarDropDownMenu.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DropDownMenuAppBar.kt:119)");
         }

         // The empty content description leaves the icon unannounced, since the label beside it
         // already names the tab.
         z_2.a(c_2.c(DropDownMenuAppBarKt.getCategoryColor(this.$category, $composer, 0), $composer, 0), "", r_2.n(d_2.a_5, h_2.k(12)), null, null, 0.0F, null, $composer, 432, 120);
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
