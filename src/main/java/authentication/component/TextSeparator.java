/*
 * Renders a full-width padded row of a line, the given text and a second line, where each line's
 * modifier is built from rowScope.a with 1.0f and true. textSeparator derives the change flag for
 * text, then either skips through A() or emits the row node and its three children. Both branches
 * end by handing recomposeTextSeparator to the restart scope, which reruns textSeparator with the
 * same text.
 */
package authentication.component;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material.DividerKt;
import androidx.compose.material.TextKt;

import androidx.compose.ui.text.font.GenericFontFamily;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

public abstract class TextSeparator {

    /**
     * Throws if text is null. Only the text slot, mask 6, is tracked in the flags.
     */
    public static final void textSeparator(String text, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(text, "text");
        Composer composer2 = composer.r(782646474);

        int changed2 = changed;

        // If the caller left the slot at 0, T(text) decides between 4 and 2. For example, with
        // changed 0 and T false, changed2 becomes 2, 2 & 3 == 2, and the body is skipped when u()
        // is true.
        if ((changed & 6) == 0) {
            changed2 |= composer2.T(text) ? 4 : 2;
        }
        if ((changed2 & 3) == 2 && composer2.u()) {
            composer2.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(782646474, changed2, -1, "ca.zalvorio.authentication.component.MSTextSeparator (MSTextSeparation.kt:19)");
            }
            Modifier.Companion modifierCompanion = Modifier.a_5;
            Modifier fillWidth = SizeKt.h(modifierCompanion, 0.0f, 1, null);
            float horizontalPadding = Dp.k(16);
            // spacing is passed through Dp.k twice: once as the second padding value of the row
            // and once as the padding around the text.
            float spacing = 8;

            Modifier padding = PaddingKt.j(fillWidth, horizontalPadding, Dp.k(spacing));

            // Emit the row layout node
            Alignment.Vertical verticalAlignment = Alignment.a.i();
            MeasurePolicy measurePolicy = RowKt.b(Arrangement.a.g(), verticalAlignment, composer2, 48);
            int hashCode = ComposablesKt.a(composer2, 0);
            CompositionLocalMap compositionLocalMap = composer2.G();
            Modifier materialized = ComposedModifierKt.e(composer2, padding);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.a_5;
            Function0 constructor = nodeCompanion.a();

            if (composer2.w() == null) {
                ComposablesKt.c();
            }
            composer2.t();
            if (composer2.o()){
                composer2.z(constructor);
            } else {
                composer2.I();
            }

            Composer updater = Updater.a(composer2);

            Updater.c(updater, measurePolicy, nodeCompanion.c());
            Updater.c(updater, compositionLocalMap, nodeCompanion.e());
            Function2 setCompositeKeyHash = nodeCompanion.b();

            // Writes the hash through setCompositeKeyHash only when o() is true or the stored
            // value differs, so a matching hash is left alone.
            if(updater.o() || !Intrinsics.areEqual(updater.g(), Integer.valueOf(hashCode))) {
                updater.L(Integer.valueOf(hashCode));
                updater.v(Integer.valueOf(hashCode), setCompositeKeyHash);
            }

            Updater.c(updater, materialized, nodeCompanion.d());

            RowScope rowScope = RowScopeInstance.a;

            Color.Companion colorCompanion = Color.b;
            // The line color comes from colorCompanion.h() with 0.4f passed as the second argument
            // to Color.m.
            long lineColor = Color.m(colorCompanion.h(), 0.4f, 0.0f, 0.0f, 0.0f, 14, null);
            Modifier weighted = rowScope.a(modifierCompanion, 1.0f, true);
            // 0.5 is converted through Dp.k and passed to SizeKt.i for both lines, so the two
            // lines use the same thickness value.
            float lineThickness = (float) 0.5;

            DividerKt.a(SizeKt.i(weighted, Dp.k(lineThickness)), lineColor, 0.0f, 0.0f, composer2, 48, 12);

            long h = colorCompanion.h();

            GenericFontFamily fontFamily = FontFamily.o.d();

            FontWeight fontWeight = FontWeight.o.d();

            long h2 = TextUnitKt.h(14);
            // (changed2 & 14) carries the text slot's bits into TextKt.b's flags alongside the
            // constant 200112, so the state T(text) recorded is handed on.
            TextKt.b(text, PaddingKt.k(modifierCompanion, Dp.k(spacing), 0.0f, 2, null), h, h2, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, (changed2 & 14) | 200112, 0, 130960);

            // Recomputed with the same arguments as lineColor, so both lines get equal colors.
            long lineColor2 = Color.m(colorCompanion.h(), 0.4f, 0.0f, 0.0f, 0.0f, 14, null);

            DividerKt.a(SizeKt.i(rowScope.a(modifierCompanion, 1.0f, true), Dp.k(lineThickness)), lineColor2, 0.0f, 0.0f, composer2, 48, 12);
            // Closes the row node after its three children. Moving this earlier would leave the
            // later children outside the row.
            composer2.R();

            if( ComposerKt.H()) {
                ComposerKt.P();
            }
        }

        // A null scope means no rerun is registered. Otherwise the lambda captures the original
        // text and changed.
        ScopeUpdateScope scope = composer2.y();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> recomposeTextSeparator(text, changed, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    private static final Unit recomposeTextSeparator(String str, int i, Composer composer, int i2) {
        // Sets bit 0 of the saved flags with i | 1 before passing them through
        // RecomposeScopeImplKt.a for the rerun.
        textSeparator(str, composer, RecomposeScopeImplKt.a(i | 1));
        return Unit.INSTANCE;
    }
}
