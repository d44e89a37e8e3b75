/*
 * Adapts a one-argument function into a LiveData observer. Each change is forwarded to the wrapped
 * function, and equality and hash code follow that function, so two adapters around the same
 * function count as one observer.
 */
package ca.zalvorio.authentication;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import kotlin.Function;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(Object p) {
        function.invoke(p);
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        // An object must be both an Observer and a FunctionAdapter to compare equal; a plain
        // observer never matches.
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        // Kept consistent with equals: adapters that share a delegate also share a hash code.
        return getFunctionDelegate().hashCode();
    }
}
