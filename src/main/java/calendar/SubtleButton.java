/*
 * Text button variant whose Compose fills any unset shape, background colour, content colour,
 * padding and text style with quieter defaults, then hands over to TextButton.Compose. Each
 * property is read through its getter and, when null, replaced by a theme or fixed value before
 * its setter is called. TextButton fills content colour and text style only when they are null, so
 * the values set here are the ones it finds.
 */
package calendar;

import designsystem.theme.MakeShiftTheme;
import designsystem.theme.MakeShiftTypography;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material.MaterialTheme;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;

public final class SubtleButton extends TextButton {
    /**
     * The null checks run after the super call, so TextButton's constructor checks the same
     * arguments first.
     */
    public SubtleButton(Function0 onClick, String text) {
        super(onClick, text);
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(text, "text");
    }

    @Override
    public void Compose(Composer composer, int i) {
        composer.startReplaceGroup(-981838651);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-981838651, i, -1, "ca.zalvorio.makeshift.designsystem.component.button.MakeShiftSubtleButton.Compose (MakeShiftSubtleButton.kt:24)");
        }
        Shape shape = getShape();
        composer.startReplaceGroup(-1473992429);
        // A null shape falls back to the small shape of the Material theme.
        Shape resolvedShape = shape == null ? MaterialTheme.INSTANCE.getShapes(composer, MaterialTheme.stable).getSmall() : shape;
        composer.endReplaceGroup();
        setShape(resolvedShape);
        Color bgColor = getBackgroundColor();
        composer.startReplaceGroup(-1473989507);
        // A null colour falls back to the theme's backgroundVariant. A set colour is unboxed to
        // its packed long and boxed again for the setter.
        long background = bgColor == null ? MakeShiftTheme.INSTANCE.getColors(composer, 6).getBackgroundVariant() : bgColor.unbox();
        composer.endReplaceGroup();
        setBackgroundColor(Color.box(background));
        Color contentColor = getContentColor();
        composer.startReplaceGroup(-1473986372);
        // Set before super.Compose runs, so TextButton's onSurface fallback is not used when the
        // colour was null here.
        long content = contentColor == null ? MakeShiftTheme.INSTANCE.getColors(composer, 6).getOnBackground() : contentColor.unbox();
        composer.endReplaceGroup();
        setContentColor(Color.box(content));
        PaddingValues padding = getContentPadding();
        if (padding == null) {
            padding = PaddingKt.a(Dp.dp(12));
        }
        setContentPadding(padding);
        TextStyle textStyle = getTextStyle();
        if (textStyle == null) {
            // 16sp, normal weight, the typography's default style as font, justified, with a line
            // height of 1.48em.
            textStyle = new TextStyle(0L, TextUnitKt.getSp(16), FontWeight.Companion.getNormal(), null, null, MakeShiftTypography.Companion.getDefaultStyle(), null, 0L, null, null, null, 0L, null, null, null, TextAlign.Companion.getJustify(), 0, TextUnitKt.getEm(1.48), null, null, null, 0, 0, null, 16613337, null);
        }
        setTextStyle(textStyle);
        // i & 14 passes on only bits 1 to 3 of the incoming flags.
        super.Compose(composer, i & 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
    }
}
