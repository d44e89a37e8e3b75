/*
 * Supplies the body placed inside the loading card: a box node holding a progress indicator tinted
 * with the theme's progress-indicator color. Values the node needs are captured first: the
 * composite key hash, the local map and the materialized modifier. Then the node is opened, its
 * measure policy, locals, hash and modifier are applied through ComposeUiNode setters, the
 * indicator is emitted as its child, and the node is closed with R(). invoke adapts the generic
 * three-argument call to content and returns Unit.
 */
package app.ui.card;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.ProgressIndicatorKt;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import designsystem.theme.MakeShiftTheme;

import androidx.compose.ui.Alignment;

import kotlin.Unit;


final class LoadingCardContent implements Function3 {

    public static final LoadingCardContent instance = new LoadingCardContent();

    /**
     * Flag 17 is 16|1, so the branch that calls A() is reachable only when $changed masked by 17
     * reads exactly 16. For example, $changed of 16 gives 16, while 17 or 0 go to the body.
     */
    public final void content(ColumnScope Card, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(Card, "$this$Card");
        if (($changed & 17) == 16 && $composer.u()) {
            $composer.A();
        } else {
            // H() guards both the Q call here and the P call at the end, so the two always run
            // together or not at all.
            if (ComposerKt.H()) {
                ComposerKt.Q(1403068927, $changed, -1, "ca.zalvorio.makeshift.schedule.ui.card.ComposableSingletons$LoadingCardKt.lambda-1.<anonymous> (LoadingCard.kt:37)");
            }

            Modifier loadingCardModifier = SizeKt.f(
                    Modifier.Companion,
                    0,
                    1,
                    null
            );
            // The box measure policy is built from Alignment.Companion.e() with false, before the
            // node opens, because the setter below consumes it.
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(
                    Alignment.Companion.e(),
                    false
            );
            // The hash, local map and materialized modifier are read before t(), while the
            // composer is still positioned outside the new node.
            int currentCompositeKeyHash$iv = ComposablesKt.a($composer, 0);
            CompositionLocalMap localMap$iv = $composer.G();
            Modifier modifier$iv = ComposedModifierKt.materializeModifier($composer, loadingCardModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory$iv = companion.getConstructor();
            if ($composer.w() == null) {
                ComposablesKt.c();
            }
            $composer.t();
            // The constructor factory is handed to z() only when o() is true; otherwise I() runs
            // and the factory is not used.
            if ($composer.o()) {
                $composer.z(factory$iv);
            } else {
                $composer.I();
            }
            Composer $composer$iv = Updater.a($composer);
            Updater.c($composer$iv, boxMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.c($composer$iv, localMap$iv, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The hash is stored with L() and pushed through the setter with v() only when o() is
            // true or the value read by g() differs. An equal stored hash leaves both calls out.
            if ($composer$iv.o() || !Intrinsics.areEqual($composer$iv.g(), currentCompositeKeyHash$iv)) {
                $composer$iv.L(currentCompositeKeyHash$iv);
                $composer$iv.v(currentCompositeKeyHash$iv, setCompositeKeyHash);
            }
            Updater.c($composer$iv, modifier$iv, companion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Mask 29 is binary 11101, which leaves only bit 1 clear, so only the second argument,
            // the theme color, is passed as given.
            ProgressIndicatorKt.a(null, MakeShiftTheme.INSTANCE.getColors($composer, MakeShiftTheme.ZERO).getProgressIndicator(), 0.0F, 0L, 0, $composer, 0, 29);
            // This R() pairs with the t() above, and it comes after the indicator so the indicator
            // is emitted between them.
            $composer.R();
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
    }

    @Override
    public Object invoke(Object card, Object composer, Object changed) {
        // changed must be a Number, and card and composer must be of the cast types; any other
        // value throws ClassCastException.
        content((ColumnScope) card, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
