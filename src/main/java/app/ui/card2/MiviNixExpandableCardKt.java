/*
 * Builds an expandable card. miviNixExpandableCard creates two pieces of state: an animated size
 * starting at 0L and an expansion flag starting from uiState.getExpanded(). It places a Card whose
 * content hands both to SharedLayoutContent; from there AnimatedCardContent draws the header, and
 * AnimatedVisibilityContent calls back into expandedCardOptions. That function lays out the detail
 * rows, the working-with entry or a divider, and the request button. When a render function runs
 * again, it is re-entered through its matching ...Recomposed wrapper with the first call's flags.
 * The access$ methods let the other classes of the package reach the private state helpers.
 */
package app.ui.card2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.unit.Dp;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;

import ca.zalvorio.makeshift.common.data.presentation.MiviNixExpandableCardUiState;
import ca.zalvorio.makeshift.common.data.presentation.CardDetailsUiState;
import ca.zalvorio.makeshift.common.data.presentation.DetailsCategoryType;

import calendar.ActionableContentListItemKt;
import calendar.BaseButton;
import calendar.SubtleButton;

import detail.DetailsRowKt;

import androidx.compose.material.DividerKt;

import androidx.compose.ui.Alignment;

import java.util.List;

import res.Strings;

import androidx.compose.animation.core.FiniteAnimationSpec;

import theme.AppTheme;

import kotlin.Unit;
import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.AnimationModifierKt;
import androidx.compose.animation.BoundsTransform;
import androidx.compose.animation.ContentTransform;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.animation.SharedTransitionScopeKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;


import app.designsystem.ComposeUtils;

import kotlin.collections.CollectionsKt;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

public abstract class MiviNixExpandableCardKt {

    /**
     * Bits 1, 2, 4 and 8 of defaults stand for modifier, uiState, onExpandToggle and onClick. Only
     * the modifier and the toggle are replaced when their bit is set; uiState and onClick are
     * null-checked and used as given. Each argument has a slot in dirty: 0xE for the modifier,
     * 0x70 for uiState, 0x380 for the toggle and 0x1C00 for onClick.
     */
    public static final void miviNixExpandableCard(Modifier modifier, MiviNixExpandableCardUiState uiState,
            Function2 onExpandToggle, Function1 onClick, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(uiState, "uiState");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer scoped = composer.r(128042221);
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        // With defaults bit 1 set, the slot is marked 6 without any comparison, because the value
        // is replaced with Modifier.a_5 further down.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (scoped.T(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            // Bit 0x40 of changed chooses which of the two comparisons is applied to uiState;
            // either one sets 32 on true and 16 on false.
            dirty |= ((changed & 0x40) == 0 ? scoped.T(uiState) : scoped.l(uiState)) ? 32 : 16;
        }
        int toggleDefault = defaults & 4;
        Function2 currentToggle;
        if (toggleDefault != 0) {
            // As with the modifier, a defaulted toggle is marked without comparison, since it is
            // replaced by onAnimatedToggle below.
            dirty |= 0x180;
            currentToggle = onExpandToggle;
        } else if ((changed & 0x180) == 0) {
            currentToggle = onExpandToggle;
            dirty |= scoped.l(onExpandToggle) ? 256 : 128;
        } else {
            currentToggle = onExpandToggle;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= scoped.l(onClick) ? 2048 : 1024;
        }
        // Skips only when every slot holds exactly its lower flag and bit 0 is clear: 0x492 = 0x2
        // | 0x10 | 0x80 | 0x400. The re-entry path below hands changed | 1 to RecomposeScopeImplKt.a, not changed
        // itself.
        if ((dirty & 0x493) == 1170 && scoped.u()) {
            scoped.A();
        } else {
            // Defaults are applied only on this path. On the bypassed path, currentModifier and
            // currentToggle keep the passed values, which are what the re-entry lambda captures;
            // the re-entry passes defaults again, so the replacement is redone there.
            if (modifierDefault != 0) {
                currentModifier = Modifier.a_5;
            }
            // The default toggle captures nothing, so it is stored once without any change check.
            if (toggleDefault != 0) {
                scoped.U(1381155185);
                Object defaultToggle = scoped.g();
                if (defaultToggle == Composer.a.a()) {
                    defaultToggle = (Function2) (size, open) -> onAnimatedToggle((Long) size, (Boolean) open);
                    scoped.L(defaultToggle);
                }
                currentToggle = (Function2) defaultToggle;
                scoped.J();
            }
            if (ComposerKt.H()) {
                ComposerKt.Q(128042221, dirty, -1,
                        "ca.zalvorio.makeshift.designsystem.component.card.MiviNixExpandableCard (MiviNixExpandableCard.kt:73)");
            }
            Object[] objArr = new Object[0];
            scoped.U(1381159104);
            // The size factory captures nothing and is stored once; createAnimatableSize gives the
            // starting value.
            Object rememberedValue = scoped.g();
            Composer.Companion companion = Composer.a;
            if (rememberedValue == companion.a()) {
                rememberedValue = (Function0) () -> createAnimatableSize();
                scoped.L(rememberedValue);
            }
            Function0 sizeFactory = (Function0) rememberedValue;
            scoped.J();
            MutableLongState panelSize = (MutableLongState) RememberSaveableKt.c(objArr, null, null, sizeFactory, scoped, 3072, 6);
            Object[] objArr2 = new Object[0];
            scoped.U(1381161162);
            // The flag factory captures uiState to read getExpanded(). It is rebuilt when
            // uiState's slot reads 32, or when bit 0x40 is set and scoped.l(uiState) returns true.
            int invalid = (dirty & 0x70) == 32 || ((dirty & 0x40) != 0 && scoped.l(uiState)) ? 1 : 0;
            Object rememberedValue2 = scoped.g();
            if (invalid != 0 || rememberedValue2 == companion.a()) {
                rememberedValue2 = (Function0) () -> createExpandedState(uiState);
                scoped.L(rememberedValue2);
            }
            Function0 expandedFactory = (Function0) rememberedValue2;
            scoped.J();
            MutableState expanded = (MutableState) RememberSaveableKt.c(objArr2, null, null, expandedFactory, scoped, 0, 6);
            // The caller's modifier gets SizeKt.r at 420 dp and then animateContentSize, so size
            // changes of the card's content, such as expanding the options, are animated by the
            // card itself.
            Modifier cardModifier = AnimationModifierKt.animateContentSize$default(
                    SizeKt.r(currentModifier, Dp.k(420)),
                    AnimationSpecKt.h(0.7F, 1900.0F, null, 4, null), null, 2, null);
            RoundedCornerShape shape = RoundedCornerShapeKt.c(Dp.k(6));
            CardDefaults cardDefaults = CardDefaults.a;
            // Only the container color is supplied from the theme, as the card background; the
            // other color arguments are passed as 0L.
            long containerColor = AppTheme.INSTANCE.getColors(scoped, 6).getCardBackground();
            int defaultFlags = CardDefaults.b;
            CardColors colors = cardDefaults.b(containerColor, 0L, 0L, 0L, scoped, defaultFlags << 12, 14);
            CardElevation elevation = cardDefaults.c(Dp.k(0), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, scoped, defaultFlags << 18 | 6, 62);
            // The resolved toggle, which is the caller's or the default one, is what the card
            // content and its header will call.
            Function2 onToggle = currentToggle;
            CardKt.Card(cardModifier, shape, colors, elevation, null, ComposableLambdaKt.d(1491798459, true, new Function3() {

                public final void execute(ColumnScope $this$Card, Composer cardComposer, int cardChanged) {
                    Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
                    // The ColumnScope receiver is never compared. (cardChanged & 0x11) == 16
                    // requires bit 4 to be set and bit 0 to be clear before the else branch can be
                    // bypassed.
                    if ((cardChanged & 0x11) == 16 && cardComposer.u()) {
                        cardComposer.A();
                    } else {
                        if (ComposerKt.H()) {
                            ComposerKt.Q(1491798459, cardChanged, -1,
                                    "ca.zalvorio.makeshift.designsystem.component.card.MiviNixExpandableCard.<anonymous> (MiviNixExpandableCard.kt:91)");
                        }
                        // SharedLayoutContent receives both states and both callbacks, and becomes
                        // the content of the SharedTransitionScopeKt.c block.
                        SharedTransitionScopeKt.c(null,
                                ComposableLambdaKt.d(1414592701, true,
                                        new SharedLayoutContent(expanded, uiState, panelSize, onToggle, onClick),
                                        cardComposer, 54),
                                cardComposer, 48, 1);
                        if (ComposerKt.H()) {
                            ComposerKt.P();
                        }
                    }
                }

                @Override
                public Object invoke(Object receiver, Object composerArg, Object changedArg) {
                    execute((ColumnScope) receiver, (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, scoped, 54), scoped, 196608, 16);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        // Reached on both paths. The lambda handed to scope.a captures the original changed and
        // defaults, not dirty, so the flags and defaults are worked out afresh on each re-entry.
        ScopeUpdateScope scope = scoped.y();
        if (scope != null) {
            Modifier finalModifier = currentModifier;
            Function2 finalToggle = currentToggle;
            scope.a((next, flags) -> miviNixExpandableCardRecomposed(finalModifier, uiState, finalToggle, onClick,
                    changed, defaults, (Composer) next, (Integer) flags));
        }
    }

    /**
     * Default toggle that ignores both values. AnimatedCardContent updates the shared size and
     * flag before calling it, so a card without a caller toggle still switches between collapsed
     * and expanded.
     */
    private static final Unit onAnimatedToggle(long size, boolean expanded) {
        return Unit.INSTANCE;
    }

    /**
     * The flags argument supplied at re-entry is ignored; only the first call's changed is reused.
     */
    private static final Unit miviNixExpandableCardRecomposed(Modifier modifier,
            MiviNixExpandableCardUiState uiState, Function2 onExpandToggle, Function1 onClick, int changed, int defaults,
            Composer composer, int flags) {
        miviNixExpandableCard(modifier, uiState, onExpandToggle, onClick, composer, RecomposeScopeImplKt.a(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }

    /**
     * Starts at 0L, which AnimatedCardContent hands to the header until the first toggle stores a
     * size.
     */
    private static final MutableLongState createAnimatableSize() {
        return SnapshotLongStateKt.a(0L);
    }

    private static final long getAnimatedSize(MutableLongState animatedSize) {
        return animatedSize.a();
    }

    private static final void setAnimatedSize(MutableLongState animatedSize, long value) {
        animatedSize.s(value);
    }

    /**
     * The flag starts from uiState.getExpanded(); afterwards setExpanded, called from the header
     * toggle, overwrites it.
     */
    private static final MutableState createExpandedState(MiviNixExpandableCardUiState uiState) {
        return SnapshotStateKt.i(uiState.getExpanded(), null, 2, null);
    }

    private static final boolean isExpanded(MutableState expanded) {
        // The unboxing cast requires the state to hold a non-null Boolean, which both
        // createExpandedState and setExpanded store.
        return (Boolean) expanded.getValue();
    }

    private static final void setExpanded(MutableState expanded, boolean value) {
        expanded.setValue(value);
    }

    /**
     * Column padded through PaddingKt.j with 12 and 8 dp. In order, it holds the detail rows, a 4
     * dp spacer, the working-with entry or divider, and the request button. Slots in dirty: count
     * 0xE, loading 0x70, requested 0x380, details 0x1C00, visibility scope 0xE000, shared scope
     * 0x70000, onClick 0x380000.
     */
    private static final void renderExpandedOptions(int workingWithCount, boolean loading, boolean requested,
            List details, AnimatedVisibilityScope visibilityScope, SharedTransitionScope sharedScope, Function1 onClick,
            Composer composer, int changed) {
        int dirty = changed;
        Composer scoped = composer.r(-1783530562);
        if ((changed & 6) == 0) {
            dirty = (scoped.i(workingWithCount) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= scoped.d(loading) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= scoped.d(requested) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= scoped.l(details) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= scoped.l(visibilityScope) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= scoped.T(sharedScope) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= scoped.l(onClick) ? 1048576 : 524288;
        }
        // 0x92493 keeps bit 0 and the low bit of each of the seven slots, and 599186 is 0x92492.
        // The bypass therefore needs every slot at its lower flag (2, 16, 128, 1024, 8192, 65536,
        // 524288) and bit 0 clear.
        if ((0x92493 & dirty) == 599186 && scoped.u()) {
            scoped.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(-1783530562, dirty, -1,
                        "ca.zalvorio.makeshift.designsystem.component.card.ExpandedCardOptions (MiviNixExpandableCard.kt:148)");
            }
            Modifier.Companion modifierCompanion = Modifier.a_5;
            Modifier padded = PaddingKt.j(modifierCompanion, Dp.k(12), Dp.k(8));
            MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.a.h(), Alignment.a.k(), scoped, 0);
            int keyHash = ComposablesKt.a(scoped, 0);
            CompositionLocalMap localMap = scoped.G();
            Modifier materialized = ComposedModifierKt.e(scoped, padded);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.a_5;
            Function0 factory = nodeCompanion.a();
            if (scoped.w() == null) {
                ComposablesKt.c();
            }
            scoped.t();
            if (scoped.o()) {
                scoped.z(factory);
            } else {
                scoped.I();
            }
            Composer updater = Updater.a(scoped);
            Updater.c(updater, measurePolicy, nodeCompanion.c());
            Updater.c(updater, localMap, nodeCompanion.e());
            Function2 setKeyHash = nodeCompanion.b();
            if (updater.o() || !Intrinsics.areEqual(updater.g(), keyHash)) {
                updater.L(keyHash);
                updater.v(keyHash, setKeyHash);
            }
            Updater.c(updater, materialized, nodeCompanion.d());
            ColumnScopeInstance columnScope = ColumnScopeInstance.a;
            // shifted moves slots down by two: the visibility scope's 0xE000 becomes 0x380, and
            // the shared scope's 0x70000 becomes 0x1C00, which are those values' slots in
            // renderDetailsList.
            int shifted = dirty >> 6;
            // The details flags (0x1C00) shifted right by 9 land in 0xE; for example, 0x800
            // becomes 0x4. 0x30 fills the hidden slot because false is a literal, and with that
            // slot non-zero renderDetailsList never compares hidden.
            renderDetailsList(details, false, visibilityScope, sharedScope, scoped,
                    dirty >> 9 & 0xe | 0x30 | shifted & 0x380 | shifted & 0x1c00);
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.k(4)), scoped, 6);
            // The count's flags stay at 0xE. onClick's 0x380000 shifted right by 15 becomes 0x70,
            // the slot of onSeeWorkingWithClick. The raw onClick goes here, not the wrapper built
            // below.
            renderDetailsActions(workingWithCount, onClick, scoped, dirty & 0xe | dirty >> 15 & 0x70);
            scoped.U(1764369498);
            // 1048576 is 0x100000, the value the onClick check above sets when scoped.l returns
            // true, so the wrapper is rebuilt only for that result.
            int invalid = (0x380000 & dirty) == 1048576 ? 1 : 0;
            Object rememberedValue = scoped.g();
            if (invalid != 0 || rememberedValue == Composer.a.a()) {
                rememberedValue = (Function1) action -> invokeOptionClick(onClick, (ShiftRequestAction) action);
                scoped.L(rememberedValue);
            }
            Function1 onOptionClick = (Function1) rememberedValue;
            scoped.J();
            // requested's 0x380 shifted by 6 lands in 0xE, and loading's 0x70 stays where it is.
            // The wrapper's slot is left at 0, so renderActionButtons compares it itself.
            renderActionButtons(requested, loading, onOptionClick, scoped, shifted & 0xe | dirty & 0x70);
            scoped.R();
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        ScopeUpdateScope scope = scoped.y();
        if (scope != null) {
            // Captures the first call's changed, so re-entry starts from the same inputs rather
            // than from dirty.
            scope.a((next, flags) -> renderExpandedOptionsRecomposed(workingWithCount, loading, requested, details,
                    visibilityScope, sharedScope, onClick, changed, (Composer) next, (Integer) flags));
        }
    }

    /**
     * Null-checks the action before forwarding it; renderActionButtons calls it with the action it
     * picked.
     */
    private static final Unit invokeOptionClick(Function1 onClick, ShiftRequestAction it) {
        Intrinsics.checkNotNullParameter(it, "it");
        onClick.invoke(it);
        return Unit.INSTANCE;
    }

    private static final Unit renderExpandedOptionsRecomposed(int workingWithCount, boolean loading, boolean requested,
            List details, AnimatedVisibilityScope visibilityScope, SharedTransitionScope sharedScope, Function1 onClick, int changed,
            Composer composer, int flags) {
        renderExpandedOptions(workingWithCount, loading, requested, details, visibilityScope, sharedScope, onClick,
                composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Column with one visibility block per entry in details, each showing a DetailsRow tied to the
     * shared scope. hidden is inverted into the visible flag, so the one caller, which passes
     * false, shows every row. An empty list still emits the column, with no rows.
     */
    private static final void renderDetailsList(List details, boolean hidden, AnimatedVisibilityScope visibilityScope,
            SharedTransitionScope sharedScope, Composer composer, int changed) {
        int dirty = changed;
        Composer scoped = composer.r(-1775053761);
        if ((changed & 6) == 0) {
            dirty = (scoped.l(details) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= scoped.d(hidden) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= scoped.l(visibilityScope) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= scoped.T(sharedScope) ? 2048 : 1024;
        }
        // Same bypass rule as the caller: 1170 is 0x492, the lower flag of all four slots with bit
        // 0 clear.
        if ((dirty & 0x493) == 1170 && scoped.u()) {
            scoped.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(-1775053761, dirty, -1,
                        "ca.zalvorio.makeshift.designsystem.component.card.DetailsList (MiviNixExpandableCard.kt:175)");
            }
            Modifier.Companion modifierCompanion = Modifier.a_5;
            MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.a.h(), Alignment.a.k(), scoped, 0);
            int keyHash = ComposablesKt.a(scoped, 0);
            CompositionLocalMap localMap = scoped.G();
            Modifier materialized = ComposedModifierKt.e(scoped, modifierCompanion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.a_5;
            Function0 factory = nodeCompanion.a();
            if (scoped.w() == null) {
                ComposablesKt.c();
            }
            scoped.t();
            if (scoped.o()) {
                scoped.z(factory);
            } else {
                scoped.I();
            }
            Composer updater = Updater.a(scoped);
            Updater.c(updater, measurePolicy, nodeCompanion.c());
            Updater.c(updater, localMap, nodeCompanion.e());
            Function2 setKeyHash = nodeCompanion.b();
            if (updater.o() || !Intrinsics.areEqual(updater.g(), keyHash)) {
                updater.L(keyHash);
                updater.v(keyHash, setKeyHash);
            }
            Updater.c(updater, materialized, nodeCompanion.d());
            ColumnScopeInstance columnScope = ColumnScopeInstance.a;
            scoped.U(-1317249404);
            // index is tracked by hand; the index < 0 check throws through
            // CollectionsKt.throwIndexOverflow once the count wraps past Int.MAX_VALUE.
            int index = 0;
            for (Object element : details) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                CardDetailsUiState cardDetails = (CardDetailsUiState) element;
                // isLast decides the spacing given to DetailsRow. With three rows, indexes 0 and 1
                // get Dp.k(8) and index 2 gets Dp.k(0). getLastIndex is evaluated again for every
                // row.
                boolean isLast = index == CollectionsKt.getLastIndex(details);
                scoped.U(-1317246531);
                EnterTransition enter = EnterTransition.a.a();
                ExitTransition exit = ExitTransition.a.a();
                // index changes on each turn of the loop, so the anonymous class captures these
                // per-row copies instead.
                int position = index;
                boolean last = isLast;
                AnimatedVisibilityKt.d(columnScope, !hidden, null, enter, exit, null, ComposableLambdaKt.d(-1959867623, true, new Function3() {
                    // Ignores both rectangles beyond the null check and returns the same spec from
                    // AnimationSpecKt.h for every row.
                    private static final FiniteAnimationSpec boundsSpring(Rect initialBounds, Rect targetBounds) {
                        Intrinsics.checkNotNullParameter(initialBounds, "<unused var>");
                        Intrinsics.checkNotNullParameter(targetBounds, "<unused var>");
                        return AnimationSpecKt.h(0.75F, 400.0F, null, 4, null);
                    }

                    public final void execute(AnimatedVisibilityScope $this$AnimatedVisibility, Composer itemComposer, int itemChanged) {
                        Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
                        if (ComposerKt.H()) {
                            ComposerKt.Q(-1959867623, itemChanged, -1,
                                    "ca.zalvorio.makeshift.designsystem.component.card.DetailsList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MiviNixExpandableCard.kt:185)");
                        }
                        SharedTransitionScope shared = sharedScope;
                        Modifier.Companion itemModifierCompanion = Modifier.a_5;
                        // The key is built only from the row position, so row 2 gets "date 2".
                        // Reordering details moves a key to whichever row now sits at that
                        // position.
                        SharedTransitionScope.SharedContentState contentState = shared.s("date " + position, itemComposer, 0);
                        AnimatedVisibilityScope animatedScope = visibilityScope;
                        itemComposer.U(1280998803);
                        Object rememberedValue = itemComposer.g();
                        // The bounds transform captures nothing, so it is stored once per row with
                        // no change check.
                        if (rememberedValue == Composer.a.a()) {
                            rememberedValue = (BoundsTransform) (initial, target) -> boundsSpring(initial, target);
                            itemComposer.L(rememberedValue);
                        }
                        BoundsTransform boundsTransform = (BoundsTransform) rememberedValue;
                        itemComposer.J();
                        // The shared-scope modifier from SharedTransitionScope.b receives the key
                        // state, the bounds transform and the scope passed into renderDetailsList,
                        // not this lambda's receiver. SizeKt.h then wraps it.
                        DetailsRowKt.DetailsRow(SizeKt.h(
                                SharedTransitionScope.b(shared, itemModifierCompanion, contentState,
                                        animatedScope, boundsTransform, null, false, 0.0F, null, 120, null),
                                0.0F, 1, null), cardDetails.getIconType(),
                                cardDetails.getStartDetails(), cardDetails.getEndDetails(),
                                AppTheme.INSTANCE.getColors(itemComposer, 6).getTextPrimary(),
                                Dp.k(last ? (float) 0 : 8), itemComposer, 0, 0);
                        if (ComposerKt.H()) {
                            ComposerKt.P();
                        }
                    }

                    @Override
                    public Object invoke(Object receiver, Object composerArg, Object changedArg) {
                        execute((AnimatedVisibilityScope) receiver, (Composer) composerArg, ((Number) changedArg).intValue());
                        return Unit.INSTANCE;
                    }
                }, scoped, 54), scoped, 1572870, 18);
                scoped.J();
                index = nextIndex;
            }
            scoped.J();
            scoped.R();
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        ScopeUpdateScope scope = scoped.y();
        if (scope != null) {
            scope.a((next, flags) -> renderDetailsListRecomposed(details, hidden, visibilityScope, sharedScope, changed,
                    (Composer) next, (Integer) flags));
        }
    }

    private static final Unit renderDetailsListRecomposed(List details, boolean hidden, AnimatedVisibilityScope visibilityScope,
            SharedTransitionScope sharedScope, int changed, Composer composer, int flags) {
        renderDetailsList(details, hidden, visibilityScope, sharedScope, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Three cases on workingWithCount. Above 0, an ActionableContentListItem shows the count;
     * exactly 0 gives a 10 dp spacer, a divider and another 10 dp spacer; a negative count shows
     * neither. For example, 3 shows the item with 3, and 0 shows the divider.
     */
    private static final void renderDetailsActions(int workingWithCount, Function1 onSeeWorkingWithClick, Composer composer,
            int changed) {
        int dirty = changed;
        Composer scoped = composer.r(769334963);
        if ((changed & 6) == 0) {
            dirty = (scoped.i(workingWithCount) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= scoped.l(onSeeWorkingWithClick) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && scoped.u()) {
            scoped.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(769334963, dirty, -1,
                        "ca.zalvorio.makeshift.designsystem.component.card.DetailsActions (MiviNixExpandableCard.kt:213)");
            }
            // This scoped.U is closed by the scoped.J after the if on both paths, so the pair must
            // stay outside the condition.
            scoped.U(-1402154574);
            if (workingWithCount > 0) {
                int icon = ComposeUtils.getExpandedCardDrawable(DetailsCategoryType.WORKING_WITH, scoped, 6);
                String title = StringResources_androidKt.b(Strings.working_with, scoped, 0);
                AppTheme appTheme = AppTheme.INSTANCE;
                long textColor = appTheme.getColors(scoped, 6).getTextPrimary();
                long accentColor = appTheme.getColors(scoped, 6).getAccent();
                long secondaryColor = appTheme.getColors(scoped, 6).getTextSecondary();
                scoped.U(-1402140888);
                // Rebuilt when onSeeWorkingWithClick's slot reads 32, its value after a true
                // comparison.
                int invalid = (dirty & 0x70) == 32 ? 1 : 0;
                Object rememberedValue = scoped.g();
                if (invalid != 0 || rememberedValue == Composer.a.a()) {
                    rememberedValue = (Function0) () -> onSeeWorkingWithClick(onSeeWorkingWithClick);
                    scoped.L(rememberedValue);
                }
                Function0 onItemClick = (Function0) rememberedValue;
                scoped.J();
                // dirty << 12 & 0xE000 moves the count's flags from 0xE to the fifth argument's
                // slot, where the count is passed.
                ActionableContentListItemKt.ActionableContentListItem(icon, title, textColor, accentColor,
                        workingWithCount, secondaryColor, onItemClick, scoped, dirty << 12 & 0xe000);
            }
            scoped.J();
            if (workingWithCount == 0) {
                Modifier.Companion modifierCompanion = Modifier.a_5;
                float spacing = 10;
                SpacerKt.a(SizeKt.i(modifierCompanion, Dp.k(spacing)), scoped, 6);
                DividerKt.Divider(null, scoped, 0, 1);
                SpacerKt.a(SizeKt.i(modifierCompanion, Dp.k(spacing)), scoped, 6);
            }
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        ScopeUpdateScope scope = scoped.y();
        if (scope != null) {
            scope.a((next, flags) -> renderDetailsActionsRecomposed(workingWithCount, onSeeWorkingWithClick, changed,
                    (Composer) next, (Integer) flags));
        }
    }

    /**
     * Always sends ShiftRequestAction.SEE_WORKING_WITH, because the list item's click carries no
     * action of its own.
     */
    private static final Unit onSeeWorkingWithClick(Function1 onClick) {
        onClick.invoke(ShiftRequestAction.SEE_WORKING_WITH);
        return Unit.INSTANCE;
    }

    private static final Unit renderDetailsActionsRecomposed(int workingWithCount, Function1 onSeeWorkingWithClick,
            int changed, Composer composer, int flags) {
        renderDetailsActions(workingWithCount, onSeeWorkingWithClick, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Row with one button. When requested is true, the button offers cancel_request with
     * CANCEL_REQUEST; otherwise it offers request_shift with REQUEST_SHIFT, and the background is
     * getButtonBackground() in both cases. While loading, a BaseButton with a do-nothing click and
     * ComposableSingletons content replaces it, and it is sized from panelSize$delegate.
     */
    private static final void renderActionButtons(boolean requested, boolean loading, Function1 onClick, Composer composer,
            int changed) {
        int dirty = changed;
        Composer scoped = composer.r(1672036362);
        if ((changed & 6) == 0) {
            dirty = (scoped.d(requested) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= scoped.d(loading) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= scoped.l(onClick) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && scoped.u()) {
            scoped.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(1672036362, dirty, -1,
                        "ca.zalvorio.makeshift.designsystem.component.card.ActionButtons (MiviNixExpandableCard.kt:237)");
            }
            Modifier.Companion modifierCompanion = Modifier.a_5;
            Modifier fillWidth = SizeKt.h(modifierCompanion, 0.0F, 1, null);
            Alignment.Vertical verticalAlignment = Alignment.a.i();
            MeasurePolicy measurePolicy = RowKt.b(Arrangement.a.e(), verticalAlignment, scoped, 54);
            int keyHash = ComposablesKt.a(scoped, 0);
            CompositionLocalMap localMap = scoped.G();
            Modifier materialized = ComposedModifierKt.e(scoped, fillWidth);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.a_5;
            Function0 factory = nodeCompanion.a();
            if (scoped.w() == null) {
                ComposablesKt.c();
            }
            scoped.t();
            if (scoped.o()) {
                scoped.z(factory);
            } else {
                scoped.I();
            }
            Composer updater = Updater.a(scoped);
            Updater.c(updater, measurePolicy, nodeCompanion.c());
            Updater.c(updater, localMap, nodeCompanion.e());
            Function2 setKeyHash = nodeCompanion.b();
            if (updater.o() || !Intrinsics.areEqual(updater.g(), keyHash)) {
                updater.L(keyHash);
                updater.v(keyHash, setKeyHash);
            }
            Updater.c(updater, materialized, nodeCompanion.d());
            RowScopeInstance rowScope = RowScopeInstance.a;
            String label;
            ShiftRequestAction action;
            long backgroundColor;
            // Each branch opens and closes its own key inside itself, so the two paths stay
            // balanced independently.
            if (requested) {
                scoped.U(-522917953);
                label = StringResources_androidKt.b(Strings.cancel_request, scoped, 0);
                action = ShiftRequestAction.CANCEL_REQUEST;
                backgroundColor = AppTheme.INSTANCE.getColors(scoped, 6).getButtonBackground();
                scoped.J();
            } else {
                scoped.U(-522688057);
                label = StringResources_androidKt.b(Strings.request_shift, scoped, 0);
                action = ShiftRequestAction.REQUEST_SHIFT;
                backgroundColor = AppTheme.INSTANCE.getColors(scoped, 6).getButtonBackground();
                scoped.J();
            }
            scoped.U(121693930);
            Object rememberedValue = scoped.g();
            Composer.Companion companion = Composer.a;
            if (rememberedValue == companion.a()) {
                // Size store for the button, created once and replaced by every size the callback
                // below receives.
                rememberedValue = SnapshotStateKt.i(IntSize.b(IntSize.b.a()), null, 2, null);
                scoped.L(rememberedValue);
            }
            MutableState panelSize$delegate = (MutableState) rememberedValue;
            scoped.J();
            BaseButton button;
            if (loading) {
                scoped.U(-522367827);
                // While loading, the button keeps the last measured size of the regular button
                Modifier sized = SizeKt.r(modifierCompanion,
                        ((Density) scoped.D(CompositionLocalsKt.e())).x(IntSize.g(getPanelSize(panelSize$delegate))));
                scoped.U(121702595);
                Object rememberedClick = scoped.g();
                if (rememberedClick == companion.a()) {
                    // onRequestShiftClick returns without doing anything, so a click while loading
                    // sends no action to onClick.
                    rememberedClick = (Function0) () -> onRequestShiftClick();
                    scoped.L(rememberedClick);
                }
                Function0 noOpClick = (Function0) rememberedClick;
                scoped.J();
                Function3 content = ComposableSingletons.INSTANCE.getLambda();
                button = new BaseButton(noOpClick, sized, false, null, null, null, null, null, null, null, null,
                        content, 2044, null);
                scoped.J();
            } else {
                scoped.U(-521938570);
                scoped.U(121713693);
                // Rebuilt when onClick's slot reads 256 or the chosen action is flagged as
                // changed, for example after requested flips from false to true.
                boolean invalid = (dirty & 0x380) == 256 | scoped.T(action);
                Object rememberedClick = scoped.g();
                if (invalid || rememberedClick == companion.a()) {
                    ShiftRequestAction selected = action;
                    rememberedClick = (Function0) () -> invokeActionClick(onClick, selected);
                    scoped.L(rememberedClick);
                }
                Function0 actionClick = (Function0) rememberedClick;
                scoped.J();
                button = new SubtleButton(actionClick, label);
                scoped.J();
            }
            scoped.U(121716906);
            Object rememberedSizeCallback = scoped.g();
            if (rememberedSizeCallback == companion.a()) {
                // The same callback goes through OnRemeasuredModifierKt.a to composeButton$default
                // for whichever button was built, loading or not, so each of them writes into the
                // same store.
                rememberedSizeCallback = (Function1) size -> updatePanelSize(panelSize$delegate, (IntSize) size);
                scoped.L(rememberedSizeCallback);
            }
            Function1 onSizeChanged = (Function1) rememberedSizeCallback;
            scoped.J();
            BaseButton styled = BaseButton.composeButton$default(button,
                    OnRemeasuredModifierKt.a(modifierCompanion, onSizeChanged), false, 2, null)
                    .setBackgroundColor(ColorKt.i(backgroundColor));
            float verticalPadding = Dp.k(4);
            // Content padding of 8 dp and 4 dp is set on the styled button before Compose is
            // called on it.
            styled.setContentPadding(PaddingKt.b(Dp.k(8), verticalPadding)).Compose(scoped, 0);
            scoped.R();
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        ScopeUpdateScope scope = scoped.y();
        if (scope != null) {
            scope.a((next, flags) -> renderActionButtonsRecomposed(requested, loading, onClick, changed, (Composer) next,
                    (Integer) flags));
        }
    }

    private static final long getPanelSize(MutableState panelSize) {
        return ((IntSize) panelSize.getValue()).j();
    }

    private static final void setPanelSize(MutableState panelSize, long value) {
        // Boxes the long back into an IntSize, keeping the state's value an IntSize, which the
        // cast in getPanelSize requires.
        panelSize.setValue(IntSize.b(value));
    }

    private static final Unit onRequestShiftClick() {
        return Unit.INSTANCE;
    }

    private static final Unit invokeActionClick(Function1 onClick, ShiftRequestAction action) {
        // Forwards the action chosen when the click lambda was built, so a change of requested
        // needs that lambda rebuilt.
        onClick.invoke(action);
        return Unit.INSTANCE;
    }

    private static final Unit updatePanelSize(MutableState panelSize, IntSize size) {
        // The callback's IntSize is stored through its long form, and setPanelSize boxes it again.
        setPanelSize(panelSize, size.j());
        return Unit.INSTANCE;
    }

    private static final Unit renderActionButtonsRecomposed(boolean requested, boolean loading, Function1 onClick,
            int changed, Composer composer, int flags) {
        // As with the other wrappers, flags is ignored and the first call's changed is reused.
        renderActionButtons(requested, loading, onClick, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }

    // Accessors for the composable lambda classes of this package
    public static final long access$getAnimatedSize(MutableLongState animatedSize) {
        return getAnimatedSize(animatedSize);
    }

    public static final void access$setAnimatedSize(MutableLongState animatedSize, long value) {
        setAnimatedSize(animatedSize, value);
    }

    public static final boolean access$isExpanded(MutableState expanded) {
        return isExpanded(expanded);
    }

    public static final void access$setExpanded(MutableState expanded, boolean value) {
        setExpanded(expanded, value);
    }

    /**
     * Public pass-through so AnimatedVisibilityContent can reach the private
     * renderExpandedOptions; the arguments and flags go through unchanged.
     */
    public static final void expandedCardOptions(int workingWithCount, boolean loading, boolean requested,
            List details, AnimatedVisibilityScope visibilityScope, SharedTransitionScope sharedScope, Function1 onClick,
            Composer composer, int changed) {
        renderExpandedOptions(workingWithCount, loading, requested, details, visibilityScope, sharedScope, onClick,
                composer, changed);
    }
}
