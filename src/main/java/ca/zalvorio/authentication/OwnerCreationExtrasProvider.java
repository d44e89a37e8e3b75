/*
 * Supplies the creation extras for a view model, taking the optional producer's result when there
 * is one and the activity's defaults otherwise.
 */
package ca.zalvorio.authentication;

import functions.Function0;

import internal.Lambda;

import androidx.activity.ComponentActivity;

import viewmodel.extras.Extras;

public final class OwnerCreationExtrasProvider extends Lambda implements Function0<Extras> {
    final Function0 $extrasProducer;
    final ComponentActivity $activity;

    public OwnerCreationExtrasProvider(Function0 function0, ComponentActivity activity) {
        super(0);
        this.$extrasProducer = function0;
        this.$activity = activity;
    }

    @Override
    public final Extras invoke() {
        Extras extras;
        Function0 function0 = this.$extrasProducer;
        // The producer is skipped when it is null. Whether it is null or returns null, the
        // activity's default extras are returned instead.
        return (function0 == null || (extras = (Extras) function0.invoke()) == null) ? this.$activity.getDefaultViewModelCreationExtras() : extras;
    }
}
