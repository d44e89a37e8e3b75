/*
 * Text of one dropdown entry: it resolves its tab's label resource and draws it in the theme's
 * item label style and item text color. The app bar button draws the same label with the button
 * label style and button text color.
 */
package menu;

import designsystem.theme.MakeShiftTheme;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.calendar.ShiftTab;

import ui.label.MakeShiftTextFieldKt;

import kotlin.Unit;

final class ItemTitle implements Function2 {
   final ShiftTab $category;

   ItemTitle(ShiftTab category) {
      this.$category = category;
   }

   public final void invoke(Composer $composer, int $changed) {
      if (($changed & 3) != 2 || !$composer.u()) {
         if (ComposerKt.H()) {
            ComposerKt.Q(-393781256, $changed, -1, "ca.zalvorio.makeshift.schedule.ui.menu.MakeShiftAppBarDropDownMenu.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DropDownMenuAppBar.kt:104)");
         }

         // getLabelRes() supplies the string resource id. The text field below gets a null
         // modifier, so spacing around the entry comes from itemModifier in MenuItems.
         String label = StringResources_androidKt.b(this.$category.getLabelRes(), $composer, 0);
         MakeShiftTheme appTheme = MakeShiftTheme.INSTANCE;
         int themeChanged = MakeShiftTheme.ZERO;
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
