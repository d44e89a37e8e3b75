package app.ui.card2;

import E0.L_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposablesKt;
import W.o0_2;

import androidx.compose.animation.i_2;
import androidx.compose.animation.k_2;
import androidx.compose.animation.o_2;
import androidx.compose.ui.d_2;

import ca.zalvorio.makeshift.common.data.presentation.MiviNixExpandableCardUiState;
import ca.zalvorio.makeshift.common.data.presentation.CardDetailsUiState;

import sharing.c_2;

import java.util.List;

import r.b_2;

import theme.AppTheme;

import kotlin.Unit;

import y.g_2;

/**
 * Body for one state, expanded or collapsed: the header first, then the options, which are visible
 * only when targetExpanded is true.
 */
final class AnimatedCardContent implements Ia.r_2 {
    final MiviNixExpandableCardUiState state;
    final o0_2 panelSize;
    final W.q0_2 expanded;
    final Function2 onToggle;
    final o_2 sharedScope;
    final Function1 onClick;

    AnimatedCardContent(MiviNixExpandableCardUiState state, o0_2 panelSize, W.q0_2 expanded, Function2 onToggle,
            o_2 sharedScope, Function1 onClick) {
        this.state = state;
        this.panelSize = panelSize;
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.sharedScope = sharedScope;
        this.onClick = onClick;
    }

    /**
     * The size and the local flag are written before onToggle runs, so the card has already
     * switched when the caller is told. onToggle receives the shift id and the new flag.
     */
    private static final Unit onToggleExpanded(Function2 onToggle, MiviNixExpandableCardUiState state,
            o0_2 panelSize, W.q0_2 expanded, long size, boolean isExpanded) {
        MiviNixExpandableCardKt.access$setAnimatedSize(panelSize, size);
        MiviNixExpandableCardKt.access$setExpanded(expanded, isExpanded);
        onToggle.n(state.getId(), isExpanded);
        return Unit.a;
    }

    public final void execute(b_2 $this$AnimatedContent, boolean targetExpanded, W.l_2 composer, int changed) {
        Intrinsics.g($this$AnimatedContent, "$this$AnimatedContent");
        if (W.o_2.H()) {
            W.o_2.Q(1936434906, changed, -1,
                    "ca.zalvorio.makeshift.designsystem.component.card.MiviNixExpandableCard.<anonymous>.<anonymous>.<anonymous> (MiviNixExpandableCard.kt:99)");
        }
        MiviNixExpandableCardUiState state = this.state;
        o0_2 panelSize = this.panelSize;
        W.q0_2 expanded = this.expanded;
        Function2 onToggle = this.onToggle;
        o_2 sharedScope = this.sharedScope;
        Function1 onClick = this.onClick;
        d_2.a_2 modifierCompanion = d_2.a_5;
        L_2 measurePolicy = g_2.a(y.b_2.a.h(), c_2.a.k(), composer, 0);
        int keyHash = ComposablesKt.a(composer, 0);
        W.x_2 localMap = composer.G();
        d_2 materialized = androidx.compose.ui.c_2.e(composer, modifierCompanion);
        G0.g_2.a_2 nodeCompanion = G0.g_2.a_5;
        Ia.a_2 factory = nodeCompanion.a();
        if (composer.w() == null) {
            ComposablesKt.c();
        }
        composer.t();
        if (composer.o()) {
            composer.z(factory);
        } else {
            composer.I();
        }
        W.l_2 updater = Updater.a(composer);
        Updater.c(updater, measurePolicy, nodeCompanion.c());
        Updater.c(updater, localMap, nodeCompanion.e());
        Function2 setKeyHash = nodeCompanion.b();
        if (updater.o() || !Intrinsics.b(updater.g(), keyHash)) {
            updater.L(keyHash);
            updater.v(keyHash, setKeyHash);
        }
        Updater.c(updater, materialized, nodeCompanion.d());
        y.j_2 columnScope = y.j_2.a;
        String date = state.getDate();
        String time = state.getTime();
        List<CardDetailsUiState> details = state.getDetails();
        long headerColor;
        // The header background differs between the expanded and collapsed states.
        if (targetExpanded) {
            composer.U(1797008965);
            headerColor = AppTheme.INSTANCE.getColors(composer, 6).getExpandedHeaderBackground();
        } else {
            composer.U(1797009962);
            headerColor = AppTheme.INSTANCE.getColors(composer, 6).getHeaderBackground();
        }
        composer.J();
        long animatedSize = MiviNixExpandableCardKt.access$getAnimatedSize(panelSize);
        composer.U(1797013261);
        // Rebuilt when any captured value differs; state uses the second kind of check, the others
        // the first.
        boolean invalid = composer.T(panelSize) | composer.T(expanded) | composer.T(onToggle) | composer.l(state);
        Object rememberedValue = composer.g();
        if (invalid || rememberedValue == W.l_2.a.a()) {
            rememberedValue = (Function2) (size, open) -> onToggleExpanded(onToggle, state, panelSize, expanded,
                    (Long) size, (Boolean) open);
            composer.L(rememberedValue);
        }
        Function2 toggle = (Function2) rememberedValue;
        composer.J();
        // targetExpanded's slot 0x70 << 12 becomes 0x70000, the sixth argument's slot. The
        // receiver slot 0xe << 18 becomes 0x380000, the seventh.
        QualeMexHeaderKt.QualeMexHeader(date, time, details, headerColor, toggle, targetExpanded,
                $this$AnimatedContent, sharedScope, animatedSize, composer,
                changed << 12 & 0x70000 | changed << 18 & 0x380000, 0);
        // Options appear only when targetExpanded is true. Its slot 0x70 passes through unchanged
        // as the second argument.
        r.d_2.d(columnScope, targetExpanded, null, i_2.a.a(), k_2.a.a(), null,
                e0.c_2.d(1776716456, true,
                        new AnimatedVisibilityContent(state, $this$AnimatedContent, sharedScope, onClick), composer,
                        54),
                composer, 0x180006 | changed & 0x70, 18);
        composer.R();
        if (W.o_2.H()) {
            W.o_2.P();
        }
    }

    @Override
    public Object j(Object receiver, Object target, Object composer, Object changed) {
        execute((b_2) receiver, (Boolean) target, (W.l_2) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
