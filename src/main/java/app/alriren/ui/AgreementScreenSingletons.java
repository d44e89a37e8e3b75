/*
 * Wraps both AgreementScreen lambdas once, at class load, with composableLambdaInstance, so every
 * getLambda1 or getLambda2 call returns the same wrapper object.
 */
package app.alriren.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AgreementScreenSingletons {
    public static final AgreementScreenSingletons INSTANCE = new AgreementScreenSingletons();
    /**
     * Each key here matches the key its lambda passes to traceEventStart, and false marks the
     * wrapper as untracked.
     */
    private static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-655225652, false, AgreementScreenLambda1.INSTANCE);
    private static Function3 lambda2 = ComposableLambdaKt.composableLambdaInstance(-1182029331, false, AgreementScreenLambda2.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function3 getLambda2() {
        return lambda2;
    }
}
