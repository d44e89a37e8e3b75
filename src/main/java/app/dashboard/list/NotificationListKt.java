/*
 * Shows notifications according to a DataResult. An Empty result draws nothing, and a Success with
 * non-empty data goes to ExpandableCardStack, with each item drawn as a NotificationCard.
 * displayFooter gets true when such data is drawn and false for an Error whose error is non-null;
 * Empty, an empty Success and an Error with a null error never call it. Clicks forward the
 * notification's id to onDismissClicked or onCardClicked, except that a click on a collapsed stack
 * holding more than one card calls onToggle instead. When y() returns a scope, it is given a
 * lambda that calls NotificationList again with the same arguments.
 */
package app.dashboard.list;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import app.core.DataResult;
import app.model.NotificationUiState;

import dashboard.card.NotificationCardKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

public abstract class NotificationListKt {
    /**
     * Every reference argument is null-checked first, so a null throws before any drawing. $dirty
     * then holds one flag pair per argument in successive 3-bit slots: itemState 4/2, expanded
     * 32/16, onDismissClicked 256/128, onCardClicked 2048/1024, displayFooter 16384/8192 and
     * onToggle 131072/65536.
     */
    public static final void NotificationList(final DataResult itemState, final boolean expanded, final Function1 onDismissClicked, final Function1 onCardClicked, final Function1 displayFooter, final Function0 onToggle, Composer $composer, final int $changed) {
        Intrinsics.checkNotNullParameter(itemState, "itemState");
        Intrinsics.checkNotNullParameter(onDismissClicked, "onDismissClicked");
        Intrinsics.checkNotNullParameter(onCardClicked, "onCardClicked");
        Intrinsics.checkNotNullParameter(displayFooter, "displayFooter");
        Intrinsics.checkNotNullParameter(onToggle, "onToggle");
        Composer $composer2 = $composer.r(565275756);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            // For itemState, bit 8 of $changed picks which comparison runs, T or l. Either way, a
            // true result sets 4 and a false one sets 2.
            $dirty |= (($changed & 8) == 0 ? $composer2.T(itemState) : $composer2.l(itemState)) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.d(expanded) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.l(onDismissClicked) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.l(onCardClicked) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer2.l(displayFooter) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= $composer2.l(onToggle) ? 131072 : 65536;
        }
        // 74899 is 74898 plus the low bit. 74898 = 2+16+128+1024+8192+65536, the "unchanged" value
        // of all six slots, so the body is skipped only when every argument reads unchanged, the
        // low bit is clear and u() is true.
        if (($dirty & 74899) == 74898 && $composer2.u()) {
            $composer2.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(565275756, $dirty, -1, "org.example.app.dashboard.ui.list.NotificationList (NotificationList.kt:21)");
            }
            // For Empty, control falls straight through to the end, so nothing is drawn and
            // displayFooter is not called.
            if (!(itemState instanceof DataResult.Empty)) {
                if (itemState instanceof DataResult.Success) {
                    // A Success whose data is an empty collection also draws nothing and leaves
                    // displayFooter untouched. The data is cast to Collection here and to List
                    // below, so it must be a List.
                    if (!((Collection) ((DataResult.Success) itemState).getData()).isEmpty()) {
                        Boolean bool = Boolean.TRUE;
                        displayFooter.invoke(bool);
                        List data = (List) ((DataResult.Success) itemState).getData();
                        $composer2.U(2074505163);
                        // i is 1 only when onDismissClicked's slot holds exactly 256, its changed
                        // flag. The wrapper is rebuilt in that case or when g() returns
                        // Composer.a.a(); otherwise the earlier instance is reused.
                        int i = ($dirty & 896) == 256 ? 1 : 0;
                        Object next = $composer2.g();
                        if (i != 0 || next == Composer.a.a()) {
                            next = new Function1() {
                                @Override
                                public final Object invoke(Object obj) {
                                    return NotificationListKt.notifyDismissClicked(onDismissClicked, (NotificationUiState) obj);
                                }
                            };
                            $composer2.L(next);
                        }
                        Function1 onDismissClicked2 = (Function1) next;
                        $composer2.J();
                        $composer2.U(2074508072);
                        // Same reuse rule for the card-click wrapper, using onCardClicked's slot
                        // mask 7168 and its changed value 2048.
                        int i2 = ($dirty & 7168) == 2048 ? 1 : 0;
                        Object next2 = $composer2.g();
                        if (i2 != 0 || next2 == Composer.a.a()) {
                            next2 = new Function1() {
                                @Override
                                public final Object invoke(Object obj) {
                                    return NotificationListKt.notifyCardClicked(onCardClicked, (NotificationUiState) obj);
                                }
                            };
                            $composer2.L(next2);
                        }
                        Function1 onCardClicked2 = (Function1) next2;
                        $composer2.J();
                        // The final flag word keeps expanded's slot in place ($dirty & 112) and
                        // adds 196608. It also shifts onToggle's slot down by 3 bits into the
                        // stack's fifth-argument slot; for example, a changed flag of 131072
                        // becomes 16384.
                        ExpandableCardStackKt.ExpandableCardStack(data, expanded, onDismissClicked2, onCardClicked2, onToggle, ComposableLambdaKt.d(-650234764, true, new Function6() {
                            // A click on a collapsed stack of several cards expands it instead of acting on the card.
                            private static final Unit NotificationItem$lambda$1(boolean z, DataResult itemState2, Function0 onToggle2, Function1 onDismissClicked3, NotificationUiState notification, long it) {
                                // Example: a collapsed stack of three items calls only onToggle,
                                // while an expanded stack or a list of one item sends this
                                // notification's id. The long argument is ignored, and the size is
                                // read from the itemState captured when the handler was built.
                                if (z || ((List) ((DataResult.Success) itemState2).getData()).size() <= 1) {
                                    onDismissClicked3.invoke(notification.getId());
                                } else {
                                    onToggle2.invoke();
                                }
                                return Unit.INSTANCE;
                            }

                            // Same rule as the dismiss helper above, but the id goes to
                            // onCardClicked.
                            private static final Unit NotificationItem$lambda$2(boolean z, DataResult itemState2, Function0 onToggle2, Function1 onCardClicked3, NotificationUiState notification, long it) {
                                if (z || ((List) ((DataResult.Success) itemState2).getData()).size() <= 1) {
                                    onCardClicked3.invoke(notification.getId());
                                } else {
                                    onToggle2.invoke();
                                }
                                return Unit.INSTANCE;
                            }

                            @Override
                            public Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
                                NotificationItem((NotificationUiState) obj, ((Boolean) obj2).booleanValue(), (Modifier) obj3, ((Number) obj4).intValue(), (Composer) obj5, ((Number) obj6).intValue());
                                return Unit.INSTANCE;

                            }

                            // Draws one notification inside the stack. Its slots hold notification
                            // 4/2, isExpanded 32/16, modifier 256/128 and index 2048/1024, and the
                            // body is skipped only when the bits masked by 9363 equal 9362 and u()
                            // is true.
                            public final void NotificationItem(final NotificationUiState notification, final boolean isExpanded, Modifier modifier, int index, Composer $composer3, int $changed2) {
                                Intrinsics.checkNotNullParameter(notification, "notification");
                                Intrinsics.checkNotNullParameter(modifier, "modifier");
                                int $dirty2 = $changed2;
                                if (($changed2 & 6) == 0) {
                                    $dirty2 |= $composer3.T(notification) ? 4 : 2;
                                }
                                if (($changed2 & 48) == 0) {
                                    $dirty2 |= $composer3.d(isExpanded) ? 32 : 16;
                                }
                                if (($changed2 & 384) == 0) {
                                    $dirty2 |= $composer3.T(modifier) ? 256 : 128;
                                }
                                if (($changed2 & 3072) == 0) {
                                    $dirty2 |= $composer3.i(index) ? 2048 : 1024;
                                }
                                if (($dirty2 & 9363) == 9362 && $composer3.u()) {
                                    $composer3.A();
                                } else {
                                    if (ComposerKt.H()) {
                                        ComposerKt.Q(-650234764, $dirty2, -1, "org.example.app.dashboard.ui.list.NotificationList.<anonymous> (NotificationList.kt:34)");
                                    }
                                    final Modifier adjustedModifier = SizeKt.h(modifier, 0.0f, 1, null);
                                    // Collapsed cards are offset by 4 per position; for example,
                                    // index 3 gives 12 and index 0 gives 0. Expanded cards all get
                                    // 0.
                                    final int indentationWidth = isExpanded ? 0 : index * 4;
                                    $composer3.U(-1829277368);
                                    final Function1 function1 = onDismissClicked;
                                    // The dismiss handler is rebuilt when isExpanded's flag is 32,
                                    // notification's flag is 4, any comparison on itemState,
                                    // onToggle or onDismissClicked is true, or g() returns
                                    // Composer.a.a(). Otherwise the earlier handler is reused
                                    // along with its captured isExpanded and notification.
                                    boolean changed = (($dirty2 & 112) == 32) | $composer3.l(itemState) | $composer3.T(onToggle) | $composer3.T(function1) | (($dirty2 & 14) == 4);
                                    final DataResult dataResult = itemState;
                                    final Function0 function0 = onToggle;
                                    Object next3 = $composer3.g();
                                    if (changed || next3 == Composer.a.a()) {
                                        next3 = new Function1() {
                                            @Override
                                            public final Object invoke(Object obj) {
                                                return NotificationItem$lambda$1(isExpanded, dataResult, function0, function1, notification, ((Long) obj).longValue());
                                            }
                                        };
                                        $composer3.L(next3);
                                    }
                                    Function1 handleDismissClick = (Function1) next3;
                                    $composer3.J();
                                    $composer3.U(-1829271323);
                                    final Function1 function12 = onCardClicked;
                                    // The card-click handler follows the same rebuild rule as the
                                    // dismiss handler, comparing onCardClicked in place of
                                    // onDismissClicked.
                                    boolean changed2 = (($dirty2 & 112) == 32) | $composer3.l(itemState) | $composer3.T(onToggle) | $composer3.T(function12) | (($dirty2 & 14) == 4);
                                    final DataResult dataResult2 = itemState;
                                    final Function0 function02 = onToggle;
                                    Object next4 = $composer3.g();
                                    if (changed2 || next4 == Composer.a.a()) {
                                        Function1 function13 = new Function1() {
                                            @Override
                                            public final Object invoke(Object obj) {
                                                return NotificationItem$lambda$2(isExpanded, dataResult2, function02, function12, notification, ((Long) obj).longValue());
                                            }
                                        };
                                        $composer3.L(function13);
                                        next4 = function13;
                                    }
                                    $composer3.J();
                                    // ($dirty2 << 9) & 7168 moves notification's flags from bits
                                    // 1–3 to bits 10–12, which is the slot of NotificationCard's
                                    // fourth argument, where notification is passed. For example,
                                    // a changed flag of 4 becomes 2048.
                                    NotificationCardKt.NotificationCard(adjustedModifier, indentationWidth, 0.0f, notification, handleDismissClick, (Function1) next4, $composer3, ($dirty2 << 9) & 7168, 4);
                                    if (ComposerKt.H()) {
                                        ComposerKt.P();
                                    }
                                }
                            }
                        }, $composer2, 54), $composer2, ($dirty & 112) | 196608 | (($dirty >> 3) & 57344));
                    }
                } else {
                    // Only Empty, Success and Error are handled; any other DataResult subtype
                    // throws NoWhenBranchMatchedException.
                    if (!(itemState instanceof DataResult.Error)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // An Error whose error is null leaves displayFooter uncalled, just like Empty.
                    if (((DataResult.Error) itemState).getError() != null) {
                        Boolean bool2 = Boolean.FALSE;
                        displayFooter.invoke(bool2);
                    }
                }
            }
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        // y() may return null, and in that case no re-invoking lambda is handed over.
        ScopeUpdateScope scopeUpdateScope = $composer2.y();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((obj, obj2) -> NotificationListKt.NotificationList$lambda$0(itemState, expanded, onDismissClicked, onCardClicked, displayFooter, onToggle, $changed, (Composer) obj, (Integer) obj2));
        }
    }

    /**
     * Calls NotificationList again with the captured arguments. It sets the low bit of the
     * original $changed and passes that through RecomposeScopeImplKt.a to get the new flag word.
     */
    private static final Unit NotificationList$lambda$0(DataResult dataResult, boolean z, Function1 function1, Function1 function12, Function1 function13, Function0 function0, int i, Composer $composer, int i2) {
        NotificationList(dataResult, z, function1, function12, function13, function0, $composer, RecomposeScopeImplKt.a(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Used by the stack-level dismiss wrapper: it rejects a null notification, then forwards only
     * its id.
     */
    private static final Unit notifyDismissClicked(Function1 $onDismissClicked, NotificationUiState notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        $onDismissClicked.invoke(notification.getId());
        return Unit.INSTANCE;
    }

    /**
     * Used by the stack-level card wrapper: it rejects a null notification, then forwards only its
     * id to onCardClicked.
     */
    private static final Unit notifyCardClicked(Function1 $onCardClicked, NotificationUiState notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        $onCardClicked.invoke(notification.getId());
        return Unit.INSTANCE;
    }
}
