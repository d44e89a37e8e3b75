package app.ui.card2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.animation.o_2;

import ca.zalvorio.makeshift.common.data.presentation.MiviNixExpandableCardUiState;
import ca.zalvorio.makeshift.common.data.presentation.CardDetailsUiState;

import java.util.List;

import r.b_2;
import r.e_2;

import kotlin.Unit;

/**
 * Expanded part of the card. It hands the count, flags and details from state to
 * expandedCardOptions.
 */
final class AnimatedVisibilityContent implements Ia.q_2 {
    final MiviNixExpandableCardUiState state;
    final b_2 animatedScope;
    final o_2 sharedScope;
    final Function1 onClick;

    AnimatedVisibilityContent(MiviNixExpandableCardUiState state, b_2 animatedScope, o_2 sharedScope,
            Function1 onClick) {
        this.state = state;
        this.animatedScope = animatedScope;
        this.sharedScope = sharedScope;
        this.onClick = onClick;
    }

    private static final Unit invokeClick(Function1 onClick, ShiftRequestAction it) {
        Intrinsics.g(it, "it");
        onClick.invoke(it);
        return Unit.a;
    }

    public final void execute(e_2 $this$AnimatedVisibility, W.l_2 composer, int changed) {
        Intrinsics.g($this$AnimatedVisibility, "$this$AnimatedVisibility");
        if (W.o_2.H()) {
            W.o_2.Q(1776716456, changed, -1,
                    "ca.zalvorio.makeshift.designsystem.component.card.MiviNixExpandableCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MiviNixExpandableCard.kt:121)");
        }
        int workingWithCount = state.getWorkingWithCount();
        boolean loading = state.getLoading();
        boolean requested = state.getRequested();
        List<CardDetailsUiState> details = state.getDetails();
        b_2 contentScope = animatedScope;
        o_2 shared = sharedScope;
        composer.U(2063232356);
        // The wrapper is rebuilt when onClick differs, and forwards each action unchanged.
        boolean invalid = composer.T(onClick);
        Function1 click = onClick;
        Object rememberedValue = composer.g();
        if (invalid || rememberedValue == W.l_2.a.a()) {
            rememberedValue = (Function1) action -> invokeClick(click, (ShiftRequestAction) action);
            composer.L(rememberedValue);
        }
        Function1 onOptionClick = (Function1) rememberedValue;
        composer.J();
        // changed is 0, so every parameter is checked inside rather than taken from this caller.
        MiviNixExpandableCardKt.expandedCardOptions(workingWithCount, loading, requested, details,
                contentScope, shared, onOptionClick, composer, 0);
        if (W.o_2.H()) {
            W.o_2.P();
        }
    }

    @Override
    public Object f(Object receiver, Object composer, Object changed) {
        execute((e_2) receiver, (W.l_2) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
