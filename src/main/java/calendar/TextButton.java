/*
 * Button that shows a fixed text label as its content. Compose installs a remembered composable
 * lambda that draws the label with Text. It then fills a null content colour with the theme's
 * onSurface and a null text style with a 16sp justified default, and finally calls
 * BaseButton.Compose. Subclasses such as SubtleButton set their own values first so that these
 * fallbacks are skipped.
 */
package calendar;

import designsystem.theme.MakeShiftTheme;
import designsystem.theme.MakeShiftTypography;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material.TextKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.graphics.Color;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;

public class TextButton extends BaseButton {
    public static final int DEFAULT_VALUE;
    private final String label;

    static {
        // Fixed at 0 by the static initialiser and read nowhere in this class.
        DEFAULT_VALUE = 0;
    }

    public TextButton(Function0 onClick, String text) {
        // Only onClick is forwarded; every other BaseButton argument is null, false or the fixed
        // value 4094.
        super(onClick, null, false, null, null, null, null, null, null, null, null, null, 4094, null);
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(text, "text");
        this.label = text;
    }

    @Override
    public void Compose(Composer composer, int i) {
        composer.startReplaceGroup(-376441659);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-376441659, i, -1, "ca.zalvorio.makeshift.designsystem.component.button.MakeShiftTextButton.Compose (MakeShiftTextButton.kt:21)");
        }
        // The lambda is remembered under a fixed key and reads the label through TextButton.this,
        // so it shows this instance's label. setContent is called with it on every composition.
        setContent(ComposableLambdaKt.rememberComposableLambda(864644702, true, new Function3() {
            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                content((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                return Unit.INSTANCE;
            }

            public final void content(RowScope rowScope, Composer composer2, int i2) {
                Intrinsics.checkNotNullParameter(rowScope, "<this>");
                if ((i2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(864644702, i2, -1, "ca.zalvorio.makeshift.designsystem.component.button.MakeShiftTextButton.Compose.<anonymous> (MakeShiftTextButton.kt:23)");
                }
                // Only the label is passed; every other Text argument is left at its default.
                TextKt.Text(TextButton.this.getLabel(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }, composer, 54));
        Color contentColor = getContentColor();
        composer.startReplaceGroup(102913660);
        // When SubtleButton has already set a colour, this keeps it and the onSurface lookup is
        // skipped.
        long content = contentColor == null ? MakeShiftTheme.INSTANCE.getColors(composer, 6).getOnSurface() : contentColor.unbox();
        composer.endReplaceGroup();
        setContentColor(Color.box(content));
        TextStyle textStyle = getTextStyle();
        if (textStyle == null) {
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

    /**
     * Returns the text captured at construction; the content lambda calls it each time it draws.
     */
    protected final String getLabel() {
        return this.label;
    }
}
