/*
 * Row-scoped composable body that draws nothing: after the null check on its receiver, it only
 * takes the early return or makes the trace calls. Its single INSTANCE is what
 * ComposableSingletons$MakeShiftBaseButtonKt wraps into lambda1. The three-argument invoke unboxes
 * the generic arguments, reading the third through Number, and returns Unit.
 */
package calendar;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;

final class ComposableSingletons$MakeShiftBaseButtonKt$lambda1 implements Function3 {
    public static final ComposableSingletons$MakeShiftBaseButtonKt$lambda1 INSTANCE = new ComposableSingletons$MakeShiftBaseButtonKt$lambda1();

    ComposableSingletons$MakeShiftBaseButtonKt$lambda1() {
    }

    public final void invoke(RowScope MakeShiftWideButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(MakeShiftWideButton, "<this>");
        // Masking with 17 keeps bits 0 and 4, so the early return needs bit 4 set, bit 0 clear and
        // u() true, e.g. $changed of 16.
        if (($changed & 17) == 16 && $composer.u()) {
            $composer.A();
            return;
        }
        if (ComposerKt.H()) {
            ComposerKt.Q(1689711426, $changed, -1, "ca.zalvorio.makeshift.designsystem.component.button.ComposableSingletons$MakeShiftBaseButtonKt.lambda-1.<anonymous> (MakeShiftBaseButton.kt:50)");
        }
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        invoke((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
