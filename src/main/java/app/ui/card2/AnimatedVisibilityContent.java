/*
 * Supplies the content of the visibility block that AnimatedCardContent shows below the header. It
 * reads the count, loading and requested flags and the detail list from the card state. It passes
 * them, together with the captured scopes and a wrapped click handler, to
 * MiviNixExpandableCardKt.expandedCardOptions. The click wrapper is kept between passes and
 * rebuilt only when onClick is flagged as changed.
 */
package app.ui.card2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.animation.SharedTransitionScope;

import ca.zalvorio.makeshift.common.data.presentation.MiviNixExpandableCardUiState;
import ca.zalvorio.makeshift.common.data.presentation.CardDetailsUiState;

import java.util.List;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedVisibilityScope;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimationModifierKt;
import androidx.compose.animation.BoundsTransform;
import androidx.compose.animation.ContentTransform;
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


final class AnimatedVisibilityContent implements Function3 {
    final MiviNixExpandableCardUiState state;
    /**
     * The AnimatedContentScope from AnimatedCardContent. This value, not the receiver of execute,
     * is what goes out as the visibility scope for the detail rows.
     */
    final AnimatedContentScope animatedScope;
    final SharedTransitionScope sharedScope;
    final Function1 onClick;

    AnimatedVisibilityContent(MiviNixExpandableCardUiState state, AnimatedContentScope animatedScope, SharedTransitionScope sharedScope,
            Function1 onClick) {
        this.state = state;
        this.animatedScope = animatedScope;
        this.sharedScope = sharedScope;
        this.onClick = onClick;
    }

    /**
     * Rejects a null action through the Kotlin parameter check before forwarding it to onClick.
     */
    private static final Unit invokeClick(Function1 onClick, ShiftRequestAction it) {
        Intrinsics.checkNotNullParameter(it, "it");
        onClick.invoke(it);
        return Unit.INSTANCE;
    }

    /**
     * The receiver $this$AnimatedVisibility is only null-checked; nothing after this line uses it.
     */
    public final void execute(AnimatedVisibilityScope $this$AnimatedVisibility, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
        if (ComposerKt.H()) {
            ComposerKt.Q(1776716456, changed, -1,
                    "ca.zalvorio.makeshift.designsystem.component.card.MiviNixExpandableCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MiviNixExpandableCard.kt:121)");
        }
        int workingWithCount = state.getWorkingWithCount();
        boolean loading = state.getLoading();
        boolean requested = state.getRequested();
        List<CardDetailsUiState> details = state.getDetails();
        AnimatedContentScope contentScope = animatedScope;
        SharedTransitionScope shared = sharedScope;
        composer.U(2063232356);
        // Only onClick is compared, since it is the only value the wrapper captures.
        boolean invalid = composer.T(onClick);
        Function1 click = onClick;
        Object rememberedValue = composer.g();
        if (invalid || rememberedValue == Composer.a.a()) {
            rememberedValue = (Function1) action -> invokeClick(click, (ShiftRequestAction) action);
            composer.L(rememberedValue);
        }
        Function1 onOptionClick = (Function1) rememberedValue;
        composer.J();
        // Passing 0 as the flags leaves every slot unset, so renderExpandedOptions compares each
        // of its seven arguments itself on every call.
        MiviNixExpandableCardKt.expandedCardOptions(workingWithCount, loading, requested, details,
                contentScope, shared, onOptionClick, composer, 0);
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        // Unboxes changed from any Number; the receiver must be an AnimatedVisibilityScope or the
        // cast throws.
        execute((AnimatedVisibilityScope) receiver, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
