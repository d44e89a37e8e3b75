/*
 * Composable that calls ListScreenKt.ListScreen with a ListState.ContentState built from false, a
 * fixed LocalDate and three callbacks that only return Unit. The callbacks are created once and
 * stored in the composer, and each later run takes the stored instance back out. The n bridge
 * adapts untyped Function2 calls to the typed invoke.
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

import ua.Unit;

final class ListFooterLambda implements Function2 {
    public static final ListFooterLambda INSTANCE = new ListFooterLambda();

    private static final Unit invoke$lambda$1$lambda$0(LocalDate it) {
        Intrinsics.g(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$1$lambda$2$lambda$1() {
        return Unit.INSTANCE;
    }

    /**
     * Ignores both the date and the tab after the Intrinsics.g checks, and returns Unit.
     */
    private static final Unit invoke$lambda$1$lambda$4$lambda$3(LocalDate $noName_0, ShiftTab $noName_1) {
        Intrinsics.g($noName_0, "<unused var>");
        Intrinsics.g($noName_1, "<unused var>");
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // When ($changed & 3) is not 2, for example when $changed is 0 or 1, the body runs
        // regardless of u(). Only a result of 2 lets A() replace it.
        if (($changed & 3) == 2 && $composer.u()) {
            $composer.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(2020609651, $changed, -1, "ca.zalvorio.makeshift.schedule.ui.screen.ComposableSingletons$ListScreenKt.lambda-6.<anonymous> (ListScreen.kt:428)");
            }

            ListState.ContentState var10000 = new ListState.ContentState(false);
            LocalDate var10001 = LocalDate.b0(2024, 7, 1);
            Intrinsics.f(var10001, "of(...)");
            $composer.U(-1909618145);
            // The == test is a reference comparison with the object from Composer.Companion.a(),
            // so only that exact object causes a new lambda to be created.
            Object it$iv = $composer.g();
            if (it$iv == Composer.Companion.a()) {
                it$iv = (Function1) (date) -> invoke$lambda$1$lambda$0((LocalDate) date);
                $composer.L(it$iv);
            }

            Function1 var7 = (Function1)it$iv;
            $composer.J();
            $composer.U(-1909617249);
            Object it$iv1 = $composer.g();
            if (it$iv1 == Composer.Companion.a()) {
                it$iv1 = (Function0) () -> invoke$lambda$1$lambda$2$lambda$1();
                $composer.L(it$iv1);
            }

            Function0 var8 = (Function0)it$iv1;
            $composer.J();
            $composer.U(-1909616312);
            Object it$iv2 = $composer.g();
            if (it$iv2 == Composer.Companion.a()) {
                it$iv2 = (Function2) (date, type) -> invoke$lambda$1$lambda$4$lambda$3((LocalDate) date, (ShiftTab) type);
                $composer.L(it$iv2);
            }

            $composer.J();
            // The three callbacks go in positions three, five and six, with null between the first
            // and second of them.
            ListScreenKt.ListScreen(var10000, var10001, var7, null, var8, (Function2)it$iv2, $composer, 221568, 8);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }

        }
    }

    @Override
    public Object n(Object composer, Object changed) {
        // Any non-Composer first argument fails at the cast, and the return value is always
        // Unit.INSTANCE.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
