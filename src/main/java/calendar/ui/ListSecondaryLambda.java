/*
 * Composable that passes ListScreenKt.ListScreen the alternate sample state from ListStateFactory,
 * a fixed LocalDate and three callbacks that return Unit and do nothing else. It matches the other
 * list lambdas here except for the state source and the U keys. Callbacks are created once through
 * the g()/L() check against Composer.Companion.a(), and n adapts untyped calls to the typed
 * invoke.
 */
package calendar.ui;

import Bb.LocalDate;

import Ia.Function0;
import Ia.Function1;
import Ia.Function2;

import Ja.Intrinsics;

import W.Composer;
import W.ComposerKt;

import app.calendar.ListState;
import app.calendar.ShiftTab;

import preview.ListStateFactory;

import ua.Unit;

final class ListSecondaryLambda implements Function2 {
    public static final ListSecondaryLambda INSTANCE = new ListSecondaryLambda();

    private static final Unit invoke$lambda$1$lambda$0(LocalDate it) {
        Intrinsics.g(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$1$lambda$2$lambda$1() {
        return Unit.INSTANCE;
    }

    /**
     * Both parameters go to Intrinsics.g and are otherwise unused. The result is Unit.
     */
    private static final Unit invoke$lambda$1$lambda$4$lambda$3(LocalDate $noName_0, ShiftTab $noName_1) {
        Intrinsics.g($noName_0, "<unused var>");
        Intrinsics.g($noName_1, "<unused var>");
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // With $changed = 14, 14 & 3 = 2, so A() may replace the body when u() is true. With 15,
        // the result is 3 and the body runs.
        if (($changed & 3) == 2 && $composer.u()) {
            $composer.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(899396100, $changed, -1, "ca.zalvorio.makeshift.schedule.ui.screen.ComposableSingletons$ListScreenKt.lambda-5.<anonymous> (ListScreen.kt:408)");
            }

            // Unlike the other list lambdas, the state comes from alternateSampleState() rather
            // than sampleState().
            ListState var10000 = ListStateFactory.INSTANCE.alternateSampleState();
            LocalDate var10001 = LocalDate.b0(2024, 7, 1);
            Intrinsics.f(var10001, "of(...)");
            $composer.U(877781182);
            // A new Function1 is built only when g() yields Composer.Companion.a(). Otherwise the
            // object g() returned is cast and passed on.
            Object it$iv = $composer.g();
            if (it$iv == Composer.Companion.a()) {
                it$iv = (Function1) (date) -> invoke$lambda$1$lambda$0((LocalDate) date);
                $composer.L(it$iv);
            }

            Function1 var7 = (Function1)it$iv;
            $composer.J();
            $composer.U(877782078);
            Object it$iv1 = $composer.g();
            if (it$iv1 == Composer.Companion.a()) {
                it$iv1 = (Function0) () -> invoke$lambda$1$lambda$2$lambda$1();
                $composer.L(it$iv1);
            }

            Function0 var8 = (Function0)it$iv1;
            $composer.J();
            $composer.U(877783015);
            Object it$iv2 = $composer.g();
            if (it$iv2 == Composer.Companion.a()) {
                it$iv2 = (Function2) (date, type) -> invoke$lambda$1$lambda$4$lambda$3((LocalDate) date, (ShiftTab) type);
                $composer.L(it$iv2);
            }

            $composer.J();
            // The argument order is the same as in the other list lambdas, so only the state
            // differs between these screens.
            ListScreenKt.ListScreen(var10000, var10001, var7, null, var8, (Function2)it$iv2, $composer, 221568, 8);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }

        }
    }

    @Override
    public Object n(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
