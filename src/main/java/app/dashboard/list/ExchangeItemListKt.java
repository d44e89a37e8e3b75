/*
 * Composes one dashboard section of exchanges from a DataResult. Empty shows dashboardLoading, a
 * non-empty Success shows the header grid and a see-more footer, an empty Success shows an
 * empty-state card, and an Error with a non-null error shows an error card. Each callback wrapper
 * is taken from composer.g() and is rebuilt only when a parameter it captures is flagged in dirty
 * or when that slot returns Composer.Companion.a().
 */
package app.dashboard.list;

import action.ActionType;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.res.StringResources_androidKt;

import app.core.DataResult;

import app.designsystem.StateCardType;

import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.model.ExchangeSelectionDetails;
import app.model.ExchangeUiState;

import res.Strings;

import app.schedule.data.DashboardScreen;

import app.ui.card2.ItemListStateCardKt;

public abstract class ExchangeItemListKt {

    /**
     * changed packs three bits per parameter in argument order: itemState in mask 6, listTitle 48,
     * listFooter 384, onExchangeClick 3072, onSeeMoreClick 24576, onReloadClick 196608 and
     * actionType 1572864, with bit 0 below them all.
     */
    public static final void ExchangeItemList(DataResult<List<ExchangeUiState>> itemState, String listTitle, String listFooter, Function1<? super ExchangeSelectionDetails, Unit> onExchangeClick, Function1<? super ActionType, Unit> onSeeMoreClick, Function1<? super ActionType, Unit> onReloadClick, ActionType actionType, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(itemState, "itemState");
        Intrinsics.checkNotNullParameter(listTitle, "listTitle");
        Intrinsics.checkNotNullParameter(listFooter, "listFooter");
        Intrinsics.checkNotNullParameter(onExchangeClick, "onExchangeClick");
        Intrinsics.checkNotNullParameter(onSeeMoreClick, "onSeeMoreClick");
        Intrinsics.checkNotNullParameter(onReloadClick, "onReloadClick");
        Intrinsics.checkNotNullParameter(actionType, "actionType");
        composer = composer.r (-1556842208);
        // Collect which parameters changed since the last composition
        if ((changed & 6) == 0) {
            // Bit 8 of changed chooses which composer check is applied to itemState; either way
            // the slot receives 4 or 2.
            dirty = (((changed & 8) == 0 ? composer.T (itemState) : composer.l (itemState)) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.T (listTitle) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.T (listFooter) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.l (onExchangeClick) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.l (onSeeMoreClick) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.l (onReloadClick) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.T (actionType) ? 1048576 : 524288;
        }
        // 599186 is the sum of the lower value of every slot (2+16+128+1024+8192+65536+524288) and
        // 599187 adds bit 0, so this holds only when bit 0 is clear and every slot carries its
        // lower value.
        if ((599187 & dirty) == 599186 && composer.u ()) {
            composer.A ();
        } else {
            if (ComposerKt.H ()) {
                ComposerKt.Q (-1556842208, dirty, -1,
                        "ca.zalvorio.makeshift.dashboard.ui.list.ExchangeItemList (ExchangeItemList.kt:24)");
            }
            if (itemState instanceof DataResult.Empty) {
                composer.U (897433158);
                // dirty >> 3 & 14 moves listTitle's slot (16 or 32) down to the first slot (2 or
                // 4), matching its position as dashboardLoading's first argument.
                DashboardLoadingKt.dashboardLoading (listTitle, composer, dirty >> 3 & 14, 0);
                composer.J ();
            } else if (itemState instanceof DataResult.Success) {
                composer.U (897639711);
                DataResult.Success success = (DataResult.Success) itemState;
                // An empty list never reaches ExchangeListHeader, so the header grid is not built
                // with zero items from here.
                if (!((Collection) success.getData ()).isEmpty ()) {
                    composer.U (897674338);
                    List exchanges = (List) success.getData ();
                    composer.U (-663775190);
                    // 7168 masks onExchangeClick's slot, and the selection lambda is rebuilt when
                    // that slot equals 2048.
                    boolean selectInvalid = (dirty & 7168) == 2048;
                    Object selectCached = composer.g ();
                    if (selectInvalid || selectCached == Composer.Companion.a ()) {
                        selectCached = (Function1) details -> emitExchangeSelected$lambda$0$2$0 (onExchangeClick, (ExchangeSelectionDetails) details);
                        composer.L (selectCached);
                    }
                    Function1 onCardClicked = (Function1) selectCached;
                    composer.J ();
                    // Only listTitle's state is passed on; the exchanges and onCardClicked slots
                    // arrive as 0, so ExchangeListHeader checks those two itself.
                    ExchangeListHeaderKt.ExchangeListHeader (listTitle, exchanges, onCardClicked, composer, dirty >> 3 & 14);
                    composer.U (-663769505);
                    // 57344 masks onSeeMoreClick and 3670016 masks actionType, the two values the
                    // see-more lambda captures.
                    boolean seeMoreInvalid = ((57344 & dirty) == 16384) | ((dirty & 3670016) == 1048576);
                    Object seeMoreCached = composer.g ();
                    if (seeMoreInvalid || seeMoreCached == Composer.Companion.a ()) {
                        seeMoreCached = (Function1) clicked -> emitActionType$lambda$1$0$0 (onSeeMoreClick, actionType, (ActionType) clicked);
                        composer.L (seeMoreCached);
                    }
                    Function1 onSeeMore = (Function1) seeMoreCached;
                    composer.J ();
                    // dirty >> 6 & 14 moves listFooter's slot (128 or 256) down to the first slot
                    // (2 or 4).
                    DashboardScreen.seeMoreText (listFooter, onSeeMore, composer, dirty >> 6 & 14);
                    composer.J ();
                } else {
                    composer.U (898058397);
                    StateCardType emptyType = StateCardType.EMPTY;
                    String emptyMessage = StringResources_androidKt.b (Strings.list_empty_state_content_shifts, composer, 0);
                    composer.U (-663759193);
                    // 458752 masks onReloadClick, the only value the empty-state lambda captures.
                    boolean emptyInvalid = (dirty & 458752) == 131072;
                    Object emptyCached = composer.g ();
                    if (emptyInvalid || emptyCached == Composer.Companion.a ()) {
                        // The empty-state retry always reloads ActionType.EXCHANGE, whatever
                        // actionType was passed in.
                        emptyCached = (Function0) () -> emitExchangeAction$lambda$4$4$0 (onReloadClick);
                        composer.L (emptyCached);
                    }
                    Function0 onEmptyRetry = (Function0) emptyCached;
                    composer.J ();
                    // dirty << 3 & 896 shifts listTitle's slot from 16 or 32 to 128 or 256, the
                    // third slot, where listTitle sits in this call; | 48 fills the second slot,
                    // which holds the emptyType constant.
                    ItemListStateCardKt.ItemListStateCard (null, emptyType, listTitle, emptyMessage, null, onEmptyRetry, composer, dirty << 3 & 896 | 48, 17);
                    composer.J ();
                }
                composer.J ();
            } else if (itemState instanceof DataResult.Error) {
                composer.U (898424073);
                // When the error is null, nothing is drawn between the group calls.
                if (((DataResult.Error) itemState).getError () != null) {
                    StateCardType errorType = StateCardType.ERROR;
                    String errorMessage = StringResources_androidKt.b (Strings.error_state_content, composer, 0);
                    composer.U (-2044647619);
                    // This is rebuilt when onReloadClick or actionType is flagged, since the retry
                    // lambda captures both.
                    boolean errorInvalid = ((dirty & 458752) == 131072) | ((dirty & 3670016) == 1048576);
                    Object errorCached = composer.g ();
                    if (errorInvalid || errorCached == Composer.Companion.a ()) {
                        errorCached = (Function0) () -> emitErrorAction$lambda$5$1$0 (onReloadClick, actionType);
                        composer.L (errorCached);
                    }
                    Function0 onErrorRetry = (Function0) errorCached;
                    composer.J ();
                    ItemListStateCardKt.ItemListStateCard (null, errorType, listTitle, errorMessage, null, onErrorRetry, composer, dirty << 3 & 896 | 48, 17);
                }
                composer.J ();
            } else {
                // Any DataResult subtype other than Empty, Success or Error ends in
                // NoWhenBranchMatchedException after its composer.U and composer.J calls.
                composer.U (-663787535);
                composer.J ();
                throw new NoWhenBranchMatchedException ();
            }
            if (ComposerKt.H ()) {
                ComposerKt.P ();
            }
        }
        // Re-run this composable when its scope gets invalidated
        ScopeUpdateScope scope = composer.y ();
        if (scope != null) {
            // The lambda captures the original changed, not dirty, and ignores its own second
            // argument.
            scope.updateScope ((nextComposer, force) -> ExchangeItemListUpdate$lambda$6 (itemState, listTitle, listFooter, onExchangeClick, onSeeMoreClick, onReloadClick, actionType, changed, (Composer) nextComposer, (Integer) force));
        }
    }


    private static final Unit emitExchangeSelected$lambda$0$2$0 (Function1 $onExchangeClick, ExchangeSelectionDetails exchangeSelectionDetails) {
        Intrinsics.checkNotNullParameter (exchangeSelectionDetails, "exchangeSelectionDetails");
        $onExchangeClick.invoke (exchangeSelectionDetails);
        return Unit.INSTANCE;
    }


    /**
     * The clicked value is only null-checked; the captured actionType is what gets passed on.
     */
    private static final Unit emitActionType$lambda$1$0$0 (Function1 $onSeeMoreClick, ActionType actionType, ActionType it) {
        Intrinsics.checkNotNullParameter (it, "it");
        $onSeeMoreClick.invoke (actionType);
        return Unit.INSTANCE;
    }


    private static final Unit emitExchangeAction$lambda$4$4$0 (Function1 $onReloadClick) {
        $onReloadClick.invoke (ActionType.EXCHANGE);
        return Unit.INSTANCE;
    }


    private static final Unit emitErrorAction$lambda$5$1$0 (Function1 $onReloadClick, ActionType actionType) {
        $onReloadClick.invoke (actionType);
        return Unit.INSTANCE;
    }


    private static final Unit ExchangeItemListUpdate$lambda$6 (DataResult itemState, String listTitle, String listFooter, Function1 onExchangeClick, Function1 onSeeMoreClick, Function1 onReloadClick, ActionType actionType, int changed, Composer composer, int changed1) {
        ExchangeItemList (itemState, listTitle, listFooter, onExchangeClick, onSeeMoreClick, onReloadClick, actionType, composer, RecomposeScopeImplKt.a (changed | 1));
        return Unit.INSTANCE;
    }
}
