/*
 * Zero-argument click action for one exchange: when invoked, it packs the exchange's id and user
 * id into an ExchangeSelectionDetails and hands that to the stored onClick function.
 */
package app.dashboard.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.model.ExchangeSelectionDetails;
import app.model.ExchangeUiState;

final class ExchangeItemClickHandler implements Function0<Unit> {
    final Function1<? super ExchangeSelectionDetails, Unit> $onClick;
    final ExchangeUiState $exchange;

    ExchangeItemClickHandler(Function1<? super ExchangeSelectionDetails, Unit> onClick, ExchangeUiState exchange) {
        this.$onClick = onClick;
        this.$exchange = exchange;
    }

    public final void onClick() {
        $onClick.invoke (new ExchangeSelectionDetails ($exchange.getId (), $exchange.getUserId ()));
    }

    @Override
    public Unit invoke() {
        onClick ();
        // A Kotlin Function0 must return Unit, so the singleton is returned after the click has
        // run.
        return Unit.INSTANCE;
    }
}
