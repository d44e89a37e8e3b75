/*
 * Supplies the navigation-icon slot of the debug settings top bar as a composable lambda. It keeps
 * the back callback it was built with and, each time it runs, places an IconButton that calls that
 * callback around the shared back-icon lambda.
 */
package authentication.screen;

import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Navigation icon of the top bar: a back button running the navigation callback.
final class ContentPlaceholderLambda implements Function2 {
   final Function0 onNavigateBack;

   ContentPlaceholderLambda(Function0 onNavigateBack) {
      this.onNavigateBack = onNavigateBack;
   }

   public final void invoke(Composer $composer, int $changed) {
      // Bits 1 and 2 of $changed decide whether to skip. A value of 2 means nothing upstream
      // changed, so the previous output is kept when the composer allows it. Any other value of
      // those bits, such as 0 or 3, draws the button again.
      if (($changed & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1203972416, $changed, -1, "ca.example.authentication.screen.DebugSettingsContent.<anonymous>.<anonymous> (DebugSettingsScreen.kt:93)");
         }

         Function2 backIcon = DebugSettingsComposables.INSTANCE.getBackIconLambda();
         // The stored callback becomes the click handler, and the shared back-icon lambda from
         // DebugSettingsComposables becomes the button's content.
         IconButtonKt.IconButton(this.onNavigateBack, null, false, null, backIcon, $composer, 24576, 14);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
