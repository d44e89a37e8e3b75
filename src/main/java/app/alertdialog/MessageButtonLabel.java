package app.alertdialog;

import Ia.Function3;

import Ja.Intrinsics;

import designsystem.theme.MakeShiftTheme;

import T.TextKt;

import W.Composer;

import y.RowScope;

import ua.Unit;

/**
 * Row content for the second text button, which draws the label string it was built with.
 */
final class MessageButtonLabel implements Function3<RowScope, Composer, Integer, Unit> {
    final String label;

    MessageButtonLabel(String label) {
        this.label = label;
    }

    @Override
    public Unit f(RowScope rowScope, Composer composer, Integer changed) {
        drawText(rowScope, composer, changed);
        return Unit.a;
    }

    private final void drawText(RowScope rowScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // The body is skipped when the change bits report no change (0x10 under mask 0x11) and the
        // composer permits skipping.
        if (((changed & 0x11) == 0x10) && composer.u())
            composer.A();
        else {
            if (W.ComposerKt.H())
                W.ComposerKt.Q(834805637, changed, -1, "ca.zalvorio.makeshift.designsystem.component.prompt.MakeShiftAlertDialogContent.<anonymous>.<anonymous>.<anonymous> (MakeShiftAlertDialog.kt:84)");
            long textColor
                    = MakeShiftTheme.INSTANCE.getColors(composer, 6).getButtonTextColor();
            TextKt.b(this.label,
                    null, textColor, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 0, 0, 131066
            );
            if (W.ComposerKt.H()) W.ComposerKt.P();
        }
    }
}
