/*
 * Renders the card body for one expansion value inside an animated-content block: a column holding
 * the header and, below it, the expanded options. SharedLayoutContent builds one instance with the
 * card state, the two shared states, both callbacks and the shared-transition scope, and execute
 * is called with the expansion value being composed. The header gets a toggle lambda that writes
 * the new size into panelSize and the new flag into expanded before notifying onToggle. Those
 * writes are what SharedLayoutContent reads to pick the next target. The options part is delegated
 * to AnimatedVisibilityContent.
 */
package app.ui.card2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import ca.zalvorio.makeshift.common.data.presentation.MiviNixExpandableCardUiState;
import ca.zalvorio.makeshift.common.data.presentation.CardDetailsUiState;

import androidx.compose.ui.Alignment;

import java.util.List;

import androidx.compose.animation.AnimatedContentScope;

import theme.AppTheme;

import kotlin.Unit;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function3;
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
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;



final class AnimatedCardContent implements Function4 {
    final MiviNixExpandableCardUiState state;
    /**
     * Animated size shared with the header: it is read on each pass and passed to QualeMexHeader
     * as animatedSize, and it is overwritten by onToggleExpanded with the size the header reports.
     */
    final MutableLongState panelSize;
    /**
     * Holds the card's Boolean expansion flag; SharedLayoutContent reads it as the
     * animated-content target, and onToggleExpanded writes it.
     */
    final MutableState expanded;
    /**
     * Caller's callback; it receives the card id from state.getId() and the new flag, never the
     * size.
     */
    final Function2 onToggle;
    final SharedTransitionScope sharedScope;
    final Function1 onClick;

    AnimatedCardContent(MiviNixExpandableCardUiState state, MutableLongState panelSize, MutableState expanded, Function2 onToggle,
            SharedTransitionScope sharedScope, Function1 onClick) {
        this.state = state;
        this.panelSize = panelSize;
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.sharedScope = sharedScope;
        this.onClick = onClick;
    }

    /**
     * Body of the toggle handed to the header. It stores size into panelSize first, then
     * isExpanded into expanded, and only then calls onToggle, so the caller is notified after both
     * shared states already hold the new values. For example, a header call with (240L, true)
     * leaves panelSize at 240 and expanded at true before onToggle sees (id, true).
     */
    private static final Unit onToggleExpanded(Function2 onToggle, MiviNixExpandableCardUiState state,
            MutableLongState panelSize, MutableState expanded, long size, boolean isExpanded) {
        MiviNixExpandableCardKt.access$setAnimatedSize(panelSize, size);
        MiviNixExpandableCardKt.access$setExpanded(expanded, isExpanded);
        onToggle.invoke(state.getId(), isExpanded);
        return Unit.INSTANCE;
    }

    /**
     * The receiver is the animated-content scope. It is null-checked, forwarded to the header, and
     * captured by AnimatedVisibilityContent, which later passes it on as the visibility scope for
     * the detail rows.
     */
    public final void execute(AnimatedContentScope $this$AnimatedContent, boolean targetExpanded, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$AnimatedContent, "$this$AnimatedContent");
        if (ComposerKt.H()) {
            ComposerKt.Q(1936434906, changed, -1,
                    "ca.zalvorio.makeshift.designsystem.component.card.MiviNixExpandableCard.<anonymous>.<anonymous>.<anonymous> (MiviNixExpandableCard.kt:99)");
        }
        // The fields are copied to locals so the lambdas below capture these values.
        MiviNixExpandableCardUiState state = this.state;
        MutableLongState panelSize = this.panelSize;
        MutableState expanded = this.expanded;
        Function2 onToggle = this.onToggle;
        SharedTransitionScope sharedScope = this.sharedScope;
        Function1 onClick = this.onClick;
        Modifier.Companion modifierCompanion = Modifier.a_5;
        // Column setup: a measure policy from ColumnKt, the current composition locals and the
        // modifier materialized from Modifier.a_5 are written to the node through Updater.c.
        // composer.t() below is paired with composer.R() at the end of execute, and the header and
        // visibility block are emitted between them.
        MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.a.h(), Alignment.a.k(), composer, 0);
        int keyHash = ComposablesKt.a(composer, 0);
        CompositionLocalMap localMap = composer.G();
        Modifier materialized = ComposedModifierKt.e(composer, modifierCompanion);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.a_5;
        Function0 factory = nodeCompanion.a();
        if (composer.w() == null) {
            ComposablesKt.c();
        }
        composer.t();
        if (composer.o()) {
            composer.z(factory);
        } else {
            composer.I();
        }
        Composer updater = Updater.a(composer);
        Updater.c(updater, measurePolicy, nodeCompanion.c());
        Updater.c(updater, localMap, nodeCompanion.e());
        Function2 setKeyHash = nodeCompanion.b();
        // The key hash is written only when updater.o() is true or the stored value differs from
        // keyHash, so an unchanged key causes no write.
        if (updater.o() || !Intrinsics.areEqual(updater.g(), keyHash)) {
            updater.L(keyHash);
            updater.v(keyHash, setKeyHash);
        }
        Updater.c(updater, materialized, nodeCompanion.d());
        ColumnScopeInstance columnScope = ColumnScopeInstance.a;
        String date = state.getDate();
        String time = state.getTime();
        List<CardDetailsUiState> details = state.getDetails();
        long headerColor;
        // The two branch keys differ, but both branches are closed by the single composer.J()
        // after the if. A new branch needs its own composer.U and must leave that shared J in
        // place.
        if (targetExpanded) {
            composer.U(1797008965);
            headerColor = AppTheme.INSTANCE.getColors(composer, 6).getExpandedHeaderBackground();
        } else {
            composer.U(1797009962);
            headerColor = AppTheme.INSTANCE.getColors(composer, 6).getHeaderBackground();
        }
        composer.J();
        // Read on each pass so the value given to the header follows the writes made by
        // onToggleExpanded.
        long animatedSize = MiviNixExpandableCardKt.access$getAnimatedSize(panelSize);
        composer.U(1797013261);
        // The non-short-circuit | makes all four comparisons run on every pass. A change flagged
        // for any one captured value rebuilds the toggle, because the lambda captures all four.
        boolean invalid = composer.T(panelSize) | composer.T(expanded) | composer.T(onToggle) | composer.l(state);
        Object rememberedValue = composer.g();
        if (invalid || rememberedValue == Composer.a.a()) {
            rememberedValue = (Function2) (size, open) -> onToggleExpanded(onToggle, state, panelSize, expanded,
                    (Long) size, (Boolean) open);
            composer.L(rememberedValue);
        }
        Function2 toggle = (Function2) rememberedValue;
        composer.J();
        // The flags mask moves execute's bits 4-6 (targetExpanded) to bits 16-18 and bits 1-3 (the
        // receiver scope) to bits 19-21, which are the slots of those same two values among the
        // header's arguments. Worked example: changed = 0x36 gives 0x30000 | 0x180000 = 0x1B0000.
        QualeMexHeaderKt.QualeMexHeader(date, time, details, headerColor, toggle, targetExpanded,
                $this$AnimatedContent, sharedScope, animatedSize, composer,
                changed << 12 & 0x70000 | changed << 18 & 0x380000, 0);
        // targetExpanded is passed as the visible flag, and the content is built by
        // AnimatedVisibilityContent; the key 1776716456 matches the one its execute passes to
        // ComposerKt.Q. changed & 0x70 keeps targetExpanded's flag bits in the same slot, since it
        // is the second argument here too.
        AnimatedVisibilityKt.d(columnScope, targetExpanded, null, EnterTransition.a.a(), ExitTransition.a.a(), null,
                ComposableLambdaKt.d(1776716456, true,
                        new AnimatedVisibilityContent(state, $this$AnimatedContent, sharedScope, onClick), composer,
                        54),
                composer, 0x180006 | changed & 0x70, 18);
        composer.R();
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
    }

    @Override
    public Object invoke(Object receiver, Object target, Object composer, Object changed) {
        // Entry point from the Kotlin function interface. It unboxes target to Boolean and changed
        // from any Number before delegating; a null target fails on unboxing.
        execute((AnimatedContentScope) receiver, (Boolean) target, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
