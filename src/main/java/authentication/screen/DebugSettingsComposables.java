/*
 * Holds the debug-settings title and back-icon lambdas, each wrapped once by ComposableLambdaKt.b
 * when the class is loaded. The keys passed there match the keys each lambda reports to
 * ComposerKt.Q.
 */
package authentication.screen;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class DebugSettingsComposables {

    public static final DebugSettingsComposables INSTANCE = new DebugSettingsComposables();

    private static Function2 titleLambda = ComposableLambdaKt.b(-1328169154, false, DebugSettingsTitleTextLambda.INSTANCE);
    private static Function2 backIconLambda = ComposableLambdaKt.b(558366940, false, DebugSettingsBackIconLambda.INSTANCE);

    public final Function2 getTitleLambda() {
        return titleLambda;
    }

    public final Function2 getBackIconLambda() {
        return backIconLambda;
    }

}
