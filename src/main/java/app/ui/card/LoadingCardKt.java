package app.ui.card;

import Ia.a_2;

import Ja.t_2;

import T.m_2;

import W.L0_2;
import W.X0_2;
import W.l_2;
import W.o_2;

import a1.h_2;

import androidx.compose.foundation.layout.r_2;
import androidx.compose.ui.d_2;

import designsystem.theme.MakeShiftTheme;

import ua.I_2;

public abstract class LoadingCardKt {
    /**
     * Loading placeholder card, 172 dp tall, with the same border, colors and shape as other
     * cards; onClick must not be null.
     */
    public static final void LoadingCard(d_2 modifier, a_2 onClick, l_2 $composer, final int $changed, int $default) {
        t_2.g(onClick, "onClick");
        l_2 $composer2 = $composer.r(2055519757);
        // Marks which arguments changed so the body can be skipped when none did
        int $dirty = $changed;
        // A defaulted modifier is marked static (6); otherwise 4 means changed and 2 means same.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else {
            if (($changed & 6) == 0) {
                $dirty = ($composer2.T(modifier) ? 4 : 2) | $changed;
            }
        }
        // The same two-bit scheme for onClick, shifted to bits 4 and 5 (48, 32, 16).
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if ((($changed & 48) == 0)) {
            $dirty |= ($composer2.l(onClick) ? 32 : 16);
        }
        // Skips only when both argument slots report "same" (mask 19 equals 18) and the composer
        // allows skipping.
        if (($dirty & 19) == 18 && $composer2.u()) {
            $composer2.A();
        } else {
            if (($default & 1) != 0) {
                // Replaced only after the skip check, so a skipped call never touches the caller's
                // value.
                modifier = d_2.a_5;
            }
            if (o_2.H()) {
                o_2.Q(2055519757, $dirty, -1, "ca.zalvorio.makeshift.schedule.ui.card.LoadingCard (LoadingCard.kt:24)");
            }


            // Height is fixed at 172 dp, then 12 dp horizontal and 8 dp vertical padding are
            // applied, and the area is made clickable; the mask 7 leaves the first three clickable
            // options at their defaults.
            d_2 cardSurface = androidx.compose.foundation.d_2.d(
                    androidx.compose.foundation.layout.o_2.j(r_2.i(
                            modifier.e(modifier),
                            h_2.k(172)
                    ), h_2.k(12), h_2.k(8)),
                    false,
                    null,
                    null,
                    onClick,
                    7,
                    null
            );

            float borderWidth = h_2.k(1);
            t.g_2 cardBorder = t.h_2.a(
                    borderWidth,
                    MakeShiftTheme.INSTANCE.getColors($composer2, MakeShiftTheme.ZERO).getCardBorder()
            );
            m_2 cardDefaults = m_2.a;
            int $dirty1 = m_2.b;
            T.l_2 cardColors = cardDefaults.b(
                    MakeShiftTheme.INSTANCE.getColors($composer2, MakeShiftTheme.ZERO).getCardBackground(),
                    0,
                    0,
                    0,
                    $composer2,
                    $dirty1 << 12,
                    14
            );

            // Card with 6 dp rounded corners and zero elevation, so only the 1 dp border separates
            // it from the background.
            T.o_2.a(
                    cardSurface,
                    E.g_2.c(h_2.k(6)),
                    cardColors,
                    cardDefaults.c(
                            h_2.k(0),
                            0.0F,
                            0.0F,
                            0.0F,
                            0,
                            0.0F,
                            $composer2,
                            ($dirty1 << 18) | 6,
                            62
                    ),
                    cardBorder,
                    LoadingCardComposables.instance.getCardContentLambda(),
                    $composer2,
                    196608,
                    0
            );


            if (o_2.H()) {
                o_2.P();
            }
        }

        // Lets the runtime call this composable again with the same arguments
        X0_2 scope = $composer2.y();
        // The scope is null when nothing was read that can trigger a restart; then no restart
        // lambda is registered.
        if (scope != null) {
            final d_2 finalModifier = modifier;
            // Captures the resolved modifier so a restart reuses the same value rather than
            // re-applying the default.
            scope.a((restartComposer, force) ->
                    updateLoadingCard(finalModifier, onClick, $changed, $default, (l_2) restartComposer, (Integer) force)
            );
        }

    }

    /**
     * Restart entry point; OR-ing 1 into changed forces the body to run again.
     */
    private static final I_2 updateLoadingCard(d_2 $modifier, a_2 $onClick, int $$changed, int $$default, l_2 $composer, int $force) {
        LoadingCard($modifier, $onClick, $composer, L0_2.a($$changed | 1), $$default);
        return I_2.a;
    }
}
