/*
 * Holds one composable lambda, built at class load from PasswordIconContent under the key
 * 883011524, which the getter hands to every caller.
 */
package authentication.component;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PasswordFieldComposables {
    public static final PasswordFieldComposables instance = new PasswordFieldComposables();
    /**
     * Created once in a static initializer, so the getter never builds a new wrapper.
     */
    private static Function2 passwordIconContent = ComposableLambdaKt.b(883011524, false, PasswordIconContent.instance);

    public final Function2 getPasswordIconContent() {
        return passwordIconContent;
    }

}
