/*
 * Draws a material Button whose enabled flag, fallback elevation and label follow a ButtonState,
 * with modifier, colors, elevation and border taken from the caller unless their defaultMask bit
 * asks for a default. PrimaryActionButton folds defaultMask and per-argument change checks into
 * dirty and skips the body when nothing changed. Otherwise it resolves defaults and emits the
 * Button with a box holding the label and, while loading, a progress indicator. It then registers
 * a restart lambda that re-enters through recompose and PrimaryActionButton$lambda$0.
 */
package authentication.component;

import app.debug.ui.ButtonState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material.TextKt;
import androidx.compose.material.ProgressIndicatorKt;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.foundation.BorderStroke;

import kotlin.Unit;

public abstract class PrimaryActionButtonKt {
   /**
    * Restart target for the lambda registered at the end; it forwards all arguments but force.
    */
   public static Unit recompose(Modifier modifier, long containerColor, long contentColor, String text, Function0 onClick, ButtonState buttonState, androidx.compose.ui.unit.Dp elevation, BorderStroke border, int changed, int defaultMask, Composer composer, int force) {
      return PrimaryActionButton$lambda$0(modifier, containerColor, contentColor, text, onClick, buttonState, elevation, border, changed, defaultMask, composer, force);
   }

   /**
    * changed carries bit 0 as a force flag and three bits per argument from bit 1, in the order
    * modifier, containerColor, contentColor, text, onClick, buttonState, elevation, border;
    * defaultMask uses one bit per argument in the same order.
    */
   public static final void PrimaryActionButton(Modifier modifier, long containerColor, long contentColor, final String text, final Function0 onClick, final ButtonState buttonState, androidx.compose.ui.unit.Dp elevation, BorderStroke border, Composer composer, final int changed, final int defaultMask) {
      int dirty = changed;
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      Intrinsics.checkNotNullParameter(buttonState, "buttonState");
      // The returned composer, opened under this key, is used for the rest of the call; the trace
      // calls reuse the same key.
      composer = composer.r(2077648869);
      // Fold the default mask and the per-argument change checks into the dirty flags.
      int modifierDefault = defaultMask & 1;
      // A defaulted argument gets slot value 6 without a comparison, and a slot the caller already
      // filled is kept. Only an empty slot is compared, giving 4 when it changed and 2 when not.
      if (modifierDefault != 0) {
         dirty = changed | 6;
      } else if ((changed & 6) == 0) {
         dirty = (composer.T(modifier) ? 4 : 2) | changed;
      }

      int containerColorDefault = defaultMask & 2;
      if (containerColorDefault != 0) {
         dirty |= 48;
      } else if ((changed & 48) == 0) {
         // Colors are compared through j, which takes the long value directly.
         dirty |= composer.j(containerColor) ? 32 : 16;
      }

      int contentColorDefault = defaultMask & 4;
      if (contentColorDefault != 0) {
         dirty |= 384;
      } else if ((changed & 384) == 0) {
         dirty |= composer.j(contentColor) ? 256 : 128;
      }

      if ((defaultMask & 8) != 0) {
         dirty |= 3072;
      } else if ((changed & 3072) == 0) {
         dirty |= composer.T(text) ? 2048 : 1024;
      }

      if ((defaultMask & 16) != 0) {
         dirty |= 24576;
      } else if ((changed & 24576) == 0) {
         dirty |= composer.l(onClick) ? 16384 : 8192;
      }

      if ((defaultMask & 32) != 0) {
         dirty |= 196608;
      } else if ((changed & 196608) == 0) {
         dirty |= composer.T(buttonState) ? 131072 : 65536;
      }

      int elevationDefault = defaultMask & 64;
      if (elevationDefault != 0) {
         dirty |= 1572864;
      } else if ((changed & 1572864) == 0) {
         dirty |= composer.T(elevation) ? 1048576 : 524288;
      }

      int borderDefault = defaultMask & 128;
      if (borderDefault != 0) {
         dirty |= 12582912;
      } else if ((changed & 12582912) == 0) {
         dirty |= composer.T(border) ? 8388608 : 4194304;
      }

      // The mask keeps bit 0 and the low bit of all eight slots, so the body is skipped only when
      // every slot holds 2 or 6, bit 0 is clear and u() allows skipping. Example: if only text
      // changed, its slot holds 2048 instead of 1024, bit 10 is missing and the body runs.
      if ((dirty & 4793491) == 4793490 && composer.u()) {
         // Nothing changed: skip the body.
         composer.A();
      } else {
         // Defaults are resolved only when the body runs; the restart lambda passes defaultMask
         // again, so a restart resolves them afresh.
         if (modifierDefault != 0) {
            modifier = Modifier.Companion;
         }

         if (containerColorDefault != 0) {
            containerColor = ColorKt.d(4282548892L);
         }

         if (contentColorDefault != 0) {
            contentColor = Color.b.h();
         }

         if (elevationDefault != 0) {
            elevation = null;
         }

         if (borderDefault != 0) {
            border = androidx.compose.foundation.BorderStrokeKt.a(androidx.compose.ui.unit.Dp.k(0), Color.b.f());
         }

         // Trace events are emitted only while H() is true, and each Q() is paired with a P() at
         // the end of its branch.
         if (ComposerKt.H()) {
            ComposerKt.Q(2077648869, dirty, -1, "ca.zalvorio.authentication.component.MSPrimaryActionButton (MSPrimaryActionButton.kt:34)");
         }

         boolean enabled;
         if (buttonState == ButtonState.ENABLED) {
            enabled = true;
         } else {
            enabled = false;
         }

         // Example: with elevation null, ENABLED gives 1 dp, while LOADING or any other state
         // gives 0 dp; a non-null elevation applies in every state.
         float elevationValue = elevation != null ? elevation.p() : androidx.compose.ui.unit.Dp.k(enabled ? (float) 1 : 0);
         androidx.compose.material.ButtonDefaults buttonDefaults = androidx.compose.material.ButtonDefaults.a;
         int stable = androidx.compose.material.ButtonDefaults.l;
         // Default mask 30 sets bits 1 to 4, so only elevationValue is set here and ButtonDefaults
         // chooses the four values passed as 0.0F.
         androidx.compose.material.ButtonElevation buttonElevation = buttonDefaults.b(elevationValue, 0.0F, 0.0F, 0.0F, 0.0F, composer, stable << 15, 30);
         long disabledColor = ColorKt.d(2533359615L);
         int shifted = dirty >> 3;
         // The flags are rearranged to fit the colors call's slots: shifted & 14 and shifted & 112
         // carry containerColor and contentColor into the first two, dirty << 3 & 896 copies
         // containerColor into the third, and 3072 marks the fixed disabledColor static. Example:
         // a changed containerColor is 32 in dirty, 4 in the first slot and 256 in the third.
         androidx.compose.material.ButtonColors colors = buttonDefaults.a(containerColor, contentColor, containerColor, disabledColor, composer, shifted & 14 | 3072 | shifted & 112 | dirty << 3 & 896 | stable << 12, 0);
         Modifier sizedModifier = androidx.compose.foundation.layout.SizeKt.j(modifier, androidx.compose.ui.unit.Dp.k(38), androidx.compose.ui.unit.Dp.k(68));
         float verticalPadding = androidx.compose.ui.unit.Dp.k(8);
         final Modifier contentModifier = Modifier.Companion;
         // dirty >> 12 & 14 moves onClick's slot to the first position and shifted & 3670016 moves
         // border's to the seventh. 805306368 marks the content lambda static, and default mask 40
         // (bits 3 and 5) covers the two null arguments.
         androidx.compose.material.ButtonKt.a(onClick, sizedModifier, enabled, null, buttonElevation, null, border, colors, androidx.compose.foundation.layout.PaddingKt.b(androidx.compose.ui.unit.Dp.k(12), verticalPadding), androidx.compose.runtime.internal.ComposableLambdaKt.d(1632910837, true, new Function3() {
            public final void content(androidx.compose.foundation.layout.RowScope $this$Button, Composer contentComposer, int contentChanged) {
               Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
               // The lambda skips only when bit 0 is clear, bit 4 is set and the composer allows
               // skipping.
               if ((contentChanged & 17) == 16 && contentComposer.u()) {
                  contentComposer.A();
               } else {
                  if (ComposerKt.H()) {
                     ComposerKt.Q(1632910837, contentChanged, -1, "ca.zalvorio.authentication.component.MSPrimaryActionButton.<anonymous> (MSPrimaryActionButton.kt:54)");
                  }

                  Alignment alignment = Alignment.a.e();
                  Modifier labelModifier = contentModifier;
                  ButtonState state = buttonState;
                  String label = text;
                  Modifier.Companion companion = Modifier.Companion;
                  androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.h(alignment, false);
                  int keyHash = ComposablesKt.a(contentComposer, 0);
                  CompositionLocalMap localMap = contentComposer.G();
                  Modifier materialized = androidx.compose.ui.ComposedModifierKt.e(contentComposer, companion);
                  androidx.compose.ui.node.ComposeUiNode.Companion nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion;
                  Function0 constructor = nodeFactory.a();
                  if (contentComposer.w() == null) {
                     ComposablesKt.c();
                  }

                  // Emit the box node: create it when inserting, reuse it otherwise.
                  contentComposer.t();
                  if (contentComposer.o()) {
                     contentComposer.z(constructor);
                  } else {
                     contentComposer.I();
                  }

                  Composer updater = Updater.a(contentComposer);
                  Updater.c(updater, measurePolicy, nodeFactory.c());
                  Updater.c(updater, localMap, nodeFactory.e());
                  Function2 setKeyHash = nodeFactory.b();
                  // The key hash is written when the node is new or its stored value differs; an
                  // equal value skips both writes.
                  if (updater.o() || !Intrinsics.areEqual(updater.g(), keyHash)) {
                     updater.L(keyHash);
                     updater.v(keyHash, setKeyHash);
                  }

                  Updater.c(updater, materialized, nodeFactory.d());
                  BoxScopeInstance scope = BoxScopeInstance.a;
                  ButtonState loading = ButtonState.LOADING;
                  // The label is hidden while loading.
                  Modifier alphaModifier = androidx.compose.ui.draw.AlphaKt.a(labelModifier, state == loading ? 0.0F : 1.0F);
                  int textAlign = androidx.compose.ui.text.style.TextAlign.b.a();
                  // Alpha 0 still measures the label, so the box keeps its size while the
                  // indicator shows; 3072 marks the 16 sp size argument static.
                  TextKt.b(label, alphaModifier, 0L, TextUnitKt.h(16), null, null, null, 0L, null, androidx.compose.ui.text.style.TextAlign.h(textAlign), 0L, 0, false, 0, 0, null, null, contentComposer, 3072, 0, 130548);
                  // The keyed group opened here and closed by J() holds only the conditional
                  // indicator.
                  contentComposer.U(-1191274010);
                  if (state == loading) {
                     // The indicator is 24 dp, with 8 dp padding and a 1 dp stroke.
                     ProgressIndicatorKt.a(androidx.compose.foundation.layout.SizeKt.n(androidx.compose.foundation.layout.PaddingKt.k(companion, androidx.compose.ui.unit.Dp.k(8), 0.0F, 2, null), androidx.compose.ui.unit.Dp.k(24)), Color.b.h(), androidx.compose.ui.unit.Dp.k(1), 0L, 0, contentComposer, 438, 24);
                  }

                  contentComposer.J();
                  contentComposer.R();
                  if (ComposerKt.H()) {
                     ComposerKt.P();
                  }
               }

            }

            @Override
            public Object invoke(Object rowScope, Object composerArg, Object changedArg) {
               this.content((androidx.compose.foundation.layout.RowScope)rowScope, (Composer)composerArg, ((Number)changedArg).intValue());
               return Unit.INSTANCE;
            }
         }, composer, 54), composer, dirty >> 12 & 14 | 805306368 | shifted & 3670016, 40);
         if (ComposerKt.H()) {
            ComposerKt.P();
         }
      }

      // Register how to run this function again on recomposition.
      ScopeUpdateScope updateScope = composer.y();
      if (updateScope != null) {
         // Resolved values are captured, while changed and defaultMask go back unchanged.
         final Modifier finalModifier = modifier;
         final long finalContainerColor = containerColor;
         final long finalContentColor = contentColor;
         final androidx.compose.ui.unit.Dp finalElevation = elevation;
         final BorderStroke finalBorder = border;
         updateScope.a((composerArg, force) -> recompose(finalModifier, finalContainerColor, finalContentColor, text, onClick, buttonState, finalElevation, finalBorder, changed, defaultMask, (Composer) composerArg, (Integer) force));
      }

   }

   private static final Unit PrimaryActionButton$lambda$0(Modifier modifier, long containerColor, long contentColor, String text, Function0 onClick, ButtonState buttonState, androidx.compose.ui.unit.Dp elevation, BorderStroke border, int changed, int defaultMask, Composer composer, int force) {
      // changed | 1 sets bit 0 before RecomposeScopeImplKt.a handles the flags, and bit 0 must be
      // clear for the skip path.
      PrimaryActionButton(modifier, containerColor, contentColor, text, onClick, buttonState, elevation, border, composer, RecomposeScopeImplKt.a(changed | 1), defaultMask);
      return Unit.INSTANCE;
   }
}
