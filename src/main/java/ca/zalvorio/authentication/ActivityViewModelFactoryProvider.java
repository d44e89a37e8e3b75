/*
 * Hands out the activity's default view model factory on demand. The factory is read from the
 * activity at each invoke rather than captured when this object is built.
 */
package ca.zalvorio.authentication;

import functions.Function0;

import internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class ActivityViewModelFactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {
    final ComponentActivity $activity;

    public ActivityViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.$activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.$activity.getDefaultViewModelProviderFactory();
    }
}
