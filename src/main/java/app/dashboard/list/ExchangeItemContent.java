/*
 * Composes a single exchange card for one lazy-grid index. It looks up the exchange in the
 * captured list and either reuses or builds an ExchangeItemClickHandler for it, then passes both
 * to ExchangeCard.
 */
package app.dashboard.list;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dashboard.card.ExchangeCardKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import app.model.ExchangeSelectionDetails;
import app.model.ExchangeUiState;

public final class ExchangeItemContent extends Lambda<Unit> implements Function4<LazyGridItemScope, Integer,
Composer, Integer, Unit> {
    final List<ExchangeUiState> $items;
    final Function1<ExchangeSelectionDetails, Unit> $onClick;

    public ExchangeItemContent (List items, Function1 onClick) {
        super (4);
        this.$items = items;
        this.$onClick = onClick;
    }

    /**
     * This shares the class name but returns void, so it is an ordinary method, not a constructor.
     */
    public final void ExchangeItemContent (LazyGridItemScope itemScope, int index, Composer composer, int changed) {
        int dirty;
        // Collect which parameters changed since the last composition
        if ((changed & 6) == 0) {
            // Each parameter has its own bits in changed: itemScope uses the 6 mask (values 2 or
            // 4) and index uses the 48 mask (16 or 32), and a slot the caller left at 0 is filled
            // in here.
            dirty = (composer.T (itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.i (index) ? 32 : 16;
        }
        // 147 covers bit 0 plus the low bit of the first three slots; for example, itemScope 2,
        // index 16 and a caller-supplied 128 with bit 0 clear give 146, and only then is
        // composer.u() consulted.
        if ((dirty & 147) == 146 && composer.u ()) {
            composer.A ();
        } else {
            if (ComposerKt.H ()) {
                // 699646206 is the same key that ExchangeListHeaderKt uses when it wraps this
                // lambda.
                ComposerKt.Q (699646206, dirty, -1,
                        "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:464)");
            }
            ExchangeUiState exchange = $items.get (index);
            composer.U (-1750816706);
            composer.U (-749213751);
            // The non-short-circuit | makes both composer checks run on every pass, even when the
            // first is already true; a new handler is built only when the result is true or
            // composer.g() returns Composer.Companion.a().
            boolean invalid = composer.T ($onClick) | composer.l (exchange);
            Object cached = composer.g ();
            if (invalid || cached == Composer.Companion.a ()) {
                cached = new ExchangeItemClickHandler ($onClick, exchange);
                composer.L (cached);
            }
            Function0 onExchangeClick = (Function0) cached;
            composer.J ();
            ExchangeCardKt.ExchangeCard (exchange, onExchangeClick, composer, 0, 0);
            composer.J ();
            if (ComposerKt.H ()) {
                ComposerKt.P ();
            }
        }
    }

    @Override
    public Unit invoke (LazyGridItemScope p1, Integer p2, Composer p3, Integer p4) {
        ExchangeItemContent (p1, p2.intValue (), p3, p4.intValue ());
        return Unit.INSTANCE;
    }
}
