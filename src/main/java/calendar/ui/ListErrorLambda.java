/*
 * Composable that calls ListScreenKt.ListScreen with a ListState.MessageState carrying the text
 * "Error", a fixed LocalDate and three no-op callbacks. Every callback follows the same pattern:
 * it is read with g(), built and stored with L() only when the read value equals
 * Composer.Companion.a(), and then closed with J(). The n method is the generic entry point and
 * forwards to the typed invoke.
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

final class ListErrorLambda implements Function2 {
    public static final ListErrorLambda INSTANCE = new ListErrorLambda();

    /**
     * Returns Unit after its Intrinsics.g call on the date, and does nothing else.
     */
    private static final Unit invoke$lambda$1$lambda$0(LocalDate it) {
        Intrinsics.g(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$1$lambda$2$lambda$1() {
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$1$lambda$4$lambda$3(LocalDate $noName_0, ShiftTab $noName_1) {
        Intrinsics.g($noName_0, "<unused var>");
        Intrinsics.g($noName_1, "<unused var>");
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // With $changed = 10, 10 & 3 = 2, so A() is taken if u() is true. With 11, 11 & 3 = 3, so
        // the body runs.
        if (($changed & 3) == 2 && $composer.u()) {
            $composer.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(1478902655, $changed, -1, "ca.zalvorio.makeshift.schedule.ui.screen.ComposableSingletons$ListScreenKt.lambda-4.<anonymous> (ListScreen.kt:388)");
            }

            ListState.MessageState var10000 = new ListState.MessageState("Error", false, 2, null);
            LocalDate var10001 = LocalDate.b0(2024, 7, 1);
            Intrinsics.f(var10001, "of(...)");
            $composer.U(-629786915);
            Object it$iv = $composer.g();
            if (it$iv == Composer.Companion.a()) {
                // This is built on the first pass only. When g() returns a stored object, the same
                // Function1 is reused, so ListScreen receives an identical callback instance each
                // time.
                it$iv = (Function1) (date) -> invoke$lambda$1$lambda$0((LocalDate) date);
                $composer.L(it$iv);
            }

            Function1 var7 = (Function1)it$iv;
            $composer.J();
            $composer.U(-629786019);
            Object it$iv1 = $composer.g();
            if (it$iv1 == Composer.Companion.a()) {
                it$iv1 = (Function0) () -> invoke$lambda$1$lambda$2$lambda$1();
                $composer.L(it$iv1);
            }

            Function0 var8 = (Function0)it$iv1;
            $composer.J();
            $composer.U(-629785082);
            Object it$iv2 = $composer.g();
            if (it$iv2 == Composer.Companion.a()) {
                // The lambda casts its arguments to LocalDate and ShiftTab, so a call with other
                // types throws ClassCastException before the callback body runs.
                it$iv2 = (Function2) (date, type) -> invoke$lambda$1$lambda$4$lambda$3((LocalDate) date, (ShiftTab) type);
                $composer.L(it$iv2);
            }

            $composer.J();
            ListScreenKt.ListScreen(var10000, var10001, var7, null, var8, (Function2)it$iv2, $composer, 221568, 8);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }

        }
    }

    @Override
    public Object n(Object composer, Object changed) {
        // Unboxing through Number accepts any numeric wrapper, so both an Integer and a Long reach
        // invoke as an int.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
