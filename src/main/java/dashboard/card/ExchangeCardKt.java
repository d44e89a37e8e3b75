/*
 * Renders an exchange as a clickable, bordered card. ExchangeCard takes an ExchangeUiState and an
 * optional action and calls the surface function. Its content lambda nests a row holding a
 * vertical divider and a column, and the column's inner row holds the date, the time and a detail
 * list. DetailsList turns each ExchangeCardDetailsUiState into one CombinedTextLabel. Both
 * composables build a dirty bit set from their inputs and take a short branch when those bits and
 * u() allow. On exit each registers a restart lambda that reruns it with the same arguments
 * through restartExchangeCard or restartDetailsList.
 */
package dashboard.card;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import app.model.ExchangeCardDetailsUiState;
import app.model.ExchangeUiState;

import androidx.compose.ui.Alignment;

import java.util.List;

import kotlin.Unit;

import androidx.compose.material3.DividerKt;
import ui.label.CombinedTextLabelKt;
import ui.label.MakeShiftTextFieldKt;
import designsystem.theme.MakeShiftTheme;

import kotlin.collections.CollectionsKt;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;

/**
 * Abstract holder of static functions and their private helpers; nothing here creates an instance.
 */
public abstract class ExchangeCardKt {
    /**
     * The changed argument carries bits the caller already knows, and defaultMask bit 1 or bit 2
     * marks exchangeUiState or action as omitted; both are passed unchanged to the restart lambda
     * at the end.
     */
    public static final void ExchangeCard(final ExchangeUiState exchangeUiState, Function0 action, Composer composer, final int changed, final int defaultMask) {
        int dirty = changed;
        // Throws before any composer call when exchangeUiState is null, naming the parameter
        // "exchange" in the error.
        Intrinsics.checkNotNullParameter(exchangeUiState, "exchange");
        Composer composerStartRestartGroup = composer.r(965033549);
        if ((defaultMask & 1) != 0) {
            // With bit 1 of defaultMask set, 6 is ORed in without asking l about the state.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // Runs only when the caller left the bits under 6 clear: l's result picks 4 or 2, so
            // changed 0 gives dirty 4 on true and 2 on false.
            dirty = (composerStartRestartGroup.l(exchangeUiState) ? 4 : 2) | changed;
        }
        // Kept so the no-op can be substituted later, inside the branch that runs the body, not
        // before the skip check.
        int actionDefault = defaultMask & 2;
        Function0 currentAction;
        if (actionDefault != 0) {
            dirty |= 48;
            currentAction = action;
        } else if ((changed & 48) == 0) {
            currentAction = action;
            // Same scheme one field higher: l on action adds 32 on true or 16 on false, both
            // inside mask 48.
            dirty |= composerStartRestartGroup.l(action) ? 32 : 16;
        } else {
            currentAction = action;
        }
        // Needs the bits under 19 (16, 2 and 1) to read exactly 18. With changed 0 and both l
        // calls false, dirty is 2|16 = 18 and qualifies. A true result on the state gives 4|16 =
        // 20, masked to 16. A true result on action gives 2|32 = 34, masked to 2. Neither matches,
        // so the body runs.
        if ((dirty & 19) == 18 && composerStartRestartGroup.u()) {
            composerStartRestartGroup.A();
        } else {
            // On the short branch currentAction stays as passed; the restart lambda still gets
            // defaultMask, so any rerun substitutes the no-op again.
            if (actionDefault != 0) {
                // No action given: remember a no-op one
                composerStartRestartGroup.U(-246850320);
                Object objRememberedValue = composerStartRestartGroup.g();
                // A new lambda is made and passed to L only when g() returns Composer.a.a();
                // otherwise the value from g() is reused as the action.
                if (objRememberedValue == Composer.a.a()) {
                    objRememberedValue = (Function0) () -> emptyAction();
                    composerStartRestartGroup.L(objRememberedValue);
                }
                currentAction = (Function0) objRememberedValue;
                composerStartRestartGroup.J();
            }
            if (ComposerKt.H()) {
                ComposerKt.Q(965033549, dirty, -1, "ca.northwind.makeshift.dashboard.ui.card.ExchangeCard (ExchangeCard.kt:33)");
            }
            Modifier.Companion modifierCompanion = Modifier.a_5;
            composerStartRestartGroup.U(-246848123);
            // True only when the action bits under 112 read exactly 32, which the true l result
            // sets. A defaulted action gives 48, and a false result gives 16. In those cases the
            // lambda from g() is kept unless it equals Composer.a.a().
            boolean actionChanged = (dirty & 112) == 32;
            Object objRememberedValue2 = composerStartRestartGroup.g();
            if (actionChanged || objRememberedValue2 == Composer.a.a()) {
                // Copied into a local that is never reassigned so the lambda can capture it; the
                // click lambda then runs the action through invokeAction.
                Function0 clickAction = currentAction;
                objRememberedValue2 = (Function0) () -> invokeAction(clickAction);
                composerStartRestartGroup.L(objRememberedValue2);
            }
            Function0 onClick = (Function0) objRememberedValue2;
            composerStartRestartGroup.J();
            Modifier cardModifier = androidx.compose.foundation.layout.PaddingKt.k(androidx.compose.foundation.ClickableKt.d(modifierCompanion, false, null, null,
                    onClick, 7, null), 0.0F, Dp.k(4), 1, null);
            float borderWidth = Dp.k(1);
            MakeShiftTheme theme = MakeShiftTheme.INSTANCE;
            int themeStable = MakeShiftTheme.$stable;
            // Border and background colors are both read through the current composer from
            // MakeShiftTheme.INSTANCE with the same $stable flag.
            androidx.compose.foundation.BorderStroke border = androidx.compose.foundation.BorderStrokeKt.a(borderWidth, theme.getColors(composerStartRestartGroup, themeStable).getCardBorder());
            long cardBackground = theme.getColors(composerStartRestartGroup, themeStable).getCardBackground();
            androidx.compose.material.SurfaceKt.a(cardModifier, androidx.compose.foundation.shape.RoundedCornerShapeKt.c(Dp.k(6)), cardBackground, 0L, border, Dp.k(0), androidx.compose.runtime.internal.ComposableLambdaKt.d(1330269360, true, new kotlin.jvm.functions.Function2() {
                // Card content: a row with a divider and a column of date, time and details
                public final void invoke(Composer composer2, int innerChanged) {
                    if ((innerChanged & 3) == 2 && composer2.u()) {
                        composer2.A();
                    } else {
                        if (ComposerKt.H()) {
                            ComposerKt.Q(1330269360, innerChanged, -1,
                                    "ca.northwind.makeshift.dashboard.ui.card.ExchangeCard.<anonymous> (ExchangeCard.kt:43)");
                        }
                        Modifier.Companion companion = Modifier.a_5;
                        Modifier filledModifier = SizeKt.h(companion, 0.0F, 1, null);
                        IntrinsicSize intrinsicSize = IntrinsicSize.Max;
                        Modifier modifierHeight = IntrinsicKt.a(filledModifier, intrinsicSize);
                        // Kept as a plain number because it is used twice: for this row's start
                        // value and, converted again, for the text column's start padding.
                        float startPadding = 12;
                        float paddingStart = Dp.k(startPadding);
                        float paddingEnd = Dp.k(10);
                        Modifier modifierPadding = androidx.compose.foundation.layout.PaddingKt.l(modifierHeight, paddingStart, Dp.k(13), paddingEnd, Dp.k(14));
                        ExchangeUiState state = exchangeUiState;
                        Arrangement arrangement = Arrangement.a;
                        Arrangement.Horizontal start = arrangement.g();
                        Alignment.Companion alignment = Alignment.a;
                        MeasurePolicy measurePolicyRow = RowKt.b(start, alignment.l(), composer2, 0);
                        int currentCompositeKeyHash = ComposablesKt.a(composer2, 0);
                        CompositionLocalMap currentCompositionLocalScope = composer2.G();
                        Modifier modifierMaterialize = androidx.compose.ui.ComposedModifierKt.e(composer2, modifierPadding);
                        androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.a_5;
                        Function0 constructor = nodeCompanion.a();
                        if (composer2.w() == null) {
                            // Called whenever w() is null, before the node for this row is
                            // started.
                            ComposablesKt.c();
                        }
                        composer2.t();
                        if (composer2.o()) {
                            composer2.z(constructor);
                        } else {
                            composer2.I();
                        }
                        Composer updater = Updater.a(composer2);
                        Updater.c(updater, measurePolicyRow, nodeCompanion.c());
                        Updater.c(updater, currentCompositionLocalScope, nodeCompanion.e());
                        kotlin.jvm.functions.Function2 setCompositeKeyHash = nodeCompanion.b();
                        // The key hash is written only when o() is true or g() returns a different
                        // value, so an unchanged hash leaves the node untouched.
                        if (updater.o() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.g(), currentCompositeKeyHash)) {
                            updater.L(currentCompositeKeyHash);
                            updater.v(currentCompositeKeyHash, setCompositeKeyHash);
                        }
                        Updater.c(updater, modifierMaterialize, nodeCompanion.d());
                        RowScopeInstance rowScope = RowScopeInstance.a;
                        MakeShiftTheme theme = MakeShiftTheme.INSTANCE;
                        int themeStable = MakeShiftTheme.$stable;
                        long dividerColor = theme.getColors(composer2, themeStable).getDividerColor();
                        // The divider is the row's first child, ahead of the column, and takes the
                        // theme's divider color.
                        DividerKt.VerticalDivider(SizeKt.d(companion, 0.0F, 1, null), 0.0F, dividerColor, composer2, 6, 2);
                        Modifier columnModifier = SizeKt.h(companion, 0.0F, 1, null);
                        MeasurePolicy measurePolicyColumn = ColumnKt.a(arrangement.h(), alignment.k(), composer2, 0);
                        int currentCompositeKeyHash2 = ComposablesKt.a(composer2, 0);
                        CompositionLocalMap currentCompositionLocalScope2 = composer2.G();
                        Modifier modifierMaterialize2 = androidx.compose.ui.ComposedModifierKt.e(composer2, columnModifier);
                        Function0 constructor2 = nodeCompanion.a();
                        if (composer2.w() == null) {
                            ComposablesKt.c();
                        }
                        composer2.t();
                        if (composer2.o()) {
                            composer2.z(constructor2);
                        } else {
                            composer2.I();
                        }
                        Composer updater2 = Updater.a(composer2);
                        Updater.c(updater2, measurePolicyColumn, nodeCompanion.c());
                        Updater.c(updater2, currentCompositionLocalScope2, nodeCompanion.e());
                        kotlin.jvm.functions.Function2 setCompositeKeyHash2 = nodeCompanion.b();
                        if (updater2.o() || !kotlin.jvm.internal.Intrinsics.areEqual(updater2.g(), currentCompositeKeyHash2)) {
                            updater2.L(currentCompositeKeyHash2);
                            updater2.v(currentCompositeKeyHash2, setCompositeKeyHash2);
                        }
                        Updater.c(updater2, modifierMaterialize2, nodeCompanion.d());
                        androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.a;
                        // Built from companion again rather than the outer row's modifier: offset
                        // by 0 and -4, then passed through SizeKt.h and IntrinsicSize.Max like the
                        // outer row.
                        Modifier innerRowModifier = IntrinsicKt.a(SizeKt.h(androidx.compose.foundation.layout.OffsetKt.b(companion, Dp.k(0), Dp.k(-4)),
                                0.0F, 1, null), intrinsicSize);
                        // Unlike the other three layouts, this policy gets alignment.i() and the
                        // flag value 54.
                        MeasurePolicy measurePolicyRow2 = RowKt.b(arrangement.g(), alignment.i(), composer2, 54);
                        int currentCompositeKeyHash3 = ComposablesKt.a(composer2, 0);
                        CompositionLocalMap currentCompositionLocalScope3 = composer2.G();
                        Modifier modifierMaterialize3 = androidx.compose.ui.ComposedModifierKt.e(composer2, innerRowModifier);
                        Function0 constructor3 = nodeCompanion.a();
                        if (composer2.w() == null) {
                            ComposablesKt.c();
                        }
                        composer2.t();
                        if (composer2.o()) {
                            composer2.z(constructor3);
                        } else {
                            composer2.I();
                        }
                        Composer updater3 = Updater.a(composer2);
                        Updater.c(updater3, measurePolicyRow2, nodeCompanion.c());
                        Updater.c(updater3, currentCompositionLocalScope3, nodeCompanion.e());
                        kotlin.jvm.functions.Function2 setCompositeKeyHash3 = nodeCompanion.b();
                        if (updater3.o() || !kotlin.jvm.internal.Intrinsics.areEqual(updater3.g(), currentCompositeKeyHash3)) {
                            updater3.L(currentCompositeKeyHash3);
                            updater3.v(currentCompositeKeyHash3, setCompositeKeyHash3);
                        }
                        Updater.c(updater3, modifierMaterialize3, nodeCompanion.d());
                        // weight 1.0F gives the text column the row's remaining width. Only its
                        // first padding value, startPadding, is passed; mask 14 covers the other
                        // three zeros.
                        Modifier textColumnModifier = androidx.compose.foundation.layout.PaddingKt.m(androidx.compose.foundation.layout.RowScope.weight$default(rowScope, SizeKt.h(companion, 0.0F, 1, null),
                                1.0F, false, 2, null), Dp.k(startPadding), 0.0F, 0.0F, 0.0F, 14, null);
                        MeasurePolicy measurePolicyColumn2 = ColumnKt.a(arrangement.h(), alignment.k(), composer2, 0);
                        int currentCompositeKeyHash4 = ComposablesKt.a(composer2, 0);
                        CompositionLocalMap currentCompositionLocalScope4 = composer2.G();
                        Modifier modifierMaterialize4 = androidx.compose.ui.ComposedModifierKt.e(composer2, textColumnModifier);
                        Function0 constructor4 = nodeCompanion.a();
                        if (composer2.w() == null) {
                            ComposablesKt.c();
                        }
                        composer2.t();
                        if (composer2.o()) {
                            composer2.z(constructor4);
                        } else {
                            composer2.I();
                        }
                        Composer updater4 = Updater.a(composer2);
                        Updater.c(updater4, measurePolicyColumn2, nodeCompanion.c());
                        Updater.c(updater4, currentCompositionLocalScope4, nodeCompanion.e());
                        kotlin.jvm.functions.Function2 setCompositeKeyHash4 = nodeCompanion.b();
                        if (updater4.o() || !kotlin.jvm.internal.Intrinsics.areEqual(updater4.g(), currentCompositeKeyHash4)) {
                            updater4.L(currentCompositeKeyHash4);
                            updater4.v(currentCompositeKeyHash4, setCompositeKeyHash4);
                        }
                        Updater.c(updater4, modifierMaterialize4, nodeCompanion.d());
                        String cardDate = state.getCardDate();
                        // The two text fields differ in style and color: mask 249 here against 233
                        // for the time, a difference of 16, marks the fifth argument. That
                        // argument is 0L here but the theme text color for the time.
                        MakeShiftTextFieldKt.MakeShiftTextField(null, theme.getTypography(composer2, themeStable).getTitle(), cardDate, 0, 0L, null, 0, 0, composer2, 0, 249);
                        String time = state.getTime();
                        MakeShiftTextFieldKt.MakeShiftTextField(null, theme.getTypography(composer2, themeStable).getSubtitle(), time, 0, theme.getColors(composer2, themeStable).getTextColor(), null, 0, 0, composer2, 0, 233);
                        // Passes changed 0, so DetailsList asks l about the list itself on every
                        // call.
                        ExchangeCardKt.DetailsList(state.getDetails(), composer2, 0);
                        // One R per layout opened above; four calls close the text column, the
                        // inner row, the outer column and the outer row, in that order.
                        composer2.R();
                        composer2.R();
                        composer2.R();
                        composer2.R();
                        if (ComposerKt.H()) {
                            ComposerKt.P();
                        }
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, composerStartRestartGroup, 54), composerStartRestartGroup, 1769472, 8);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        // Reached on both branches, so the restart lambda is registered whether or not the body
        // ran, and only when y() returns a scope.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.y();
        if (scopeUpdateScopeEndRestartGroup != null) {
            Function0 restartAction = currentAction;
            // Hands over the original changed and defaultMask, not dirty, so a rerun repeats the l
            // comparisons from scratch.
            scopeUpdateScopeEndRestartGroup.a((nextComposer, nextChanged) -> restartExchangeCard(exchangeUiState, restartAction, changed, defaultMask, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Body of the remembered default action: does nothing and returns Unit.INSTANCE so it fits
     * Function0.
     */
    private static final Unit emptyAction() {
        return Unit.INSTANCE;
    }

    /**
     * Runs the captured action and discards its result; the remembered click lambda calls this so
     * it can return Unit.INSTANCE.
     */
    private static final Unit invokeAction(Function0 action) {
        action.invoke();
        return Unit.INSTANCE;
    }

    /**
     * ignored is the restart scope's second argument. changed always gets bit 1 ORed in before
     * RecomposeScopeImplKt.a, so changed 6 becomes 7 and changed 0 becomes 1.
     */
    private static final Unit restartExchangeCard(ExchangeUiState exchangeUiState, Function0 action, int changed, int defaultMask, Composer composer, int ignored) {
        ExchangeCard(exchangeUiState, action, composer, RecomposeScopeImplKt.a(changed | 1), defaultMask);
        return Unit.INSTANCE;
    }

    /**
     * Emits one column of labels for list; with no defaultMask, only the bits under 6 of changed
     * decide whether l is consulted.
     */
    private static final void DetailsList(final List<ExchangeCardDetailsUiState> list, Composer composer, final int changed) {
        int dirty = changed;
        Composer composerStartRestartGroup = composer.r(1146347736);
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.l(list) ? 4 : 2) | changed;
        }
        // Holds when the bits under 3 read exactly 2, as with changed 0 and a false l result; a
        // true result gives 4 and the body runs.
        if ((dirty & 3) == 2 && composerStartRestartGroup.u()) {
            composerStartRestartGroup.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(1146347736, dirty, -1, "ca.northwind.makeshift.dashboard.ui.card.DetailsList (ExchangeCard.kt:91)");
            }
            Modifier.Companion companion = Modifier.a_5;
            MeasurePolicy measurePolicyColumn = ColumnKt.a(Arrangement.a.h(), Alignment.a.k(), composerStartRestartGroup, 0);
            int currentCompositeKeyHash = ComposablesKt.a(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalScope = composerStartRestartGroup.G();
            Modifier modifierMaterialize = androidx.compose.ui.ComposedModifierKt.e(composerStartRestartGroup, companion);
            androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.a_5;
            Function0 constructor = nodeCompanion.a();
            if (composerStartRestartGroup.w() == null) {
                ComposablesKt.c();
            }
            composerStartRestartGroup.t();
            if (composerStartRestartGroup.o()) {
                composerStartRestartGroup.z(constructor);
            } else {
                composerStartRestartGroup.I();
            }
            Composer updater = Updater.a(composerStartRestartGroup);
            Updater.c(updater, measurePolicyColumn, nodeCompanion.c());
            Updater.c(updater, currentCompositionLocalScope, nodeCompanion.e());
            kotlin.jvm.functions.Function2 setCompositeKeyHash = nodeCompanion.b();
            if (updater.o() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.g(), currentCompositeKeyHash)) {
                updater.L(currentCompositeKeyHash);
                updater.v(currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.c(updater, modifierMaterialize, nodeCompanion.d());
            androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.a;
            // The group opened here wraps only the loop and is closed by J() right after it,
            // before R() closes the column.
            composerStartRestartGroup.U(1138837061);
            int index = 0;
            // Walks the details in list order; an empty list emits the column with no labels. The
            // index check relies on CollectionsKt.getLastIndex(list) being the last index, so for three entries only
            // index 2 gets 0 spacing and the others get 4.
            for (Object obj : list) {
                int nextIndex = index + 1;
                // index grows by one per entry from 0, so it turns negative only after passing
                // Integer.MAX_VALUE; CollectionsKt.throwIndexOverflow then throws.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                ExchangeCardDetailsUiState exchangeCardDetailsUiState = (ExchangeCardDetailsUiState) obj;
                // The last entry gets no bottom spacing
                CombinedTextLabelKt.CombinedTextLabel(null, exchangeCardDetailsUiState.getIconType(), exchangeCardDetailsUiState.getStartDetails(), exchangeCardDetailsUiState.getEndDetails(), MakeShiftTheme.INSTANCE.getColors(composerStartRestartGroup, MakeShiftTheme.$stable).getTextColor(), Dp.k(index == CollectionsKt.getLastIndex(list) ? 0 : 4),
                        composerStartRestartGroup, 0, 1);
                index = nextIndex;
            }
            composerStartRestartGroup.J();
            // One R for the single column opened in this function.
            composerStartRestartGroup.R();
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.y();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Captures list and the original changed so the rerun compares the list again rather
            // than reusing dirty.
            scopeUpdateScopeEndRestartGroup.a((nextComposer, nextChanged) -> restartDetailsList(list, changed, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Mirrors restartExchangeCard for DetailsList: changed 0 becomes 1 before
     * RecomposeScopeImplKt.a, and the restart's own flags are ignored.
     */
    private static final Unit restartDetailsList(List<ExchangeCardDetailsUiState> list, int changed, Composer composer, int ignored) {
        DetailsList(list, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }
}
