/*
 * Builds one composable lambda from EmailIconContent under the key -1644340326 when the class
 * loads, and every caller of the getter shares it.
 */
package authentication.component;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class EmailFieldComposables {
    public static final EmailFieldComposables instance = new EmailFieldComposables();
    /**
     * Built once in a static initializer, so each call to getEmailIconContent returns this same
     * object.
     */
    private static Function2 emailIconContent = ComposableLambdaKt.b(-1644340326, false, EmailIconContent.instance);

    public final Function2 getEmailIconContent() {
        return emailIconContent;
    }
}
