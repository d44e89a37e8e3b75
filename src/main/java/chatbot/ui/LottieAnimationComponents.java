/*
 * Shows a Lottie animation loaded from a raw resource id as a Jetpack Compose component inside a
 * restart group, so the runtime can skip or re-run it. Each call checks whether the id changed and
 * either skips to the group end or draws the animation. After the group closes, it registers a
 * lambda that re-runs the component through onRecompose and recompose with the same id and caller
 * flags.
 */
package chatbot.ui;

import com.airbnb.lottie.compose.LottieAnimationKt;
import com.airbnb.lottie.compose.LottieCompositionResult;
import com.airbnb.lottie.compose.LottieCompositionSpec;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public abstract class LottieAnimationComponents {

   /**
    * Called from the lambda registered at the end of LottieAnimationComponent, and delegates to
    * recompose.
    */
   public static Unit onRecompose(int animationRes, int $changed, Composer composer, int force) {
      return recompose(animationRes, $changed, composer, force);
   }

   public static final void LottieAnimationComponent(int animationRes, Composer composer, int $changed) {
      int dirty = $changed;
      Composer restartComposer = composer.startRestartGroup(2018500328);
      // Record whether animationRes changed unless the caller already told us
      if (($changed & 6) == 0) {
         // Bit 4 marks the id as changed and bit 2 as unchanged; for example, $changed 0 with a
         // new id gives dirty 4.
         dirty = (restartComposer.changed(animationRes) ? 4 : 2) | $changed;
      }

      // Skips only when the id is known to be unchanged (low bits equal 2) and the composer
      // permits skipping.
      if ((dirty & 3) == 2 && restartComposer.getSkipping()) {
         restartComposer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2018500328, dirty, -1, "ca.samplestudio.makeshiftcommon.chatbot.ui.LottieAnimationComponent (LottieAnimationComponent.kt:14)");
         }

         // Endlessly looping animation from the raw resource, 40dp in size
         LottieAnimationKt.b(composition(RememberLottieCompositionKt.r(LottieCompositionSpec.RawRes.a(LottieCompositionSpec.RawRes.b(animationRes)), null, null, null, null, null, restartComposer, 0, 62)), SizeKt.n(Modifier.Companion, Dp.k(40)), false, false, null, 0.0F, Integer.MAX_VALUE, false, false, false, null, false, null, null, null, false, restartComposer, 1572912, 0, 65468);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         // Captures the caller's original $changed, not dirty, so a rerun recomputes the change
         // bits itself.
         scope.updateScope((nextComposer, force) -> onRecompose(animationRes, $changed, nextComposer, force));
      }

   }

   private static final com.airbnb.lottie.LottieComposition composition(LottieCompositionResult result) {
      return (com.airbnb.lottie.LottieComposition) result.getValue();
   }

   private static final Unit recompose(int animationRes, int $changed, Composer composer, int force) {
      // ORs in bit 1 before the flags are adjusted for the rerun.
      LottieAnimationComponent(animationRes, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      return Unit.INSTANCE;
   }
}
