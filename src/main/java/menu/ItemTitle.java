package menu;

import designsystem.theme.MakeShiftTheme;

import Ia.p_2;

import J0.f_2;

import W.l_2;
import W.o_2;

import app.calendar.ShiftTab;

import ui.label.MakeShiftTextFieldKt;

import ua.I_2;

/**
 * This is an entry label: the tab's string resource, drawn in the item typography and color.
 */
final class ItemTitle implements p_2 {
   final ShiftTab $category;

   ItemTitle(ShiftTab category) {
      this.$category = category;
   }

   /**
    * This body skips only when its $changed bits report no change and the composer allows
    * skipping.
    */
   public final void invoke(l_2 $composer, int $changed) {
      if (($changed & 3) != 2 || !$composer.u()) {
         if (o_2.H()) {
            o_2.Q(-393781256, $changed, -1, "ca.zalvorio.makeshift.schedule.ui.menu.MakeShiftAppBarDropDownMenu.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DropDownMenuAppBar.kt:104)");
         }

         String label = f_2.b(this.$category.getLabelRes(), $composer, 0);
         MakeShiftTheme appTheme = MakeShiftTheme.INSTANCE;
         int themeChanged = MakeShiftTheme.ZERO;
         // The mask 233 tells the text field to use its own defaults for the modifier and for
         // every argument left as 0 or null here.
         MakeShiftTextFieldKt.MakeShiftTextField(
            null,
            appTheme.getTypography($composer, themeChanged).getItemLabel(),
            label,
            0,
            appTheme.getColors($composer, themeChanged).getItemText(),
            null,
            0,
            0,
            $composer,
            0,
            233
         );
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
