/*
 * Renders a dashboard list of announcements from a DataResult in three cases: Empty shows the
 * shared loading view, Success with items shows them in an ExpandableCardStack, and Error with a
 * non-null error shows an ERROR state card with a reload action. Each parameter's change state is
 * first folded into a bitmask. That mask decides whether the body runs at all and whether each
 * cached callback is rebuilt. While the stack is collapsed and holds more than one item, card
 * clicks and dismissals call onToggle instead of acting on the card. When a scope is returned, a
 * lambda that calls AnnouncementList again with the same arguments is handed to it.
 */
package app.dashboard.list;

import app.core.DataResult;
import app.designsystem.StateCardType;
import app.model.AnnouncementUiState;
import app.ui.card2.ItemListStateCardKt;
import dashboard.card.AnnouncementCardKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import resources.Strings;
import action.ActionType;
import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;
import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public abstract class AnnouncementListKt {
    /**
     * displayFooter receives TRUE when a non-empty list is drawn and FALSE when the error card is
     * drawn; it is not called for Empty, an empty Success list or an Error whose error is null.
     * The flag word i uses a three-bit stride per parameter in argument order, so itemState sits
     * at bits 1 to 3, isExpanded at 4 to 6, and onReloadClick at 19 to 21.
     */
    public static final void AnnouncementList(final DataResult itemState, final boolean isExpanded, final Function1 onDismissClicked, final Function1 onCardClicked, final Function1 displayFooter, final Function0 onToggle, final Function1 onReloadClick, Composer composer, final int i) {
        int dirty;
        Intrinsics.checkNotNullParameter(itemState, "itemState");
        Intrinsics.checkNotNullParameter(onDismissClicked, "onDismissClicked");
        Intrinsics.checkNotNullParameter(onCardClicked, "onCardClicked");
        Intrinsics.checkNotNullParameter(displayFooter, "displayFooter");
        Intrinsics.checkNotNullParameter(onToggle, "onToggle");
        Intrinsics.checkNotNullParameter(onReloadClick, "onReloadClick");
        Composer restartComposer = composer.r(-742865145);
        // Collect which parameters changed since the last composition
        if ((i & 6) == 0) {
            // When the caller left itemState's two bits clear, bit 3 of i picks which of two
            // composer checks is used. A true result writes 4 (changed) and false writes 2
            // (unchanged), OR-ed with the caller's own bits.
            dirty = (((i & 8) == 0 ? restartComposer.T(itemState) : restartComposer.l(itemState)) ? 4 : 2) | i;
        } else {
            // The caller already set itemState's bits, so they are taken from i as they are.
            dirty = i;
        }
        if ((i & 48) == 0) {
            // Each further slot follows the same rule at its own offset: the higher value (here
            // 32) marks a change, the lower (16) marks none, and a slot already nonzero in i is
            // left untouched.
            dirty |= restartComposer.d(isExpanded) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= restartComposer.l(onDismissClicked) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= restartComposer.l(onCardClicked) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            dirty |= restartComposer.l(displayFooter) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            dirty |= restartComposer.l(onToggle) ? 131072 : 65536;
        }
        if ((i & 1572864) == 0) {
            dirty |= restartComposer.l(onReloadClick) ? 1048576 : 524288;
        }
        // 599187 is bit 0 plus the low bit of all seven slots (2+16+128+1024+8192+65536+524288 =
        // 599186, plus 1). The masked value equals 599186 only when every slot has its low bit set
        // and bit 0 is clear. For example, itemState reading 4 instead of 2 clears bit 1 and makes
        // the body run. Even when they match, a false result from the composer check still runs
        // the body.
        if ((599187 & dirty) != 599186 || !restartComposer.u()) {
            if (ComposerKt.H()) {
                ComposerKt.Q(-742865145, dirty, -1, "com.example.rosterly.dashboard.ui.list.AnnouncementList (AnnouncementList.kt:26)");
            }
            // Empty calls dashboardLoading with a null first argument and does not touch
            // displayFooter.
            if (itemState instanceof DataResult.Empty) {
                // Each branch runs between a U call with its own integer key and a J call. The
                // same bracketing is kept on the path that throws.
                restartComposer.U(-336486778);
                DashboardLoadingKt.dashboardLoading(null, restartComposer, 0, 1);
                restartComposer.J();
            } else if (itemState instanceof DataResult.Success) {
                restartComposer.U(-336376883);
                DataResult.Success success = (DataResult.Success) itemState;
                // An empty Success list draws nothing here; only the closing J below still runs.
                if (!((Collection) success.getData()).isEmpty()) {
                    // This call sits directly in the body, so it fires on every pass through this
                    // branch, not just the first.
                    displayFooter.invoke(Boolean.TRUE);
                    List list = (List) success.getData();
                    restartComposer.U(266250727);
                    // 896 covers bits 7 to 9, the onDismissClicked slot, and only the value 256 in
                    // it counts as changed.
                    boolean dismissChanged = (dirty & 896) == 256;
                    Object cachedDismiss = restartComposer.g();
                    // The stored handler is reused unless onDismissClicked changed or nothing is
                    // stored yet, so the same instance is handed down while the callback stays the
                    // same.
                    if (dismissChanged || cachedDismiss == Composer.Companion.getEmpty()) {
                        cachedDismiss = new Function1() {
                            @Override
                            public final Object invoke(Object obj) {
                                return AnnouncementListKt.dismissAnnouncement(onDismissClicked, (AnnouncementUiState) obj);
                            }
                        };
                        restartComposer.L(cachedDismiss);
                    }
                    Function1 dismissHandler = (Function1) cachedDismiss;
                    restartComposer.J();
                    restartComposer.U(266253633);
                    // Same caching rule keyed on onCardClicked: mask 7168 (bits 10 to 12), with
                    // 2048 meaning changed.
                    boolean cardClickChanged = (dirty & 7168) == 2048;
                    Object cachedCardClick = restartComposer.g();
                    if (cardClickChanged || cachedCardClick == Composer.Companion.getEmpty()) {
                        cachedCardClick = new Function1() {
                            @Override
                            public final Object invoke(Object obj) {
                                return AnnouncementListKt.openAnnouncement(onCardClicked, (AnnouncementUiState) obj);
                            }
                        };
                        restartComposer.L(cachedCardClick);
                    }
                    Function1 cardClickHandler = (Function1) cachedCardClick;
                    restartComposer.J();
                    // Flags for the stack: dirty & 112 keeps isExpanded in the second slot. (dirty
                    // >> 3) & 57344 moves onToggle from bits 16 to 18 down to 13 to 15, its fifth
                    // argument position. 196608 fills the sixth slot, which holds the content
                    // lambda. The list and both handlers get zero slots.
                    ExpandableCardStackKt.ExpandableCardStack(list, isExpanded, dismissHandler, cardClickHandler, onToggle, ComposableLambdaKt.d(-296487061, true, new Function6() {
                        // Outer arguments are copied into fields so the per-item handlers can read
                        // the whole list state and its callbacks.
                        private final DataResult capturedItemState;
                        private final Function0 capturedOnToggle;
                        private final Function1 capturedOnCardClicked = onCardClicked;
                        private final Function1 capturedOnDismissClicked = onDismissClicked;

                        @Override
                        public Object invoke(Object announcement, Object expanded, Object modifier, Object index, Object itemComposer, Object itemChanged) {
                            renderAnnouncement((AnnouncementUiState) announcement, (Boolean) expanded, (Modifier) modifier, ((Number) index).intValue(), (Composer) itemComposer, ((Number) itemChanged).intValue());
                            return Unit.INSTANCE;
                        }

                        {
                            this.capturedItemState = itemState;
                            this.capturedOnToggle = onToggle;
                        }

                        // Builds one AnnouncementCard per call. Its click and dismiss handlers are
                        // rebuilt whenever any composer check on expanded, the list state,
                        // onToggle, the matching callback or the announcement returns true.
                        public final void renderAnnouncement(final AnnouncementUiState announcement, final boolean expanded, Modifier modifier, int index, Composer itemComposer, int itemChanged) {
                            Intrinsics.checkNotNullParameter(announcement, "announcement");
                            Intrinsics.checkNotNullParameter(modifier, "modifier");
                            if (ComposerKt.H()) {
                                ComposerKt.Q(-296487061, itemChanged, -1, "com.example.rosterly.dashboard.ui.list.AnnouncementList.<anonymous> (AnnouncementList.kt:42)");
                            }
                            Modifier fillModifier = SizeKt.h(modifier, 0.0f, 1, null);
                            // Collapsed cards shift by position, so indexes 0, 1 and 2 give
                            // offsets 0, 4 and 8; when expanded every card gets 0.
                            int stackOffset = expanded ? 0 : index * 4;
                            itemComposer.U(-140011362);
                            // Isolates the expanded slot (bits 4 to 6) and flips its two low bits.
                            // Slot 0 gives 48, which is above 32, so d(expanded) is consulted.
                            // Slot 16 gives 32 and yields false. Slot 32 gives 16 and yields true
                            // through the second test.
                            int expandedFlags = (itemChanged & 112) ^ 48;
                            boolean cardClickChanged = (expandedFlags > 32 && itemComposer.d(expanded) || (itemChanged & 48) == 32) | itemComposer.l(this.capturedItemState) | itemComposer.T(this.capturedOnToggle) | itemComposer.T(this.capturedOnCardClicked) | itemComposer.l(announcement);
                            // Copied into locals so the new handler closes over the values of this
                            // pass.
                            final DataResult dataResult = this.capturedItemState;
                            final Function0 toggle = this.capturedOnToggle;
                            final Function1 cardClick = this.capturedOnCardClicked;
                            Object cachedCardClick = itemComposer.g();
                            if (cardClickChanged || cachedCardClick == Composer.Companion.getEmpty()) {
                                cachedCardClick = new Function1() {
                                    @Override
                                    public final Object invoke(Object obj) {
                                        // The obj argument is only null-checked inside
                                        // handleCardClick; the card that is opened is the
                                        // announcement captured for this item.
                                        return handleCardClick(expanded, dataResult, toggle, cardClick, announcement, (AnnouncementUiState) obj);
                                    }
                                };
                                itemComposer.L(cachedCardClick);
                            }
                            Function1 cardClickHandler = (Function1) cachedCardClick;
                            itemComposer.J();
                            itemComposer.U(-140017404);
                            // Same expanded test as above, recomputed for the dismiss handler's
                            // own cache entry.
                            boolean expandedChanged = expandedFlags > 32 && itemComposer.d(expanded) || (itemChanged & 48) == 32;
                            boolean dismissChanged = itemComposer.l(this.capturedItemState) | expandedChanged | itemComposer.T(this.capturedOnToggle) | itemComposer.T(this.capturedOnDismissClicked) | itemComposer.l(announcement);
                            final DataResult dataResult2 = this.capturedItemState;
                            final Function0 toggle2 = this.capturedOnToggle;
                            final Function1 dismissClick = this.capturedOnDismissClicked;
                            Object cachedDismiss = itemComposer.g();
                            if (dismissChanged || cachedDismiss == Composer.Companion.getEmpty()) {
                                cachedDismiss = new Function1() {
                                    @Override
                                    public final Object invoke(Object obj) {
                                        // The Long argument is unboxed, so a null would throw; the
                                        // handler then ignores the id and dismisses by the
                                        // captured announcement's id.
                                        return handleDismissClick(expanded, dataResult2, toggle2, dismissClick, announcement, (Long) obj);
                                    }

                                    // A collapsed stack of several cards expands first instead of dismissing the card
                                    private Unit handleDismissClick(boolean isStackExpanded, DataResult state, Function0 onToggle, Function1 onDismiss, AnnouncementUiState announcementUiState, long id) {
                                        // State is cast to Success without a check. For example,
                                        // collapsed with 3 items calls onToggle, while collapsed
                                        // with 1 item, or any expanded stack, dismisses.
                                        if (isStackExpanded || ((List) ((DataResult.Success) state).getData()).size() <= 1) {
                                            onDismiss.invoke(announcementUiState.getId());
                                        } else {
                                            onToggle.invoke();
                                        }
                                        return Unit.INSTANCE;
                                    }
                                };
                                itemComposer.L(cachedDismiss);
                            }
                            Function1 dismissHandler = (Function1) cachedDismiss;
                            itemComposer.J();
                            // (itemChanged << 9) & 7168 lifts the announcement's slot from bits 1
                            // to 3 into bits 10 to 12, matching its fourth argument position. The
                            // trailing 4 is passed unchanged.
                            AnnouncementCardKt.AnnouncementCard(fillModifier, stackOffset, 0.0f, announcement, cardClickHandler, dismissHandler, itemComposer, (itemChanged << 9) & 7168, 4);
                            if (ComposerKt.H()) {
                                ComposerKt.P();
                            }
                        }
                    }, restartComposer, 54), restartComposer, (dirty & 112) | 196608 | ((dirty >> 3) & 57344));
                }
                // Closes the Success group whether or not the list was empty.
                restartComposer.J();
            } else {
                // Any DataResult other than Empty, Success or Error closes its group and then
                // throws NoWhenBranchMatchedException.
                if (!(itemState instanceof DataResult.Error)) {
                    restartComposer.U(266240292);
                    restartComposer.J();
                    throw new NoWhenBranchMatchedException();
                }
                restartComposer.U(-335206633);
                // An Error whose error is null draws nothing and leaves displayFooter uncalled.
                if (((DataResult.Error) itemState).getError() != null) {
                    displayFooter.invoke(Boolean.FALSE);
                    StateCardType stateCardType = StateCardType.ERROR;
                    String errorMessage = StringResources_androidKt.b(Strings.listLoadError, restartComposer, 0);
                    restartComposer.U(-139993381);
                    // 3670016 covers the onReloadClick slot (bits 19 to 21); only 1048576 counts
                    // as changed.
                    boolean reloadChanged = (dirty & 3670016) == 1048576;
                    Object cachedReload = restartComposer.g();
                    if (reloadChanged || cachedReload == Composer.Companion.getEmpty()) {
                        cachedReload = new Function0() {
                            @Override
                            public final Object invoke() {
                                return AnnouncementListKt.reloadAnnouncements(onReloadClick);
                            }
                        };
                        restartComposer.L(cachedReload);
                    }
                    Object reloadHandler = cachedReload;
                    restartComposer.J();
                    // 48 fills the second slot, which holds the ERROR type; 21 is passed as is,
                    // and the title argument is null.
                    ItemListStateCardKt.ItemListStateCard(null, stateCardType, null, errorMessage, null, (Function0) reloadHandler, restartComposer, 48, 21);
                }
                restartComposer.J();
            }
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        } else {
            // Only this call runs; no content branch is entered in this pass.
            restartComposer.A();
        }
        // When a scope comes back, it is given a lambda that reruns AnnouncementList with the same
        // arguments and the original flags; a null scope skips this.
        ScopeUpdateScope scope = restartComposer.y();
        if (scope != null) {
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return AnnouncementListKt.recomposeAnnouncementList(itemState, isExpanded, onDismissClicked, onCardClicked, displayFooter, onToggle, onReloadClick, i, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    // A collapsed stack of several cards expands first instead of acting on the card
    static final Unit handleCardClick(boolean isStackExpanded, DataResult state, Function0 onToggle, Function1 onClick, AnnouncementUiState announcementUiState, AnnouncementUiState it) {
        // Example: collapsed with 2 items calls onToggle and opens nothing, while an expanded
        // stack or a single item passes the captured announcementUiState to onClick.
        Intrinsics.checkNotNullParameter(it, "it");
        if (isStackExpanded || ((List) ((DataResult.Success) state).getData()).size() <= 1) {
            onClick.invoke(announcementUiState);
        } else {
            onToggle.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Serves as the stack's dismiss handler and forwards only the announcement's id.
     */
    private static final Unit dismissAnnouncement(Function1 onDismissClicked, AnnouncementUiState announcement) {
        Intrinsics.checkNotNullParameter(announcement, "announcement");
        onDismissClicked.invoke(announcement.getId());
        return Unit.INSTANCE;
    }

    /**
     * Serves as the stack's click handler and forwards the whole announcement unchanged.
     */
    private static final Unit openAnnouncement(Function1 onCardClicked, AnnouncementUiState announcement) {
        Intrinsics.checkNotNullParameter(announcement, "announcement");
        onCardClicked.invoke(announcement);
        return Unit.INSTANCE;
    }

    /**
     * Always reloads with ActionType.ANNOUNCEMENT.
     */
    private static final Unit reloadAnnouncements(Function1 onReloadClick) {
        onReloadClick.invoke(ActionType.ANNOUNCEMENT);
        return Unit.INSTANCE;
    }

    /**
     * changed is ignored; the original i with bit 0 set goes through RecomposeScopeImplKt.a to
     * form the new flags.
     */
    private static final Unit recomposeAnnouncementList(DataResult itemState, boolean isExpanded, Function1 onDismissClicked, Function1 onCardClicked, Function1 displayFooter, Function0 onToggle, Function1 onReloadClick, int i, Composer composer, int changed) {
        AnnouncementList(itemState, isExpanded, onDismissClicked, onCardClicked, displayFooter, onToggle, onReloadClick, composer, RecomposeScopeImplKt.a(i | 1));
        return Unit.INSTANCE;
    }
}
