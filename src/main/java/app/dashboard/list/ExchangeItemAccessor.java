/*
 * Adapts a list position to a value by fetching the item at that index and passing it to the
 * supplied key function.
 */
package app.dashboard.list;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.model.ExchangeUiState;

public final class ExchangeItemAccessor extends Lambda<Object> implements Function1<Integer, Object> {
    final Function1<ExchangeUiState, Object> $keyFactory;
    final List<ExchangeUiState> $items;

    public ExchangeItemAccessor (Function1 keyFactory, List items) {
        // The 1 is the arity reported to the Kotlin Lambda base class.
        super (1);
        this.$keyFactory = keyFactory;
        this.$items = items;
    }

    public final Object invoke (int index) {
        // An index outside the list throws from List.get before the key function is reached.
        return $keyFactory.invoke ($items.get (index));
    }

    @Override
    public Object invoke (Integer index) {
        return invoke (index.intValue ());
    }
}
