/*
 * Draws a clickable placeholder card. The caller's modifier, or Modifier.Companion when defaulted,
 * is wrapped by SizeKt.i with 172, then PaddingKt.j with 12 and 8, then ClickableKt.d with
 * onClick. That surface goes to Card together with a theme-colored border of width 1, theme
 * background colors, corner value 6 and the shared loading content lambda. Caller flags are folded
 * into $dirty to decide whether the body runs. Afterwards a restart callback is registered that
 * calls LoadingCard again with the original arguments.
 */
package app.ui.card;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import designsystem.theme.MakeShiftTheme;

import kotlin.Unit;

public abstract class LoadingCardKt {
    /**
     * Bit 0 of $default marks modifier as omitted and bit 1 marks onClick as omitted, but onClick
     * is null-checked regardless. Each argument owns a three-bit slot in $changed above bit 0:
     * modifier uses mask 6 and onClick uses mask 48.
     */
    public static final void LoadingCard(Modifier modifier, Function0 onClick, Composer $composer, final int $changed, int $default) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer $composer2 = $composer.r(2055519757);
        // Marks which arguments changed so the body can be skipped when none did
        int $dirty = $changed;
        // An omitted modifier sets its slot to 6 without calling T().
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else {
            // T() is consulted only when the caller left this slot at 0; true yields 4 and false
            // yields 2. For example, $changed 0 with T() true gives $dirty 4.
            if (($changed & 6) == 0) {
                $dirty = ($composer2.T(modifier) ? 4 : 2) | $changed;
            }
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if ((($changed & 48) == 0)) {
            // The onClick slot is three bits higher: l() true yields 32, false yields 16, and a
            // defaulted onClick yields 48.
            $dirty |= ($composer2.l(onClick) ? 32 : 16);
        }
        // Mask 19 is 16|2|1. The A() branch needs modifier at 2, onClick at 16 and bit 0 clear.
        // For example, $dirty 18 passes, while 20 (modifier reported 4) gives 16 and the body
        // runs.
        if (($dirty & 19) == 18 && $composer2.u()) {
            $composer2.A();
        } else {
            // The default is substituted only on the body path; in the A() branch, modifier keeps
            // the passed value, which may be null.
            if (($default & 1) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.H()) {
                ComposerKt.Q(2055519757, $dirty, -1, "ca.zalvorio.makeshift.schedule.ui.card.LoadingCard (LoadingCard.kt:24)");
            }


            // The wrapping order matters: SizeKt.i is applied first, then padding, and the click
            // modifier goes outermost around both.
            Modifier cardSurface = ClickableKt.d(
                    PaddingKt.j(SizeKt.i(
                            modifier,
                            Dp.k(172)
                    ), Dp.k(12), Dp.k(8)),
                    false,
                    null,
                    null,
                    onClick,
                    7,
                    null
            );

            float borderWidth = Dp.k(1);
            BorderStroke cardBorder = BorderStrokeKt.a(
                    borderWidth,
                    MakeShiftTheme.INSTANCE.getColors($composer2, MakeShiftTheme.ZERO).getCardBorder()
            );
            CardDefaults cardDefaults = CardDefaults.INSTANCE;
            // CardDefaults.$stable is shifted left 12 for the colors call and 18 (with 6 added)
            // for the c call, placing it in a higher flag slot of each.
            int $dirty1 = CardDefaults.$stable;
            // Mask 14 sets bits 1 to 3, so only the first value, the theme card background, is
            // used; the three zeros are placeholders.
            CardColors cardColors = cardDefaults.b(
                    MakeShiftTheme.INSTANCE.getColors($composer2, MakeShiftTheme.ZERO).getCardBackground(),
                    0,
                    0,
                    0,
                    $composer2,
                    $dirty1 << 12,
                    14
            );

            // 196608 is 6 shifted 15 places, which is the value 6 in the sixth three-bit slot, the
            // one holding the content lambda.
            CardKt.Card(
                    cardSurface,
                    RoundedCornerShapeKt.c(Dp.k(6)),
                    cardColors,
                    cardDefaults.c(
                            Dp.k(0),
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


            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }

        // Lets the runtime call this composable again with the same arguments
        ScopeUpdateScope scope = $composer2.y();
        // When y() returns null, no restart callback is registered.
        if (scope != null) {
            // Holds either the argument as received or the Modifier.Companion substitute set in
            // the body, and the lambda needs a final copy of it.
            final Modifier finalModifier = modifier;
            scope.a((restartComposer, force) ->
                    updateLoadingCard(finalModifier, onClick, $changed, $default, (Composer) restartComposer, (Integer) force)
            );
        }

    }

    private static final Unit updateLoadingCard(Modifier $modifier, Function0 $onClick, int $$changed, int $$default, Composer $composer, int $force) {
        // The captured $$changed is passed with bit 0 set, through RecomposeScopeImplKt.a, and the
        // original $$default mask is kept so the same defaults apply again.
        LoadingCard($modifier, $onClick, $composer, RecomposeScopeImplKt.a($$changed | 1), $$default);
        return Unit.INSTANCE;
    }
}
