/*
 * Creates the three EnterInitialsDialog lambda wrappers once, at class load, and each getter
 * returns the same object every time. lambda1 and lambda2 take a RowScope receiver as Function3;
 * lambda3 takes none, as Function2.
 */
package app.alriren.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class EnterInitialsDialogSingletons {
    public static final EnterInitialsDialogSingletons INSTANCE = new EnterInitialsDialogSingletons();
    /**
     * Keys match the ones each lambda passes to traceEventStart; false marks every wrapper as
     * untracked.
     */
    private static Function3 lambda1 = ComposableLambdaKt.composableLambdaInstance(749801545, false, EnterInitialsDialogLambda1.INSTANCE);
    private static Function3 lambda2 = ComposableLambdaKt.composableLambdaInstance(-1648186293, false, EnterInitialsDialogLambda2.INSTANCE);
    private static Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(1662328528, false, EnterInitialsDialogLambda3.INSTANCE);

    public final Function3 getLambda1() {
        return lambda1;
    }

    public final Function3 getLambda2() {
        return lambda2;
    }

    public final Function2 getLambda3() {
        return lambda3;
    }
}
