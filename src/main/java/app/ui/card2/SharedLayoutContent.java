package app.ui.card2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import W.o0_2;

import androidx.compose.animation.d_2;
import androidx.compose.animation.i_2;
import androidx.compose.animation.k_2;
import androidx.compose.animation.o_2;

import ca.zalvorio.makeshift.common.data.presentation.MiviNixExpandableCardUiState;

import e0.c_2;

import kotlin.Unit;

/**
 * Content of the card's shared-transition layout. It switches content on the local expanded flag,
 * with the label "ExpandableCard".
 */
final class SharedLayoutContent implements Function3 {
    final W.q0_2 expanded;
    final MiviNixExpandableCardUiState state;
    final o0_2 panelSize;
    final Function2 onToggle;
    final Function1 onClick;

    SharedLayoutContent(W.q0_2 expanded, MiviNixExpandableCardUiState state, o0_2 panelSize, Function2 onToggle,
            Function1 onClick) {
        this.expanded = expanded;
        this.state = state;
        this.panelSize = panelSize;
        this.onToggle = onToggle;
        this.onClick = onClick;
    }

    /**
     * Transition spec; built once and kept for this position.
     */
    private static final r.l_2 noTransition(d_2 $this$AnimatedContent) {
        Intrinsics.g($this$AnimatedContent, "$this$AnimatedContent");
        return androidx.compose.animation.a_2.e(i_2.a.a(), k_2.a.a());
    }

    public final void execute(o_2 $this$SharedTransitionLayout, W.l_2 composer, int changed) {
        Intrinsics.g($this$SharedTransitionLayout, "$this$SharedTransitionLayout");
        if ((changed & 6) == 0) {
            changed |= composer.T($this$SharedTransitionLayout) ? 4 : 2;
        }
        // Skips only when bit 1 and bit 4 are set and bit 0 is clear: dirty & 0x13 equals 0x12.
        if ((changed & 0x13) == 18 && composer.u()) {
            composer.A();
        } else {
            if (W.o_2.H()) {
                W.o_2.Q(1414592701, changed, -1,
                        "ca.zalvorio.makeshift.designsystem.component.card.MiviNixExpandableCard.<anonymous>.<anonymous> (MiviNixExpandableCard.kt:92)");
            }
            // Reads the local expanded state, not uiState.getExpanded(), so a toggle shows before
            // the caller responds.
            Boolean targetState = MiviNixExpandableCardKt.access$isExpanded(expanded);
            composer.U(1090332545);
            Object rememberedValue = composer.g();
            if (rememberedValue == W.l_2.a.a()) {
                rememberedValue = (Function1) scope -> noTransition((d_2) scope);
                composer.L(rememberedValue);
            }
            Function1 transitionSpec = (Function1) rememberedValue;
            composer.J();
            androidx.compose.animation.a_2.a(targetState, null, transitionSpec, null, "ExpandableCard", null,
                    c_2.d(1936434906, true,
                            new AnimatedCardContent(state, panelSize, expanded, onToggle,
                                    $this$SharedTransitionLayout, onClick),
                            composer, 54),
                    composer, 1597824, 42);
            if (W.o_2.H()) {
                W.o_2.P();
            }
        }
    }

    @Override
    public Object f(Object receiver, Object composer, Object changed) {
        execute((o_2) receiver, (W.l_2) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
