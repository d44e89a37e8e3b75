/*
 * Holds the title body and back-icon body of the no-account screen as static composable lambda
 * wrappers. They are built once when the class loads and returned unchanged by the getters.
 */
package authentication.screen;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class NoAccountScreenSingletons {
    public static final NoAccountScreenSingletons INSTANCE = new NoAccountScreenSingletons();
    /**
     * Each key matches the trace key inside its body.
     */
    private static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-1543436272, false, NoAccountTitleLambda.INSTANCE);
    private static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(544293294, false, BackIconLambda.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }
}
