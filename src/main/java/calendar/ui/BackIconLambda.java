package calendar.ui;

import Ia.Function3;

import Ja.Intrinsics;

import N.a_2;

import W.Composer;
import W.ComposerKt;

import T.IconKt;

import y.RowScope;

import p0.Color;

import ua.Unit;

/**
 * Content of a text button showing the back icon with the label "back".
 */
final class BackIconLambda implements Function3 {
    public static final BackIconLambda INSTANCE = new BackIconLambda();

    public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
        Intrinsics.g($this$TextButton, "$this$TextButton");
        // Bits 0x11 equal to 16 mean the inputs are unchanged, so the body is skipped when
        // allowed.
        if (($changed & 0x11) == 16 && $composer.u()) {
            $composer.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(1045023079, $changed, -1, "ca.zalvorio.makeshift.schedule.ui.screen.ComposableSingletons$PeopleWorkingScreenKt.lambda-2.<anonymous> (PeopleWorkingScreen.kt:93)");
            }

            // 3120 holds the changed flags and 4 lets the modifier default.
            IconKt.b(O.a_2.a(a_2.a), "back", null, Color.Companion.h(), $composer, 3120, 4);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }

        }
    }

    @Override
    public Object f(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
