/*
 * Composable lazy-list item content that calls LoadingCardKt.LoadingCard with a null first
 * argument and a callback that returns Unit and does nothing else. The callback is stored in the
 * composer on the first pass and reused afterwards, and f adapts untyped three-argument calls.
 */
package calendar.ui;

import Ia.Function0;
import Ia.Function3;

import Ja.Intrinsics;

import W.Composer;
import W.ComposerKt;

import app.ui.card.LoadingCardKt;

import z.LazyItemScope;

import ua.Unit;

final class PeopleItemLambda implements Function3 {
    public static final PeopleItemLambda INSTANCE = new PeopleItemLambda();

    private static final Unit invoke$lambda$1$lambda$0() {
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope $this$item, Composer $composer, int $changed) {
        Intrinsics.g($this$item, "$this$item");
        // 0x11 is 17, so $changed of 16 or 18 yields 16 and may take A(). A value of 17 yields 17
        // and always runs the body.
        if (($changed & 0x11) == 16 && $composer.u()) {
            $composer.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(-1999851288, $changed, -1, "ca.zalvorio.makeshift.schedule.ui.screen.ComposableSingletons$PeopleWorkingScreenKt.lambda-3.<anonymous> (PeopleWorkingScreen.kt:239)");
            }

            $composer.U(1055216210);
            // A new Function0 is made and stored with L() only when g() returns
            // Composer.Companion.a(). Otherwise the returned object is reused as is.
            Object it$iv = $composer.g();
            if (it$iv == Composer.Companion.a()) {
                it$iv = (Function0) () -> invoke$lambda$1$lambda$0();
                $composer.L(it$iv);
            }

            Function0 var5 = (Function0)it$iv;
            $composer.J();
            LoadingCardKt.LoadingCard(null, var5, $composer, 48, 1);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }

        }
    }

    @Override
    public Object f(Object scope, Object composer, Object changed) {
        // Casts fail with ClassCastException on wrong types, and the result is always
        // Unit.INSTANCE.
        invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
