/*
 * Renders the biometric opt-in destination of the navigation graph. It takes the opt-in view model
 * from the activity and hands it to the opt-in screen, together with a callback that leads to the
 * login screen. That callback is kept in the composition and rebuilt only when the navigation
 * controller changes. The navigation host calls invoke with generic arguments, and invoke unpacks
 * the back stack entry, composer and change flags before calling Content.
 */
package ca.zalvorio.authentication;

import authentication.screen.BiometricOptInScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import app.auth2.BiometricOptInViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.Unit;

final class BiometricOptInScreenContent implements Function3 {
    /**
     * Activity that supplies the view model; it is read again each time Content runs.
     */
    final AuthenticationActivity $activity;
    /**
     * Shared controller that the callback navigates with, and the value whose change forces the
     * callback to be rebuilt.
     */
    final NavHostController $navController;

    BiometricOptInScreenContent(AuthenticationActivity authenticationActivity, NavHostController navHostController) {
        this.$activity = authenticationActivity;
        this.$navController = navHostController;
    }

    // Goes to the login screen and drops the opt-in screen from the back stack.
    private static final Unit navigateToLogin(NavHostController navHostController) {
        navHostController.navigate("loginScreen", builder -> popUpToBiometricOptIn((NavOptionsBuilder) builder));
        return Unit.INSTANCE;
    }

    /**
     * Pops entries up to the opt-in route before moving to login. makeInclusive also removes the
     * opt-in entry itself, so pressing back from login cannot land on the opt-in screen again.
     */
    private static final Unit popUpToBiometricOptIn(NavOptionsBuilder $this$navigate) {
        Intrinsics.checkNotNullParameter($this$navigate, "$this$navigate");
        $this$navigate.popUpTo("biometricOptInScreen", builder -> makeInclusive((PopUpToBuilder) builder));
        return Unit.INSTANCE;
    }

    /**
     * With inclusive set, "biometricOptInScreen" is removed along with every entry above it.
     * Without it, the opt-in screen would stay on the back stack beneath login.
     */
    private static final Unit makeInclusive(PopUpToBuilder popUpToBuilder) {
        Intrinsics.checkNotNullParameter(popUpToBuilder, "$this$popUpTo");
        popUpToBuilder.setInclusive(true);
        return Unit.INSTANCE;
    }

    public final void Content(NavBackStackEntry it, Composer $composer, int i) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1649522529, i, -1, "ca.zalvorio.authentication.AuthenticationActivity.setUpNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AuthenticationActivity.kt:145)");
        }
        BiometricOptInViewModel biometricOptInViewModel = AuthenticationActivity.getBiometricOptInViewModel($activity);
        $composer.startReplaceableGroup(-1948689638);
        // On first composition the slot holds the empty marker, so the lambda is created and
        // stored. Later passes reuse it unless the controller instance has changed.
        boolean changed = $composer.changed($navController);
        NavHostController navHostController = $navController;
        Object remembered = $composer.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = (Function0) () -> navigateToLogin(navHostController);
            $composer.updateRememberedValue(remembered);
        }
        Function0<Unit> function0 = (Function0) remembered;
        $composer.endReplaceableGroup();
        // The remembered callback, not a fresh lambda, is passed in, so the opt-in screen sees the
        // same function object on each recomposition.
        BiometricOptInScreenKt.BiometricOptInScreen(biometricOptInViewModel, function0, $composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The change flags arrive boxed and are unboxed here. The back stack entry is only
        // null-checked in Content, and a null entry throws there.
        Content((NavBackStackEntry) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
