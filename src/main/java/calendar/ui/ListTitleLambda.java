/*
 * Composable that builds an ImageButton2 from the theme's title icon, the value of Dp.k applied to
 * 24 and a cached click handler that does nothing, then calls its Content method. The n method
 * unboxes untyped calls and forwards them to invoke.
 */
package calendar.ui;

import Ia.Function0;
import Ia.Function2;

import W.Composer;
import W.ComposerKt;

import a1.Dp;

import designsystem.theme.MakeShiftTheme;

import calendar.ImageButton2;

import ua.Unit;

final class ListTitleLambda implements Function2 {
    public static final ListTitleLambda INSTANCE = new ListTitleLambda();

    /**
     * Click handler that returns Unit and has no other effect.
     */
    private static final Unit invoke$lambda$1$lambda$0() {
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.u()) {
            $composer.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(428855124, $changed, -1, "ca.zalvorio.makeshift.schedule.ui.screen.ComposableSingletons$ListScreenKt.lambda-2.<anonymous> (ListScreen.kt:355)");
            }

            // The icon is an int read from the theme's icon set and becomes the second
            // ImageButton2 argument.
            int var10000 = MakeShiftTheme.INSTANCE.getIcons($composer, MakeShiftTheme.$stable).getTitleIcon();
            float var3 = Dp.k((float) 24);
            $composer.U(650051740);
            Object it$iv = $composer.g();
            // The handler is created and stored with L() only when g() returns
            // Composer.Companion.a(). Otherwise the earlier handler object is passed again.
            if (it$iv == Composer.Companion.a()) {
                it$iv = (Function0) () -> invoke$lambda$1$lambda$0();
                $composer.L(it$iv);
            }

            Function0 onClick = (Function0) it$iv;
            $composer.J();
            // The third and last arguments are null, and the fifth is 4. These are passed as
            // given.
            ImageButton2 imageButton = new ImageButton2(onClick, var10000, null, var3, 4, null);
            imageButton.Content($composer, ImageButton2.DEFAULT_SIZE);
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
