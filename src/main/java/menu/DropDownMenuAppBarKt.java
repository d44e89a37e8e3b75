/*
 * Draws an app bar control showing the selected ShiftTab as an icon, a label and a rotating arrow,
 * and opens a dropdown with one entry per element of items. One MutableState, expanded, links the
 * parts. The button's click sets it true. Dismissing the menu, or picking an entry through
 * MenuItems, sets it false. Its value sets both the arrow's 0 or 180 degree target and whether the
 * menu is shown. getCategoryColor maps a ShiftTab to a theme drawable id and is shared with
 * ItemIcon, while recomposeMenu replays the call with its original arguments when the recompose
 * scope invokes it.
 */
package menu;

import androidx.compose.ui.layout.MeasurePolicy;

import designsystem.theme.MakeShiftTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import app.calendar.ShiftTab;

import ui.label.MakeShiftTextFieldKt;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import androidx.compose.animation.core.AnimateAsStateKt;

import androidx.compose.foundation.ImageKt;

import androidx.compose.material3.SurfaceKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;

public abstract class DropDownMenuAppBarKt {
   /**
    * Parameters map to $changed/$default slots in the order modifier, items, selectedItem,
    * onItemSelected. Only modifier has a fallback, Modifier.Companion when bit 0 of $default is
    * set. items, selectedItem and onItemSelected must be non-null or checkNotNullParameter throws
    * before any composing starts.
    */
   public static final void MakeShiftAppBarDropDownMenu(Modifier modifier, List items, ShiftTab selectedItem, Function1 onItemSelected, Composer $composer, int $changed, int $default) {
      int i;
      Intrinsics.checkNotNullParameter(items, "items");
      Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
      Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
      Composer $composer$iv = $composer.r(408966114);
      // $dirty gathers one three-bit slot per parameter, starting at bit 1. The values 2, 16, 128
      // and 1024 are set when T or l returns false, and 4, 32, 256 and 2048 when it returns true.
      // A defaulted parameter sets both bits (6, 48, 384, 3072). A slot already filled in the
      // caller's $changed is kept as is.
      int $dirty = $changed;
      if (($default & 1) != 0) {
         $dirty |= 6;
      } else if (($changed & 6) == 0) {
         i = $composer$iv.T(modifier) ? 4 : 2;
         $dirty |= i;
      }

      if (($default & 2) != 0) {
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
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
         // The fallback is applied only inside the running branch; a skipped call leaves modifier
         // as passed.
         if (($default & 1) != 0) {
            modifier = Modifier.Companion;
         }

         if (ComposerKt.H()) {
            ComposerKt.Q(408966114, $dirty, -1, "ca.zalvorio.makeshift.schedule.ui.menu.MakeShiftAppBarDropDownMenu (DropDownMenuAppBar.kt:45)");
         }

         $composer$iv.U(1104551625);
         // A new MutableState starting at false is built only when g() yields the Composer.a.a()
         // value, and is then handed to L. Any other value from g() is cast and used as expanded.
         Object it$iv = $composer$iv.g();
         if (it$iv == Composer.a.a()) {
            it$iv = SnapshotStateKt.i(Boolean.FALSE, null, 2, null);
            $composer$iv.L(it$iv);
         }

         MutableState expanded = (MutableState)it$iv;
         $composer$iv.J();
         // Target angle for the arrow: opening the menu moves it from 0 to 180. The arrow's rotate
         // modifier reads arrowRotation's value, not this number directly.
         float rotation = ((Boolean)expanded.getValue()).booleanValue() ? 180.0F : 0.0F;
         State arrowRotation = AnimateAsStateKt.d(rotation, null, 0.0F, "DropDownMenu", null, $composer$iv, 3072, 22);
         // The same theme menu surface color also marks the selected row in MenuItems.
         long menuColor = MakeShiftTheme.INSTANCE.getColors($composer$iv, MakeShiftTheme.ZERO).getMenuSurface();
         // The Surface gets the caller's modifier, a rounded shape built from 8 dp and menuColor.
         // $dirty & 14 forwards only the modifier's slot bits.
         SurfaceKt.a(
            modifier,
            RoundedCornerShapeKt.c(Dp.k(8)),
            menuColor,
            0L,
            0.0F,
            0.0F,
            null,
            ComposableLambdaKt.d(
               -320671577,
               true,
               new Function2() {
                  // Button click body: setting expanded to true changes both the arrow target and
                  // the menu's shown flag when they are next read.
                  private static final Unit invoke_$expandMenu(MutableState $expanded$delegate) {
                     $expanded$delegate.setValue(true);
                     return Unit.INSTANCE;
                  }

                  // Dismiss body: setting expanded back to false hides the menu and returns the
                  // arrow target to 0.
                  private static final Unit invoke_$collapseMenu(MutableState $expanded$delegate) {
                     $expanded$delegate.setValue(false);
                     return Unit.INSTANCE;
                  }

                  // Surface content, skipped via A() only when ($changed & 3) equals 2 and u() is
                  // true. Otherwise it emits an outer clickable row holding an inner row (icon,
                  // label, arrow), then the dropdown whose entries come from MenuItems.
                  public final void invoke(Composer $composer, int $changed) {
                     if (($changed & 3) == 2 && $composer.u()) {
                        $composer.A();
                     } else {
                        if (ComposerKt.H()) {
                           ComposerKt.Q(-320671577, $changed, -1, "ca.zalvorio.makeshift.schedule.ui.menu.MakeShiftAppBarDropDownMenu.<anonymous> (DropDownMenuAppBar.kt:54)");
                        }

                        Modifier.Companion companion = Modifier.Companion;
                        // The button chain is applied in order: 40 dp size, then the theme's
                        // button background, then the click handler.
                        Modifier buttonModifier = SizeKt.i(companion, Dp.k(40));
                        MakeShiftTheme appTheme = MakeShiftTheme.INSTANCE;
                        int themeChanged = MakeShiftTheme.ZERO;
                        Modifier backgroundModifier = BackgroundKt.b(buttonModifier, appTheme.getColors($composer, themeChanged).getButtonBackground(), null, 2, null);
                        $composer.U(1685963679);
                        final MutableState $expanded$delegate = expanded;
                        // The click lambda is built only when g() yields the Composer.a.a() value.
                        // It closes over $expanded$delegate, which is the same MutableState as
                        // expanded, so the handler writes the state that the arrow and menu read.
                        Object it$iv$ivx = $composer.g();
                        Composer.Companion composerCompanion = Composer.a;
                        if (it$iv$ivx == composerCompanion.a()) {
                           it$iv$ivx = (Function0) (() -> invoke_$expandMenu($expanded$delegate));
                           $composer.L(it$iv$ivx);
                        }

                        Function0 onClick = (Function0)it$iv$ivx;
                        $composer.J();
                        Modifier clickableModifier = ClickableKt.d(backgroundModifier, false, null, null, onClick, 7, null);
                        Alignment.Companion alignment = Alignment.Companion;
                        Alignment.Vertical centerVertically = alignment.i();
                        ShiftTab category = selectedItem;
                        State rotationState = arrowRotation;
                        Arrangement arrangement = Arrangement.INSTANCE;

                        // Outer row: the clickable button that opens the menu
                        MeasurePolicy rowPolicy = RowKt.b(arrangement.g(), centerVertically, $composer, 48);
                        // keyHash, localMap and rowModifier are taken before the node is started,
                        // then written into it through the Updater calls below.
                        int keyHash = ComposablesKt.a($composer, 0);
                        CompositionLocalMap localMap = $composer.G();
                        Modifier rowModifier = ComposedModifierKt.e($composer, clickableModifier);
                        ComposeUiNode.Companion node = ComposeUiNode.Companion;
                        Function0 factory = node.a();
                        // Emitting a layout node requires an applier. Without one, ComposablesKt.c() is
                        // called before continuing.
                        if ($composer.w() == null) {
                           ComposablesKt.c();
                        }

                        // factory is passed to z only when o() is true; otherwise I() is called
                        // and factory is not used.
                        $composer.t();
                        if ($composer.o()) {
                           $composer.z(factory);
                        } else {
                           $composer.I();
                        }

                        // Policy, local map and modifier go through Updater.c. keyHash is written
                        // only when o() is true or updater.g() differs from it, so an unchanged
                        // hash skips setKeyHash.
                        Composer updater = Updater.a($composer);
                        Updater.c(updater, rowPolicy, node.c());
                        Updater.c(updater, localMap, node.e());
                        Function2 setKeyHash = node.b();
                        if (updater.o() || !Intrinsics.areEqual(updater.g(), keyHash)) {
                           updater.L(keyHash);
                           updater.v(keyHash, setKeyHash);
                        }

                        Updater.c(updater, rowModifier, node.d());
                        RowScopeInstance rowScope = RowScopeInstance.a;
                        // The inner row has the theme's menu background and 8 dp padding. padding
                        // is kept in a local because menuOffset below reuses the same 8.
                        Modifier innerBackground = BackgroundKt.b(companion, appTheme.getColors($composer, themeChanged).getMenuBackground(), null, 2, null);
                        float padding = 8;
                        Modifier innerModifier = SizeKt.d(PaddingKt.k(innerBackground, Dp.k(padding), 0.0F, 2, null), 0.0F, 1, null);
                        Alignment.Vertical innerAlignment = alignment.i();

                        // Inner row: category icon, label and the rotating arrow
                        MeasurePolicy innerPolicy = RowKt.b(arrangement.d(), innerAlignment, $composer, 54);
                        int innerKeyHash = ComposablesKt.a($composer, 0);
                        CompositionLocalMap innerLocalMap = $composer.G();
                        Modifier innerRowModifier = ComposedModifierKt.e($composer, innerModifier);
                        Function0 innerFactory = node.a();
                        if ($composer.w() == null) {
                           ComposablesKt.c();
                        }

                        $composer.t();
                        if ($composer.o()) {
                           $composer.z(innerFactory);
                        } else {
                           $composer.I();
                        }

                        Composer innerUpdater = Updater.a($composer);
                        Updater.c(innerUpdater, innerPolicy, node.c());
                        Updater.c(innerUpdater, innerLocalMap, node.e());
                        Function2 innerSetKeyHash = node.b();
                        if (innerUpdater.o() || !Intrinsics.areEqual(innerUpdater.g(), innerKeyHash)) {
                           innerUpdater.L(innerKeyHash);
                           innerUpdater.v(innerKeyHash, innerSetKeyHash);
                        }

                        Updater.c(innerUpdater, innerRowModifier, node.d());
                        // The icon takes its drawable id from getCategoryColor for the selected
                        // tab, at 12 dp with an empty content description; ItemIcon draws menu
                        // entries the same way.
                        Painter categoryIcon = PainterResources_androidKt.c(DropDownMenuAppBarKt.getCategoryColor(category, $composer, 0), $composer, 0);
                        float iconSize = 12;
                        ImageKt.a(categoryIcon, "", SizeKt.n(companion, Dp.k(iconSize)), null, null, 0.0F, null, $composer, 432, 120);
                        // Label text is the selected tab's string resource, in the button label
                        // style and button text color, with padding built from 12 dp and 6 dp.
                        MakeShiftTextFieldKt.MakeShiftTextField(
                           PaddingKt.j(companion, Dp.k(iconSize), Dp.k(6)),
                           appTheme.getTypography($composer, themeChanged).getButtonLabel(),
                           StringResources_androidKt.b(category.getLabelRes(), $composer, 0),
                           0,
                           appTheme.getColors($composer, themeChanged).getButtonText(),
                           null,
                           0,
                           0,
                           $composer,
                           6,
                           232
                        );
                        // rotationState is read here, so the arrow's angle follows that State's
                        // current value, drawn at 10 dp.
                        Modifier arrowModifier = SizeKt.n(RotateKt.a(companion, ((Number)rotationState.getValue()).floatValue()), Dp.k(10));
                        ImageKt.a(
                           PainterResources_androidKt.c(appTheme.getDrawables($composer, themeChanged).getDropDownArrow(), $composer, 0),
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
                        // These two R() calls pair with the two t() calls above, inner row first,
                        // then outer, so the dropdown below is emitted after both rows.
                        $composer.R();
                        $composer.R();
                        Modifier menuModifier = BackgroundKt.b(companion, appTheme.getColors($composer, themeChanged).getMenuBackground(), null, 2, null);
                        // menuOffset packs 0 dp and the shared 8 dp padding into one long.
                        long menuOffset = DpKt.a(Dp.k(0), Dp.k(padding));
                        boolean isExpanded = (Boolean)expanded.getValue();
                        $composer.U(1686013408);
                        final MutableState $collapse$delegate = expanded;
                        // The dismiss lambda is built like the click lambda, only on the
                        // Composer.a.a() value, and captures the same MutableState.
                        Object dismiss$iv = $composer.g();
                        if (dismiss$iv == composerCompanion.a()) {
                           dismiss$iv = (Function0) (() -> invoke_$collapseMenu($collapse$delegate));
                           $composer.L(dismiss$iv);
                        }

                        Function0 onDismiss = (Function0)dismiss$iv;
                        $composer.J();
                        // The menu gets isExpanded, onDismiss, its background modifier and offset.
                        // MenuItems receives items, selectedItem, onItemSelected and expanded so
                        // that picking an entry can report it and then collapse the menu.
                        AndroidMenu_androidKt.a(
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
                           ComposableLambdaKt.d(-1284926452, true, new MenuItems(items, selectedItem, onItemSelected, expanded), $composer, 54),
                           $composer,
                           3120,
                           48,
                           2032
                        );
                        if (ComposerKt.H()) {
                           ComposerKt.P();
                        }
                     }
                  }

                  @Override
                  public Object invoke(Object p1, Object p2) {
                     this.invoke((Composer)p1, ((Number)p2).intValue());
                     return Unit.INSTANCE;
                  }
               },
               $composer$iv,
               54
            ),
            $composer$iv,
            $dirty & 14 | 12582912,
            120
         );
         if (ComposerKt.H()) {
            ComposerKt.P();
         }
      } else {
         // On the skipped path A() runs instead of the body, and the scope registration below
         // still happens.
         $composer$iv.A();
      }

      // A recompose scope exists only when the function read observable state. On recomposition
      // the call is replayed with the original arguments, and the low bit of $changed is forced to
      // 1 by RecomposeScopeImplKt.a.
      ScopeUpdateScope $this$updateScope$iv = $composer$iv.y();
      if ($this$updateScope$iv != null) {
         Modifier finalModifier = modifier;
         // finalModifier is an effectively final copy, since a Java lambda can capture only such
         // locals. The replay passes the original $changed and $default, not $dirty.
         $this$updateScope$iv.a((composer, force) -> recomposeMenu(finalModifier, items, selectedItem, onItemSelected, $changed, $default, (Composer)composer, (Integer)force));
      }

   }

   /**
    * Returns a drawable resource id, which callers pass to PainterResources_androidKt.c. MY_SHIFTS
    * maps to getMyShiftsIcon, AVAILABLE_SHIFTS to getZenvaVanIcon and EXCHANGES to
    * getExchangesIcon, each read inside its own U/J group. Any other value reaches the default
    * branch, which calls J() and then throws NoWhenBranchMatchedException.
    */
   public static final int getCategoryColor(ShiftTab category, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter(category, "category");
      $composer.U(-1121232114);
      if (ComposerKt.H()) {
         ComposerKt.Q(-1121232114, $changed, -1, "ca.zalvorio.makeshift.schedule.ui.menu.getCategoryColor (DropDownMenuAppBar.kt:148)");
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
         default:
            $composer.U(1422355236);
            $composer.J();
            throw new NoWhenBranchMatchedException();
      }

      if (ComposerKt.H()) {
         ComposerKt.P();
      }

      $composer.J();
      return iconRes;
   }

   /**
    * The scope's int argument is ignored. Bit 0 is set on $$changed before it goes through
    * RecomposeScopeImplKt.a, and per the mask test at the top a set bit 0 makes the body run.
    */
   private static final Unit recomposeMenu(Modifier $modifier, List $items, ShiftTab $selectedItem, Function1 $onItemSelected, int $$changed, int $$default, Composer $composer, int it) {
      MakeShiftAppBarDropDownMenu($modifier, $items, $selectedItem, $onItemSelected, $composer, RecomposeScopeImplKt.a($$changed | 1), $$default);
      return Unit.INSTANCE;
   }
}
