/*
 * Draws a clickable card for one PeopleWorkingCardUiState: a column whose first child is a row
 * with a user icon, a spacer and the name, and whose second child is WorkingDetails fed from
 * uiState. PeopleWorkingCard folds caller flags into $dirty, builds the card surface and
 * theme-colored border, and passes an anonymous content lambda that captures uiState. After the
 * body it registers a restart callback, and updatePeopleWorkingCard uses that callback to call
 * PeopleWorkingCard again with the same arguments and default mask.
 */
package app.ui.card;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import ca.zalvorio.makeshift.common.data.presentation.PeopleWorkingCardUiState;

import designsystem.theme.MakeShiftTheme;

import details.WorkingDetailsKt;

import androidx.compose.ui.Alignment;


import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import ui.label.MakeShiftTextFieldKt;

public abstract class PeopleWorkingCardKt {
    /**
     * The restart entry sets bit 0 of $$changed before passing it through RecomposeScopeImplKt.a
     * and keeps $$default unchanged; $force is accepted but not passed on.
     */
    private static Unit updatePeopleWorkingCard(
            PeopleWorkingCardUiState $uiState,
            Modifier $modifier,
            Function0 $onClick,
            int $$changed,
            int $$default,
            Composer $composer,
            int $force
    ) {
        PeopleWorkingCard($uiState, $modifier, $onClick, $composer, RecomposeScopeImplKt.a($$changed | 1), $$default);
        return Unit.INSTANCE;
    }

    /**
     * uiState and onClick must be non-null or checkNotNullParameter throws. modifier may be null
     * only with bit 1 of $default set, and Modifier.Companion then replaces it inside the body.
     * The slot masks are 6 for uiState, 48 for modifier and 384 for onClick.
     */
    public static final void PeopleWorkingCard(
            PeopleWorkingCardUiState uiState,
            Modifier modifier,
            Function0 onClick,
            Composer composer,
            final int changed,
            int $default
    ) {
        Intrinsics.checkNotNullParameter(uiState, "uiState");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer $composer2 = composer.r(44810548);
        // Marks which arguments changed so the body can be skipped when none did
        int $dirty = changed;
        // Bit 0 of $default marks uiState as omitted and sets its slot to 6 without any
        // comparison.
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else {
            if ((changed & 6) == 0) {
                // When the caller left the slot at 0, bit 8 of changed picks the check: l() when
                // set, T() otherwise. Either way, true yields 4 and false yields 2. For example,
                // changed 8 with l() true gives $dirty 12.
                $dirty |= ((changed & 8) != 0 ? $composer2.l(uiState) : $composer2.T(uiState)) ? 4 : 2;
            }
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if ((changed & 48) == 0) {
            // For the modifier slot, T() true yields 32 and false yields 16; a defaulted modifier
            // gives 48.
            $dirty |= $composer2.T(modifier) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if ((changed & 384) == 0) {
            // For the onClick slot, l() true yields 256 and false yields 128; a defaulted onClick
            // gives 384.
            $dirty |= $composer2.l(onClick) ? 256 : 128;
        }
        // Mask 147 is 128|16|2|1, so the A() branch needs every slot at its low value with bit 0
        // clear, which totals 146. For example, 2+16+128 = 146 passes, but if uiState reported 4,
        // then 148 & 147 = 144 and the body runs.
        if (($dirty & 147) == 146 && $composer2.u()) {
            $composer2.A();
        } else {
            // The default is substituted only in the body, so the restart lambda may capture null
            // here; the same $default then triggers substitution again.
            if (($default & 2) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.H()) {
                ComposerKt.Q(44810548, $dirty, -1, "ca.zalvorio.makeshift.schedule.ui.card.PeopleWorkingCard (PeopleWorkingCard.kt:34)");
            }

            // Unlike the loading card, no SizeKt call precedes the padding; only PaddingKt.j with
            // 12 and 8 and the click handler wrap the modifier.
            Modifier cardSurface = ClickableKt.d(
                    PaddingKt.j(modifier, Dp.k(12), Dp.k(8)),
                    false,
                    null,
                    null,
                    onClick,
                    7,
                    null
            );
            float borderWidth = Dp.k(1);
            // getColors is read once for the border color here and again for the background below,
            // both with MakeShiftTheme.ZERO.
            BorderStroke cardBorder = BorderStrokeKt.a(borderWidth, MakeShiftTheme.INSTANCE.getColors($composer2, MakeShiftTheme.ZERO).getCardBorder());
            CardDefaults cardDefaults = CardDefaults.INSTANCE;
            // $stable is shifted into the flags of the b and c calls, by 12 and by 18 (plus 6).
            int $dirty1 = CardDefaults.$stable;
            // Mask 14 keeps only the first value, the theme card background; the three zeros are
            // placeholders.
            CardColors cardColors = cardDefaults.b(
                    MakeShiftTheme.INSTANCE.getColors($composer2, MakeShiftTheme.ZERO).getCardBackground(),
                    0,
                    0,
                    0,
                    $composer2,
                    $dirty1 << 12,
                    14
            );
            // Flags 196608 put 6 in the sixth slot, the content lambda, the same value the loading
            // card passes.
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
                    ComposableLambdaKt.d(-575058814, true, new Function3() {
                        // Wrapped via ComposableLambdaKt.d with key -575058814, true and flags 54
                        // (6 in the first slot, 48 in the second). The key matches the Q call
                        // below. This lambda is created per call and captures uiState, unlike the
                        // shared loading content singleton.
                        public final void content(ColumnScope Card, Composer $composer, int $changed) {
                            Intrinsics.checkNotNullParameter(Card, "$this$Card");
                            // The A() branch needs $changed masked by 17 to read 16.
                            if (($changed & 17) == 16 && $composer.u()) {
                                $composer.A();
                            } else {
                                if (ComposerKt.H()) {
                                    ComposerKt.Q(-575058814, $changed, -1, "ca.zalvorio.makeshift.schedule.ui.card.PeopleWorkingCard.<anonymous> (PeopleWorkingCard.kt:46)");
                                }
                                Modifier.Companion modifierCompanion = Modifier.Companion;
                                // The column modifier starts from SizeKt.h on the companion, then
                                // gets padding 16 and 10.
                                Modifier inner$iv$iv = SizeKt.h(modifierCompanion, 0.0F, 1, null);
                                inner$iv$iv = PaddingKt.j(inner$iv$iv, Dp.k(16), Dp.k(10));
                                // This local alias of the captured uiState is read later for both
                                // the name and the details.
                                PeopleWorkingCardUiState $uiState = uiState;
                                final Arrangement arrangement = Arrangement.a;
                                Arrangement.Vertical verticalArrangement = arrangement.h();
                                Alignment.Companion alignment = Alignment.a;
                                // The column measure policy is built from arrangement.h() and
                                // alignment.k() before the node opens, since the setter consumes
                                // it.
                                MeasurePolicy columnMeasurePolicy = ColumnKt.a(verticalArrangement, alignment.k(), $composer, 0);
                                // The hash, local map and modifier from ComposedModifierKt.e are
                                // read before t() opens the column node.
                                int currentCompositeKeyHash$iv = ComposablesKt.a($composer, 0);
                                CompositionLocalMap localMap$iv = $composer.G();
                                Modifier modifier$iv = ComposedModifierKt.e($composer, inner$iv$iv);
                                ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                                Function0 factory$iv = companion.a();
                                if ($composer.w() == null) {
                                    ComposablesKt.c();
                                }
                                $composer.t();
                                // z() receives the factory only when o() is true; otherwise I()
                                // runs.
                                if ($composer.o()) {
                                    $composer.z(factory$iv);
                                } else {
                                    $composer.I();
                                }

                                Composer $composer$iv = Updater.a($composer);
                                // The ComposeUiNode.Companion accessors c(), e(), b() and d() are
                                // used in the same order as the named setters in the loading
                                // content: policy, locals, hash, modifier.
                                Updater.c($composer$iv, columnMeasurePolicy, companion.c());
                                Updater.c($composer$iv, localMap$iv, companion.e());
                                Function2 setCompositeKeyHash = companion.b();
                                // The hash is written and pushed through v() only when o() is true
                                // or the stored value read by g() differs.
                                if ($composer$iv.o() || !Intrinsics.areEqual($composer$iv.g(), currentCompositeKeyHash$iv)) {
                                    $composer$iv.L(currentCompositeKeyHash$iv);
                                    $composer$iv.v(currentCompositeKeyHash$iv, setCompositeKeyHash);
                                }
                                Updater.c($composer$iv, modifier$iv, companion.d());
                                ColumnScopeInstance columnScope = ColumnScopeInstance.a;
                                // The row modifier comes from SizeKt.h, and the row policy comes
                                // from arrangement.e() and alignment.i() with flags 54.
                                Modifier rowModifier = SizeKt.h(modifierCompanion, 0.0F, 1, null);
                                MeasurePolicy rowMeasurePolicy = RowKt.b(arrangement.e(), alignment.i(), $composer, 54);
                                // These values use separate "1" names because the row node opens
                                // nested inside the column, and the column's captured values stay
                                // separate from the row's.
                                int currentCompositeKeyHash$iv1 = ComposablesKt.a($composer, 0);
                                CompositionLocalMap localMap$iv1 = $composer.G();
                                Modifier modifier$iv1 = ComposedModifierKt.e($composer, rowModifier);
                                Function0 factory$iv1 = companion.a();
                                if ($composer.w() == null) {
                                    ComposablesKt.c();
                                }
                                $composer.t();
                                // This follows the same create-or-I() choice as the column,
                                // applied to the row.
                                if ($composer.o()) {
                                    $composer.z(factory$iv1);
                                } else {
                                    $composer.I();
                                }

                                Composer $composer$iv1 = Updater.a($composer);
                                Updater.c($composer$iv1, rowMeasurePolicy, companion.c());
                                Updater.c($composer$iv1, localMap$iv1, companion.e());
                                Function2 setCompositeKeyHash1 = companion.b();
                                // The row's hash is written only when o() is true or the value
                                // read back differs.
                                if ($composer$iv1.o() || !Intrinsics.areEqual($composer$iv1.g(), currentCompositeKeyHash$iv1)) {
                                    $composer$iv1.L(currentCompositeKeyHash$iv1);
                                    $composer$iv1.v(currentCompositeKeyHash$iv1, setCompositeKeyHash1);
                                }
                                Updater.c($composer$iv1, modifier$iv1, companion.d());
                                RowScopeInstance rowScope = RowScopeInstance.a;
                                // Painter, content description "user" and modifier SizeKt.n(16)
                                // are passed as given. Mask 120 sets bits 3 to 6, so the four
                                // arguments after them are defaults, and flags 432 are 384|48.
                                ImageKt.a(
                                        PainterResources_androidKt.c(
                                                MakeShiftTheme.INSTANCE.getDrawables($composer, MakeShiftTheme.ZERO).getUserIcon(),
                                                $composer,
                                                0
                                        ),
                                        "user",
                                        SizeKt.n(modifierCompanion, Dp.k(16)),
                                        null,
                                        null,
                                        0.0F,
                                        null,
                                        $composer,
                                        432,
                                        120
                                );
                                // SpacerKt.a with SizeKt.r(10) sits between the icon and the name
                                // in the row.
                                SpacerKt.a(SizeKt.r(modifierCompanion, Dp.k(10)), $composer, 6);
                                String name = $uiState.getName();
                                TextStyle nameStyle = MakeShiftTheme.INSTANCE.getTypography($composer, MakeShiftTheme.ZERO).getCardTitle();
                                // The name modifier is built through RowScope.b on the row scope
                                // with 1.0F and mask 2. It belongs to the row, so it is made
                                // before the row's R().
                                Modifier nameModifier = RowScope.b(rowScope, modifierCompanion, 1.0F, false, 2, null);
                                // Mask 232 sets bits 3, 5, 6 and 7. Only modifier, style, name and
                                // the primary text color (the 5th argument) are taken as given.
                                MakeShiftTextFieldKt.MakeShiftTextField(nameModifier, nameStyle, name, 0, MakeShiftTheme.INSTANCE.getColors($composer, MakeShiftTheme.ZERO).getTextPrimary(), null, 0, 0, $composer, 0, 232);
                                // This R() pairs with the row's t(), so WorkingDetails below is
                                // emitted after the row closes but still inside the column.
                                $composer.R();
                                // PaddingKt.m gets 22 as its only non-default value (mask 14).
                                // WorkingDetails receives the details from uiState with flags 6.
                                WorkingDetailsKt.WorkingDetails(
                                        PaddingKt.m(modifierCompanion, Dp.k(22), 0.0F, 0.0F, 0.0F, 14, null),
                                        $uiState.getDetails(),
                                        $composer,
                                        6,
                                        0
                                );
                                // The second R() pairs with the column's t(); the row's R() must
                                // come first.
                                $composer.R();
                                if (ComposerKt.H()) {
                                    ComposerKt.P();
                                }
                            }
                        }

                        @Override
                        public Object invoke(Object card, Object composer, Object changed) {
                            // card, composer and changed must be of the cast types, or a
                            // ClassCastException is thrown.
                            content((ColumnScope) card, (Composer) composer, ((Number) changed).intValue());
                            return Unit.INSTANCE;
                        }
                    }, $composer2, 54),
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
        if (scope != null) {
            // The lambda needs a final copy, holding either the received modifier or the
            // substituted Modifier.Companion.
            final Modifier finalModifier = modifier;
            // force arrives as an Object and is cast to Integer, then unboxed into the int
            // parameter, so a null force would throw.
            scope.a((restartComposer, force) ->
                    updatePeopleWorkingCard(
                            uiState,
                            finalModifier,
                            onClick,
                            changed,
                            $default,
                            (Composer) restartComposer,
                            (Integer) force
                    )
            );
        }

    }
}
