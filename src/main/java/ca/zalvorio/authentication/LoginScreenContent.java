/*
 * Renders the login destination. It takes the auth view model from the activity and gives the
 * login screen three callbacks, leading to the settings, no-account and biometric opt-in routes.
 * Each callback is remembered in its own replaceable group, so it survives recomposition and is
 * rebuilt only when the navigation controller changes. None of these navigations pops anything, so
 * the login entry stays on the back stack beneath each new screen.
 */
package ca.zalvorio.authentication;

import authentication.screen.LoginScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import app.auth2.AuthViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.Unit;

final class LoginScreenContent implements Function3 {
    final AuthenticationActivity $activity;
    final NavHostController $navController;

    LoginScreenContent(AuthenticationActivity authenticationActivity, NavHostController navHostController) {
        this.$activity = authenticationActivity;
        this.$navController = navHostController;
    }

    /**
     * Pushes settings with default navigation options; back returns to login.
     */
    private static final Unit navigateToSettings(NavHostController navHostController) {
        NavController.navigate$default(navHostController, "settingsScreen", null, null, 6, null);
        return Unit.INSTANCE;
    }

    private static final Unit navigateToNoAccount(NavHostController navHostController) {
        NavController.navigate$default(navHostController, "noAccountScreen", null, null, 6, null);
        return Unit.INSTANCE;
    }

    /**
     * Pushes the opt-in screen above login. The opt-in screen later pops itself when it returns to
     * login.
     */
    private static final Unit navigateToBiometricOptIn(NavHostController navHostController) {
        NavController.navigate$default(navHostController, "biometricOptInScreen", null, null, 6, null);
        return Unit.INSTANCE;
    }

    public final void Content(NavBackStackEntry it, Composer $composer, int i) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-779710358, i, -1, "ca.zalvorio.authentication.AuthenticationActivity.setUpNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AuthenticationActivity.kt:131)");
        }
        AuthViewModel authViewModel = AuthenticationActivity.getAuthViewModel($activity);
        // Each callback gets its own group with a distinct key, so each rememberedValue call reads
        // back the slot written for that same callback.
        $composer.startReplaceableGroup(-1948715005);
        boolean changed = $composer.changed($navController);
        NavHostController navHostController = $navController;
        Object remembered = $composer.rememberedValue();
        // The callback is rebuilt when the controller changed or when the slot is still empty on
        // first composition; otherwise the stored lambda is reused.
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = (Function0) () -> navigateToSettings(navHostController);
            $composer.updateRememberedValue(remembered);
        }
        Function0<Unit> function0 = (Function0) remembered;
        $composer.endReplaceableGroup();
        $composer.startReplaceableGroup(-1948712059);
        // Each group checks the controller separately, because the changed call records its value
        // in that group's own slot.
        boolean changed2 = $composer.changed($navController);
        NavHostController navHostController2 = $navController;
        Object remembered2 = $composer.rememberedValue();
        if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
            remembered2 = (Function0) () -> navigateToNoAccount(navHostController2);
            $composer.updateRememberedValue(remembered2);
        }
        Function0<Unit> function02 = (Function0) remembered2;
        $composer.endReplaceableGroup();
        $composer.startReplaceableGroup(-1948708853);
        boolean changed3 = $composer.changed($navController);
        NavHostController navHostController3 = $navController;
        Object remembered3 = $composer.rememberedValue();
        if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
            remembered3 = (Function0) () -> navigateToBiometricOptIn(navHostController3);
            $composer.updateRememberedValue(remembered3);
        }
        Function0<Unit> function03 = (Function0) remembered3;
        $composer.endReplaceableGroup();
        // The callbacks go in the order settings, no account, biometric opt-in. Swapping them
        // would send each one to the wrong route.
        LoginScreenKt.LoginScreen(authViewModel, function0, function02, function03, $composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Unboxes the change flags and forwards the call. The entry is only null-checked in
        // Content and is otherwise unused.
        Content((NavBackStackEntry) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
