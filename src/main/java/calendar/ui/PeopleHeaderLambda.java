/*
 * Composable that lays out one row node holding a single text built from the people_working_title
 * string resource. The measure policy, local map and modifier are prepared first. Then z(factory)
 * or I() is called depending on o(), and those values are written into the node through Updater.c.
 * Only after that is the text emitted, before $composer.R(). The n method adapts untyped Function2
 * calls.
 */
package calendar.ui;

import Ia.Function0;
import Ia.Function2;

import Ja.Intrinsics;

import E0.MeasurePolicy;

import G0.ComposeUiNode;

import W.ComposablesKt;
import W.Composer;
import W.ComposerKt;
import W.CompositionLocalMap;
import W.Updater;

import resources.R;

import T.TextKt;

import a1.TextUnitKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import i0.Alignment;

import y.Arrangement;
import y.RowKt;
import y.RowScopeInstance;

import S0.FontWeight;

import J0.StringResources_androidKt;

import ua.Unit;

final class PeopleHeaderLambda implements Function2 {
    public static final PeopleHeaderLambda INSTANCE = new PeopleHeaderLambda();

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.u()) {
            $composer.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(-1908415254, $changed, -1, "ca.zalvorio.makeshift.schedule.ui.screen.ComposableSingletons$PeopleWorkingScreenKt.lambda-1.<anonymous> (PeopleWorkingScreen.kt:72)");
            }

            // The modifier starts from Modifier.Companion and passes through SizeKt.d with the
            // arguments 0 and 1 as given.
            Modifier modifier$iv = SizeKt.d(Modifier.Companion, 0.0F, 1, null);
            Alignment.Vertical verticalAlignment$iv = Alignment.Companion.i();
            // The row measure policy combines Arrangement.INSTANCE.g() with the vertical alignment
            // from Alignment.Companion.i().
            MeasurePolicy rowMeasurePolicy$iv = RowKt.b(Arrangement.INSTANCE.g(), verticalAlignment$iv, $composer, 48);
            int compositeKeyHash$iv = ComposablesKt.a($composer, 0);
            CompositionLocalMap localMap$iv = $composer.G();
            Modifier materializedModifier$iv = ComposedModifierKt.e($composer, modifier$iv);
            Function0 factory$iv = ComposeUiNode.Companion.a();
            // ComposablesKt.c() is called when w() returns null, and execution then continues with
            // the same steps.
            if ($composer.w() == null) {
                ComposablesKt.c();
            }

            $composer.t();
            // o() selects between z(factory$iv) and I(). The factory is handed over only in the
            // true case.
            if ($composer.o()) {
                $composer.z(factory$iv);
            } else {
                $composer.I();
            }

            Composer $this$traceEventStart$iv$iv = Updater.a($composer);
            Updater.c($this$traceEventStart$iv$iv, rowMeasurePolicy$iv, ComposeUiNode.Companion.c());
            Updater.c($this$traceEventStart$iv$iv, localMap$iv, ComposeUiNode.Companion.e());
            Function2 var18 = ComposeUiNode.Companion.b();
            // The key hash is written with L() and passed with var18 to v() when o() is true or
            // when g() differs from compositeKeyHash$iv. For example, a stored 42 against a new 43
            // takes this branch, while 42 against 42 with o() false skips it.
            if ($this$traceEventStart$iv$iv.o() || !Intrinsics.b($this$traceEventStart$iv$iv.g(), compositeKeyHash$iv)) {
                $this$traceEventStart$iv$iv.L(compositeKeyHash$iv);
                $this$traceEventStart$iv$iv.v(compositeKeyHash$iv, var18);
            }

            // The materialized modifier is the last value written through Updater.c, after the
            // measure policy and local map.
            Updater.c($this$traceEventStart$iv$iv, materializedModifier$iv, ComposeUiNode.Companion.d());
            RowScopeInstance it = RowScopeInstance.INSTANCE;
            String var22 = StringResources_androidKt.b(R.people_working_title, $composer, 0);
            long var10008 = TextUnitKt.h(19);
            FontWeight var10004 = FontWeight.Companion.e();
            // Only the text, the value from TextUnitKt.h(19) and FontWeight.Companion.e() are set.
            // The other positions carry the null, zero and false values shown.
            TextKt.b(var22, null, 0L, var10008, null, var10004, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 199680, 0, 131030);
            // R() follows the text, so the text stays between the node setup and this call.
            $composer.R();
            if (ComposerKt.H()) {
                ComposerKt.P();
            }

        }
    }

    @Override
    public Object n(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
