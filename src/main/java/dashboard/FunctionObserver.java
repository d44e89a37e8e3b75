/*
 * Adapts a Kotlin one-argument function to a LiveData Observer by passing each changed value
 * straight to the function.
 */
package dashboard;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 listener;

    FunctionObserver(Function1 listener) {
        // Rejects a null function at construction, so onChanged and hashCode never see null.
        Intrinsics.checkNotNullParameter(listener, "function");
        this.listener = listener;
    }

    @Override
    public final void onChanged(Object value) {
        this.listener.invoke(value);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.listener;
    }

    @Override
    public final boolean equals(Object other) {
        // Two observers are equal when both are Observer and FunctionAdapter wrappers around equal
        // functions, so two wrappers of one function count as the same observer; hashCode uses the
        // same delegate to stay consistent.
        boolean sameKind = other instanceof Observer && other instanceof FunctionAdapter;
        boolean result;
        if (sameKind) {
            result = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
