/*
 * Holds the three login-screen logo bodies as static composable lambda wrappers. They are created
 * once when the class loads, so every caller of the getters shares the same objects.
 */
package authentication.screen;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class LoginScreenSingletons {
    public static final LoginScreenSingletons INSTANCE = new LoginScreenSingletons();
    /**
     * Each wrapper's key equals the trace key inside its body. The false argument makes the
     * wrapper untracked.
     */
    private static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-673348896, false, AdpLabelLambda.INSTANCE);
    private static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(-133093039, false, BambooLabelLambda.INSTANCE);
    private static Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(-231623012, false, BambooIconLambda.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }

    public final Function2 getLambda3() {
        return lambda3;
    }
}
