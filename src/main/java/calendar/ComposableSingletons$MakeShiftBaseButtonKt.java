/*
 * Holds one shared composable lambda, built once at class load with key 1689711426 from
 * ComposableSingletons$MakeShiftBaseButtonKt$lambda1.INSTANCE.
 */
package calendar;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons$MakeShiftBaseButtonKt {
    public static final ComposableSingletons$MakeShiftBaseButtonKt INSTANCE = new ComposableSingletons$MakeShiftBaseButtonKt();
    private static Function3 lambda1 = ComposableLambdaKt.b(1689711426, false, ComposableSingletons$MakeShiftBaseButtonKt$lambda1.INSTANCE);

    public final Function3 getLambda1() {
        return lambda1;
    }
}
