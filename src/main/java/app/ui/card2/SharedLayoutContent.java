/*
 * Fills the shared-transition layout inside the card. It reads the expansion flag from expanded
 * and passes it as the target of an animated-content block labeled "ExpandableCard", whose content
 * for each value is an AnimatedCardContent. The transition spec comes from noTransition and is
 * kept from the first pass on. The shared-transition scope received here is forwarded to
 * AnimatedCardContent, so the header and the detail rows are built against the same scope.
 */
package app.ui.card2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.SharedTransitionScope;

import ca.zalvorio.makeshift.common.data.presentation.MiviNixExpandableCardUiState;


import kotlin.Unit;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;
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


final class SharedLayoutContent implements Function3 {
    /**
     * Shared with AnimatedCardContent, which writes it from the header toggle; the read in execute
     * turns that write into a new target.
     */
    final MutableState expanded;
    final MiviNixExpandableCardUiState state;
    final MutableLongState panelSize;
    /**
     * Either the caller's toggle or the default from MiviNixExpandableCardKt; it is passed on
     * without being called here.
     */
    final Function2 onToggle;
    final Function1 onClick;

    SharedLayoutContent(MutableState expanded, MiviNixExpandableCardUiState state, MutableLongState panelSize, Function2 onToggle,
            Function1 onClick) {
        this.expanded = expanded;
        this.state = state;
        this.panelSize = panelSize;
        this.onToggle = onToggle;
        this.onClick = onClick;
    }

    /**
     * Uses its scope only for the null check and returns a ContentTransform built from
     * EnterTransition.a.a() and ExitTransition.a.a(). These are the same companion values that
     * AnimatedCardContent and renderDetailsList pass to their visibility blocks.
     */
    private static final ContentTransform noTransition(AnimatedContentTransitionScope $this$AnimatedContent) {
        Intrinsics.checkNotNullParameter($this$AnimatedContent, "$this$AnimatedContent");
        return AnimatedContentKt.e(EnterTransition.a.a(), ExitTransition.a.a());
    }

    public final void execute(SharedTransitionScope $this$SharedTransitionLayout, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$SharedTransitionLayout, "$this$SharedTransitionLayout");
        // When bits 1-2 of changed are unset, the scope is compared, and the result sets 4 on true
        // or 2 on false.
        if ((changed & 6) == 0) {
            changed |= composer.T($this$SharedTransitionLayout) ? 4 : 2;
        }
        // 0x13 keeps bits 0, 1 and 4, and 18 is 0x12. The else branch can therefore be bypassed
        // only with bits 1 and 4 set, bit 0 clear, and composer.u() returning true.
        if ((changed & 0x13) == 18 && composer.u()) {
            composer.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(1414592701, changed, -1,
                        "ca.zalvorio.makeshift.designsystem.component.card.MiviNixExpandableCard.<anonymous>.<anonymous> (MiviNixExpandableCard.kt:92)");
            }
            // This is a boxed Boolean read from the shared state during composition, so a write by
            // the header toggle gives this block a new target on the next pass.
            Boolean targetState = MiviNixExpandableCardKt.access$isExpanded(expanded);
            composer.U(1090332545);
            Object rememberedValue = composer.g();
            // The spec lambda captures nothing, so it is stored once and never rebuilt.
            if (rememberedValue == Composer.a.a()) {
                rememberedValue = (Function1) scope -> noTransition((AnimatedContentTransitionScope) scope);
                composer.L(rememberedValue);
            }
            Function1 transitionSpec = (Function1) rememberedValue;
            composer.J();
            // The content key 1936434906 is the same one that AnimatedCardContent.execute passes
            // to ComposerKt.Q, and "ExpandableCard" is the block's label.
            AnimatedContentKt.a(targetState, null, transitionSpec, null, "ExpandableCard", null,
                    ComposableLambdaKt.d(1936434906, true,
                            new AnimatedCardContent(state, panelSize, expanded, onToggle,
                                    $this$SharedTransitionLayout, onClick),
                            composer, 54),
                    composer, 1597824, 42);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        // The receiver must be a SharedTransitionScope, and changed is unboxed from any Number.
        execute((SharedTransitionScope) receiver, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
