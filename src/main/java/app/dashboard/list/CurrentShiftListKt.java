/*
 * Chooses what the current-shift slot shows from a DataResult. An Empty result shows the loading
 * placeholder, a Success list shows a card for its first item, and an Error with a non-null error
 * shows an error card with a reload action. The shift-click and reload callbacks are each wrapped
 * in a lambda kept in the composer's remembered slots, so the same wrapper is reused until the
 * caller passes a different callback instance. When the group ends, a restart lambda is registered
 * that calls currentShiftList again with the same arguments.
 */
package app.dashboard.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.res.StringResources_androidKt;
import action.ActionType;
import app.core.DataResult;
import dashboard.card.CurrentQualeMexKt;
import app.designsystem.StateCardType;
import app.model.CurrentShiftUiState;
import app.res.Strings;
import app.ui.card2.ItemListStateCardKt;
import java.util.Collection;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class CurrentShiftListKt {
        /**
         * $changed holds one slot per argument: itemState in bits 1-3 (tested with mask 6),
         * onShiftClick in bits 4-6 (mask 48) and onReloadClick in bits 7-9 (mask 384). An unset
         * slot means the caller does not know whether that argument changed, so it is compared
         * here.
         */
        public static final void currentShiftList(final DataResult itemState, final Function1 onShiftClick, final Function1 onReloadClick, Composer composer, final int $changed) {
                Object objRememberedValue;
                int $dirty;
                Intrinsics.checkNotNullParameter(itemState, "itemState");
                Intrinsics.checkNotNullParameter(onShiftClick, "onShiftClick");
                Intrinsics.checkNotNullParameter(onReloadClick, "onReloadClick");
                Composer composerStartRestartGroup = composer.startRestartGroup(1241656325);
                if (($changed & 6) == 0) {
                        // With the slot unset, itemState is compared with its previous value and
                        // recorded as 4 if it differs or 2 if it is the same. Bit 3 of $changed
                        // selects changed or changedInstance for the comparison.
                        $dirty = ((($changed & 8) == 0 ? composerStartRestartGroup.changed(itemState) : composerStartRestartGroup.changedInstance(itemState)) ? 4 : 2) | $changed;
                } else {
                        $dirty = $changed;
                }
                if (($changed & 48) == 0) {
                        $dirty |= composerStartRestartGroup.changedInstance(onShiftClick) ? 32 : 16;
                }
                if (($changed & 384) == 0) {
                        $dirty |= composerStartRestartGroup.changedInstance(onReloadClick) ? 256 : 128;
                }
                // Mask 147 keeps bit 0 and the three 'same' codes (2, 16, 128), and 146 is their
                // sum. For example, a changed itemState gives 4|16|128, masked to 144, so the body
                // runs; only all-same with bit 0 clear and a skipping composer jumps to the group
                // end.
                if (($dirty & 147) != 146 || !composerStartRestartGroup.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(1241656325, $dirty, -1, "ca.zalvorio.makeshift.dashboard.ui.list.CurrentShiftList (CurrentShiftList.kt:20)");
                        }
                        // The call passes $default 1, so dashboardLoading treats its text as
                        // omitted and draws the placeholder without a text line.
                        if (itemState instanceof DataResult.Empty) {
                                composerStartRestartGroup.U(-1012439707);
                                DashboardLoadingKt.dashboardLoading(null, composerStartRestartGroup, 0, 1);
                                composerStartRestartGroup.J();
                        } else if (itemState instanceof DataResult.Success) {
                                composerStartRestartGroup.U(-1012269207);
                                DataResult.Success success = (DataResult.Success) itemState;
                                // An empty Success list draws nothing in this slot. Otherwise only
                                // the first element is shown.
                                if (!((Collection) success.getData()).isEmpty()) {
                                        CurrentShiftUiState currentShiftUiState = (CurrentShiftUiState) kotlin.collections.CollectionsKt.first((List) success.getData());
                                        composerStartRestartGroup.U(-1695218104);
                                        // This is true only when the onShiftClick slot holds 32,
                                        // the 'differs' code, so a new callback instance replaces
                                        // the remembered wrapper. With 16 the wrapper from the
                                        // previous pass is reused.
                                        boolean zChanged = ($dirty & 112) == 32;
                                        Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
                                        // The Empty marker means the slot was never filled, which
                                        // is the case on first composition, so a wrapper is always
                                        // created then.
                                        if (zChanged || objRememberedValue2 == Composer.Companion.getEmpty()) {
                                                objRememberedValue2 = (Function1) it -> currentShiftList$lambda$1$lambda$0(onShiftClick, (String) it);
                                                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
                                        }
                                        Function1 function1 = (Function1) objRememberedValue2;
                                        composerStartRestartGroup.J();
                                        CurrentQualeMexKt.CurrentQualeMex(currentShiftUiState, null, function1, composerStartRestartGroup, 0, 2);
                                }
                                composerStartRestartGroup.J();
                        } else if (itemState instanceof DataResult.Error) {
                                composerStartRestartGroup.U(-1012065940);
                                // An Error whose getError() returns null draws nothing in this
                                // slot.
                                if (((DataResult.Error) itemState).getError() != null) {
                                        StateCardType stateCardType = StateCardType.ERROR;
                                        String strStringResource = StringResources_androidKt.stringResource(Strings.ERROR_TEXT, composerStartRestartGroup, 0);
                                        composerStartRestartGroup.U(1160265086);
                                        // Same rule for the reload callback: 256 in the
                                        // onReloadClick slot means a new instance, so the wrapper
                                        // is rebuilt; 128 keeps the remembered one.
                                        boolean zChanged2 = ($dirty & 896) == 256;
                                        Object objRememberedValue3 = composerStartRestartGroup.rememberedValue();
                                        if (zChanged2 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                                                objRememberedValue = (Function0) () -> currentShiftList$lambda$3$lambda$2(onReloadClick);
                                                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
                                        } else {
                                                objRememberedValue = objRememberedValue3;
                                        }
                                        Function0 function0 = (Function0) objRememberedValue;
                                        composerStartRestartGroup.J();
                                        ItemListStateCardKt.ItemListStateCard(null, stateCardType, null, strStringResource, null, function0, composerStartRestartGroup, 48, 21);
                                        Unit unit = Unit.INSTANCE;
                                }
                                composerStartRestartGroup.J();
                        } else {
                                // Any DataResult that is not Empty, Success or Error ends in
                                // NoWhenBranchMatchedException, so a new subtype needs its own
                                // branch here.
                                composerStartRestartGroup.U(-1695228257);
                                composerStartRestartGroup.J();
                                throw new NoWhenBranchMatchedException();
                        }
                        if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                        }
                } else {
                        composerStartRestartGroup.skipToGroupEnd();
                }
                ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
                if (scopeUpdateScopeEndRestartGroup != null) {
                        // The scope lambda reruns currentShiftList with the captured arguments
                        // whenever this part must be composed again.
                        scopeUpdateScopeEndRestartGroup.updateScope((nextComposer, force) -> currentShiftList$lambda$5(itemState, onShiftClick, onReloadClick, $changed, (Composer) nextComposer, (Integer) force));
                }
        }

        /**
         * Adapts onShiftClick to the String callback the card expects. The argument is
         * null-checked and then forwarded unchanged.
         */
        private static final Unit currentShiftList$lambda$1$lambda$0(Function1 onShiftClick, String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                onShiftClick.invoke(it);
                return Unit.INSTANCE;
        }

        // Reloads only the current shift section.
        private static final Unit currentShiftList$lambda$3$lambda$2(Function1 onReloadClick) {
                onReloadClick.invoke(ActionType.CURRENT_SHIFT);
                return Unit.INSTANCE;
        }

        /**
         * Restart entry: ORing 1 into $changed sets bit 0, which lies inside mask 147. That keeps
         * ($dirty & 147) from equalling 146, so the body is not skipped; force is unused.
         */
        private static final Unit currentShiftList$lambda$5(DataResult itemState, Function1 onShiftClick, Function1 onReloadClick, int $changed, Composer composer, int force) {
                currentShiftList(itemState, onShiftClick, onReloadClick, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
        }
}
