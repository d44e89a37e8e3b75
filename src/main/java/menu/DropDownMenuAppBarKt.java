package menu;

import E0.L_2;

import designsystem.theme.MakeShiftTheme;

import Ia.a_2;
import Ia.l_2;
import Ia.p_2;

import J0.f_2;

import Ja.t_2;

import W.D1_2;
import W.L0_2;
import W.X0_2;
import W.j_2;
import W.n1_2;
import W.o_2;
import W.q0_2;
import W.x_2;
import W.y1_2;

import a1.h_2;
import a1.i_2;

import androidx.compose.foundation.layout.r_2;
import androidx.compose.ui.d_2;

import app.calendar.ShiftTab;

import ui.label.MakeShiftTextFieldKt;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import s.c_2;

import t.z_2;

import T.x0_2;

import ua.I_2;

import y.G_2;
import y.J_2;

public abstract class DropDownMenuAppBarKt {
   public static final void MakeShiftAppBarDropDownMenu(d_2 modifier, List items, ShiftTab selectedItem, l_2 onItemSelected, W.l_2 $composer, int $changed, int $default) {
      int i;
      t_2.g(items, "items");
      t_2.g(selectedItem, "selectedItem");
      t_2.g(onItemSelected, "onItemSelected");
      W.l_2 $composer$iv = $composer.r(408966114);
      int $dirty = $changed;
      // Each parameter owns its own bit slot in $dirty. When a default bit is set, the slot is
      // marked "same" so the default never forces recomposition. Otherwise the composer compares
      // the argument and records 4 for changed or 2 for unchanged, shifted by three bits per
      // parameter.
      if (($default & 1) != 0) {
         $dirty |= 6;
      } else if (($changed & 6) == 0) {
         i = $composer$iv.T(modifier) ? 4 : 2;
         $dirty |= i;
      }

      if (($default & 2) != 0) {
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
         // Items and the callback are compared by reference equality (l) rather than equals (T),
         // so passing a new list instance with the same contents still counts as a change.
         i = $composer$iv.l(items) ? 32 : 16;
         $dirty |= i;
      }

      if (($default & 4) != 0) {
         $dirty |= 384;
      } else if (($changed & 384) == 0) {
         i = $composer$iv.T(selectedItem) ? 256 : 128;
         $dirty |= i;
      }

      if (($default & 8) != 0) {
         $dirty |= 3072;
      } else if (($changed & 3072) == 0) {
         i = $composer$iv.l(onItemSelected) ? 2048 : 1024;
         $dirty |= i;
      }

      // Skip the body when no argument changed and the composer allows skipping
      if (($dirty & 1171) != 1170 || !$composer$iv.u()) {
         // Defaults are resolved only inside the non-skipping branch, so a skipped call keeps
         // whatever modifier the previous composition used.
         if (($default & 1) != 0) {
            modifier = d_2.a_5;
         }

         if (o_2.H()) {
            o_2.Q(408966114, $dirty, -1, "ca.zalvorio.makeshift.schedule.ui.menu.MakeShiftAppBarDropDownMenu (DropDownMenuAppBar.kt:45)");
         }

         // The expanded flag is remembered in a composer slot and created once, starting at false.
         // Later recompositions reuse the same state object, so the menu's open state survives
         // recomposition.
         $composer$iv.U(1104551625);
         Object it$iv = $composer$iv.g();
         if (it$iv == W.l_2.a.a()) {
            it$iv = n1_2.i(Boolean.FALSE, null, 2, null);
            $composer$iv.L(it$iv);
         }

         q0_2 expanded = (q0_2)it$iv;
         $composer$iv.J();
         // The arrow target is 180 degrees while open and 0 while closed. The animation tweens
         // between the two instead of snapping.
         float rotation = ((Boolean)expanded.getValue()).booleanValue() ? 180.0F : 0.0F;
         y1_2 arrowRotation = c_2.d(rotation, null, 0.0F, "DropDownMenu", null, $composer$iv, 3072, 22);
         long menuColor = MakeShiftTheme.INSTANCE.getColors($composer$iv, MakeShiftTheme.ZERO).getMenuSurface();
         x0_2.a(
            modifier,
            E.g_2.c(h_2.k(8)),
            menuColor,
            0L,
            0.0F,
            0.0F,
            null,
            e0.c_2.d(
               -320671577,
               true,
               new p_2() {
                  private static final I_2 invoke_$expandMenu(q0_2 $expanded$delegate) {
                     $expanded$delegate.setValue(true);
                     return I_2.a;
                  }

                  private static final I_2 invoke_$collapseMenu(q0_2 $expanded$delegate) {
                     $expanded$delegate.setValue(false);
                     return I_2.a;
                  }

                  // The content lambda can skip on its own when its $changed bits report no
                  // change, independently of the outer function.
                  public final void invoke(W.l_2 $composer, int $changed) {
                     if (($changed & 3) == 2 && $composer.u()) {
                        $composer.A();
                     } else {
                        if (o_2.H()) {
                           o_2.Q(-320671577, $changed, -1, "ca.zalvorio.makeshift.schedule.ui.menu.MakeShiftAppBarDropDownMenu.<anonymous> (DropDownMenuAppBar.kt:54)");
                        }

                        d_2.a_2 companion = d_2.a_5;
                        d_2 buttonModifier = r_2.i(companion, h_2.k(40));
                        MakeShiftTheme appTheme = MakeShiftTheme.INSTANCE;
                        int themeChanged = MakeShiftTheme.ZERO;
                        d_2 backgroundModifier = androidx.compose.foundation.b_2.b(buttonModifier, appTheme.getColors($composer, themeChanged).getButtonBackground(), null, 2, null);
                        $composer.U(1685963679);
                        final q0_2 $expanded$delegate = expanded;
                        Object it$iv$ivx = $composer.g();
                        W.l_2.a_2 composerCompanion = W.l_2.a;
                        if (it$iv$ivx == composerCompanion.a()) {
                           // The open callback is cached once and never rebuilt. This is safe
                           // because it only captures the remembered expanded state, which stays
                           // the same object.
                           it$iv$ivx = (a_2) (() -> invoke_$expandMenu($expanded$delegate));
                           $composer.L(it$iv$ivx);
                        }

                        a_2 onClick = (a_2)it$iv$ivx;
                        $composer.J();
                        d_2 clickableModifier = androidx.compose.foundation.d_2.d(backgroundModifier, false, null, null, onClick, 7, null);
                        i0.c_2.a_2 alignment = i0.c_2.a;
                        i0.c_2.c_3 centerVertically = alignment.i();
                        ShiftTab category = selectedItem;
                        y1_2 rotationState = arrowRotation;
                        y.b_2 arrangement = y.b_2.a;

                        // Outer row: the clickable button that opens the menu
                        L_2 rowPolicy = G_2.b(arrangement.g(), centerVertically, $composer, 48);
                        // The key hash, local map, factory and updater sequence must keep this
                        // exact order. Node creation or reuse depends on the composer's current
                        // insertion mode, and the key hash is rewritten only when the node is new
                        // or the stored value differs.
                        int keyHash = j_2.a($composer, 0);
                        x_2 localMap = $composer.G();
                        d_2 rowModifier = androidx.compose.ui.c_2.e($composer, clickableModifier);
                        G0.g_2.a_2 node = G0.g_2.a_5;
                        a_2 factory = node.a();
                        // Emitting a layout node requires an applier. Without one, j_2.c() is
                        // called before continuing.
                        if ($composer.w() == null) {
                           j_2.c();
                        }

                        $composer.t();
                        if ($composer.o()) {
                           $composer.z(factory);
                        } else {
                           $composer.I();
                        }

                        W.l_2 updater = D1_2.a($composer);
                        D1_2.c(updater, rowPolicy, node.c());
                        D1_2.c(updater, localMap, node.e());
                        p_2 setKeyHash = node.b();
                        if (updater.o() || !t_2.b(updater.g(), keyHash)) {
                           updater.L(keyHash);
                           updater.v(keyHash, setKeyHash);
                        }

                        D1_2.c(updater, rowModifier, node.d());
                        J_2 rowScope = J_2.a;
                        d_2 innerBackground = androidx.compose.foundation.b_2.b(companion, appTheme.getColors($composer, themeChanged).getMenuBackground(), null, 2, null);
                        // The same 8 is reused as the horizontal padding of the inner row and as
                        // the popup's vertical offset, so changing it moves both.
                        float padding = 8;
                        d_2 innerModifier = r_2.d(androidx.compose.foundation.layout.o_2.k(innerBackground, h_2.k(padding), 0.0F, 2, null), 0.0F, 1, null);
                        i0.c_2.c_3 innerAlignment = alignment.i();

                        // Inner row: category icon, label and the rotating arrow
                        L_2 innerPolicy = G_2.b(arrangement.d(), innerAlignment, $composer, 54);
                        int innerKeyHash = j_2.a($composer, 0);
                        x_2 innerLocalMap = $composer.G();
                        d_2 innerRowModifier = androidx.compose.ui.c_2.e($composer, innerModifier);
                        a_2 innerFactory = node.a();
                        if ($composer.w() == null) {
                           j_2.c();
                        }

                        $composer.t();
                        if ($composer.o()) {
                           $composer.z(innerFactory);
                        } else {
                           $composer.I();
                        }

                        W.l_2 innerUpdater = D1_2.a($composer);
                        D1_2.c(innerUpdater, innerPolicy, node.c());
                        D1_2.c(innerUpdater, innerLocalMap, node.e());
                        p_2 innerSetKeyHash = node.b();
                        if (innerUpdater.o() || !t_2.b(innerUpdater.g(), innerKeyHash)) {
                           innerUpdater.L(innerKeyHash);
                           innerUpdater.v(innerKeyHash, innerSetKeyHash);
                        }

                        D1_2.c(innerUpdater, innerRowModifier, node.d());
                        // Despite its name, getCategoryColor returns a drawable resource id, which
                        // is loaded here as the icon painter.
                        t0.b_2 categoryIcon = J0.c_2.c(DropDownMenuAppBarKt.getCategoryColor(category, $composer, 0), $composer, 0);
                        float iconSize = 12;
                        z_2.a(categoryIcon, "", r_2.n(companion, h_2.k(iconSize)), null, null, 0.0F, null, $composer, 432, 120);
                        MakeShiftTextFieldKt.MakeShiftTextField(
                           androidx.compose.foundation.layout.o_2.j(companion, h_2.k(iconSize), h_2.k(6)),
                           appTheme.getTypography($composer, themeChanged).getButtonLabel(),
                           f_2.b(category.getLabelRes(), $composer, 0),
                           0,
                           appTheme.getColors($composer, themeChanged).getButtonText(),
                           null,
                           0,
                           0,
                           $composer,
                           6,
                           232
                        );
                        // The rotation is read from the animated state here during composition, so
                        // every animation frame recomposes this content.
                        d_2 arrowModifier = r_2.n(m0.j_2.a(companion, ((Number)rotationState.getValue()).floatValue()), h_2.k(10));
                        z_2.a(
                           J0.c_2.c(appTheme.getDrawables($composer, themeChanged).getDropDownArrow(), $composer, 0),
                           "Localized description",
                           arrowModifier,
                           null,
                           null,
                           0.0F,
                           null,
                           $composer,
                           48,
                           120
                        );
                        // Two R() calls close the inner row first and then the outer row. They
                        // must match the two node starts above, or the slot table becomes
                        // unbalanced.
                        $composer.R();
                        $composer.R();
                        d_2 menuModifier = androidx.compose.foundation.b_2.b(companion, appTheme.getColors($composer, themeChanged).getMenuBackground(), null, 2, null);
                        // Offset: 0 horizontally and 8 vertically, which places the popup 8 dp
                        // below the anchor.
                        long menuOffset = i_2.a(h_2.k(0), h_2.k(padding));
                        boolean isExpanded = (Boolean)expanded.getValue();
                        $composer.U(1686013408);
                        final q0_2 $collapse$delegate = expanded;
                        Object dismiss$iv = $composer.g();
                        if (dismiss$iv == composerCompanion.a()) {
                           // The dismiss callback is also cached once. It only collapses the menu
                           // and leaves the selection unchanged.
                           dismiss$iv = (a_2) (() -> invoke_$collapseMenu($collapse$delegate));
                           $composer.L(dismiss$iv);
                        }

                        a_2 onDismiss = (a_2)dismiss$iv;
                        $composer.J();
                        // The popup and its items are composed inside the button's row scope,
                        // after both rows have been closed.
                        T.d_2.a(
                           isExpanded,
                           onDismiss,
                           menuModifier,
                           menuOffset,
                           null,
                           null,
                           null,
                           0L,
                           0.0F,
                           0.0F,
                           null,
                           e0.c_2.d(-1284926452, true, new MenuItems(items, selectedItem, onItemSelected, expanded), $composer, 54),
                           $composer,
                           3120,
                           48,
                           2032
                        );
                        if (o_2.H()) {
                           o_2.P();
                        }
                     }
                  }

                  @Override
                  public Object n(Object p1, Object p2) {
                     this.invoke((W.l_2)p1, ((Number)p2).intValue());
                     return I_2.a;
                  }
               },
               $composer$iv,
               54
            ),
            $composer$iv,
            $dirty & 14 | 12582912,
            120
         );
         if (o_2.H()) {
            o_2.P();
         }
      } else {
         // When the whole call is skipped, A() skips over the previously stored group.
         $composer$iv.A();
      }

      // A recompose scope exists only when the function read observable state. On recomposition
      // the call is replayed with the original arguments, and the low bit of $changed is forced to
      // 1 by L0_2.a.
      X0_2 $this$updateScope$iv = $composer$iv.y();
      if ($this$updateScope$iv != null) {
         d_2 finalModifier = modifier;
         $this$updateScope$iv.a((composer, force) -> recomposeMenu(finalModifier, items, selectedItem, onItemSelected, $changed, $default, (W.l_2)composer, (Integer)force));
      }

   }

   /**
    * This function maps each tab to its icon resource. It is a composable because the theme
    * drawables are read through the composer. Each branch is wrapped in its own group so that
    * switching tabs keeps slot positions consistent.
    */
   public static final int getCategoryColor(ShiftTab category, W.l_2 $composer, int $changed) {
      t_2.g(category, "category");
      $composer.U(-1121232114);
      if (o_2.H()) {
         o_2.Q(-1121232114, $changed, -1, "ca.zalvorio.makeshift.schedule.ui.menu.getCategoryColor (DropDownMenuAppBar.kt:148)");
      }

      int iconRes;
      switch (category) {
         case MY_SHIFTS:
            $composer.U(1422357641);
            iconRes = MakeShiftTheme.INSTANCE.getDrawables($composer, MakeShiftTheme.ZERO).getMyShiftsIcon();
            $composer.J();
            break;
         case AVAILABLE_SHIFTS:
            $composer.U(1422360328);
            iconRes = MakeShiftTheme.INSTANCE.getDrawables($composer, MakeShiftTheme.ZERO).getZenvaVanIcon();
            $composer.J();
            break;
         case EXCHANGES:
            $composer.U(1422362763);
            iconRes = MakeShiftTheme.INSTANCE.getDrawables($composer, MakeShiftTheme.ZERO).getExchangesIcon();
            $composer.J();
            break;
         // Kotlin enum exhaustiveness leaves this branch unreachable for the three known tabs. Any
         // other constant throws after the group is closed.
         default:
            $composer.U(1422355236);
            $composer.J();
            throw new NoWhenBranchMatchedException();
      }

      if (o_2.H()) {
         o_2.P();
      }

      $composer.J();
      return iconRes;
   }

   /**
    * Used only by the update scope to re-enter MakeShiftAppBarDropDownMenu with the captured
    * arguments.
    */
   private static final I_2 recomposeMenu(d_2 $modifier, List $items, ShiftTab $selectedItem, l_2 $onItemSelected, int $$changed, int $$default, W.l_2 $composer, int it) {
      MakeShiftAppBarDropDownMenu($modifier, $items, $selectedItem, $onItemSelected, $composer, L0_2.a($$changed | 1), $$default);
      return I_2.a;
   }
}
