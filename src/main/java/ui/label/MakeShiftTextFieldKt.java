/*
 * Shows plain text under a style provided through ProvideTextStyle, with a line limit and overflow
 * handling. MakeShiftTextField resolves omitted arguments: theme field style and content color,
 * start alignment, no decoration, unlimited lines and ellipsis. It skips work when every input is
 * reported unchanged and otherwise renders Text inside a remembered composable lambda.
 * CombinedTextLabel uses it for its start text, separator and end text, and
 * restartMakeShiftTextField reruns the call from the restart scope.
 */
package ui.label;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.Modifier;

import designsystem.theme.MakeShiftTheme;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

public abstract class MakeShiftTextFieldKt {

    /**
     * $dirty holds eight slots at bits 1, 4, 7 and so on up to 22, covering modifier through
     * overflow in parameter order. Bit i of $default marks parameter i as omitted. textDecoration
     * may be null and is null by default.
     */
    public static final void MakeShiftTextField(Modifier modifier, TextStyle textStyle, String text, int textAlign, long color,
            TextDecoration textDecoration, int maxLines, int overflow, Composer composer, final int $changed, final int $default) {

        Intrinsics.checkNotNullParameter(text, "text");
        Composer composerStartRestartGroup = composer.startRestartGroup(1214050751);
        int $dirty = $changed;
        if ((1 & $default) != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            $dirty |= composerStartRestartGroup.changed(modifier) ? 4 : 2;
        }
        // As in the clickable variant, an omitted textStyle, textAlign or color is marked same
        // rather than static, because its value is only filled in below.
        if (($changed & 48) == 0) {
            $dirty |= ($default & 2) == 0 && composerStartRestartGroup.changed(textStyle) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= composerStartRestartGroup.changed(text) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= ($default & 8) == 0 && composerStartRestartGroup.changed(textAlign) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= ($default & 16) == 0 && composerStartRestartGroup.changed(color) ? 16384 : 8192;
        }
        if (($default & 32) != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= composerStartRestartGroup.changed(textDecoration) ? 131072 : 65536;
        }
        if (($default & 64) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty |= composerStartRestartGroup.changed(maxLines) ? 1048576 : 524288;
        }
        if (($default & 128) != 0) {
            $dirty |= 12582912;
        } else if (($changed & 12582912) == 0) {
            $dirty |= composerStartRestartGroup.changed(overflow) ? 8388608 : 4194304;
        }
        // textStyle2 holds the style actually used, so the resolved one reaches both
        // ProvideTextStyle and the restart lambda.
        TextStyle textStyle2 = textStyle;
        // 4793491 is bit 0 plus the same bits 2, 16, 128, 1024, 8192, 65536, 524288 and 4194304.
        // Matching 4793490, with skipping allowed, reuses the previous output. Calls from
        // CombinedTextLabel arrive with maxLines and overflow marked static, so the other slots
        // decide.
        if (($dirty & 4793491) == 4793490 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            composerStartRestartGroup.startDefaults();
            // On a rerun with bit 0 set and valid defaults, the defaults group is skipped and the
            // already resolved values passed in are used. The slot clearing still runs, so $dirty
            // matches what the first run produced.
            if (($changed & 1) != 0 && !composerStartRestartGroup.getDefaultsInvalid()) {
                composerStartRestartGroup.skipToGroupEnd();
                if (($default & 2) != 0) {
                    $dirty &= -113;
                }
                if (($default & 8) != 0) {
                    $dirty &= -7169;
                }
                if (($default & 16) != 0) {
                    $dirty &= -57345;
                }
            } else {
                if (($default & 1) != 0) {
                    modifier = Modifier.Companion;
                }
                if (($default & 2) != 0) {
                    // The default style is the theme's field style, read through the composer.
                    textStyle2 = MakeShiftTheme.INSTANCE.getTypography(composerStartRestartGroup, 6).getFieldStyle();
                    $dirty &= -113;
                }
                if (($default & 8) != 0) {
                    textAlign = TextAlign.Companion.getStart();
                    $dirty &= -7169;
                }
                if (($default & 16) != 0) {
                    // The default color here is the theme's content color, unlike the text color
                    // used by the clickable variant.
                    color = MakeShiftTheme.INSTANCE.getColors(composerStartRestartGroup, 6).getContentColor();
                    $dirty &= -57345;
                }
                if (($default & 32) != 0) {
                    textDecoration = null;
                }
                if (($default & 64) != 0) {
                    // Integer.MAX_VALUE means no line limit; CombinedTextLabel passes 1 instead.
                    maxLines = Integer.MAX_VALUE;
                }
                if (($default & 128) != 0) {
                    // Ellipsis takes effect only when the text is cut by maxLines or by the
                    // available width.
                    overflow = TextOverflow.Companion.getEllipsis();
                }
            }
            composerStartRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1214050751, $dirty, -1, "ca.zalvorio.makeshift.designsystem.component.label.MakeShiftTextField (MakeShiftTextField.kt:23)");
            }
            // These final copies let the content lambda capture values that may have been
            // reassigned while defaults were applied.
            final Modifier modifier2 = modifier;
            final long color2 = color;
            final TextDecoration textDecoration2 = textDecoration;
            final int textAlign2 = textAlign;
            final int maxLines2 = maxLines;
            final int overflow2 = overflow;
            TextKt.ProvideTextStyle(textStyle2, ComposableLambdaKt.rememberComposableLambda(-446377170, true, new Function2() {
                public final void invoke(Composer composer2, int changed2) {
                    if ((changed2 & 3) != 2 || !composer2.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-446377170, changed2, -1, "ca.zalvorio.makeshift.designsystem.component.label.MakeShiftTextField.<anonymous> (MakeShiftTextField.kt:25)");
                        }
                        // Text gets the resolved values, and its style comes from the
                        // ProvideTextStyle around it. The final mask leaves the arguments not set
                        // here to Text's own defaults.
                        TextKt.Text(text, modifier2, color2, 0L, null, null, null, 0L, textDecoration2, TextAlign.boxImpl(textAlign2), 0L, overflow2, false, maxLines2, 0, null, null, composer2, 0, 0, 120056);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                            return;
                        }
                        return;
                    }
                    composer2.skipToGroupEnd();
                }

                @Override
                public Object invoke(Object composer2, Object changed2) {
                    invoke((Composer) composer2, ((Number) changed2).intValue());
                    return Unit.INSTANCE;
                }
            }, composerStartRestartGroup, 54), composerStartRestartGroup, ($dirty >> 3) & 14 | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart lambda uses textStyle3, the resolved style, rather than the value the caller
        // may have omitted.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final Modifier modifier3 = modifier;
            final TextStyle textStyle3 = textStyle2;
            final int textAlign3 = textAlign;
            final long color3 = color;
            final TextDecoration textDecoration3 = textDecoration;
            final int maxLines3 = maxLines;
            final int overflow3 = overflow;
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object restartComposer, Object force) {
                    Unit unit = MakeShiftTextFieldKt.restartMakeShiftTextField(modifier3, textStyle3, text, textAlign3, color3, textDecoration3, maxLines3, overflow3, $changed, $default, (Composer) restartComposer, ((Integer) force).intValue());
                    return unit;
                }
            });
        }
    }

    /**
     * Reruns MakeShiftTextField with $changed | 1 passed through updateChangedFlags and the
     * original $default; force is not used.
     */
    private static final Unit restartMakeShiftTextField(Modifier modifier, TextStyle textStyle, String text, int textAlign, long color,
            TextDecoration textDecoration, int maxLines, int overflow, int $changed, int $default, Composer composer, int force) {
        MakeShiftTextField(modifier, textStyle, text, textAlign, color, textDecoration, maxLines, overflow, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

}
