/*
 * One shared INSTANCE hands out a composable lambda that is built once, in the static initializer,
 * so every composition that asks for it gets the same object and nothing is rebuilt per call.
 */
package app.ui.card2;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The card's composable lambdas that capture nothing, wrapped once: the content of the request button while the
 * request is loading, a small progress indicator.
 */
public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    private static Function3 lambda = ComposableLambdaKt.b(-1517461924, false, new Function3<RowScope, Composer, Integer, Unit>() {
        @Override
        public Unit invoke(RowScope rowScope, Composer composer, Integer changed) {
            ProgressIndicatorKt.a(null, 0L, 2.0F, 0L, 0, composer, 0, 31);
            // Function3 has a return type, so the body ends by returning Unit's single instance.
            return Unit.INSTANCE;
        }
    });

    public final Function3 getLambda() {
        return lambda;
    }
}
