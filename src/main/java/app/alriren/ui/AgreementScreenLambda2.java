/*
 * Composable content for a TextButton row slot, kept as a single shared instance. It passes the
 * result of ArrowBackKt.a, the literal "back" and Color.Companion.h() to IconKt.b, and does no
 * work when Compose reports nothing changed.
 */
package app.alriren.ui;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.Color;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

final class AgreementScreenLambda2 implements Function3<RowScope, Composer, Integer, Unit> {
    public static final AgreementScreenLambda2 INSTANCE = new AgreementScreenLambda2();

    AgreementScreenLambda2() {
    }

    /**
     * Boxed entry point: unboxes the Integer flags, delegates to the int overload and returns
     * Unit.
     */
    @Override
    public Unit invoke(RowScope $this$TextButton, Composer composer, Integer num) {
        invoke($this$TextButton, composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // Skips only when bit 16 is set, bit 1 is clear and the composer allows skipping; any
        // other mix of flags re-runs the body.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1182029331, $changed, -1, "ca.zalvorio.makeshift.timeclock.alriren.ui.ComposableSingletons$AgreementScreenKt.lambda-2.<anonymous> (AgreementScreen.kt:115)");
        }
        IconKt.b(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.a(androidx.compose.material.icons.Icons.AutoMirrored.Filled.a), "back", null, Color.Companion.h(), $composer, 3120, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
