/*
 * Shows a text that runs onClick when tapped, inside a ProvideTextStyle that applies textStyle to
 * it. MakeShiftClickableTextField fills omitted arguments from MakeShiftTheme (field style, text
 * color) or from fixed values (start alignment, no decoration, a remembered no-op click). It then
 * renders the text through a remembered composable lambda. noOpClick backs the default click
 * handler, and restartMakeShiftClickableTextField lets the restart scope rerun the call with the
 * resolved values.
 */
package ui.label;

import kotlin.jvm.functions.Function0;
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

import androidx.compose.foundation.ClickableKt;
import androidx.compose.ui.Modifier;

import designsystem.theme.MakeShiftTheme;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

public abstract class MakeShiftClickableTextFieldKt {

    /**
     * $dirty holds seven parameter slots starting at bits 1, 4, 7, 10, 13, 16 and 19, in parameter
     * order. Bit i of $default means parameter i was omitted. text must not be null.
     */
    public static final void MakeShiftClickableTextField(Modifier modifier, TextStyle textStyle, String text, int textAlign, long color, TextDecoration textDecoration, Function0<Unit> onClick, Composer composer, final int $changed, final int $default) {

        Intrinsics.checkNotNullParameter(text, "text");
        Composer composerStartRestartGroup = composer.startRestartGroup(1527448507);
        int $dirty = $changed;
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            $dirty |= composerStartRestartGroup.changed(modifier) ? 4 : 2;
        }
        // textStyle, textAlign and color are compared only when the caller supplies them. An
        // omitted one is marked same (16, 1024 or 8192) rather than static, because its value is
        // only filled in below.
        if (($changed & 48) == 0) {
            $dirty |= ($default & 2) == 0 && composerStartRestartGroup.changed(textStyle) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= composerStartRestartGroup.changed(text) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= (($default & 8) == 0 && composerStartRestartGroup.changed(textAlign)) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= (($default & 16) == 0 && composerStartRestartGroup.changed(color)) ? 16384 : 8192;
        }
        if (($default & 32) != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= composerStartRestartGroup.changed(textDecoration) ? 131072 : 65536;
        }
        if (($default & 64) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            // changedInstance compares the click handler by identity, so a caller that builds a
            // new lambda on every recomposition always reports it as changed.
            $dirty |= composerStartRestartGroup.changedInstance(onClick) ? 1048576 : 524288;
        }
        // 599187 is bit 0 plus the same bit of all seven slots. The body runs unless the masked
        // value is exactly 599186 and the composer also allows skipping.
        if (($dirty & 599187) != 599186 || !composerStartRestartGroup.getSkipping()) {
            // Defaults live in their own group. When bit 0 of $changed is set, as the restart path
            // asks with $changed | 1, and the stored defaults are still valid, the group is
            // skipped and the passed-in values, already resolved on an earlier run, are used
            // unchanged.
            composerStartRestartGroup.startDefaults();
            if (($changed & 1) != 0 && !composerStartRestartGroup.getDefaultsInvalid()) {
                composerStartRestartGroup.skipToGroupEnd();
                if (($default & 2) != 0) {
                    // -113 clears textStyle's whole slot (16+32+64), -7169 clears textAlign's
                    // (1024+2048+4096) and -57345 clears color's (8192+16384+32768). A defaulted
                    // value therefore carries no change claim forward; for example, ($dirty >> 3)
                    // & 14 gives 0 for a defaulted textStyle.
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
                    // The default field style and text color are read from the current
                    // MakeShiftTheme through the composer.
                    textStyle = MakeShiftTheme.INSTANCE.getTypography(composerStartRestartGroup, 6).getFieldStyle();
                    $dirty &= -113;
                }
                if (($default & 8) != 0) {
                    textAlign = TextAlign.Companion.getStart();
                    $dirty &= -7169;
                }
                if (($default & 16) != 0) {
                    color = MakeShiftTheme.INSTANCE.getColors(composerStartRestartGroup, 6).getTextColor();
                    $dirty &= -57345;
                }
                if (($default & 32) != 0) {
                    textDecoration = TextDecoration.Companion.getNone();
                }
                if (($default & 64) != 0) {
                    // Default click handler that does nothing, remembered across recompositions
                    composerStartRestartGroup.startReplaceGroup(-1638629582);
                    Object objRememberedValue = composerStartRestartGroup.rememberedValue();
                    // A new no-op lambda is made only when the remembered slot is still empty.
                    // Later runs get the same instance, so changedInstance sees no change.
                    if (objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new Function0() {
                            @Override
                            public final Object invoke() {
                                Unit unit = MakeShiftClickableTextFieldKt.noOpClick();
                                return unit;
                            }
                        };
                        composerStartRestartGroup.updateRememberedValue(objRememberedValue);
                    }
                    onClick = (Function0) objRememberedValue;
                    composerStartRestartGroup.endReplaceGroup();
                }
            }
            composerStartRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1527448507, $dirty, -1, "ca.zalvorio.makeshift.designsystem.component.label.MakeShiftClickableTextField (MakeShiftClickableTextField.kt:22)");
            }
            // The anonymous content lambda can capture only effectively final values, and these
            // parameters may have been reassigned while defaults were applied. text is captured
            // directly because it is never reassigned.
            final Modifier modifier2 = modifier;
            final Function0<Unit> onClick2 = onClick;
            final long color2 = color;
            final TextDecoration textDecoration2 = textDecoration;
            final int textAlign2 = textAlign;
            // rememberComposableLambda keeps one lambda object under this key. The last argument
            // moves textStyle's slot into ProvideTextStyle's first slot, and 48 marks the lambda
            // static.
            TextKt.ProvideTextStyle(textStyle, ComposableLambdaKt.rememberComposableLambda(-1677510932, true, new Function2() {
                public final void invoke(Composer composer2, int changed2) {
                    // In the lambda's own changed flags, low bits equal to 2 mean nothing changed,
                    // so it skips when the composer allows it.
                    if ((changed2 & 3) != 2 || !composer2.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1677510932, changed2, -1, "ca.zalvorio.makeshift.designsystem.component.label.MakeShiftClickableTextField.<anonymous> (MakeShiftClickableTextField.kt:24)");
                        }
                        // clickable$default with mask 7 leaves enabled, onClickLabel and role at
                        // their defaults, so a tap anywhere on the text calls onClick2.
                        TextKt.Text(text, ClickableKt.clickable$default(modifier2, false, null, null, onClick2, 7, null), color2, 0L, null, null, null, 0L, textDecoration2, TextAlign.boxImpl(textAlign2), 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 130296);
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
            }, composerStartRestartGroup, 54), composerStartRestartGroup, (($dirty >> 3) & 14) | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        // The restart lambda captures the resolved values, so a rerun uses the same style,
        // alignment, color, decoration and handler as this run.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final Modifier modifier3 = modifier;
            final TextStyle textStyle2 = textStyle;
            final int textAlign3 = textAlign;
            final long color3 = color;
            final TextDecoration textDecoration3 = textDecoration;
            final Function0<Unit> onClick3 = onClick;
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object restartComposer, Object force) {
                    Unit unit = MakeShiftClickableTextFieldKt.restartMakeShiftClickableTextField(modifier3, textStyle2, text, textAlign3, color3, textDecoration3, onClick3, $changed, $default, (Composer) restartComposer, ((Integer) force).intValue());
                    return unit;
                }
            });
        }
    }

    /**
     * This is the default click action; it only returns Unit.
     */
    private static final Unit noOpClick() {
        return Unit.INSTANCE;
    }

    /**
     * Reruns MakeShiftClickableTextField with $changed | 1 passed through updateChangedFlags and
     * the same $default; force is not used.
     */
    private static final Unit restartMakeShiftClickableTextField(Modifier modifier, TextStyle textStyle, String text, int textAlign, long color, TextDecoration textDecoration, Function0<Unit> onClick, int $changed, int $default, Composer composer, int force) {
        MakeShiftClickableTextField(modifier, textStyle, text, textAlign, color, textDecoration, onClick, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

}
