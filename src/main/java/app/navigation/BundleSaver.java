/*
 * Singleton two-argument function that saves a NavHostController: given a SaverScope and the
 * controller, it returns the controller's state Bundle and does not use the scope.
 */
package app.navigation;

import functions.Function2;

import jvm.Lambda;

import navigation.NavHostController;

import saveable.SaverScope;

import android.os.Bundle;

final class BundleSaver extends Lambda implements Function2 {
    public static final BundleSaver INSTANCE = new BundleSaver();

    BundleSaver() {
        super(2);
    }

    public final Bundle saveState(final SaverScope scope, final NavHostController navHostController) {
        return navHostController.saveState();
    }

    @Override
    public Object invoke(Object scope, Object controller) {
        // Casts the untyped arguments; a non-null argument of another type throws
        // ClassCastException.
        return saveState((SaverScope) scope, (NavHostController) controller);
    }
}
