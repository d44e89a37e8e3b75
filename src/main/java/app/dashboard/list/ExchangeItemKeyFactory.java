/*
 * Key function for exchange grid items; the list header uses the single shared INSTANCE.
 */
package app.dashboard.list;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.model.ExchangeUiState;

public final class ExchangeItemKeyFactory extends Lambda<Object> implements Function1<ExchangeUiState, Object> {
    public static final ExchangeItemKeyFactory INSTANCE = new ExchangeItemKeyFactory ();


    public ExchangeItemKeyFactory () {
        super (1);
    }

    @Override
    public final Object invoke (ExchangeUiState invoke) {
        // Returns null for every exchange, so ExchangeItemAccessor yields null for every index.
        return null;
    }
}
