/*
 * Lays out a padded, full-width row holding two clickable text labels with a divider between them.
 * Clicking a label passes a URL read from string resources to its own callback. termsOfUse first
 * folds the parameters into change flags and then either skips the body or emits the row node and
 * its children. It then hands recomposeTermsOfUse to the restart scope, so later passes rerun
 * termsOfUse with the same arguments. Each label's interaction source and click lambda are stored
 * in composer slots inside U/J groups and read back with g() on later passes.
 */
package authentication.component;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material.DividerKt;
import androidx.compose.material.TextKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import authentication.R;

import kotlin.Unit;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

public abstract class TermsOfUse {

    /**
     * Both callbacks are checked for null. The modifier is not checked, because a set bit 1 in
     * defaults replaces it. changed holds a separate slot for each parameter: mask 6 for the
     * modifier, 48 for onTermsClick and 384 for onPrivacyClick.
     */
    public static final void termsOfUse(Modifier modifier, Function1 onTermsClick, Function1 onPrivacyClick, Composer composer, int changed, int defaults) {
        Composer composer2;
        int changed2 = changed;
        Intrinsics.checkNotNullParameter(onTermsClick, "onTermsClick");
        Intrinsics.checkNotNullParameter(onPrivacyClick, "onPrivacyClick");
        Composer composer3 = composer.r(-1327606565);

        // When bit 1 of defaults is set, the modifier slot is forced to 6 and Modifier.a_5
        // replaces the modifier further down. Otherwise, if the caller left the slot at 0,
        // T(modifier) decides between 4 and 2.
        int defaults2 = defaults & 1;
        if (defaults2 != 0) {
            changed2 |= 6;
        } else if ((changed2 & 6) == 0) {
            changed2 |= composer3.T(modifier) ? 4 : 2;
        }

        // This step and the next fill the callback slots the same way: a default bit forces the
        // whole mask, and otherwise l() decides between the higher value (32 or 256) and the lower
        // one (16 or 128).
        if ((defaults & 2) != 0) {
            changed2 |= 48;
        } else if ((changed & 48) == 0) {
            changed2 |= composer3.l(onTermsClick) ? 32 : 16;
        }

        if ((defaults & 4) != 0) {
            changed2 |= 384;
        } else if ((changed & 384) == 0) {
            changed2 |= composer3.l(onPrivacyClick) ? 256 : 128;
        }

        // 147 is 1+2+16+128, so it tests bit 0 and the lower value of each slot. For example,
        // changed2 = 2|16|128 gives 146, and only then, with u() true, is the whole body skipped
        // through A().
        if ((changed2 & 147) == 146 && composer3.u()) {
            composer3.A();
            composer2 = composer3;
        } else {
            // The default modifier is substituted only on this branch. On the skip branch the
            // modifier stays as it was passed.
            if (defaults2 != 0) {
                modifier = Modifier.a_5;
            }
            if (ComposerKt.H()) {
                ComposerKt.Q(-1327606565, changed2, -1, "ca.zalvorio.authentication.component.MSTermsOfUse (MSTermsOfUse.kt:28)");
            }

            // Both URLs are read before the row is emitted so that the click lambdas below can
            // take them as keys and capture them.
            String format = StringResources_androidKt.b(R.string.terms_first_link_url, composer3, 0);
            String format2 = StringResources_androidKt.b(R.string.terms_second_link_url, composer3, 0);

            Modifier padding = PaddingKt.i(SizeKt.h(modifier, 0.0f, 1, null), Dp.k(16));

            // Emit the row layout node
            MeasurePolicy measurePolicy = RowKt.b(Arrangement.a.b(), Alignment.a.i(), composer3, 54);
            int hashCode = ComposablesKt.a(composer3, 0);
            CompositionLocalMap compositionLocalMap = composer3.G();
            Modifier materialized = ComposedModifierKt.e(composer3, padding);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.a_5;
            Function0 constructor = nodeCompanion.a();
            if (composer3.w() == null) {
                ComposablesKt.c();
            }
            composer3.t();
            if (composer3.o()) {
                composer3.z(constructor);
            } else {
                composer3.I();
            }
            Composer updater = Updater.a(composer3);
            Updater.c(updater, measurePolicy, nodeCompanion.c());
            Updater.c(updater, compositionLocalMap, nodeCompanion.e());
            Function2 setCompositeKeyHash = nodeCompanion.b();
            // The hash is written through setCompositeKeyHash only when o() is true or the stored
            // value differs from hashCode, so an unchanged hash is not written again.
            if (updater.o() || !Intrinsics.areEqual(updater.g(), Integer.valueOf(hashCode))) {
                updater.L(Integer.valueOf(hashCode));
                updater.v(Integer.valueOf(hashCode), setCompositeKeyHash);
            }
            Updater.c(updater, materialized, nodeCompanion.d());

            RowScopeInstance rowScope = RowScopeInstance.a;
            String format3 = StringResources_androidKt.b(R.string.terms_first_link_title, composer3, 0);
            Modifier.Companion modifierCompanion = Modifier.a_5;
            // The group key 657733401 keeps this slot apart from the others. When g() returns the
            // value of composerCompanion.a(), a new source from InteractionSourceKt.a() is stored
            // with L; otherwise the stored source is reused.
            composer3.U(657733401);
            Object rememberedSource = composer3.g();
            Composer.Companion composerCompanion = Composer.a;

            if (rememberedSource == composerCompanion.a()) {
                rememberedSource = InteractionSourceKt.a();
                composer3.L(rememberedSource);
            }
            MutableInteractionSource termsInteractionSource = (MutableInteractionSource) rememberedSource;
            composer3.J();
            composer3.U(657730220);
            // The non-short-circuit | means T(format) runs on every pass. (changed2 & 112) == 32
            // holds when l(onTermsClick) returned true or the caller passed 32 in that slot.
            boolean termsChanged = composer3.T(format) | ((changed2 & 112) == 32);

            Object rememberedTermsClick = composer3.g();
            if (termsChanged || rememberedTermsClick == composerCompanion.a()) {
                // The lambda passes format, the first URL, to onTermsClick, not the title format3
                // that is shown on screen.
                Function0 function0 = () -> invokeTermsClick(onTermsClick, format);

                composer3.L(function0);
                rememberedTermsClick = function0;
            }
            composer3.J();

            // Shows the first title with the clickable modifier built from the remembered source
            // and lambda. Both labels use the same color value and size 14.
            TextKt.b(format3, ClickableKt.b(modifierCompanion, termsInteractionSource, null, false, null, null, (Function0) rememberedTermsClick, 28, null), ColorKt.d(4292539384L), TextUnitKt.h(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 3456, 0, 131056);

            // The divider color comes from Color.b.a() with 0.3f as the second argument to
            // Color.m.
            long dividerColor = Color.m(Color.b.a(), 0.3f, 0.0f, 0.0f, 0.0f, 14, null);
            Modifier dividerModifier = SizeKt.i(PaddingKt.k(modifierCompanion, Dp.k(8), 0.0f, 2, null), Dp.k(14));

            DividerKt.a(SizeKt.r(dividerModifier, Dp.k(1)), dividerColor, 0.0f, 0.0f, composer3, 54, 12);
            String format4 = StringResources_androidKt.b(R.string.terms_second_link_title, composer3, 0);

            // Mirrors the first label with its own group keys, 657752505 and 657749200, so the
            // second source and lambda sit in separate slots and never reuse the first label's.
            composer3.U(657752505);
            Object rememberedSource2 = composer3.g();
            if (rememberedSource2 == composerCompanion.a()) {
                rememberedSource2 = InteractionSourceKt.a();
                composer3.L(rememberedSource2);
            }
            MutableInteractionSource privacyInteractionSource = (MutableInteractionSource) rememberedSource2;
            composer3.J();

            composer3.U(657749200);

            // 896 masks the onPrivacyClick slot, and 256 is the value l(onPrivacyClick) sets when
            // it returns true.
            boolean privacyChanged = composer3.T(format2) | ((changed2 & 896) == 256);

            Object rememberedPrivacyClick = composer3.g();
            if (privacyChanged || rememberedPrivacyClick == composerCompanion.a()) {
                // Captures format2, so the second callback receives the second URL.
                Function0 function02 = () -> invokePrivacyClick(onPrivacyClick, format2);

                composer3.L(function02);
                rememberedPrivacyClick = function02;
            }
            composer3.J();

            TextKt.b(format4, ClickableKt.b(modifierCompanion, privacyInteractionSource, null, false, null, null, (Function0) rememberedPrivacyClick, 28, null), ColorKt.d(4292539384L), TextUnitKt.h(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 3456, 0, 131056);

            // R() closes the row node that was opened after t(), and it must come after both
            // labels and the divider.
            composer3.R();
            composer2 = composer3;

            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }

        // y() is read after both branches, so skipped and full passes both register the restart
        // lambda. If y() returns null, nothing is registered.
        ScopeUpdateScope scope = composer2.y();

        if (scope != null) {
            // The captured modifier is the value after any default substitution. The original
            // defaults is also passed on, so a defaulted modifier is replaced again on the rerun.
            Modifier finalModifier = modifier;
            scope.a((nextComposer, nextChanged) -> recomposeTermsOfUse(finalModifier, onTermsClick, onPrivacyClick, changed, defaults, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Adapts the one-argument callback to a Unit-returning call for the remembered click lambda.
     * invokePrivacyClick below does the same.
     */
    private static final Unit invokeTermsClick(Function1 function1, String str) {
        function1.invoke(str);
        return Unit.INSTANCE;
    }

    private static final Unit invokePrivacyClick(Function1 function1, String str) {
        function1.invoke(str);
        return Unit.INSTANCE;
    }

    private static final Unit recomposeTermsOfUse(Modifier modifier, Function1 function1, Function1 function12, int i, int i2, Composer composer, int i3) {
        // i | 1 sets bit 0 of the saved caller flags before they go through
        // RecomposeScopeImplKt.a, and defaults i2 is passed unchanged.
        termsOfUse(modifier, function1, function12, composer, RecomposeScopeImplKt.a(i | 1), i2);
        return Unit.INSTANCE;
    }
}
