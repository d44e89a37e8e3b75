package app.ui.card;

import Ia.a_2;
import Ia.p_2;

import W.l_2;
import W.o_2;

import ua.I_2;

/**
 * Preview that shows the loading card with a click handler that does nothing.
 */
final class LoadingCardPreview implements p_2 {
    public static final LoadingCardPreview instance = new LoadingCardPreview();

    public final void preview(l_2 $composer, int $changed) {
        // Bit 0 clear with bit 1 set means the parameters are unchanged, so the body may be
        // skipped.
        if (($changed & 3) == 2 && $composer.u()) {
            $composer.A();
        } else {
            if (o_2.H()) {
                o_2.Q(-48541352, $changed, -1, "ca.zalvorio.makeshift.schedule.ui.card.ComposableSingletons$LoadingCardKt.lambda-2.<anonymous> (LoadingCard.kt:52)");
            }

            // Caches the no-op lambda in the slot table so it keeps its identity across
            // recompositions and the card does not see a new onClick.
            $composer.U(-1369420841);
            Object it = $composer.g();
            Object cached;
            if (it == l_2.a.a()) {
                cached = (a_2) (LoadingCardPreview::noOpClick);
                $composer.L(cached);
            } else {
                cached = it;
            }
            a_2 noOp = (a_2) cached;
            $composer.J();
            // The value 48 flags onClick as static; the default mask of 1 leaves modifier at its
            // default.
            LoadingCardKt.LoadingCard(null, noOp, $composer, 48, 1);
            if (o_2.H()) {
                o_2.P();
            }
        }
    }

    private static final I_2 noOpClick() {
        I_2 unit = I_2.a;
        return unit;
    }

    @Override
    public Object n(Object composer, Object changed) {
        preview((l_2) composer, ((Number) changed).intValue());
        return I_2.a;
    }
}
