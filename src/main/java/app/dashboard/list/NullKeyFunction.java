/*
 * One shared function that ignores its argument and returns null; it serves as the grid's
 * content-type selector for every shift.
 */
package app.dashboard.list;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NullKeyFunction extends Lambda implements Function1 {
    public static final NullKeyFunction NULL_KEY = new NullKeyFunction();

    public NullKeyFunction() {
        super(1);
    }

    @Override
    public final Void invoke(Object it) {
        return null;
    }
}
