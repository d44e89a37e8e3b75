/*
 * Shows the agreement screen as this activity's Compose content, wrapped in the app theme, with
 * AgreementContent doing the actual rendering. It also declares a BreakViewModel scoped to this
 * activity, built lazily by ViewModelLazy from the store, factory and extras provider lambdas.
 */
package ca.zalvorio.makeshift.timeclock.alriren.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Lazy;
import kotlin.Unit;

import designsystem.theme.MakeShiftThemeKt;

import app.alriren.ui.BreakViewModel;

public final class AgreementActivity extends BaseAgreementActivity {
    /**
     * ViewModelLazy creates the view model on first access only. It gets the store from
     * StoreProvider and the factory from DefaultFactoryProvider. ExtrasProvider is given a null
     * producer, so it falls back to the activity's default creation extras.
     */
    private final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BreakViewModel.class), new StoreProvider(this), new DefaultFactoryProvider(this), new ExtrasProvider(null, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent$default(this, null, ComposableLambdaKt.composableLambdaInstance(-1909365625, true, new Function2() {

            public final void render(Composer composer, int changed) {
                // If the low two bits of changed equal 2 and the composer allows skipping, the
                // whole group is skipped and nothing is recomposed.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1909365625, changed, -1, "ca.zalvorio.makeshift.timeclock.alriren.ui.AgreementActivity.onCreate.<anonymous> (AgreementActivity.kt:26)");
                    }
                    // Key 882039939 for the remembered lambda matches the trace key that
                    // AgreementContent reports, so both refer to the same composable group.
                    MakeShiftThemeKt.MakeShiftTheme(null, false, ComposableLambdaKt.rememberComposableLambda(882039939, true, new AgreementContent(AgreementActivity.this), composer, 54), composer, 384, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                // Unboxes the generic Function2 arguments for render and returns Unit, as Kotlin
                // callers expect.
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }), 1, null);
    }
}
