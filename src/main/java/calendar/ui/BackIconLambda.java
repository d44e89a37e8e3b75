/*
 * Singleton Function3 used as row-scoped button content: the typed invoke passes the auto-mirrored
 * filled ArrowBack vector to IconKt.b, and the Object-based invoke unboxes arguments from a
 * generic Function3 call and forwards them.
 */
package calendar.ui;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material.icons.Icons.AutoMirrored.Filled;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material3.IconKt;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

final class BackIconLambda implements Function3 {
    public static final BackIconLambda INSTANCE = new BackIconLambda();

    public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // Masking with 0x11 keeps bits 0 and 4. For $changed of 16 or 18 the result is 16, and the
        // A() branch is taken if u() is true. For 17 or 0 the body always runs.
        if (($changed & 0x11) == 16 && $composer.u()) {
            $composer.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(1045023079, $changed, -1, "ca.zalvorio.makeshift.schedule.ui.screen.ComposableSingletons$PeopleWorkingScreenKt.lambda-2.<anonymous> (PeopleWorkingScreen.kt:93)");
            }

            // The icon vector, the string "back" and the color from Color.Companion.h() are the
            // only values set here. The remaining arguments are passed as shown.
            IconKt.b(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.a(Filled.a), "back", null, Color.Companion.h(), $composer, 3120, 4);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }

        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Wrong argument types throw ClassCastException at the casts, and a null changed value
        // throws NullPointerException when unboxed. The result is always Unit.INSTANCE.
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
