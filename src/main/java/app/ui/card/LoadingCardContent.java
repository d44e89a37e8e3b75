package app.ui.card;

import E0.L_2;

import G0.g_2;

import Ia.a_2;
import Ia.p_2;
import Ia.q_2;

import Ja.t_2;

import T.Y_2;

import W.D1_2;
import W.j_2;
import W.l_2;
import W.o_2;
import W.x_2;

import androidx.compose.foundation.layout.r_2;
import androidx.compose.ui.d_2;

import designsystem.theme.MakeShiftTheme;

import i0.c_2;

import ua.I_2;

import y.i_2;

final class LoadingCardContent implements q_2 {

    public static final LoadingCardContent instance = new LoadingCardContent();

    /**
     * Draws the loading state: a box that fills the card and centers one progress indicator in the
     * theme's progress color.
     */
    public final void content(i_2 Card, l_2 $composer, int $changed) {
        t_2.g(Card, "$this$Card");
        // Bit 0 clear with bit 4 set means nothing changed, so when the composer can skip, the
        // whole body is skipped.
        if (($changed & 17) == 16 && $composer.u()) {
            $composer.A();
        } else {
            if (o_2.H()) {
                o_2.Q(1403068927, $changed, -1, "ca.zalvorio.makeshift.schedule.ui.card.ComposableSingletons$LoadingCardKt.lambda-1.<anonymous> (LoadingCard.kt:37)");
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
            int currentCompositeKeyHash$iv = j_2.a($composer, 0);
            x_2 localMap$iv = $composer.G();
            d_2 modifier$iv = androidx.compose.ui.c_2.e($composer, loadingCardModifier);
            g_2.a_2 companion = g_2.a_5;
            a_2 factory$iv = companion.a();
            // Emitting a layout node needs an applier, so this check fails fast when there is
            // none.
            if ($composer.w() == null) {
                j_2.c();
            }
            $composer.t();
            // While inserting, a new node is created from the factory; on recomposition, the
            // existing node is reused.
            if ($composer.o()) {
                $composer.z(factory$iv);
            } else {
                $composer.I();
            }
            l_2 $composer$iv = D1_2.a($composer);
            D1_2.c($composer$iv, boxMeasurePolicy, companion.c());
            D1_2.c($composer$iv, localMap$iv, companion.e());
            p_2 setCompositeKeyHash = companion.b();
            // The key hash is written only on first insert or when it changed, which avoids
            // redundant node updates.
            if ($composer$iv.o() || !t_2.b($composer$iv.g(), currentCompositeKeyHash$iv)) {
                $composer$iv.L(currentCompositeKeyHash$iv);
                $composer$iv.v(currentCompositeKeyHash$iv, setCompositeKeyHash);
            }
            D1_2.c($composer$iv, modifier$iv, companion.d());
            androidx.compose.foundation.layout.f_2 boxScope = androidx.compose.foundation.layout.f_2.a;
            Y_2.a(null, MakeShiftTheme.INSTANCE.getColors($composer, MakeShiftTheme.ZERO).getProgressIndicator(), 0.0F, 0L, 0, $composer, 0, 29);
            // Closes the node opened above; every open call must be matched here or the slot table
            // goes out of balance.
            $composer.R();
            if (o_2.H()) {
                o_2.P();
            }
        }
    }

    @Override
    public Object f(Object card, Object composer, Object changed) {
        content((i_2) card, (l_2) composer, ((Number) changed).intValue());
        return I_2.a;
    }
}
