/*
 * Hands out the activity's default ViewModelProvider.Factory when invoked. AgreementActivity uses
 * it as the factory producer for its lazily created view model.
 */
package ca.zalvorio.makeshift.timeclock.alriren.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The factory is fetched at call time, not at construction, so it comes from the
        // activity's state when the view model is first created.
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
