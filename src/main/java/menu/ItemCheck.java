/*
 * Trailing slot of one dropdown entry: it shows a 32 dp check image when this entry's tab is the
 * selected one, and otherwise a Spacer built from the same 32 dp, so every entry puts something in
 * the slot.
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

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.foundation.ImageKt;

import kotlin.Unit;

import v4.Drawables;

import androidx.compose.foundation.layout.SpacerKt;

final class ItemCheck implements Function2 {
   /**
    * $category is the entry being drawn and $selectedCategory is the tab currently chosen;
    * MenuItems sets both when it builds the entry.
    */
   final ShiftTab $category;
   final ShiftTab $selectedCategory;

   ItemCheck(ShiftTab $category, ShiftTab $selectedCategory) {
      this.$category = $category;
      this.$selectedCategory = $selectedCategory;
   }

   public final void invoke(Composer $composer, int $changed) {
      if (($changed & 3) != 2 || !$composer.u()) {
         if (ComposerKt.H()) {
            ComposerKt.Q(1517869564, $changed, -1, "ca.zalvorio.makeshift.schedule.ui.menu.MakeShiftAppBarDropDownMenu.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DropDownMenuAppBar.kt:126)");
         }

         // ShiftTab is switched on by enum constant elsewhere, so == matches only the same
         // constant. If items holds the selected tab twice, each copy gets the check.
         if (this.$category == this.$selectedCategory) {
            $composer.U(-398182278);
            // Check mark tinted according to the system dark theme setting
            ImageKt.a(
               PainterResources_androidKt.c(Drawables.check, $composer, 0),
               "check",
               SizeKt.n(Modifier.Companion, Dp.k(32)),
               null,
               null,
               0.0F,
               DarkThemeKt.a($composer, 0) ? ColorFilter.Companion.b(ColorFilter.Companion, Color.b.h(), 0, 2, null) : ColorFilter.Companion.b(ColorFilter.Companion, Color.b.a(), 0, 2, null),
               $composer,
               432,
               56
            );
            $composer.J();
         } else {
            $composer.U(-397615350);
            // The Spacer takes the same 32 dp value as the check image, keeping the slot filled
            // for unselected rows.
            SpacerKt.a(SizeKt.r(Modifier.Companion, Dp.k(32)), $composer, 6);
            $composer.J();
         }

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
