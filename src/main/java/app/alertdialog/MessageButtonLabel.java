/*
 * Draws a button's text from the label string given at construction, in the theme's button text
 * color. alertDialogContent uses it for the second button only when a cancel label exists.
 */
package app.alertdialog;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import designsystem.theme.MakeShiftTheme;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;

final class MessageButtonLabel implements Function3<RowScope, Composer, Integer, Unit> {
    /**
     * label holds the non-null cancel label checked by the caller before construction.
     */
    final String label;

    MessageButtonLabel(String label) {
        this.label = label;
    }

    @Override
    public Unit invoke(RowScope rowScope, Composer composer, Integer changed) {
        drawText(rowScope, composer, changed);
        return Unit.INSTANCE;
    }

    private final void drawText(RowScope rowScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // Skipped through composer.A() when changed & 0x11 equals 0x10 and composer.u() is true,
        // the same rule as ConfirmButtonLabel.
        if (((changed & 0x11) == 0x10) && composer.u())
            composer.A();
        else {
            if (androidx.compose.runtime.ComposerKt.H())
                androidx.compose.runtime.ComposerKt.Q(834805637, changed, -1, "ca.zalvorio.makeshift.designsystem.component.prompt.MakeShiftAlertDialogContent.<anonymous>.<anonymous>.<anonymous> (MakeShiftAlertDialog.kt:84)");
            long textColor
                    = MakeShiftTheme.INSTANCE.getColors(composer, 6).getButtonTextColor();
            // Unlike ConfirmButtonLabel, this reads the stored string directly instead of going
            // through AlertDetails.
            TextKt.b(this.label,
                    null, textColor, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 0, 0, 131066
            );
            if (androidx.compose.runtime.ComposerKt.H()) androidx.compose.runtime.ComposerKt.P();
        }
    }
}
