/*
 * Hands back the activity's view model store when invoked, reading it from the stored activity at
 * call time.
 */
package ca.zalvorio.authentication;

import functions.Function0;

import internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    final ComponentActivity $activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.$activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.$activity.getViewModelStore();
    }
}
