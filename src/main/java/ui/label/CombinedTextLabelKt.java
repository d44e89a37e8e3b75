/*
 * Draws a one-line label: a tinted icon followed by up to two upper-cased texts, with a separator
 * between them only when both texts are present. CombinedTextLabel builds an outer row (icon, 6 dp
 * spacer, inner row) and fills the inner row with MakeShiftTextField calls, each wrapped in its
 * own replace group. When both texts are empty it emits nothing, not even the icon or the bottom
 * padding. At the end it registers restartCombinedTextLabel with the restart scope, so the same
 * call can run again on recomposition with the values it resolved.
 */
package ui.label;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import app.core.FilterType;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import app.designsystem.ComposeUtils;

import designsystem.theme.MakeShiftTheme;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.Alignment;

import java.util.Locale;

import androidx.compose.ui.graphics.ColorFilter;

import androidx.compose.foundation.ImageKt;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

public abstract class CombinedTextLabelKt {

    /**
     * Emits the label into composer. $changed holds one 3-bit slot per parameter starting at bit
     * 1, telling whether the caller already knows the value is unchanged: modifier uses values
     * 2/4, iconType 16/32, startDetails 128/256, endDetails 1024/2048, textColor 8192/16384 and
     * spaceToBottom 65536/131072. $default has bit i set when parameter i was omitted. Only
     * modifier (Modifier.Companion) and spaceToBottom (8 dp) receive default values here. A null
     * iconType, startDetails or endDetails fails at once in the not-null checks.
     */
    public static final void CombinedTextLabel(Modifier modifier, FilterType iconType, String startDetails, String endDetails,
                                               long textColor, float spaceToBottom, Composer composer, final int $changed, final int $default) {

        Intrinsics.checkNotNullParameter(iconType, "iconType");
        Intrinsics.checkNotNullParameter(startDetails, "startDetails");
        Intrinsics.checkNotNullParameter(endDetails, "endDetails");
        // Every path below must reach endRestartGroup so that this group stays balanced in the
        // composer.
        Composer composerStartRestartGroup = composer.startRestartGroup(129123286);
        int $dirty = $changed;
        // Each parameter is folded into $dirty in turn. An omitted parameter is marked 6 in its
        // slot, meaning static. A parameter whose caller slot is empty is compared with the
        // composer's stored value, which sets the changed bit (4) or the same bit (2). A slot the
        // caller already filled is kept as it is.
        if ((1 & $default) != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            $dirty |= composerStartRestartGroup.changed(modifier) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= composerStartRestartGroup.changed(iconType) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= composerStartRestartGroup.changed(startDetails) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= composerStartRestartGroup.changed(endDetails) ? 2048 : 1024;
        }
        if (($default & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= composerStartRestartGroup.changed(textColor) ? 16384 : 8192;
        }
        if (($default & 32) != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= composerStartRestartGroup.changed(spaceToBottom) ? 131072 : 65536;
        }
        // 74899 keeps bit 0 plus the same bit of all six slots (1+2+16+128+1024+8192+65536). A
        // result of 74898 means bit 0 is clear and every parameter is unchanged or omitted; if the
        // composer also allows skipping, the previous output is reused. Example: a reported change
        // to startDetails sets 256 and leaves 128 clear, so the test fails and the body runs.
        if (($dirty & 74899) == 74898 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            // Defaults are applied only after the skip test, since a skipped call never reads
            // them. 8 dp is the bottom gap used when the caller gives none.
            if ((1 & $default) != 0) {
                modifier = Modifier.Companion;
            }
            if (($default & 32) != 0) {
                spaceToBottom = Dp.constructorImpl(8);
            }
            // Tracing calls come in pairs. The matching traceEventEnd sits outside the empty-text
            // check, so it runs on both paths.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(129123286, $dirty, -1, "ca.zalvorio.makeshift.designsystem.component.label.CombinedTextLabel (CombinedTextLabel.kt:38)");
            }
            // With both texts empty, the whole row is left out, icon and padding included, so the
            // label takes no space.
            if (startDetails.length() > 0 || endDetails.length() > 0) {
                // Outer row: icon, spacer and the row holding the texts
                Modifier modifierHeight = IntrinsicKt.height(SizeKt.fillMaxWidth$default(PaddingKt.padding$default(modifier, 0.0f, 0.0f, 0.0f, spaceToBottom, 7, null), 0.0f, 1, null), IntrinsicSize.Max);
                Arrangement arrangement = Arrangement.INSTANCE;
                Arrangement.Horizontal horizontalStart = arrangement.getStart();
                Alignment.Companion companion = Alignment.Companion;
                // 54 marks both the arrangement and the alignment argument as static: 6 in the
                // first slot plus 48 in the second.
                MeasurePolicy measurePolicyRowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalStart, companion.getCenterVertically(), composerStartRestartGroup, 54);
                // Node emission follows a fixed order. It reads the key hash, the locals and the
                // materialized modifier, then starts a reusable node, creating it on first
                // insertion or reusing the existing one. It then pushes measure policy, locals,
                // key hash and modifier into the node. The node stays open until its matching
                // endNode, so everything emitted in between becomes its child.
                int compoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
                CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize = ComposedModifierKt.materialize(composerStartRestartGroup, modifierHeight);
                ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
                Function0<ComposeUiNode> constructor = companion2.getConstructor();
                if (composerStartRestartGroup.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composerStartRestartGroup.startReusableNode();
                if (composerStartRestartGroup.getInserting()) {
                    composerStartRestartGroup.createNode(constructor);
                } else {
                    composerStartRestartGroup.useNode();
                }
                Composer composerUpdater = Updater.constructorImpl(composerStartRestartGroup);
                Updater.setImpl(composerUpdater, measurePolicyRowMeasurePolicy, companion2.getSetMeasurePolicy());
                Updater.setImpl(composerUpdater, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
                Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = companion2.getSetCompositeKeyHash();
                // The key hash is written only on first insertion or when it differs from the
                // remembered one, so an unchanged hash costs no node update.
                if (composerUpdater.getInserting() || !Intrinsics.areEqual(composerUpdater.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                    composerUpdater.updateRememberedValue(Integer.valueOf(compoundKeyHash));
                    composerUpdater.apply(Integer.valueOf(compoundKeyHash), setCompositeKeyHash);
                }
                Updater.setImpl(composerUpdater, modifierMaterialize, companion2.getSetModifier());
                RowScope rowScopeInstance = RowScopeInstance.INSTANCE;
                // ($dirty >> 3) & 14 moves iconType's slot (bits 4-6) into the first slot expected
                // by getQualeMexDrawable. The icon is tinted with textColor so it matches the text.
                ImageKt.Image(PainterResources_androidKt.painterResource(ComposeUtils.getQualeMexDrawable(iconType, composerStartRestartGroup, ($dirty >> 3) & 14), composerStartRestartGroup, 0), "Icon", null, null, null, 0.0f, ColorFilter.Companion.tint$default(ColorFilter.Companion, textColor, 0, 2, null), composerStartRestartGroup, 48, 60);
                // This is a fixed 6 dp gap between the icon and the texts; the 6 marks its
                // modifier static.
                SpacerKt.Spacer(SizeKt.width(Modifier.Companion, Dp.constructorImpl(6)), composerStartRestartGroup, 6);
                // Inner row holding the start text, the separator and the end text
                Modifier modifierFillMaxWidth = SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null);
                // Children of the inner row align to its top; 6 marks only the arrangement
                // argument as static.
                MeasurePolicy measurePolicyTextRow = RowKt.rowMeasurePolicy(arrangement.getStart(), companion.getTop(), composerStartRestartGroup, 6);
                int textRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
                CompositionLocalMap textRowLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
                Modifier textRowMaterialize = ComposedModifierKt.materialize(composerStartRestartGroup, modifierFillMaxWidth);
                Function0<ComposeUiNode> textRowConstructor = companion2.getConstructor();
                if (composerStartRestartGroup.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composerStartRestartGroup.startReusableNode();
                if (composerStartRestartGroup.getInserting()) {
                    composerStartRestartGroup.createNode(textRowConstructor);
                } else {
                    composerStartRestartGroup.useNode();
                }
                Composer textRowUpdater = Updater.constructorImpl(composerStartRestartGroup);
                Updater.setImpl(textRowUpdater, measurePolicyTextRow, companion2.getSetMeasurePolicy());
                Updater.setImpl(textRowUpdater, textRowLocalMap, companion2.getSetResolvedCompositionLocals());
                Function2<ComposeUiNode, Integer, Unit> textRowSetKeyHash = companion2.getSetCompositeKeyHash();
                if (textRowUpdater.getInserting() || !Intrinsics.areEqual(textRowUpdater.rememberedValue(), Integer.valueOf(textRowKeyHash))) {
                    textRowUpdater.updateRememberedValue(Integer.valueOf(textRowKeyHash));
                    textRowUpdater.apply(Integer.valueOf(textRowKeyHash), textRowSetKeyHash);
                }
                Updater.setImpl(textRowUpdater, textRowMaterialize, companion2.getSetModifier());
                // The separator is looked up only when both texts are non-empty. Start "abc" with
                // end "" gives "", so no separator node is emitted. Start "abc" with end "xyz"
                // asks ComposeUtils.getCategorySeparator(iconType), and that result is shown only
                // if it is non-empty.
                String categorySeparator = (startDetails.length() <= 0 || endDetails.length() <= 0) ? "" : ComposeUtils.getCategorySeparator(iconType);
                // Each optional child sits in its own replace group, with the end call outside the
                // if. The groups therefore always balance, and one child appearing or vanishing
                // does not shift the stored state of the others.
                composerStartRestartGroup.startReplaceGroup(1624284040);
                if (startDetails.length() > 0) {
                    // Locale.ROOT upper-cases the same way whatever the device locale is, so "i"
                    // always becomes "I".
                    String upperCase = startDetails.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    // ($dirty & 57344) carries textColor's slot (bits 13-15) unchanged into
                    // MakeShiftTextField's color slot, which sits at the same position. 14155776
                    // (1572864 + 12582912) marks the constant maxLines 1 and the overflow argument
                    // as static, and default mask 32 leaves textDecoration to its default. With
                    // both texts present, spare width is shared 0.6:0.5 with the end text; for
                    // example, 110 dp gives this text at most 60 dp, and fill false lets a shorter
                    // text stay narrower.
                    MakeShiftTextFieldKt.MakeShiftTextField(rowScopeInstance.weight(SizeKt.wrapContentWidth$default(Modifier.Companion, companion.getStart(), false, 2, null), 0.6f, false), MakeShiftTheme.INSTANCE.getTypography(composerStartRestartGroup, 6).getBodyStyle(), upperCase, TextAlign.Companion.getStart(), textColor, null, 1, TextOverflow.Companion.getEllipsis(), composerStartRestartGroup, ($dirty & 57344) | 14155776, 32);
                }
                composerStartRestartGroup.endReplaceGroup();
                composerStartRestartGroup.startReplaceGroup(1624303660);
                if (categorySeparator.length() > 0) {
                    // IntrinsicSize.Max keeps the separator at its full text width beside the
                    // weighted texts, and Clip is used here rather than Ellipsis. The extra 6 in
                    // 14155782 also marks its modifier static.
                    MakeShiftTextFieldKt.MakeShiftTextField(IntrinsicKt.width(Modifier.Companion, IntrinsicSize.Max), MakeShiftTheme.INSTANCE.getTypography(composerStartRestartGroup, 6).getBodyStyle(), categorySeparator, TextAlign.Companion.getStart(), textColor, null, 1, TextOverflow.Companion.getClip(), composerStartRestartGroup, ($dirty & 57344) | 14155782, 32);
                }
                composerStartRestartGroup.endReplaceGroup();
                composerStartRestartGroup.startReplaceGroup(1624319529);
                if (endDetails.length() > 0) {
                    String upperCase2 = endDetails.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
                    // fillMaxWidth with weight 0.5 and fill false lets the end text grow up to its
                    // share of the spare width. Text that does not fit is cut to one line and ends
                    // with an ellipsis.
                    MakeShiftTextFieldKt.MakeShiftTextField(rowScopeInstance.weight(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), 0.5f, false), MakeShiftTheme.INSTANCE.getTypography(composerStartRestartGroup, 6).getBodyStyle(), upperCase2, TextAlign.Companion.getStart(), textColor, null, 1, TextOverflow.Companion.getEllipsis(), composerStartRestartGroup, ($dirty & 57344) | 14155776, 32);
                }
                composerStartRestartGroup.endReplaceGroup();
                // The first endNode closes the inner text row and the second closes the outer row;
                // dropping either one would nest later nodes in the wrong parent.
                composerStartRestartGroup.endNode();
                composerStartRestartGroup.endNode();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope lets this call be rerun on its own later. The lambda passes the
        // resolved modifier and spaceToBottom together with the original $changed and $default.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // These final copies are needed because modifier and spaceToBottom are reassigned
            // above, and an anonymous class may capture only effectively final locals.
            final Modifier modifier2 = modifier;
            final float spaceToBottom2 = spaceToBottom;
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object restartComposer, Object force) {
                    Unit unit = CombinedTextLabelKt.restartCombinedTextLabel(modifier2, iconType, startDetails, endDetails, textColor, spaceToBottom2, $changed, $default, (Composer) restartComposer, ((Integer) force).intValue());
                    return unit;
                }
            });
        }
    }

    /**
     * This is the re-entry point for the restart scope. It calls CombinedTextLabel again with
     * $changed | 1 passed through updateChangedFlags, does not use force, and returns Unit to fit
     * the Function2 that the scope expects.
     */
    private static final Unit restartCombinedTextLabel(Modifier modifier, FilterType iconType, String startDetails, String endDetails,
                                                       long textColor, float spaceToBottom, int $changed, int $default, Composer composer, int force) {
        CombinedTextLabel(modifier, iconType, startDetails, endDetails, textColor, spaceToBottom, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

}
