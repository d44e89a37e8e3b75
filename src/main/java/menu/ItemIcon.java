/*
 * Leading icon of one dropdown entry: it draws the drawable id that getCategoryColor returns for
 * its tab, at 12 dp with an empty content description, matching the icon on the app bar button.
 */
package menu;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.calendar.ShiftTab;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.ImageKt;

import kotlin.Unit;

final class ItemIcon implements Function2 {
   /**
    * The tab this entry stands for, set by MenuItems from one element of items.
    */
   final ShiftTab $category;

   ItemIcon(ShiftTab category) {
      this.$category = category;
   }

   public final void invoke(Composer $composer, int $changed) {
      // Drawing is skipped only when ($changed & 3) equals 2 and u() is true; then A() is called
      // instead.
      if (($changed & 3) != 2 || !$composer.u()) {
         if (ComposerKt.H()) {
            ComposerKt.Q(-33784965, $changed, -1, "ca.zalvorio.makeshift.schedule.ui.menu.MakeShiftAppBarDropDownMenu.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DropDownMenuAppBar.kt:119)");
         }

         ImageKt.a(PainterResources_androidKt.c(DropDownMenuAppBarKt.getCategoryColor(this.$category, $composer, 0), $composer, 0), "", SizeKt.n(Modifier.Companion, Dp.k(12)), null, null, 0.0F, null, $composer, 432, 120);
         if (ComposerKt.H()) {
            ComposerKt.P();
         }
      } else {
         $composer.A();
      }

   }

   @Override
   public Object invoke(Object p1, Object p2) {
      this.invoke((Composer)p1, ((Number)p2).intValue());
      return Unit.INSTANCE;
   }
}
