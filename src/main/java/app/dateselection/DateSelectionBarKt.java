package app.dateselection;

import E0.L_2;

import theme.AppTheme;

import Ia.a_2;
import Ia.p_2;
import Ia.q_2;

import Ja.t_2;

import T.m_2;

import W.D1_2;
import W.L0_2;
import W.X0_2;
import W.j_2;
import W.l_2;
import W.o_2;
import W.x_2;

import a1.h_2;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import divider.DividerKt;

import i0.c_2;

import ua.I_2;

import calendar.PreviousAndNextButtonKt;

import y.G_2;
import y.J_2;
import y.i_2;

/**
 * Draws a full-width bar: a card with rounded top corners holding previous/next controls, an
 * action slot and a divider.
 */
public abstract class DateSelectionBarKt {

    public static final void dateSelectionBar(final String currentValue, final a_2 onPreviousClick, final a_2 onNextClick, final p_2 actionButton, l_2 parentComposer, final int changed) {
        t_2.g(currentValue, "currentValue");
        t_2.g(onPreviousClick, "onPreviousClick");
        t_2.g(onNextClick, "onNextClick");
        t_2.g(actionButton, "actionButton");
        // The group key must stay the same on every call so the runtime can match this group
        // between recompositions.
        l_2 $composer = parentComposer.r(-1240849106);
        // Mark each parameter as changed or unchanged unless the caller already did
        int $dirty = changed;
        // Each parameter uses two bits; 4, 32, 256 and 2048 mean changed, and 2, 16, 128 and 1024
        // mean unchanged.
        if ((changed & 6) == 0) {
            $dirty |= $composer.T(currentValue) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            $dirty |= $composer.l(onPreviousClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            $dirty |= $composer.l(onNextClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            $dirty |= $composer.l(actionButton) ? 2048 : 1024;
        }
        // 1171 masks every parameter bit plus the low force bit, and 1170 means nothing changed,
        // so drawing is skipped only when the composer also allows it.
        if (($dirty & 1171) == 1170 && $composer.u()) {
            $composer.A();
        } else {
            // Tracing runs only when the tooling has it switched on, so these calls are free in
            // normal runs.
            if (o_2.H()) {
                o_2.Q(-1240849106, $dirty, -1, "com.example.scheduler.designsystem.component.header.DateSelectionBar (DateSelectionBar.kt:31)");
            }
            Modifier bgModifier = BackgroundKt.b(SizeKt.h(Modifier.Companion, 0.0F, 1, null), AppTheme.INSTANCE.getColors($composer, 6).getSurface(), null, 2, null);
            L_2 maybeCachedBoxMeasurePolicy = BoxKt.h(c_2.a.o(), false);
            int compoundKeyHash$iv = j_2.a($composer, 0);
            x_2 currentCompositionLocalMap$iv = $composer.G();
            Modifier materializeModifier$iv = ComposedModifierKt.e($composer, bgModifier);
            a_2 factory$iv$iv = G0.g_2.a_5.a();
            // Fails fast when no applier is present, before a node is created.
            if ($composer.w() == null) {
                j_2.c();
            }
            $composer.t();
            // A new node is created while inserting; otherwise the existing node is reused.
            if ($composer.o()) {
                $composer.z(factory$iv$iv);
            } else {
                $composer.I();
            }
            l_2 boxUpdater = D1_2.a($composer);
            D1_2.c(boxUpdater, maybeCachedBoxMeasurePolicy, G0.g_2.a_5.c());
            D1_2.c(boxUpdater, currentCompositionLocalMap$iv, G0.g_2.a_5.e());
            p_2 block$iv$iv = G0.g_2.a_5.b();
            // The key hash is written again only for new nodes or when it has changed.
            if (boxUpdater.o() || !t_2.b(boxUpdater.g(), compoundKeyHash$iv)) {
                boxUpdater.L(compoundKeyHash$iv);
                boxUpdater.v(compoundKeyHash$iv, block$iv$iv);
            }
            D1_2.c(boxUpdater, materializeModifier$iv, G0.g_2.a_5.d());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier modifier$iv = SizeKt.h(Modifier.Companion, 0.0F, 1, null);
            m_2 cardDefaults = m_2.a;
            long j$iv = AppTheme.INSTANCE.getColors($composer, 6).getOnSurface();
            int stableFlags = m_2.b;
            // Shifting stableFlags by 12 lines it up with the composer's bits in the colour call.
            T.l_2 cardColors$iv = cardDefaults.b(j$iv, 0L, 0L, 0L, $composer, stableFlags << 12, 14);
            // Card with rounded top corners
            T.o_2.a(modifier$iv, E.g_2.d(h_2.k(16), h_2.k(16), h_2.k(0), h_2.k(0)), cardColors$iv,
                    cardDefaults.c(h_2.k(0), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, $composer, stableFlags << 18 | 6, 62), null,
                    e0.c_2.d(25848630, true, new q_2() {
                @Override
                public Object f(Object obj, Object obj2, Object obj3) {
                    content((i_2) obj, (l_2) obj2, ((Number) obj3).intValue());
                    return I_2.a;
                }

                public final void content(i_2 $this$Card, l_2 cardComposer, int changed2) {
                    t_2.g($this$Card, "$this$Card");
                    // Mask 17 checks the force bit and the receiver bit; 16 means unchanged, so
                    // the body can be skipped.
                    if ((changed2 & 17) == 16 && cardComposer.u()) {
                        cardComposer.A();
                        return;
                    }
                    if (o_2.H()) {
                        o_2.Q(25848630, changed2, -1, "com.example.scheduler.designsystem.component.header.DateSelectionBar.<anonymous>.<anonymous> (DateSelectionBar.kt:44)");
                    }
                    // Column holding the selection row and a divider below it
                    Modifier.Companion companion = Modifier.Companion;
                    y.b_2.m_2 verticalArrangement$iv = y.b_2.a.h();
                    L_2 columnMeasurePolicy$iv = y.g_2.a(verticalArrangement$iv, c_2.a.k(), cardComposer, 0);
                    int compoundKeyHash$iv2 = j_2.a(cardComposer, 0);
                    x_2 currentCompositionLocalMap$iv2 = cardComposer.G();
                    Modifier materializeModifier$iv2 = ComposedModifierKt.e(cardComposer, companion);
                    a_2 factory$iv$iv2 = G0.g_2.a_5.a();
                    if (cardComposer.w() == null) {
                        j_2.c();
                    }
                    cardComposer.t();
                    if (cardComposer.o()) {
                        cardComposer.z(factory$iv$iv2);
                    } else {
                        cardComposer.I();
                    }
                    l_2 columnUpdater = D1_2.a(cardComposer);
                    D1_2.c(columnUpdater, columnMeasurePolicy$iv, G0.g_2.a_5.c());
                    D1_2.c(columnUpdater, currentCompositionLocalMap$iv2, G0.g_2.a_5.e());
                    p_2 block$iv$iv2 = G0.g_2.a_5.b();
                    if (columnUpdater.o() || !t_2.b(columnUpdater.g(), compoundKeyHash$iv2)) {
                        columnUpdater.L(compoundKeyHash$iv2);
                        columnUpdater.v(compoundKeyHash$iv2, block$iv$iv2);
                    }
                    D1_2.c(columnUpdater, materializeModifier$iv2, G0.g_2.a_5.d());
                    y.j_2 columnScope = y.j_2.a;
                    c_2.c_3 verticalAlignment$iv = c_2.a.i();
                    // Adds 4dp vertical padding to the row; 1 in the mask keeps the default
                    // horizontal padding.
                    Modifier modifierPadding = androidx.compose.foundation.layout.o_2.k(SizeKt.h(companion, 0.0F, 1, null), 0.0F, h_2.k(4), 1, null);
                    // 54 marks both arrangement and alignment as stable, static arguments.
                    L_2 rowMeasurePolicy$iv = G_2.b(y.b_2.a.e(), verticalAlignment$iv, cardComposer, 54);
                    int compoundKeyHash$iv3 = j_2.a(cardComposer, 0);
                    x_2 currentCompositionLocalMap$iv3 = cardComposer.G();
                    Modifier materializeModifier$iv3 = ComposedModifierKt.e(cardComposer, modifierPadding);
                    a_2 factory$iv$iv3 = G0.g_2.a_5.a();
                    if (cardComposer.w() == null) {
                        j_2.c();
                    }
                    cardComposer.t();
                    if (cardComposer.o()) {
                        cardComposer.z(factory$iv$iv3);
                    } else {
                        cardComposer.I();
                    }
                    l_2 rowUpdater = D1_2.a(cardComposer);
                    D1_2.c(rowUpdater, rowMeasurePolicy$iv, G0.g_2.a_5.c());
                    D1_2.c(rowUpdater, currentCompositionLocalMap$iv3, G0.g_2.a_5.e());
                    p_2 block$iv$iv3 = G0.g_2.a_5.b();
                    if (rowUpdater.o() || !t_2.b(rowUpdater.g(), compoundKeyHash$iv3)) {
                        rowUpdater.L(compoundKeyHash$iv3);
                        rowUpdater.v(compoundKeyHash$iv3, block$iv$iv3);
                    }
                    D1_2.c(rowUpdater, materializeModifier$iv3, G0.g_2.a_5.d());
                    J_2 rowScope = J_2.a;
                    // The controls come before the action slot, so the action button is laid out
                    // on the right.
                    PreviousAndNextButtonKt.PreviousAndNextButton(currentValue, onPreviousClick, onNextClick, cardComposer, 0);
                    actionButton.n(cardComposer, 0);
                    // The first R closes the row and the second closes the column; removing either
                    // breaks group nesting.
                    cardComposer.R();
                    // The divider has 12dp horizontal padding and lies below the row inside the
                    // column.
                    DividerKt.divider(androidx.compose.foundation.layout.o_2.k(companion, h_2.k(12), 0.0F, 2, null), cardComposer, 6, 0);
                    cardComposer.R();
                    if (o_2.H()) {
                        o_2.P();
                    }
                }
            }, $composer, 54), $composer, 196614, 16);
            $composer.R();
            if (o_2.H()) {
                o_2.P();
            }
        }
        // Let the runtime recompose this bar with the same arguments
        X0_2 endRestartGroup = $composer.y();
        if (endRestartGroup != null) {
            endRestartGroup.a((composer, flags) -> restartDateSelectionBar(currentValue, onPreviousClick, onNextClick, actionButton, changed, (l_2) composer, (Integer) flags));
        }
    }

    private static final I_2 restartDateSelectionBar(String $currentValue, a_2 $onPreviousClick, a_2 $onNextClick, p_2 $actionButton, int $changed, l_2 composer, int i) {
        // Or-ing 1 sets the force bit, so a restart never skips the body.
        dateSelectionBar($currentValue, $onPreviousClick, $onNextClick, $actionButton, composer, L0_2.a($changed | 1));
        return I_2.a;
    }
}
