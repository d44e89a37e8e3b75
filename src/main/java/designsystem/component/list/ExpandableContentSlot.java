/*
 * Adapts a two-argument composable body to the three-argument form that takes an
 * AnimatedVisibilityScope first, so the expandable list can pass the caller's content to its
 * animated slot. invoke unboxes the generic arguments and delegates to renderContent, which checks
 * the scope is non-null, brackets the call with trace events while tracing is on, and renders the
 * body.
 */
package designsystem.component.list;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

final class ExpandableContentSlot implements Function3 {
    final Function2 content;

    ExpandableContentSlot(Function2 content) {
        this.content = content;
    }

    public final void renderContent(AnimatedVisibilityScope animatedVisibilityScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(188283803, changed, -1,
                    "com.example.planner.designsystem.component.list.ExpandableListWithHeader.<anonymous>.<anonymous>.<anonymous> (ExpandableListWithHeader.kt:65)");
        }
        // Flags of 0 carry no change information, so the body compares its own inputs; the scope
        // is not forwarded.
        this.content.invoke(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        renderContent((AnimatedVisibilityScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
