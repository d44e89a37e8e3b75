/*
 * Draws the password input's icon as a two-argument Kotlin function that the composer invokes.
 * invoke casts its arguments and calls drawIcon. drawIcon either takes the early exit through A()
 * or hands a lock image, the description "Lock Icon", a modifier built from 20 and a color to
 * IconKt.b. The steps match the email icon class except for the image, the label and the key.
 */
package authentication.component;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.IconKt;

import androidx.compose.material.icons.Icons.Filled;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

final class PasswordIconContent implements Function2 {
    public static final PasswordIconContent instance = new PasswordIconContent();

    public final void drawIcon(Composer composer, int changed) {
        // Exits without drawing only when changed & 3 equals 2 and u() returns true. A flag of 0
        // has low bits 0, so it always draws.
        if ((changed & 3) == 2 && composer.u()) {
            composer.A();
            return;
        }
        // The Q call is paired with the P call under the same H() check at the end of the method.
        if (ComposerKt.H()) {
            ComposerKt.Q(883011524, changed, -1, "ca.zalvorio.authentication.component.ComposableSingletons$MSPasswordInputFieldKt.lambda-1.<anonymous> (MSPasswordInputField.kt:44)");
        }
        Modifier iconModifier = SizeKt.n(Modifier.a_5, Dp.k(20));
        IconKt.b(androidx.compose.material.icons.filled.LockKt.a(Filled.a), "Lock Icon", iconModifier, Color.b.h(), composer, 3504, 0);
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the flag from a Number, so a null or non-numeric second argument throws before
        // anything is drawn.
        drawIcon((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
