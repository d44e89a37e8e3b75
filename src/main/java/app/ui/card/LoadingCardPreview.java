/*
 * Renders the loading card with a null modifier (defaulted via mask 1) and a click handler that
 * does nothing. That handler is created and stored with L() only when g() returns the value of
 * Composer.a.a(); otherwise the stored one is reused, and U() and J() bracket this lookup.
 */
package app.ui.card;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

final class LoadingCardPreview implements Function2 {
    public static final LoadingCardPreview instance = new LoadingCardPreview();

    public final void preview(Composer $composer, int $changed) {
        // Flag 3 is 2|1, so the A() branch needs $changed masked by 3 to read 2 with bit 0 clear.
        if (($changed & 3) == 2 && $composer.u()) {
            $composer.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(-48541352, $changed, -1, "ca.zalvorio.makeshift.schedule.ui.card.ComposableSingletons$LoadingCardKt.lambda-2.<anonymous> (LoadingCard.kt:52)");
            }

            $composer.U(-1369420841);
            Object it = $composer.g();
            Object cached;
            if (it == Composer.a.a()) {
                cached = (Function0) (LoadingCardPreview::noOpClick);
                $composer.L(cached);
            } else {
                cached = it;
            }
            Function0 noOp = (Function0) cached;
            $composer.J();
            // Flags 48 put 6 in the onClick slot, and $default 1 makes LoadingCard replace the
            // null modifier with Modifier.Companion.
            LoadingCardKt.LoadingCard(null, noOp, $composer, 48, 1);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
    }

    /**
     * Takes no action and returns Unit, which is all a click handler needs in preview.
     */
    private static final Unit noOpClick() {
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        preview((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
