package app.ui.card;

import E0.L_2;

import G0.g_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import T.Y_2;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.foundation.layout.r_2;
import androidx.compose.ui.d_2;

import designsystem.theme.MakeShiftTheme;

import i0.c_2;

import kotlin.Unit;

import y.i_2;

final class LoadingCardContent implements Function3 {

    public static final LoadingCardContent instance = new LoadingCardContent();

    /**
     * Draws the loading state: a box that fills the card and centers one progress indicator in the
     * theme's progress color.
     */
    public final void content(i_2 Card, Composer $composer, int $changed) {
        Intrinsics.g(Card, "$this$Card");
        // Bit 0 clear with bit 4 set means nothing changed, so when the composer can skip, the
        // whole body is skipped.
        if (($changed & 17) == 16 && $composer.u()) {
            $composer.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(1403068927, $changed, -1, "ca.zalvorio.makeshift.schedule.ui.card.ComposableSingletons$LoadingCardKt.lambda-1.<anonymous> (LoadingCard.kt:37)");
            }

            // Fills the maximum size on both axes, so the indicator centers within the card's full
            // area.
            d_2 loadingCardModifier = r_2.f(
                    d_2.a_5,
                    0,
                    1,
                    null
            );
            L_2 boxMeasurePolicy = androidx.compose.foundation.layout.d_2.h(
                    c_2.a.e(),
                    false
            );
            int currentCompositeKeyHash$iv = ComposablesKt.a($composer, 0);
            CompositionLocalMap localMap$iv = $composer.G();
            d_2 modifier$iv = androidx.compose.ui.c_2.e($composer, loadingCardModifier);
            g_2.a_2 companion = g_2.a_5;
            Function0 factory$iv = companion.a();
            // Emitting a layout node needs an applier, so this check fails fast when there is
            // none.
            if ($composer.w() == null) {
                ComposablesKt.c();
            }
            $composer.t();
            // While inserting, a new node is created from the factory; on recomposition, the
            // existing node is reused.
            if ($composer.o()) {
                $composer.z(factory$iv);
            } else {
                $composer.I();
            }
            Composer $composer$iv = Updater.a($composer);
            Updater.c($composer$iv, boxMeasurePolicy, companion.c());
            Updater.c($composer$iv, localMap$iv, companion.e());
            Function2 setCompositeKeyHash = companion.b();
            // The key hash is written only on first insert or when it changed, which avoids
            // redundant node updates.
            if ($composer$iv.o() || !Intrinsics.b($composer$iv.g(), currentCompositeKeyHash$iv)) {
                $composer$iv.L(currentCompositeKeyHash$iv);
                $composer$iv.v(currentCompositeKeyHash$iv, setCompositeKeyHash);
            }
            Updater.c($composer$iv, modifier$iv, companion.d());
            androidx.compose.foundation.layout.f_2 boxScope = androidx.compose.foundation.layout.f_2.a;
            Y_2.a(null, MakeShiftTheme.INSTANCE.getColors($composer, MakeShiftTheme.ZERO).getProgressIndicator(), 0.0F, 0L, 0, $composer, 0, 29);
            // Closes the node opened above; every open call must be matched here or the slot table
            // goes out of balance.
            $composer.R();
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
    }

    @Override
    public Object f(Object card, Object composer, Object changed) {
        content((i_2) card, (Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
