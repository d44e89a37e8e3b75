/*
 * Draws the confirm button's text from details.getConfirmLabel() in the theme's button text color;
 * it is used as the label content of the confirm button in alertDialogContent.
 */
package app.alertdialog;

import app.alert.AlertDetails;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import designsystem.theme.MakeShiftTheme;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;

final class ConfirmButtonLabel implements Function3<RowScope, Composer, Integer, Unit> {
    /**
     * The details value is set once by the constructor and read on each draw, so a later label
     * change shows only through a new instance.
     */
    final AlertDetails details;

    ConfirmButtonLabel(AlertDetails details) {
        this.details = details;
    }

    @Override
    public Unit invoke(RowScope rowScope, Composer composer, Integer changed) {
        drawText(rowScope, composer, changed);
        return Unit.INSTANCE;
    }

    private final void drawText(RowScope rowScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // The text is skipped through composer.A() when changed & 0x11 equals 0x10 and
        // composer.u() is true. Unlike the dialog slots, this mask also tests bit 0x10.
        if (((changed & 0x11) == 0x10) && composer.u())
            composer.A();
        else {
            if (androidx.compose.runtime.ComposerKt.H())
                androidx.compose.runtime.ComposerKt.Q(1312387931, changed, -1, "ca.zalvorio.makeshift.designsystem.component.prompt.MakeShiftAlertDialogContent.<anonymous>.<anonymous> (MakeShiftAlertDialog.kt:70)");
            long textColor
                    = MakeShiftTheme.INSTANCE.getColors(composer, 6).getButtonTextColor();
            // The confirm label is passed to TextKt.b without a null check here.
            TextKt.b(details.getConfirmLabel(),
                    null, textColor, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 0, 0, 131066
            );
            if (androidx.compose.runtime.ComposerKt.H()) androidx.compose.runtime.ComposerKt.P();
        }
    }
}
