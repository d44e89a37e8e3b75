/*
 * Renders a titled dashboard list from a DataResult: Empty shows the loading view with the title,
 * and an empty Success list shows an EMPTY state card. A non-empty list shows a header with the
 * items followed by a see-more text, and an Error with a non-null error shows an ERROR state card.
 * Change states use the same slot layout and skip test as the announcement list, and each cached
 * callback is rebuilt only when the slots it captures change. Reload from the empty card always
 * asks for AVAILABLE_SHIFT, while the error reload and see-more use the actionType argument.
 */
package app.dashboard.list;

import app.core.DataResult;
import app.designsystem.StateCardType;
import app.schedule.data.DashboardScreen;
import app.ui.card2.ItemListStateCardKt;
import resources.Strings;
import action.ActionType;
import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.res.StringResources_androidKt;

import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public abstract class MiviNixItemListKt {
    /**
     * listTitle goes to the loading view, both state cards and the header; listFooter goes only to
     * the see-more text. Slots in i run from itemState at bits 1 to 3 to actionType at bits 19 to
     * 21.
     */
    public static final void MiviNixItemList(final DataResult itemState, final String listTitle, final String listFooter, final Function2 onRequestClick, final Function1 onSeeMoreClick, final Function1 onReloadClick, final ActionType actionType, Composer composer, final int i) {
        int dirty;
        Intrinsics.checkNotNullParameter(itemState, "itemState");
        Intrinsics.checkNotNullParameter(listTitle, "listTitle");
        Intrinsics.checkNotNullParameter(listFooter, "listFooter");
        Intrinsics.checkNotNullParameter(onRequestClick, "onRequestClick");
        Intrinsics.checkNotNullParameter(onSeeMoreClick, "onSeeMoreClick");
        Intrinsics.checkNotNullParameter(onReloadClick, "onReloadClick");
        Intrinsics.checkNotNullParameter(actionType, "actionType");
        Composer restartComposer = composer.r(-1534702175);
        // Collect which parameters changed since the last composition
        if ((i & 6) == 0) {
            dirty = (((i & 8) == 0 ? restartComposer.T(itemState) : restartComposer.l(itemState)) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            // The strings and actionType are checked with T and the callbacks with l; in either
            // case the higher value marks a change.
            dirty |= restartComposer.T(listTitle) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= restartComposer.T(listFooter) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= restartComposer.l(onRequestClick) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            dirty |= restartComposer.l(onSeeMoreClick) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            dirty |= restartComposer.l(onReloadClick) ? 131072 : 65536;
        }
        if ((i & 1572864) == 0) {
            dirty |= restartComposer.T(actionType) ? 1048576 : 524288;
        }
        // The body is skipped only when all seven slots have their low bit set, bit 0 is clear and
        // the composer check returns true.
        if ((599187 & dirty) != 599186 || !restartComposer.u()) {
            if (ComposerKt.H()) {
                ComposerKt.Q(-1534702175, dirty, -1, "com.example.rosterly.dashboard.ui.list.MiviNixItemList (MiviNixItemList.kt:23)");
            }
            if (itemState instanceof DataResult.Empty) {
                restartComposer.U(2117160656);
                // (dirty >> 3) & 14 moves listTitle's slot from bits 4 to 6 down to the first
                // slot, its argument position in dashboardLoading.
                DashboardLoadingKt.dashboardLoading(listTitle, restartComposer, (dirty >> 3) & 14, 0);
                restartComposer.J();
            } else if (itemState instanceof DataResult.Success) {
                restartComposer.U(2117368263);
                DataResult.Success success = (DataResult.Success) itemState;
                if (((Collection) success.getData()).isEmpty()) {
                    restartComposer.U(2117772534);
                    StateCardType stateCardType = StateCardType.EMPTY;
                    String emptyMessage = StringResources_androidKt.b(Strings.zenvaVanEmpty, restartComposer, 0);
                    restartComposer.U(1176703044);
                    // 458752 covers the onReloadClick slot (bits 16 to 18), with 131072 meaning
                    // changed. This handler captures nothing else, so no other slot is watched.
                    boolean reloadChanged = (458752 & dirty) == 131072;
                    Object cachedReload = restartComposer.g();
                    if (reloadChanged || cachedReload == Composer.Companion.getEmpty()) {
                        cachedReload = new Function0() {
                            @Override
                            public final Object invoke() {
                                // Uses the fixed AVAILABLE_SHIFT rather than actionType, which is
                                // why actionType is not part of this cache key.
                                return MiviNixItemListKt.reloadZenvaVan(onReloadClick);
                            }
                        };
                        restartComposer.L(cachedReload);
                    }
                    restartComposer.J();
                    // (dirty << 3) & 896 lifts listTitle into the third slot, its position in
                    // ItemListStateCard, and 48 fills the second slot holding the state type; 17
                    // is passed as is.
                    ItemListStateCardKt.ItemListStateCard(null, stateCardType, listTitle, emptyMessage, null, (Function0) cachedReload, restartComposer, ((dirty << 3) & 896) | 48, 17);
                    restartComposer.J();
                } else {
                    restartComposer.U(2117401371);
                    List list = (List) success.getData();
                    restartComposer.U(1176686533);
                    boolean requestChanged = (dirty & 7168) == 2048;
                    Object cachedRequest = restartComposer.g();
                    if (requestChanged || cachedRequest == Composer.Companion.getEmpty()) {
                        cachedRequest = new Function2() {
                            @Override
                            public final Object invoke(Object obj, Object obj2) {
                                // Passes the list and the index straight through to
                                // onRequestClick.
                                return MiviNixItemListKt.requestShift(onRequestClick, (List) obj, ((Integer) obj2).intValue());
                            }
                        };
                        restartComposer.L(cachedRequest);
                    }
                    restartComposer.J();
                    // Only listTitle's flags are passed, shifted to the first slot; the list and
                    // the request handler get zero slots.
                    MiviNixListHeaderKt.miviNixListHeader(listTitle, list, (Function2) cachedRequest, restartComposer, (dirty >> 3) & 14);
                    restartComposer.U(1176691381);
                    // Rebuilt when onSeeMoreClick (mask 57344, 16384 changed) or actionType (mask
                    // 3670016, 1048576 changed) changes, because the handler captures both.
                    boolean seeMoreChanged = ((dirty & 57344) == 16384) | ((dirty & 3670016) == 1048576);
                    Object cachedSeeMore = restartComposer.g();
                    if (seeMoreChanged || cachedSeeMore == Composer.Companion.getEmpty()) {
                        cachedSeeMore = new Function1() {
                            @Override
                            public final Object invoke(Object obj) {
                                // The ActionType handed in by the see-more text is only
                                // null-checked; onSeeMoreClick always receives this list's
                                // actionType.
                                return MiviNixItemListKt.seeMore(onSeeMoreClick, actionType, (ActionType) obj);
                            }
                        };
                        restartComposer.L(cachedSeeMore);
                    }
                    Function1 seeMoreHandler = (Function1) cachedSeeMore;
                    restartComposer.J();
                    // (dirty >> 6) & 14 brings listFooter from bits 7 to 9 down to the first slot.
                    DashboardScreen.seeMoreText(listFooter, seeMoreHandler, restartComposer, (dirty >> 6) & 14);
                    restartComposer.J();
                }
                // Closes the Success group after either the empty card or the header and see-more
                // path.
                restartComposer.J();
            } else {
                // Any other subtype closes its group and throws NoWhenBranchMatchedException.
                if (!(itemState instanceof DataResult.Error)) {
                    restartComposer.U(1176673900);
                    restartComposer.J();
                    throw new NoWhenBranchMatchedException();
                }
                restartComposer.U(2118186384);
                // An Error whose error is null draws nothing.
                if (((DataResult.Error) itemState).getError() != null) {
                    StateCardType stateCardType2 = StateCardType.ERROR;
                    String errorMessage = StringResources_androidKt.b(Strings.listLoadError, restartComposer, 0);
                    restartComposer.U(-2025761517);
                    boolean reloadChanged = (458752 & dirty) == 131072;
                    // Unlike the empty card's reload, this one passes actionType, so its slot is
                    // watched as well.
                    boolean actionTypeChanged = (3670016 & dirty) == 1048576;
                    Object cachedReload = restartComposer.g();
                    if (reloadChanged || actionTypeChanged || cachedReload == Composer.Companion.getEmpty()) {
                        cachedReload = new Function0() {
                            @Override
                            public final Object invoke() {
                                return MiviNixItemListKt.reloadActionType(onReloadClick, actionType);
                            }
                        };
                        restartComposer.L(cachedReload);
                    }
                    restartComposer.J();
                    ItemListStateCardKt.ItemListStateCard(null, stateCardType2, listTitle, errorMessage, null, (Function0) cachedReload, restartComposer, ((dirty << 3) & 896) | 48, 17);
                }
                restartComposer.J();
            }
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        } else {
            restartComposer.A();
        }
        // A lambda that reruns MiviNixItemList with the same arguments is registered only when a
        // scope is returned.
        ScopeUpdateScope scope = restartComposer.y();
        if (scope != null) {
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return MiviNixItemListKt.recomposeMiviNixItemList(itemState, listTitle, listFooter, onRequestClick, onSeeMoreClick, onReloadClick, actionType, i, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Always reloads with ActionType.AVAILABLE_SHIFT.
     */
    private static final Unit reloadZenvaVan(Function1 onReloadClick) {
        onReloadClick.invoke(ActionType.AVAILABLE_SHIFT);
        return Unit.INSTANCE;
    }

    /**
     * Null-checks the list, then forwards it with the boxed index.
     */
    private static final Unit requestShift(Function2 onRequestClick, List list, int i) {
        Intrinsics.checkNotNullParameter(list, "list");
        onRequestClick.invoke(list, Integer.valueOf(i));
        return Unit.INSTANCE;
    }

    private static final Unit seeMore(Function1 onSeeMoreClick, ActionType actionType, ActionType it) {
        Intrinsics.checkNotNullParameter(it, "it");
        onSeeMoreClick.invoke(actionType);
        return Unit.INSTANCE;
    }

    /**
     * Reloads with the actionType captured when the handler was built.
     */
    private static final Unit reloadActionType(Function1 onReloadClick, ActionType actionType) {
        onReloadClick.invoke(actionType);
        return Unit.INSTANCE;
    }

    /**
     * changed is ignored; the original i with bit 0 set passes through RecomposeScopeImplKt.a to
     * form the new flags.
     */
    private static final Unit recomposeMiviNixItemList(DataResult itemState, String listTitle, String listFooter, Function2 onRequestClick, Function1 onSeeMoreClick, Function1 onReloadClick, ActionType actionType, int i, Composer composer, int changed) {
        MiviNixItemList(itemState, listTitle, listFooter, onRequestClick, onSeeMoreClick, onReloadClick, actionType, composer, RecomposeScopeImplKt.a(i | 1));
        return Unit.INSTANCE;
    }
}
