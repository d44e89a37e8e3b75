/*
 * Composable that draws one bar. The caller's modifier goes through SizeKt.i with the width, then
 * through ClipKt.a with a RoundedCornerShapeKt.c shape built from the corner radius. A Canvas on
 * that modifier runs fillCanvas with the color. horizontalLine checks each argument against the
 * composer and skips its body when every one reports equal. It registers restartHorizontalLine
 * with the restart scope so the runtime can run it again with the same arguments.
 */
package designsystem.component;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.unit.Dp;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.foundation.CanvasKt;
import kotlin.Unit;

public abstract class HorizontalLineKt {
   /**
    * Bits of defaults: 1 is modifier, 2 width, 4 cornerRadius and 8 color. A set bit fills both
    * flag bits of that slot without asking the composer.
    */
   public static final void horizontalLine(Modifier modifier, float width, float cornerRadius, long color, Composer composer, int changed, int defaults) {
      // Compose change flags: three bits per parameter, defaults one bit per parameter.
      int dirty = changed;
      Intrinsics.checkNotNullParameter(modifier, "modifier");
      Composer startedComposer = composer.startRestartGroup(-19879785);
      if ((defaults & 1) != 0) {
         dirty |= 6;
      } else if ((changed & 6) == 0) {
         byte modifierFlag;
         if (startedComposer.changed(modifier)) {
            modifierFlag = 4;
         } else {
            modifierFlag = 2;
         }

         dirty |= modifierFlag;
      }

      int widthDefault = defaults & 2;
      if (widthDefault != 0) {
         dirty |= 48;
      } else if ((changed & 48) == 0) {
         byte widthFlag;
         if (startedComposer.changed(width)) {
            widthFlag = 32;
         } else {
            widthFlag = 16;
         }

         dirty |= widthFlag;
      }

      int cornerRadiusDefault = defaults & 4;
      if (cornerRadiusDefault != 0) {
         dirty |= 384;
      } else if ((changed & 384) == 0) {
         short cornerRadiusFlag;
         if (startedComposer.changed(cornerRadius)) {
            cornerRadiusFlag = 256;
         } else {
            cornerRadiusFlag = 128;
         }

         dirty |= cornerRadiusFlag;
      }

      if ((defaults & 8) != 0) {
         dirty |= 3072;
      } else if ((changed & 3072) == 0) {
         byte colorFlag;
         if (startedComposer.changed(color)) {
            colorFlag = 32;
         } else {
            colorFlag = 16;
         }

         // colorFlag is 32 or 16 before the shift of 6, so the color slot gets 2048 when the color
         // differs and 1024 when it is equal.
         dirty |= colorFlag << 6;
      }

      // 1171 keeps bit 0 and the low flag bit of all four slots; 1170 means each slot reads equal
      // (2, 16, 128, 1024) and bit 0 is clear. Example: with changed 0 and only the width
      // different, the width slot holds 32, so dirty & 1171 lacks 16 and the body runs.
      if ((dirty & 1171) == 1170 && startedComposer.getSkipping()) {
         startedComposer.skipToGroupEnd();
      } else {
         // Defaults are filled only when the body runs, and the same defaults mask goes to the
         // restart lambda, so a later run fills them again.
         if (widthDefault != 0) {
            width = Dp.k(6);
         }

         if (cornerRadiusDefault != 0) {
            cornerRadius = Dp.k(4);
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-19879785, dirty, -1, "ca.zalvorio.makeshift.designsystem.component.HorizontalLine (HorizontalLine.kt:18)");
         }

         Modifier clipped = ClipKt.a(SizeKt.i(modifier, width), RoundedCornerShapeKt.c(cornerRadius));
         startedComposer.U(861627356);
         int colorChanged;
         // Only the exact flag 2048 in the color slot rebuilds the draw lambda; 1024 (equal) or
         // 3072 (set by the defaults bit) keep the stored one.
         if ((dirty & 7168) == 2048) {
            colorChanged = 1;
         } else {
            colorChanged = 0;
         }

         Object remembered = startedComposer.rememberedValue();
         Object onDraw = remembered;
         // The lambda captures color, so it is rebuilt when the color differs or when the slot is
         // still empty on first composition; otherwise Canvas gets the same remembered object.
         if (colorChanged != 0 || remembered == Composer.Companion.getEmpty()) {
            onDraw = (Function1) drawScope -> fillCanvas(color, (DrawScope) drawScope);
            startedComposer.updateRememberedValue(onDraw);
         }

         startedComposer.J();
         CanvasKt.Canvas(clipped, (Function1) onDraw, startedComposer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      float finalCornerRadius = cornerRadius;
      ScopeUpdateScope scope = startedComposer.endRestartGroup();
      if (scope != null) {
         float finalWidth = width;
         scope.updateScope((nextComposer, force) -> restartHorizontalLine(modifier, finalWidth, finalCornerRadius, color, changed, defaults, (Composer) nextComposer, (Integer) force));
      }

   }

   /**
    * Body of the draw callback: it hands the captured color and the receiver to DrawScope.M1 and
    * returns Unit so it fits Function1.
    */
   private static final Unit fillCanvas(long color, DrawScope $this$Canvas) {
      Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
      DrawScope.M1($this$Canvas, color, 0L, 0L, 0.0F, null, null, 0, 126, null);
      return Unit.INSTANCE;
   }

   private static final Unit restartHorizontalLine(Modifier modifier, float width, float cornerRadius, long color, int changed, int defaults, Composer composer, int force) {
      // Bit 0 is set before updateChangedFlags, so the skip test above, which needs bit 0 clear,
      // cannot cut the rerun short.
      horizontalLine(modifier, width, cornerRadius, color, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }
}
