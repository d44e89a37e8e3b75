/*
 * Draws a loading placeholder: a column holding an optional text line, a fixed gap, and a box
 * whose single child comes from ProgressIndicatorKt in the theme's outline colour. The column's
 * height figure depends on whether non-empty text is present. Each layout node follows the same
 * sequence: take a measure policy, composite key hash, local map and materialized modifier, then
 * create or reuse the node and write those values into it. Nodes are closed in the reverse order
 * they were started. When the group ends, the function registers itself for restart with its
 * arguments.
 */
package app.dashboard.list;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import ui.label.MakeShiftTextFieldKt;
import designsystem.theme.MakeShiftTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class DashboardLoadingKt {
        /**
         * Bit 0 of $default set means the caller omitted text. The text is then replaced by null
         * whatever was passed, as in the call dashboardLoading(null, composer, 0, 1) from
         * currentShiftList.
         */
        public static final void dashboardLoading(String text, Composer composer, final int $changed, final int $default) {
                int $dirty = $changed;
                String resolvedText;
                Composer composerStartRestartGroup = composer.startRestartGroup(-1285990537);
                int textDefault = $default & 1;
                if (textDefault != 0) {
                        // An omitted argument counts as static: ORing 6 sets the slot's 'same' bit
                        // 2, so the omitted text never forces the body to run.
                        $dirty = $changed | 6;
                        resolvedText = text;
                } else if (($changed & 6) == 0) {
                        resolvedText = text;
                        // Records 4 if text differs from the previous pass and 2 if it does not.
                        $dirty = (composerStartRestartGroup.changed(text) ? 4 : 2) | $changed;
                } else {
                        resolvedText = text;
                }
                // Mask 3 covers bit 0 and the 'same' bit 2. For example, unchanged text gives 2,
                // and 2 & 3 = 2, so a skipping composer jumps to the group end; changed text gives
                // 4, and 4 & 3 = 0, so the body runs.
                if (($dirty & 3) != 2 || !composerStartRestartGroup.getSkipping()) {
                        if (textDefault != 0) {
                                resolvedText = null;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-1285990537, $dirty, -1, "ca.zalvorio.makeshift.dashboard.ui.list.DashboardLoading (DashboardLoadingState.kt:20)");
                        }
                        // Taller when a text line is shown above the spinner
                        float height = Dp.k(resolvedText != null && resolvedText.length() != 0 ? 212 : 180);
                        Modifier.Companion companion = Modifier.Companion;
                        // For example, null or "" gives 180 and "Loading" gives 212. That figure,
                        // passed through Dp.k, becomes part of the column's modifier chain.
                        Modifier columnModifier = SizeKt.i(SizeKt.h(companion, 0.0f, 1, null), height);
                        Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.h();
                        Alignment.Companion companion2 = Alignment.Companion;
                        MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(columnArrangement, companion2.k(), composerStartRestartGroup, 0);
                        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
                        CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
                        Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composerStartRestartGroup, columnModifier);
                        ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
                        Function0<ComposeUiNode> constructor = companion3.getConstructor();
                        // Layout nodes need an applier, so a composer without one is reported
                        // through invalidApplier before any node is made.
                        if (composerStartRestartGroup.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                        }
                        composerStartRestartGroup.startReusableNode();
                        // On first composition a node is constructed. On later passes the node
                        // already at this position is reused and only its properties are rewritten
                        // below.
                        if (composerStartRestartGroup.getInserting()) {
                                composerStartRestartGroup.createNode(constructor);
                        } else {
                                composerStartRestartGroup.useNode();
                        }
                        Composer updaterComposer = Updater.a(composerStartRestartGroup);
                        Updater.c(updaterComposer, measurePolicyColumnMeasurePolicy, companion3.getSetMeasurePolicy());
                        Updater.c(updaterComposer, currentCompositionLocalMap, companion3.getSetResolvedCompositionLocals());
                        Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = companion3.getSetCompositeKeyHash();
                        // The key hash is remembered beside the node and written only when the
                        // node is new or the hash differs from the stored one. This avoids a
                        // redundant write on every recomposition.
                        if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                                updaterComposer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                                updaterComposer.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
                        }
                        Updater.c(updaterComposer, modifierMaterializeModifier, companion3.getSetModifier());
                        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                        composerStartRestartGroup.U(1427464577);
                        // Null text skips the line entirely. An empty non-null string still
                        // composes the text field, even though the height above used 180.
                        if (resolvedText != null) {
                                MakeShiftTheme makeShiftTheme = MakeShiftTheme.INSTANCE;
                                int themeStable = MakeShiftTheme.$stable;
                                TextStyle bodyStyle = makeShiftTheme.getTypography(composerStartRestartGroup, themeStable).getBody();
                                long onSurface = makeShiftTheme.getColors(composerStartRestartGroup, themeStable).getOnSurface();
                                // $dirty << 6 & 896 moves the text slot from bits 1-3 into bits
                                // 7-9, the slot of the callee's third argument, resolvedText. For
                                // example, 4 (differs) becomes 256.
                                MakeShiftTextFieldKt.MakeShiftTextField(null, bodyStyle, resolvedText, TextAlign.Companion.a(), onSurface, null, 0, 0, composerStartRestartGroup, $dirty << 6 & 896, 225);
                        }
                        composerStartRestartGroup.J();
                        // A fixed gap between the text area and the box, present whether or not
                        // text is shown.
                        SpacerKt.Spacer(SizeKt.i(companion, Dp.k(66)), composerStartRestartGroup, 6);
                        Modifier boxModifier = SizeKt.h(companion, 0.0f, 1, null);
                        MeasurePolicy measurePolicyBoxMeasurePolicy = BoxKt.h(companion2.e(), false);
                        int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
                        CompositionLocalMap currentCompositionLocalMap2 = composerStartRestartGroup.getCurrentCompositionLocalMap();
                        Modifier modifierMaterializeModifier2 = ComposedModifierKt.materializeModifier(composerStartRestartGroup, boxModifier);
                        Function0<ComposeUiNode> constructor2 = companion3.getConstructor();
                        if (composerStartRestartGroup.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                        }
                        composerStartRestartGroup.startReusableNode();
                        if (composerStartRestartGroup.getInserting()) {
                                composerStartRestartGroup.createNode(constructor2);
                        } else {
                                composerStartRestartGroup.useNode();
                        }
                        Composer updaterComposer2 = Updater.a(composerStartRestartGroup);
                        Updater.c(updaterComposer2, measurePolicyBoxMeasurePolicy, companion3.getSetMeasurePolicy());
                        Updater.c(updaterComposer2, currentCompositionLocalMap2, companion3.getSetResolvedCompositionLocals());
                        Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash2 = companion3.getSetCompositeKeyHash();
                        if (updaterComposer2.getInserting() || !Intrinsics.areEqual(updaterComposer2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                                updaterComposer2.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash2));
                                updaterComposer2.apply(Integer.valueOf(currentCompositeKeyHash2), setCompositeKeyHash2);
                        }
                        Updater.c(updaterComposer2, modifierMaterializeModifier2, companion3.getSetModifier());
                        BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
                        // The box's only child is coloured with the theme's outline colour.
                        ProgressIndicatorKt.a(null, MakeShiftTheme.INSTANCE.getColors(composerStartRestartGroup, MakeShiftTheme.$stable).getOutline(), 0.0f, 0L, 0, composerStartRestartGroup, 0, 29);
                        // The first endNode closes the box and the second closes the column,
                        // mirroring the two startReusableNode calls in reverse.
                        composerStartRestartGroup.endNode();
                        composerStartRestartGroup.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                        }
                } else {
                        composerStartRestartGroup.skipToGroupEnd();
                }
                ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
                if (scopeUpdateScopeEndRestartGroup != null) {
                        // Captures resolvedText, which is null when text was defaulted. The
                        // restart also passes the same $default, so the text is defaulted again
                        // anyway.
                        final String restartText = resolvedText;
                        scopeUpdateScopeEndRestartGroup.updateScope((nextComposer, force) -> DashboardLoading$lambda$1(restartText, $changed, $default, (Composer) nextComposer, (Integer) force));
                }
        }

        /**
         * Restart entry: bit 0 from $changed | 1 falls inside mask 3, so ($dirty & 3) is 1 or 3,
         * never 2, and the body runs.
         */
        private static final Unit DashboardLoading$lambda$1(String text, int $changed, int $default, Composer composer, int force) {
                dashboardLoading(text, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                return Unit.INSTANCE;
        }
}
