/*
 * Composable progress bar that emits a Box node directly through the composer, holding two
 * horizontalLine calls: a track in trackColor and a fill in color whose modifier carries current /
 * goal clamped to 0..1. It runs the same change-flag scheme as horizontalLine over six parameters.
 * It fills height, cornerRadius and both colors from defaults inside a startDefaults/endDefaults
 * block. It registers restartProgressBar to rerun with the values it ended up using. Parts of its
 * flags are shifted into the child calls' flags, so the lines can skip argument checks the bar
 * already made.
 */
package designsystem.component;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.unit.Dp;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Color;
import designsystem.theme.MakeShiftTheme;
import kotlin.Unit;

public abstract class MakeShiftProgressBarKt {
   /**
    * Bits of defaults: 1 is current, 2 goal, 4 height, 8 color, 16 trackColor and 32 cornerRadius.
    * The two color defaults are read from the theme, so their slots are marked equal here and
    * cleared once the values are read.
    */
   public static final void MakeShiftProgressBar(int current, int goal, float height, long color, long trackColor, float cornerRadius, Composer composer, int changed, int defaults) {
      // Compose change flags: three bits per parameter, defaults one bit per parameter.
      int dirty = changed;
      Composer startedComposer = composer.startRestartGroup(1221587913);
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 6) == 0) {
         byte currentFlag;
         if (startedComposer.changed(current)) {
            currentFlag = 4;
         } else {
            currentFlag = 2;
         }

         dirty |= currentFlag;
      }

      int goalDefault = defaults & 2;
      if (goalDefault != 0) {
         dirty |= 48;
      } else if ((changed & 48) == 0) {
         byte goalFlag;
         if (startedComposer.changed(goal)) {
            goalFlag = 32;
         } else {
            goalFlag = 16;
         }

         dirty |= goalFlag;
      }

      int heightDefault = defaults & 4;
      if (heightDefault != 0) {
         dirty |= 384;
      } else if ((changed & 384) == 0) {
         short heightFlag;
         if (startedComposer.changed(height)) {
            heightFlag = 256;
         } else {
            heightFlag = 128;
         }

         dirty |= heightFlag;
      }

      // 0x0c00 is 3072, the color slot mask; a defaulted color is marked 1024 (equal) without
      // calling changed.
      if ((changed & '\u0c00') == 0) {
         byte colorFlag;
         if ((defaults & 8) == 0 && startedComposer.changed(color)) {
            colorFlag = 32;
         } else {
            colorFlag = 16;
         }

         dirty |= colorFlag << 6;
      }

      if ((changed & '\u6000') == 0) {
         byte trackColorFlag;
         if ((defaults & 16) == 0 && startedComposer.changed(trackColor)) {
            trackColorFlag = 32;
         } else {
            trackColorFlag = 16;
         }

         dirty |= trackColorFlag << 9;
      }

      int cornerRadiusDefault = defaults & 32;
      if (cornerRadiusDefault != 0) {
         dirty |= 196608;
      } else if ((changed & 196608) == 0) {
         int cornerRadiusFlag;
         if (startedComposer.changed(cornerRadius)) {
            cornerRadiusFlag = 131072;
         } else {
            cornerRadiusFlag = 65536;
         }

         dirty |= cornerRadiusFlag;
      }

      // 74899 covers bit 0 and the low flag bit of all six slots; 74898 is 2 + 16 + 128 + 1024 +
      // 8192 + 65536, meaning every slot reads equal and bit 0 is clear.
      if ((dirty & 74899) == 74898 && startedComposer.getSkipping()) {
         startedComposer.skipToGroupEnd();
      } else {
         startedComposer.startDefaults();
         // On a restart (bit 0 set) with defaults still valid, the stored default group is skipped
         // and the parameters keep the values passed in, which restartProgressBar takes from the
         // previous run's results.
         if ((changed & 1) != 0 && !startedComposer.getDefaultsInvalid()) {
            startedComposer.skipToGroupEnd();
            if ((defaults & 8) != 0) {
               // -7169 is the complement of 7168 and clears the color slot to 0, so the child line
               // asks the composer about the color itself; -57345 does the same for trackColor's
               // slot, 57344.
               dirty &= -7169;
            }

            if ((defaults & 16) != 0) {
               dirty &= -57345;
            }
         } else {
            if (heightDefault != 0) {
               height = Dp.k(10);
            }

            if ((defaults & 8) != 0) {
               // color is the theme's primary; trackColor is Color.m applied to that primary with
               // 0.5F. Both are read through the composer inside the defaults group.
               color = MakeShiftTheme.INSTANCE.getColors(startedComposer, 6).getPrimary();
               dirty &= -7169;
            }

            if ((defaults & 16) != 0) {
               trackColor = Color.m(MakeShiftTheme.INSTANCE.getColors(startedComposer, 6).getPrimary(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null);
               dirty &= -57345;
            }

            if (cornerRadiusDefault != 0) {
               cornerRadius = Dp.k(6);
            }
         }

         startedComposer.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1221587913, dirty, -1, "ca.zalvorio.makeshift.designsystem.component.MakeShiftProgressBar (MakeShiftProgressBar.kt:23)");
         }

         float fraction;
         // Example: current 3 and goal 4 give 0.75; current 6 and goal 4 give 1.5, clamped to 1; a
         // negative current clamps to 0. A goal of 0 takes the else branch, which avoids a float
         // division giving infinity or NaN.
         if (goal != 0) {
            fraction = RangesKt.coerceIn((float)current / (float)goal, 0.0F, 1.0F);
         } else {
            fraction = 0.0F;
         }

         Alignment center = Alignment.Companion.h();
         Modifier.Companion companion = Modifier.Companion;
         Modifier boxModifier = SizeKt.i(companion, height);
         MeasurePolicy measurePolicy = BoxKt.h(center, false);
         int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
         CompositionLocalMap localMap = startedComposer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(startedComposer, boxModifier);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         Function0 constructor = nodeCompanion.getConstructor();
         // Emitting the node needs an applier; invalidApplier is called when none is set.
         if (startedComposer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         startedComposer.startReusableNode();
         // A node is created on first insertion; on later passes the existing node is reused, and
         // only the Updater calls below refresh its properties.
         if (startedComposer.getInserting()) {
            startedComposer.createNode(constructor);
         } else {
            startedComposer.useNode();
         }

         Composer updater = Updater.a(startedComposer);
         Updater.c(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
         Updater.c(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
         Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
         // The composite key hash is stored and applied only when inserting or when it differs
         // from the remembered value.
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
         }

         Updater.c(updater, materialized, nodeCompanion.getSetModifier());
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         // The fill's modifier below is built from fraction, from height less Dp.k(2) and from
         // Dp.k(1) passed to PaddingKt.k.
         Modifier trackModifier = SizeKt.i(SizeKt.h(companion, 0.0F, 1, null), height);
         // Moves the corner radius flags into the slot of the line's corner radius parameter.
         int cornerRadiusFlags = dirty >> 9 & 896;
         // Passing defaults 2 marks the width as defaulted, so the 0.0F placeholder is replaced
         // inside horizontalLine. trackColor's slot (bits 13-15) shifts right by 3 into the
         // child's color slot (bits 10-12): an equal trackColor, 8192, becomes 1024, and an equal
         // cornerRadius, 65536, becomes 128. The modifier slot stays 0, so the child checks the
         // modifier itself.
         HorizontalLineKt.horizontalLine(trackModifier, 0.0F, cornerRadius, trackColor, startedComposer, cornerRadiusFlags | dirty >> 3 & 7168, 2);
         // color already sits in bits 10-12, the child's color slot, so it is masked without any
         // shift.
         HorizontalLineKt.horizontalLine(PaddingKt.k(SizeKt.i(SizeKt.g(companion, fraction), Dp.k(height - Dp.k(2))), Dp.k(1), 0.0F, 2, null), 0.0F, cornerRadius, color, startedComposer, cornerRadiusFlags | dirty & 7168, 2);
         startedComposer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = startedComposer.endRestartGroup();
      if (scope != null) {
         // Values are captured after defaults were filled, so a restart passes back the computed
         // height, colors and corner radius, and the skipped defaults block then leaves them in
         // place.
         float finalHeight = height;
         long finalColor = color;
         long finalTrackColor = trackColor;
         float finalCornerRadius = cornerRadius;
         scope.updateScope((nextComposer, force) -> restartProgressBar(current, goal, finalHeight, finalColor, finalTrackColor, finalCornerRadius, changed, defaults, (Composer) nextComposer, (Integer) force));
      }

   }

   private static final Unit restartProgressBar(int current, int goal, float height, long color, long trackColor, float cornerRadius, int changed, int defaults, Composer composer, int force) {
      MakeShiftProgressBar(current, goal, height, color, trackColor, cornerRadius, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }
}
