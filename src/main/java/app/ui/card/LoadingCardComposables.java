/*
 * Holds two shared composable lambdas, built once when the class loads, that wrap the loading
 * card's content and its preview. Only the content lambda has a getter.
 */
package app.ui.card;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class LoadingCardComposables {
    public static final LoadingCardComposables instance = new LoadingCardComposables();
    /**
     * Key 1403068927 is the same key that LoadingCardContent passes to ComposerKt.Q, so the
     * wrapper and its body carry matching keys.
     */
    private static Function3 cardContentLambda = ComposableLambdaKt.b(1403068927, false, LoadingCardContent.instance);
    private static Function2 loadingCardAction = ComposableLambdaKt.b(-48541352, false, LoadingCardPreview.instance);
    public final Function3 getCardContentLambda() {
        return cardContentLambda;
    }

}
