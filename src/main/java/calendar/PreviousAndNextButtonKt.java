/*
 * Composes a row inside AppTheme: a previous ImageButton2, a sized box holding the current value
 * in a MakeShiftTextField, and a next ImageButton2. PreviousAndNextButton works out change flags
 * for its three inputs and skips when none changed. Otherwise it builds the row and box layout
 * nodes by hand through the composer. The restart scope registered at the end calls the same
 * function again with the same arguments whenever Compose recomposes this group.
 */
package calendar;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;

import ui.label.MakeShiftTextFieldKt;

import theme.AppTheme;
import theme.AppThemeKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

public abstract class PreviousAndNextButtonKt {
    public static final void PreviousAndNextButton(final String currentValue, final Function0 onPreviousClick, final Function0 onNextClick, Composer $composer, final int $changed) {
        int $dirty;
        Composer $composer2;
        Intrinsics.checkNotNullParameter(currentValue, "currentValue");
        Intrinsics.checkNotNullParameter(onPreviousClick, "onPreviousClick");
        Intrinsics.checkNotNullParameter(onNextClick, "onNextClick");
        // The restart group opened here is closed by endRestartGroup in both the skip branch and
        // the compose branch; its key is the same one used for tracing.
        Composer $composer3 = $composer.startRestartGroup(2140288952);
        // The composer is asked only when the caller has not already settled a parameter's bits.
        // currentValue sets 4 if changed or 2 if equal, onPreviousClick sets 32 or 16, and
        // onNextClick sets 256 or 128.
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer3.changed(currentValue) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer3.changedInstance(onPreviousClick) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer3.changedInstance(onNextClick) ? 256 : 128;
        }
        // 147 masks bit 1 and the three "unchanged" bits. With all inputs equal, $dirty is
        // 2|16|128 = 146, and the body is skipped if the composer can skip; any changed input, or
        // bit 1, makes it run.
        if (($dirty & 147) != 146 || !$composer3.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2140288952, $dirty, -1, "ca.zalvorio.makeshift.designsystem.component.button.PreviousAndNextButton (PreviousAndNextButton.kt:22)");
            }
            // The content goes to AppTheme as a remembered, tracked composable lambda under key
            // 351855540, so one lambda object survives recompositions and reads the captured final
            // parameters.
            AppThemeKt.AppTheme(null, false, ComposableLambdaKt.rememberComposableLambda(351855540, true, new Function2<Composer, Integer, Unit>() {
                public final void invoke(Composer $composer4, int $changed2) {
                    // Inner skip check for the AppTheme content: low two bits equal to 2, together
                    // with a skipping composer, reuse the earlier layout.
                    if (($changed2 & 3) != 2 || !$composer4.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(351855540, $changed2, -1, "ca.zalvorio.makeshift.designsystem.component.button.PreviousAndNextButton.<anonymous> (PreviousAndNextButton.kt:24)");
                        }
                        Alignment.Companion alignment = Alignment.Companion;
                        Alignment.Vertical verticalAlignment = alignment.i();
                        Arrangement.Horizontal arrangement = Arrangement.INSTANCE.g();
                        Modifier.Companion modifier = Modifier.Companion;
                        Function0<Unit> previousClick = onPreviousClick;
                        Function0<Unit> nextClick = onNextClick;
                        String value = currentValue;
                        // Measure policy for the outer row, built from the arrangement and
                        // vertical alignment chosen above.
                        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, $composer4, 54);
                        int i$iv = ComposablesKt.getCurrentCompositeKeyHash($composer4, 0);
                        CompositionLocalMap localMap$iv = $composer4.getCurrentCompositionLocalMap();
                        Modifier materialized$iv = ComposedModifierKt.materializeModifier($composer4, modifier);
                        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
                        Function0<ComposeUiNode> factory$iv = uiNode.getConstructor();
                        // A composer without an applier cannot host layout nodes, so this reports
                        // an invalid applier before any node is opened.
                        if ($composer4.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        // Opens the row node: a new node is created from the ComposeUiNode
                        // constructor on first insertion, and the existing one is reused
                        // otherwise.
                        $composer4.startReusableNode();
                        if ($composer4.getInserting()) {
                            $composer4.createNode(factory$iv);
                        } else {
                            $composer4.useNode();
                        }
                        // Applies the measure policy, composition locals and modifier to the node.
                        // The key hash is stored and applied only when inserting or when it
                        // differs from the remembered value, which avoids a redundant apply.
                        Composer $this$CurrentValue$iv = Updater.a($composer4);
                        Updater.c($this$CurrentValue$iv, rowMeasurePolicy, uiNode.getSetMeasurePolicy());
                        Updater.c($this$CurrentValue$iv, localMap$iv, uiNode.getSetResolvedCompositionLocals());
                        Function2 setCompositeKeyHash$iv = uiNode.getSetCompositeKeyHash();
                        if ($this$CurrentValue$iv.getInserting() || !Intrinsics.areEqual($this$CurrentValue$iv.rememberedValue(), Integer.valueOf(i$iv))) {
                            $this$CurrentValue$iv.updateRememberedValue(Integer.valueOf(i$iv));
                            $this$CurrentValue$iv.apply(Integer.valueOf(i$iv), setCompositeKeyHash$iv);
                        }
                        Updater.c($this$CurrentValue$iv, materialized$iv, uiNode.getSetModifier());
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        // First child of the row; children are composed in call order, so this
                        // button comes before the value box.
                        ImageButton2 imageButtonPrevious = new ImageButton2(previousClick, AppTheme.INSTANCE.getDrawables($composer4, 6).getBack(), null, Dp.k((float) 20), 4, null);
                        imageButtonPrevious.Compose($composer4, 0);
                        float width = Dp.k((float) 140);
                        // Sizing for the value box: the floats 140, 40, 180 and 40, each passed
                        // through Dp.k, go to SizeKt.p.
                        Modifier textBoxModifier = SizeKt.p(modifier, width, Dp.k((float) 40), Dp.k((float) 180), Dp.k((float) 40));
                        // The box node repeats the row's open, apply and key-hash steps with its
                        // own measure policy and modifier.
                        MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.e(), false);
                        int i$iv2 = ComposablesKt.getCurrentCompositeKeyHash($composer4, 0);
                        CompositionLocalMap localMap$iv2 = $composer4.getCurrentCompositionLocalMap();
                        Modifier materialized$iv2 = ComposedModifierKt.materializeModifier($composer4, textBoxModifier);
                        Function0<ComposeUiNode> factory$iv2 = uiNode.getConstructor();
                        if ($composer4.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer4.startReusableNode();
                        if ($composer4.getInserting()) {
                            $composer4.createNode(factory$iv2);
                        } else {
                            $composer4.useNode();
                        }
                        Composer $this$CurrentValue$iv2 = Updater.a($composer4);
                        Updater.c($this$CurrentValue$iv2, boxMeasurePolicy, uiNode.getSetMeasurePolicy());
                        Updater.c($this$CurrentValue$iv2, localMap$iv2, uiNode.getSetResolvedCompositionLocals());
                        Function2 setCompositeKeyHash$iv2 = uiNode.getSetCompositeKeyHash();
                        if ($this$CurrentValue$iv2.getInserting() || !Intrinsics.areEqual($this$CurrentValue$iv2.rememberedValue(), Integer.valueOf(i$iv2))) {
                            $this$CurrentValue$iv2.updateRememberedValue(Integer.valueOf(i$iv2));
                            $this$CurrentValue$iv2.apply(Integer.valueOf(i$iv2), setCompositeKeyHash$iv2);
                        }
                        Updater.c($this$CurrentValue$iv2, materialized$iv2, uiNode.getSetModifier());
                        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                        // The text gets its own modifier built from the bare Modifier; the size
                        // limits stay on the enclosing box.
                        Modifier textModifier = PaddingKt.k(modifier, 0.0F, 0.0F, 3, null);
                        TextStyle textStyle = AppTheme.INSTANCE.getTypography($composer4, 6).getBodyLarge();
                        long textColor = AppTheme.INSTANCE.getColors($composer4, 6).getTextColor();
                        // The value string goes to MakeShiftTextField together with the theme's
                        // bodyLarge style and text color.
                        MakeShiftTextFieldKt.MakeShiftTextField(textModifier, textStyle, value, TextAlign.b.a(), textColor, null, 0, 0, $composer4, 6, 224);
                        // Closes the box node. It must come before the next button, so that button
                        // becomes a sibling in the row and not a child of the box.
                        $composer4.endNode();
                        ImageButton2 imageButtonNext = new ImageButton2(nextClick, AppTheme.INSTANCE.getDrawables($composer4, 6).getForward(), null, Dp.k((float) 20), 4, null);
                        imageButtonNext.Compose($composer4, 0);
                        // Closes the row node, pairing with the first startReusableNode.
                        $composer4.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                            return;
                        }
                        return;
                    }
                    $composer4.skipToGroupEnd();
                }

                @Override
                public Unit invoke(Composer composer, Integer num) {
                    invoke(composer, num.intValue());
                    return Unit.INSTANCE;
                }
            }, $composer3, 54), $composer3, 384, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer2 = $composer3;
        } else {
            $composer2 = $composer3;
            // Nothing changed and skipping is allowed, so the composer jumps past the whole
            // restart group.
            $composer3.skipToGroupEnd();
        }
        // A non-null scope means Compose may need to run this call again; the lambda given to
        // updateScope calls updateChanged with the captured arguments and the original $changed.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, changed) -> updateChanged(currentValue, onPreviousClick, onNextClick, $changed, (Composer) composer, (Integer) changed));
        }
    }

    // Re-runs the composable on recomposition with the original change flags.
    private static final Unit updateChanged(String currentValue, Function0 onPreviousClick, Function0 onNextClick, int $changed, Composer $composer, int $force) {
        // Sets bit 1 in the flags before updateChangedFlags. With that bit in $dirty, the 146
        // comparison fails and the body runs instead of skipping.
        PreviousAndNextButton(currentValue, onPreviousClick, onNextClick, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
