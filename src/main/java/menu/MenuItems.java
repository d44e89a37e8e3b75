/*
 * Builds the dropdown's body: for each ShiftTab in items, in list order, it emits one menu item
 * with ItemTitle as text, ItemIcon in front and ItemCheck behind. The selected tab gets a rounded
 * highlight in the theme's menu surface color, and other tabs get only 8 dp padding. Clicking an
 * entry calls onItemSelected with that tab, then sets expanded to false, which hides the menu in
 * MakeShiftAppBarDropDownMenu. An empty list emits no entries.
 */
package menu;

import designsystem.theme.MakeShiftTheme;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.calendar.ShiftTab;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

final class MenuItems implements Function3 {
   final List $items;
   final ShiftTab $selectedItem;
   final Function1 $onItemSelected;
   /**
    * The same MutableState that the app bar button sets to true; writing false here hides the menu
    * and returns the arrow's target to 0.
    */
   final MutableState $expanded;

   MenuItems(List $items, ShiftTab $selectedItem, Function1 $onItemSelected, MutableState $expanded) {
      this.$items = $items;
      this.$selectedItem = $selectedItem;
      this.$onItemSelected = $onItemSelected;
      this.$expanded = $expanded;
   }

   /**
    * The choice is reported before collapsing, so onItemSelected runs while expanded is still
    * true.
    */
   private static final Unit invoke_$dismissItem(Function1 $onItemSelected, ShiftTab $category, MutableState $expanded$delegate) {
      $onItemSelected.invoke($category);
      $expanded$delegate.setValue(false);
      return Unit.INSTANCE;
   }

   public final void invoke(ColumnScope $this$DropdownMenu, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$DropdownMenu, "$this$DropdownMenu");
      if (($changed & 17) != 16 || !$composer.u()) {
         if (ComposerKt.H()) {
            ComposerKt.Q(-1284926452, $changed, -1, "ca.zalvorio.makeshift.schedule.ui.menu.MakeShiftAppBarDropDownMenu.<anonymous>.<anonymous> (DropDownMenuAppBar.kt:97)");
         }

         Iterable $this$forEach$iv = this.$items;
         ShiftTab selected = this.$selectedItem;
         Function1 onSelected = this.$onItemSelected;
         MutableState expandedState = this.$expanded;
         Iterator iterator = $this$forEach$iv.iterator();

         while(iterator.hasNext()) {
            ShiftTab element$iv = (ShiftTab)iterator.next();
            ShiftTab category = element$iv;
            $composer.U(-411566860);
            Modifier itemModifier;
            // Only entries equal to selected get the highlight; both branches pad by 8 dp.
            if (element$iv == selected) {
               // The selected entry gets a rounded highlight behind it
               Modifier.Companion companion = Modifier.Companion;
               float padding = 8;
               itemModifier = BackgroundKt.a(PaddingKt.i(companion, Dp.k(padding)), MakeShiftTheme.INSTANCE.getColors($composer, MakeShiftTheme.ZERO).getMenuSurface(), RoundedCornerShapeKt.c(Dp.k(padding)));
            } else {
               itemModifier = PaddingKt.i(Modifier.Companion, Dp.k(8));
            }

            $composer.J();
            ComposableLambda title = ComposableLambdaKt.d(-393781256, true, new ItemTitle(element$iv), $composer, 54);
            $composer.U(-898079977);
            // Using | instead of || calls T on both onSelected and element$iv on every pass. The
            // click lambda is rebuilt when either call returns true or g() yields the
            // Composer.a.a() value, so a lambda holding an older callback or tab is replaced.
            boolean changed = $composer.T(onSelected) | $composer.T(element$iv);
            Object it$iv = $composer.g();
            if (changed || it$iv == Composer.a.a()) {
               it$iv = (Function0)(() -> invoke_$dismissItem(onSelected, category, expandedState));
               $composer.L(it$iv);
            }

            Function0 onClick = (Function0)it$iv;
            $composer.J();
            // title, ItemIcon and ItemCheck are each wrapped by ComposableLambdaKt.d under the
            // same key their own invoke passes to ComposerKt.Q, with ItemIcon as leading and
            // ItemCheck as trailing content.
            AndroidMenu_androidKt.b(
               title,
               onClick,
               itemModifier,
               ComposableLambdaKt.d(-33784965, true, new ItemIcon(element$iv), $composer, 54),
               ComposableLambdaKt.d(1517869564, true, new ItemCheck(element$iv, selected), $composer, 54),
               false,
               null,
               null,
               null,
               $composer,
               27654,
               480
            );
         }

         if (ComposerKt.H()) {
            ComposerKt.P();
         }

      } else {
         $composer.A();
      }
   }

   @Override
   public Object invoke(Object p1, Object p2, Object p3) {
      this.invoke((ColumnScope)p1, (Composer)p2, ((Number)p3).intValue());
      return Unit.INSTANCE;
   }
}
