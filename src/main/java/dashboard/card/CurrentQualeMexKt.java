/*
 * Composes a shift card from a CurrentShiftUiState using Jetpack Compose runtime and layout calls.
 * CurrentQualeMex wraps the card in ComposeUtils.ForceLightTheme and passes QualeMexContent to
 * SurfaceKt.a as content. QualeMexContent then calls ShiftDateCard, and reaches the private
 * DetailsList through DetailsListContent and showDetailsList. The Function0 passed to
 * ClickableKt.d forwards the shift's calendar selection date to onCardClicked. Each of the three
 * composables folds per-parameter bits into $dirty and runs its body unless that mask and
 * composer.u() allow a skip. When composer.y() returns a scope, each one then gives it a lambda
 * that calls the composable again with the same arguments.
 */
package dashboard.card;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import app.designsystem.ComposeUtils;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import ui.label.MakeShiftTextFieldKt;
import ui.label.CombinedTextLabelKt;

import app.model.CurrentQualeMexDetailsUiState;
import app.model.CurrentShiftUiState;

import theme.AppTheme;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import androidx.compose.foundation.layout.Arrangement;

public abstract class CurrentQualeMexKt {
   /**
    * Each parameter owns a three-bit field in changed and $dirty: currentShift at mask 6, modifier
    * at 48 and onCardClicked at 384, which is 6 shifted left by 0, 3 and 6. The defaultFlags
    * values 1, 2 and 4 mark the same parameters in that order. Only the value 2 brings in a
    * substitute, Modifier.a_5 for modifier.
    */
   public static final void CurrentQualeMex(CurrentShiftUiState currentShift, Modifier modifier, kotlin.jvm.functions.Function1 onCardClicked, Composer composer, final int changed, final int defaultFlags) {
      Intrinsics.checkNotNullParameter(currentShift, "currentShift");
      Intrinsics.checkNotNullParameter(onCardClicked, "onCardClicked");
      Composer currentComposer = composer.r(1276827977);
      int $dirty = changed;
      // A set defaultFlags bit writes 6 into the field without asking the composer. Otherwise, a
      // field the caller left at 0 becomes 4 when composer.l(currentShift) returns true and 2 when
      // it returns false. The modifier (32 or 16, from composer.T) and onCardClicked (256 or 128)
      // follow the same scheme.
      if ((defaultFlags & 1) != 0) {
         $dirty = changed | 6;
      } else if ((changed & 6) == 0) {
         $dirty |= currentComposer.l(currentShift) ? 4 : 2;
      }

      if ((defaultFlags & 2) != 0) {
         $dirty |= 48;
      } else if ((changed & 48) == 0) {
         $dirty |= currentComposer.T(modifier) ? 32 : 16;
      }

      if ((defaultFlags & 4) != 0) {
         $dirty |= 384;
      } else if ((changed & 384) == 0) {
         $dirty |= currentComposer.l(onCardClicked) ? 256 : 128;
      }

      // 147 keeps the lowest bit plus the low bit of each field (2, 16, 128), so the result is 146
      // only when the lowest bit is clear and no composer check returned true. Example: 2|16|128
      // masks to 146, and composer.u() decides the skip. If currentShift's check returned true,
      // its field is 4, so 4|16|128 = 148 masks to 144 and the body runs.
      if (($dirty & 147) == 146 && currentComposer.u()) {
         currentComposer.A();
      } else {
         if ((defaultFlags & 2) != 0) {
            // The substitute is applied only on the path that runs the body, so a skipped call
            // keeps whatever modifier the caller passed. Because the rerun lambda keeps
            // defaultFlags, the substitution is made again whenever the body runs later.
            modifier = Modifier.a_5;
         }

         if (ComposerKt.H()) {
            ComposerKt.Q(1276827977, $dirty, -1, "com.example.rota.dashboard.ui.card.CurrentQualeMex (CurrentQualeMex.kt:35)");
         }

         // A separate local is needed because modifier is reassigned above and so is not
         // effectively final, which stops the anonymous class from capturing it. finalModifier
         // below exists for the same reason.
         Modifier appliedModifier = modifier;
         ComposeUtils.ForceLightTheme(ComposableLambdaKt.d(-1700735520, true, new Function2() {
            // Target of the remembered Function0 built below: it gives onCardClicked
            // currentShift.getCalendarSelectionDate(), not the shift itself.
            private static final Unit handleClick(kotlin.jvm.functions.Function1 onCardClicked, CurrentShiftUiState currentShift) {
               onCardClicked.invoke(currentShift.getCalendarSelectionDate());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int changed) {
               // Only the two low bits of changed count here. The body may be skipped only when
               // they equal 2 and composer.u() is true, so changed 2 can skip while 0 or 3 never
               // can.
               if ((changed & 3) == 2 && composer.u()) {
                  composer.A();
               } else {
                  if (ComposerKt.H()) {
                     ComposerKt.Q(-1700735520, changed, -1, "com.example.rota.dashboard.ui.card.CurrentQualeMex.<anonymous> (CurrentQualeMex.kt:37)");
                  }

                  Modifier cardModifier = androidx.compose.foundation.layout.PaddingKt.m(Modifier.a_5.e(appliedModifier), 0.0F, 0.0F, 0.0F, Dp.k(12), 7, null);
                  composer.U(-805876056);
                  // The non-short-circuit | makes both composer checks run on every pass, even
                  // when the first already returns true.
                  boolean invalid = composer.T(onCardClicked) | composer.l(currentShift);
                  kotlin.jvm.functions.Function1 clickCallback = onCardClicked;
                  CurrentShiftUiState shift = currentShift;
                  // When invalid is false and composer.g() returns something other than
                  // Composer.a.a(), that stored Function0 is reused as is instead of a new one
                  // being built.
                  Object remembered = composer.g();
                  // Recreate the click handler only when its inputs changed
                  if (invalid || remembered == Composer.a.a()) {
                     remembered = (Function0) () -> handleClick(clickCallback, shift);
                     composer.L(remembered);
                  }

                  Function0 onClick = (Function0)remembered;
                  composer.J();
                  Modifier clickableModifier = androidx.compose.foundation.ClickableKt.d(cardModifier, false, null, null, onClick, 7, null);
                  long surfaceColor = AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getCardBackground();
                  // Surface with a 4dp rounded shape and zero elevation. Its content is
                  // QualeMexContent, keyed 1861119261, and that key has to match the key
                  // QualeMexContent reports to ComposerKt.Q.
                  androidx.compose.material.SurfaceKt.a(clickableModifier, androidx.compose.foundation.shape.RoundedCornerShapeKt.c(Dp.k(4)), surfaceColor, 0L, null, Dp.k(0), ComposableLambdaKt.d(1861119261, true, new QualeMexContent(currentShift), composer, 54), composer, 1769472, 24);
                  if (ComposerKt.H()) {
                     ComposerKt.P();
                  }
               }

            }

            @Override
            public Object invoke(Object composer, Object changed) {
               this.invoke((Composer)composer, ((Number)changed).intValue());
               return Unit.INSTANCE;
            }
         }, currentComposer, 54), currentComposer, 6);
         if (ComposerKt.H()) {
            ComposerKt.P();
         }
      }

      Modifier finalModifier = modifier;
      // composer.y() may return null, and then nothing is registered. The lambda captures the
      // caller's changed and defaultFlags, not $dirty.
      ScopeUpdateScope scope = currentComposer.y();
      if (scope != null) {
         scope.a((nextComposer, force) -> updateCurrentQualeMex(currentShift, finalModifier, onCardClicked, changed, defaultFlags, (Composer)nextComposer, (Integer)force));
      }

   }

   /**
    * Rerun entry: calls CurrentQualeMex with the captured arguments and defaultFlags, passing
    * RecomposeScopeImplKt.a(changed | 1) as changed. A caller's changed of 0 therefore becomes
    * RecomposeScopeImplKt.a(1).
    */
   private static final Unit updateCurrentQualeMex(CurrentShiftUiState currentShift, Modifier modifier, kotlin.jvm.functions.Function1 onCardClicked, int changed, int defaultFlags, Composer composer, int force) {
      CurrentQualeMex(currentShift, modifier, onCardClicked, composer, RecomposeScopeImplKt.a(changed | 1), defaultFlags);
      return Unit.INSTANCE;
   }

   /**
    * Emits a column with one CombinedTextLabel per entry of details, in list order; an empty list
    * never enters the loop, so the column gets no labels. details has a single field (mask 6), so
    * the skip test needs only the low two bits to equal 2. A true composer.l(details) gives 4, and
    * then the body always runs.
    */
   private static final void DetailsList(List details, Composer composer, final int changed) {
      int $dirty = changed;
      Composer currentComposer = composer.r(-711543886);
      if ((changed & 6) == 0) {
         $dirty = (currentComposer.l(details) ? 4 : 2) | changed;
      }

      if (($dirty & 3) == 2 && currentComposer.u()) {
         currentComposer.A();
      } else {
         if (ComposerKt.H()) {
            ComposerKt.Q(-711543886, $dirty, -1, "com.example.rota.dashboard.ui.card.DetailsList (CurrentQualeMex.kt:80)");
         }

         Modifier.Companion companion = Modifier.a_5;
         MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.a(Arrangement.a.h(), androidx.compose.ui.Alignment.a.k(), currentComposer, 0);
         int compositeKeyHash = androidx.compose.runtime.ComposablesKt.a(currentComposer, 0);
         CompositionLocalMap localMap = currentComposer.G();
         Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.e(currentComposer, companion);
         androidx.compose.ui.node.ComposeUiNode.Companion node = androidx.compose.ui.node.ComposeUiNode.a_5;
         Function0 factory = node.a();
         // Requires that the composer is applying to a UI node tree. Otherwise ComposablesKt.c() is called
         // before the node is started.
         if (currentComposer.w() == null) {
            androidx.compose.runtime.ComposablesKt.c();
         }

         currentComposer.t();
         if (currentComposer.o()) {
            currentComposer.z(factory);
         } else {
            currentComposer.I();
         }

         Composer updater = Updater.a(currentComposer);
         Updater.c(updater, measurePolicy, node.c());
         Updater.c(updater, localMap, node.e());
         Function2 setCompositeKeyHash = node.b();
         // The key hash is written and applied through setCompositeKeyHash only when updater.o()
         // is true or updater.g() differs from it.
         if (updater.o() || !Intrinsics.areEqual(updater.g(), compositeKeyHash)) {
            updater.L(compositeKeyHash);
            updater.v(compositeKeyHash, setCompositeKeyHash);
         }

         Updater.c(updater, materializedModifier, node.d());
         androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.a;
         // U(1138827237) pairs with the J() after the loop, just as U(-805876056) pairs with J()
         // around the click handler in CurrentQualeMex.
         currentComposer.U(1138827237);
         int index = 0;

         for(Iterator iterator = details.iterator(); iterator.hasNext(); ++index) {
            Object item = iterator.next();
            // Guards against index overflow on very long iterables, with CollectionsKt.throwIndexOverflow() handling the
            // negative case.
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
            }

            CurrentQualeMexDetailsUiState detail = (CurrentQualeMexDetailsUiState)item;
            // CollectionsKt.n gives the last valid index, size minus 1. For 3 details, index 2 is last and
            // gets 0dp spacing, while the others get 4dp.
            boolean isLast = index == CollectionsKt.getLastIndex(details);
            // For a one-entry list getLastIndex is 0, so that single label gets Dp.k(0). Theme
            // colors are looked up again for every label.
            CombinedTextLabelKt.CombinedTextLabel(null, detail.getIconType(), detail.getStartDetails(), detail.getEndDetails(), AppTheme.INSTANCE.getColors(currentComposer, AppTheme.$stable).getTextPrimary(), isLast ? Dp.k(0) : Dp.k(4), currentComposer, 0, 1);
         }

         currentComposer.J();
         currentComposer.R();
         if (ComposerKt.H()) {
            ComposerKt.P();
         }
      }

      ScopeUpdateScope scope = currentComposer.y();
      if (scope != null) {
         scope.a((nextComposer, force) -> updateDetailsList(details, changed, (Composer)nextComposer, (Integer)force));
      }

   }

   private static final Unit updateDetailsList(List details, int changed, Composer composer, int force) {
      DetailsList(details, composer, RecomposeScopeImplKt.a(changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Fixed-width (40dp) date tile showing the upper-cased day name above the day number, with 10dp
    * padding on its end side. Unlike CurrentQualeMex, the modifier is required and has no
    * default.
    */
   public static final void ShiftDateCard(String dayName, String dayNumber, Modifier modifier, Composer composer, final int changed) {
      Intrinsics.checkNotNullParameter(dayName, "dayName");
      Intrinsics.checkNotNullParameter(dayNumber, "dayNumber");
      Intrinsics.checkNotNullParameter(modifier, "modifier");
      Composer currentComposer = composer.r(463907257);
      int $dirty = changed;
      // All three fields, the strings included, come from composer.T. A caller that fills a field
      // skips that check: QualeMexContent passes 384, so composer.T(modifier) is never called from
      // there, while both strings are still checked.
      if ((changed & 6) == 0) {
         $dirty = (currentComposer.T(dayName) ? 4 : 2) | changed;
      }

      if ((changed & 48) == 0) {
         $dirty |= currentComposer.T(dayNumber) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         $dirty |= currentComposer.T(modifier) ? 256 : 128;
      }

      // Same test as in CurrentQualeMex, with T in place of l. For example, 2|16|384 is 402, which
      // masks with 147 to 146, so that case can skip when composer.u() is true.
      if (($dirty & 147) == 146 && currentComposer.u()) {
         currentComposer.A();
      } else {
         if (ComposerKt.H()) {
            ComposerKt.Q(463907257, $dirty, -1, "com.example.rota.dashboard.ui.card.ShiftDateCard (CurrentQualeMex.kt:100)");
         }

         // SurfaceKt.a gets null as its second argument, where CurrentQualeMex passes a
         // RoundedCornerShapeKt value. Its mask is 26 (2|8|16) instead of 24 (8|16), and the extra
         // 2 goes with that null. 1769472 equals 6<<15 | 6<<18, which puts the value 6 in the
         // fields of the sixth and seventh arguments.
         androidx.compose.material.SurfaceKt.a(SizeKt.r(androidx.compose.foundation.layout.PaddingKt.m(modifier, 0.0F, 0.0F, Dp.k(10), 0.0F, 11, null), Dp.k(40)), null, AppTheme.INSTANCE.getColors(currentComposer, AppTheme.$stable).getCardBackground(), 0L, null, Dp.k(0), ComposableLambdaKt.d(-731796644, true, new Function2() {
            public final void invoke(Composer composer, int changed) {
               if ((changed & 3) == 2 && composer.u()) {
                  composer.A();
               } else {
                  if (ComposerKt.H()) {
                     ComposerKt.Q(-731796644, changed, -1, "com.example.rota.dashboard.ui.card.ShiftDateCard.<anonymous> (CurrentQualeMex.kt:108)");
                  }

                  Modifier.Companion companion = Modifier.a_5;
                  Modifier columnModifier = SizeKt.v(companion, null, false, 3, null);
                  androidx.compose.ui.Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.a.g();
                  Arrangement.Vertical verticalArrangement = Arrangement.a.h();
                  String name = dayName;
                  String number = dayNumber;
                  MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 54);
                  int compositeKeyHash = androidx.compose.runtime.ComposablesKt.a(composer, 0);
                  CompositionLocalMap localMap = composer.G();
                  Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.e(composer, columnModifier);
                  androidx.compose.ui.node.ComposeUiNode.Companion node = androidx.compose.ui.node.ComposeUiNode.a_5;
                  Function0 factory = node.a();
                  if (composer.w() == null) {
                     androidx.compose.runtime.ComposablesKt.c();
                  }

                  composer.t();
                  if (composer.o()) {
                     composer.z(factory);
                  } else {
                     composer.I();
                  }

                  Composer updater = Updater.a(composer);
                  Updater.c(updater, measurePolicy, node.c());
                  Updater.c(updater, localMap, node.e());
                  Function2 setCompositeKeyHash = node.b();
                  if (updater.o() || !Intrinsics.areEqual(updater.g(), compositeKeyHash)) {
                     updater.L(compositeKeyHash);
                     updater.v(compositeKeyHash, setCompositeKeyHash);
                  }

                  Updater.c(updater, materializedModifier, node.d());
                  androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.a;
                  // Locale.ROOT keeps the result independent of the device locale. Under a Turkish
                  // default locale, toUpperCase() would map i to a dotted capital İ; here "mon"
                  // always becomes "MON".
                  String upperDayName = name.toUpperCase(Locale.ROOT);
                  Intrinsics.checkNotNullExpressionValue(upperDayName, "toUpperCase(...)");
                  AppTheme theme = AppTheme.INSTANCE;
                  int stable = AppTheme.$stable;
                  long dayNameColor = theme.getColors(composer, stable).getTextPrimary();
                  // The day name uses the theme's card sub-header typography with letter spacing overridden to
                  // 0.2em, and all other style fields keep their values.
                  MakeShiftTextFieldKt.MakeShiftTextField(null, TextStyle.c(theme.getTypography(composer, stable).getCardSubHeader(), 0L, 0L, null, null, null, null, null, TextUnitKt.f(0.2), null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777087, null), upperDayName, 0, dayNameColor, null, 0, 0, composer, 0, 233);
                  Modifier dayNumberModifier = SizeKt.i(companion, Dp.k(30));
                  long dayNumberColor = theme.getColors(composer, stable).getTextPrimary();
                  // The mask here is 232, which differs from the day name's 233 only in its lowest
                  // bit, the bit that goes with the null first argument there. Since a modifier is
                  // passed here, that bit is clear and the changed value is 6 rather than 0.
                  MakeShiftTextFieldKt.MakeShiftTextField(dayNumberModifier, theme.getTypography(composer, stable).getNumberLarge(), number, 0, dayNumberColor, null, 0, 0, composer, 6, 232);
                  composer.R();
                  if (ComposerKt.H()) {
                     ComposerKt.P();
                  }
               }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
               this.invoke((Composer)composer, ((Number)changed).intValue());
               return Unit.INSTANCE;
            }
         }, currentComposer, 54), currentComposer, 1769472, 26);
         if (ComposerKt.H()) {
            ComposerKt.P();
         }
      }

      ScopeUpdateScope scope = currentComposer.y();
      if (scope != null) {
         scope.a((nextComposer, force) -> updateShiftDateCard(dayName, dayNumber, modifier, changed, (Composer)nextComposer, (Integer)force));
      }

   }

   private static final Unit updateShiftDateCard(String dayName, String dayNumber, Modifier modifier, int changed, Composer composer, int force) {
      ShiftDateCard(dayName, dayNumber, modifier, composer, RecomposeScopeImplKt.a(changed | 1));
      return Unit.INSTANCE;
   }

   // Gives DetailsListContent access to the private DetailsList.
   public static final void showDetailsList(List details, Composer composer, int changed) {
      // changed passes through unaltered. DetailsListContent gives 0, so DetailsList fills its
      // field from composer.l(details) on every call.
      DetailsList(details, composer, changed);
   }
}
