/*
 * Renders a date header with Compose. A box filled with the theme's surface color holds a card
 * whose CardColors are built from the theme's onSurface color. Inside the card, a column holds a
 * row of PreviousAndNextButton and the caller's actionButton, followed by a divider. The box, the
 * column and the row are each emitted by the same sequence: build a measure policy, read the key
 * hash, local map and materialized modifier, open the node, write those values through Updater,
 * then emit the children. A parameter bitmask decides whether the body is skipped, and a restart
 * lambda lets the runtime call the bar again.
 */
package app.dateselection;

import androidx.compose.ui.layout.MeasurePolicy;

import theme.AppTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardKt;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.material.DividerKt;

import androidx.compose.ui.Alignment;

import kotlin.Unit;

import calendar.PreviousAndNextButtonKt;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;

public abstract class DateSelectionBarKt {

    /**
     * currentValue and both click callbacks go only to PreviousAndNextButton, while actionButton
     * is invoked inside the same row with the card's composer and 0. A null in any of the four
     * object arguments throws before anything is emitted.
     */
    public static final void dateSelectionBar(final String currentValue, final Function0 onPreviousClick, final Function0 onNextClick, final Function2 actionButton, Composer parentComposer, final int changed) {
        Intrinsics.checkNotNullParameter(currentValue, "currentValue");
        Intrinsics.checkNotNullParameter(onPreviousClick, "onPreviousClick");
        Intrinsics.checkNotNullParameter(onNextClick, "onNextClick");
        Intrinsics.checkNotNullParameter(actionButton, "actionButton");
        // The same key -1240849106 is given to ComposerKt.Q below, and the rest of the body uses
        // the returned $composer rather than parentComposer.
        Composer $composer = parentComposer.r(-1240849106);
        // Mark each parameter as changed or unchanged unless the caller already did
        int $dirty = changed;
        // Each parameter owns a three-bit slot, so the masks 6, 48, 384 and 3072 step by a factor
        // of eight. A slot the caller left at zero gets the higher value (4, 32, 256, 2048) when
        // the check returns true and the lower one otherwise. Example: changed 0 with all four
        // checks false gives 2 + 16 + 128 + 1024 = 1170.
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
        // 1171 selects the lower bit of each slot plus bit 0, so the body is bypassed only when
        // all four slots hold the lower value, bit 0 is clear and u() is true. With currentValue
        // marked 4, $dirty is 1172, and 1172 & 1171 gives 1168, so the body runs.
        if (($dirty & 1171) == 1170 && $composer.u()) {
            $composer.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(-1240849106, $dirty, -1, "com.example.scheduler.designsystem.component.header.DateSelectionBar (DateSelectionBar.kt:31)");
            }
            Modifier bgModifier = BackgroundKt.b(SizeKt.h(Modifier.Companion, 0.0F, 1, null), AppTheme.INSTANCE.getColors($composer, 6).getSurface(), null, 2, null);
            MeasurePolicy maybeCachedBoxMeasurePolicy = BoxKt.h(Alignment.a.o(), false);
            // The key hash, local map and materialized modifier are captured before the node
            // sequence begins and are written into the node through Updater.c just after it.
            int compoundKeyHash$iv = ComposablesKt.a($composer, 0);
            CompositionLocalMap currentCompositionLocalMap$iv = $composer.G();
            Modifier materializeModifier$iv = ComposedModifierKt.e($composer, bgModifier);
            Function0 factory$iv$iv = ComposeUiNode.a_5.a();
            if ($composer.w() == null) {
                ComposablesKt.c();
            }
            $composer.t();
            if ($composer.o()) {
                $composer.z(factory$iv$iv);
            } else {
                $composer.I();
            }
            Composer boxUpdater = Updater.a($composer);
            Updater.c(boxUpdater, maybeCachedBoxMeasurePolicy, ComposeUiNode.a_5.c());
            Updater.c(boxUpdater, currentCompositionLocalMap$iv, ComposeUiNode.a_5.e());
            Function2 block$iv$iv = ComposeUiNode.a_5.b();
            // The key hash is written only when o() returns true or the value from g() differs
            // from compoundKeyHash$iv.
            if (boxUpdater.o() || !Intrinsics.areEqual(boxUpdater.g(), compoundKeyHash$iv)) {
                boxUpdater.L(compoundKeyHash$iv);
                boxUpdater.v(compoundKeyHash$iv, block$iv$iv);
            }
            Updater.c(boxUpdater, materializeModifier$iv, ComposeUiNode.a_5.d());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier modifier$iv = SizeKt.h(Modifier.Companion, 0.0F, 1, null);
            CardDefaults cardDefaults = CardDefaults.a;
            long j$iv = AppTheme.INSTANCE.getColors($composer, 6).getOnSurface();
            // stableFlags is shifted into the flag argument of both card calls: by 12 for the
            // colors, and by 18 ORed with 6 for the elevation.
            int stableFlags = CardDefaults.b;
            // Only the first argument carries a value: the onSurface color here and Dp 0 in the
            // elevation call. The trailing masks 14 and 62 (binary 1110 and 111110) have a bit set
            // for every later position.
            CardColors cardColors$iv = cardDefaults.b(j$iv, 0L, 0L, 0L, $composer, stableFlags << 12, 14);
            // Card with rounded top corners
            CardKt.a(modifier$iv, RoundedCornerShapeKt.d(Dp.k(16), Dp.k(16), Dp.k(0), Dp.k(0)), cardColors$iv,
                    cardDefaults.c(Dp.k(0), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, $composer, stableFlags << 18 | 6, 62), null,
                    ComposableLambdaKt.d(25848630, true, new Function3() {
                // Unpacks the column scope, composer and flag integer from the untyped arguments,
                // runs content, and returns Unit.
                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    content((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }

                public final void content(ColumnScope $this$Card, Composer cardComposer, int changed2) {
                    Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
                    // The content is skipped only when bit 16 is set, bit 1 is clear and
                    // cardComposer.u() is true. A value of 16 passes the mask test, while 17 or 0
                    // fail it and the content is built.
                    if ((changed2 & 17) == 16 && cardComposer.u()) {
                        cardComposer.A();
                        return;
                    }
                    if (ComposerKt.H()) {
                        ComposerKt.Q(25848630, changed2, -1, "com.example.scheduler.designsystem.component.header.DateSelectionBar.<anonymous>.<anonymous> (DateSelectionBar.kt:44)");
                    }
                    // Column holding the selection row and a divider below it
                    Modifier.Companion companion = Modifier.Companion;
                    Arrangement.Vertical verticalArrangement$iv = Arrangement.a.h();
                    MeasurePolicy columnMeasurePolicy$iv = ColumnKt.a(verticalArrangement$iv, Alignment.a.k(), cardComposer, 0);
                    int compoundKeyHash$iv2 = ComposablesKt.a(cardComposer, 0);
                    CompositionLocalMap currentCompositionLocalMap$iv2 = cardComposer.G();
                    Modifier materializeModifier$iv2 = ComposedModifierKt.e(cardComposer, companion);
                    Function0 factory$iv$iv2 = ComposeUiNode.a_5.a();
                    if (cardComposer.w() == null) {
                        ComposablesKt.c();
                    }
                    cardComposer.t();
                    if (cardComposer.o()) {
                        cardComposer.z(factory$iv$iv2);
                    } else {
                        cardComposer.I();
                    }
                    Composer columnUpdater = Updater.a(cardComposer);
                    Updater.c(columnUpdater, columnMeasurePolicy$iv, ComposeUiNode.a_5.c());
                    Updater.c(columnUpdater, currentCompositionLocalMap$iv2, ComposeUiNode.a_5.e());
                    Function2 block$iv$iv2 = ComposeUiNode.a_5.b();
                    if (columnUpdater.o() || !Intrinsics.areEqual(columnUpdater.g(), compoundKeyHash$iv2)) {
                        columnUpdater.L(compoundKeyHash$iv2);
                        columnUpdater.v(compoundKeyHash$iv2, block$iv$iv2);
                    }
                    Updater.c(columnUpdater, materializeModifier$iv2, ComposeUiNode.a_5.d());
                    ColumnScopeInstance columnScope = ColumnScopeInstance.a;
                    Alignment.Vertical verticalAlignment$iv = Alignment.a.i();
                    Modifier modifierPadding = PaddingKt.k(SizeKt.h(companion, 0.0F, 1, null), 0.0F, Dp.k(4), 1, null);
                    MeasurePolicy rowMeasurePolicy$iv = RowKt.b(Arrangement.a.e(), verticalAlignment$iv, cardComposer, 54);
                    int compoundKeyHash$iv3 = ComposablesKt.a(cardComposer, 0);
                    CompositionLocalMap currentCompositionLocalMap$iv3 = cardComposer.G();
                    Modifier materializeModifier$iv3 = ComposedModifierKt.e(cardComposer, modifierPadding);
                    Function0 factory$iv$iv3 = ComposeUiNode.a_5.a();
                    if (cardComposer.w() == null) {
                        ComposablesKt.c();
                    }
                    cardComposer.t();
                    if (cardComposer.o()) {
                        cardComposer.z(factory$iv$iv3);
                    } else {
                        cardComposer.I();
                    }
                    Composer rowUpdater = Updater.a(cardComposer);
                    Updater.c(rowUpdater, rowMeasurePolicy$iv, ComposeUiNode.a_5.c());
                    Updater.c(rowUpdater, currentCompositionLocalMap$iv3, ComposeUiNode.a_5.e());
                    Function2 block$iv$iv3 = ComposeUiNode.a_5.b();
                    if (rowUpdater.o() || !Intrinsics.areEqual(rowUpdater.g(), compoundKeyHash$iv3)) {
                        rowUpdater.L(compoundKeyHash$iv3);
                        rowUpdater.v(compoundKeyHash$iv3, block$iv$iv3);
                    }
                    Updater.c(rowUpdater, materializeModifier$iv3, ComposeUiNode.a_5.d());
                    RowScopeInstance rowScope = RowScopeInstance.a;
                    // PreviousAndNextButton is called first and actionButton second, so the
                    // caller's button follows the previous and next controls in the row.
                    PreviousAndNextButtonKt.PreviousAndNextButton(currentValue, onPreviousClick, onNextClick, cardComposer, 0);
                    actionButton.invoke(cardComposer, 0);
                    // Each R() pairs with a t() above in reverse order: this one with the row's,
                    // the next with the column's, and the one after the Card call with the box's.
                    // The divider therefore sits between the row's and the column's closing calls.
                    cardComposer.R();
                    // The divider's modifier passes Dp 12 as the first value to PaddingKt.k and
                    // leaves the second at 0.0F, marked by mask 2.
                    DividerKt.divider(PaddingKt.k(companion, Dp.k(12), 0.0F, 2, null), cardComposer, 6, 0);
                    cardComposer.R();
                    if (ComposerKt.H()) {
                        ComposerKt.P();
                    }
                }
            }, $composer, 54), $composer, 196614, 16);
            $composer.R();
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        // Let the runtime recompose this bar with the same arguments
        ScopeUpdateScope endRestartGroup = $composer.y();
        if (endRestartGroup != null) {
            // The lambda captures the original changed, not $dirty, so a restart recomputes every
            // slot from the caller's mask.
            endRestartGroup.a((composer, flags) -> restartDateSelectionBar(currentValue, onPreviousClick, onNextClick, actionButton, changed, (Composer) composer, (Integer) flags));
        }
    }

    /**
     * Calls dateSelectionBar again with the captured arguments and the composer supplied at
     * restart. Bit 0 is ORed into the captured mask before RecomposeScopeImplKt.a, so changed 0
     * becomes 1.
     */
    private static final Unit restartDateSelectionBar(String $currentValue, Function0 $onPreviousClick, Function0 $onNextClick, Function2 $actionButton, int $changed, Composer composer, int i) {
        dateSelectionBar($currentValue, $onPreviousClick, $onNextClick, $actionButton, composer, RecomposeScopeImplKt.a($changed | 1));
        return Unit.INSTANCE;
    }
}
