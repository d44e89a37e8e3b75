package menu;

import designsystem.theme.MakeShiftTheme;

import Ia.l_2;
import Ia.q_2;

import Ja.t_2;

import W.o_2;
import W.q0_2;

import app.calendar.ShiftTab;

import a1.h_2;

import androidx.compose.foundation.b_2;

import e0.a_2;
import e0.c_2;

import java.util.Iterator;
import java.util.List;

import ua.I_2;

import y.i_2;

/**
 * This is the popup body. It emits one dropdown entry per tab in items, in list order. An empty
 * list shows an empty popup, and duplicate entries are all shown and all highlighted if they equal
 * the selection.
 */
final class MenuItems implements q_2 {
   final List $items;
   final ShiftTab $selectedItem;
   final l_2 $onItemSelected;
   final q0_2 $expanded;

   MenuItems(List $items, ShiftTab $selectedItem, l_2 $onItemSelected, q0_2 $expanded) {
      this.$items = $items;
      this.$selectedItem = $selectedItem;
      this.$onItemSelected = $onItemSelected;
      this.$expanded = $expanded;
   }

   /**
    * The selection is reported first and then the menu is collapsed, so the caller sees the new
    * tab before the popup closes.
    */
   private static final I_2 invoke_$dismissItem(l_2 $onItemSelected, ShiftTab $category, q0_2 $expanded$delegate) {
      $onItemSelected.invoke($category);
      $expanded$delegate.setValue(false);
      return I_2.a;
   }

   public final void invoke(i_2 $this$DropdownMenu, W.l_2 $composer, int $changed) {
      t_2.g($this$DropdownMenu, "$this$DropdownMenu");
      if (($changed & 17) != 16 || !$composer.u()) {
         if (o_2.H()) {
            o_2.Q(-1284926452, $changed, -1, "ca.zalvorio.makeshift.schedule.ui.menu.MakeShiftAppBarDropDownMenu.<anonymous>.<anonymous> (DropDownMenuAppBar.kt:97)");
         }

         Iterable $this$forEach$iv = this.$items;
         ShiftTab selected = this.$selectedItem;
         l_2 onSelected = this.$onItemSelected;
         q0_2 expandedState = this.$expanded;
         Iterator iterator = $this$forEach$iv.iterator();

         while(iterator.hasNext()) {
            ShiftTab element$iv = (ShiftTab)iterator.next();
            ShiftTab category = element$iv;
            // Each entry is wrapped in a group with the same key, so entries are matched by
            // position. Reordering items can reuse the wrong slots.
            $composer.U(-411566860);
            androidx.compose.ui.d_2 itemModifier;
            // Highlighting compares by identity, which is sufficient for enum constants.
            if (element$iv == selected) {
               // The selected entry gets a rounded highlight behind it
               androidx.compose.ui.d_2.a_2 companion = androidx.compose.ui.d_2.a_5;
               float padding = 8;
               itemModifier = b_2.a(androidx.compose.foundation.layout.o_2.i(companion, h_2.k(padding)), MakeShiftTheme.INSTANCE.getColors($composer, MakeShiftTheme.ZERO).getMenuSurface(), E.g_2.c(h_2.k(padding)));
            } else {
               itemModifier = androidx.compose.foundation.layout.o_2.i(androidx.compose.ui.d_2.a_5, h_2.k(8));
            }

            $composer.J();
            a_2 title = c_2.d(-393781256, true, new ItemTitle(element$iv), $composer, 54);
            $composer.U(-898079977);
            // The click lambda is rebuilt when the callback or the entry changes. The expanded
            // state is not part of the check because it is always the same remembered object.
            boolean changed = $composer.T(onSelected) | $composer.T(element$iv);
            Object it$iv = $composer.g();
            if (changed || it$iv == W.l_2.a.a()) {
               it$iv = (Ia.a_2)(() -> invoke_$dismissItem(onSelected, category, expandedState));
               $composer.L(it$iv);
            }

            Ia.a_2 onClick = (Ia.a_2)it$iv;
            $composer.J();
            T.d_2.b(
               title,
               onClick,
               itemModifier,
               c_2.d(-33784965, true, new ItemIcon(element$iv), $composer, 54),
               c_2.d(1517869564, true, new ItemCheck(element$iv, selected), $composer, 54),
               false,
               null,
               null,
               null,
               $composer,
               27654,
               480
            );
         }

         if (o_2.H()) {
            o_2.P();
         }

      } else {
         $composer.A();
      }
   }

   @Override
   public Object f(Object p1, Object p2, Object p3) {
      this.invoke((i_2)p1, (W.l_2)p2, ((Number)p3).intValue());
      return I_2.a;
   }
}
