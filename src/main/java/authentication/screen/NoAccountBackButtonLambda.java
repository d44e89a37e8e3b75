/*
 * Supplies the navigation-icon slot of the no-account top bar. It passes the stored
 * onNavigateBackClick and the shared icon lambda from NoAccountScreenSingletons to IconButtonKt.a.
 */
package authentication.screen;

import androidx.compose.material.IconButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class NoAccountBackButtonLambda implements Function2 {
    /**
     * The callback is fixed at construction, and noAccountContent builds a new instance each time
     * its top-bar lambda runs.
     */
    final Function0 onNavigateBackClick;

    NoAccountBackButtonLambda(Function0 onNavigateBackClick) {
        this.onNavigateBackClick = onNavigateBackClick;
    }

    public final void content(Composer composer, int changed) {
        // With changed = 6, the test gives 6 & 3 = 2, so if composer.u() also returns true, only
        // composer.A() runs and the button is not emitted.
        if ((changed & 3) == 2 && composer.u()) {
            composer.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(-1551435246, changed, -1,
                        "ca.zalvorio.authentication.screen.NoAccountContent.<anonymous>.<anonymous> (NoAccountScreen.kt:70)");
            }
            // The back icon lambda comes from NoAccountScreenSingletons, so it is shared by every call
            // rather than rebuilt.
            IconButtonKt.a(onNavigateBackClick, null, false, null, NoAccountScreenSingletons.INSTANCE.getLambda2(), composer, 24576, 14);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
