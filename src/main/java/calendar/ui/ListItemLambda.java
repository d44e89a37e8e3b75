/*
 * Singleton lazy-list item content that calls ListScreenKt.ListItem with the composer and zero.
 * The f method unboxes a generic three-argument call and forwards it to invoke.
 */
package calendar.ui;

import Ia.Function3;

import Ja.Intrinsics;

import W.Composer;
import W.ComposerKt;

import ua.Unit;

import z.LazyItemScope;

final class ListItemLambda implements Function3 {
    public static final ListItemLambda INSTANCE = new ListItemLambda();

    public final void invoke(LazyItemScope $this$item, Composer $composer, int $changed) {
        Intrinsics.g($this$item, "$this$item");
        // 0x11 is 17, so $changed values of 16 and 18 both give 16 and may take A(). A value of 17
        // gives 17 and runs the body.
        if (($changed & 0x11) == 16 && $composer.u()) {
            $composer.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(-1253933217, $changed, -1, "ca.zalvorio.makeshift.schedule.ui.screen.ComposableSingletons$ListScreenKt.lambda-1.<anonymous> (ListScreen.kt:245)");
            }

            ListScreenKt.ListItem($composer, 0);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }

        }
    }

    @Override
    public Object f(Object scope, Object composer, Object changed) {
        // Always returns Unit.INSTANCE, and wrong argument types fail at the casts.
        invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
