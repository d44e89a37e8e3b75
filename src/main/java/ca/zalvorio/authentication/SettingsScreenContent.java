/*
 * Renders the settings destination. It passes the settings view model from the activity to the
 * debug settings screen, along with a remembered callback that navigates to login. Invoke unpacks
 * the host's generic arguments and delegates to Content.
 */
package ca.zalvorio.authentication;

import authentication.screen.DebugSettingsScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import app.auth2.SettingsViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.Unit;

final class SettingsScreenContent implements Function3 {
    final AuthenticationActivity $activity;
    final NavHostController $navController;

    SettingsScreenContent(AuthenticationActivity authenticationActivity, NavHostController navHostController) {
        this.$activity = authenticationActivity;
        this.$navController = navHostController;
    }

    /**
     * Navigates with default options and pops nothing, so settings stays under the new login
     * entry. For example, login, settings becomes login, settings, login.
     */
    private static final Unit navigateToLogin(NavHostController navHostController) {
        NavController.navigate$default(navHostController, "loginScreen", null, null, 6, null);
        return Unit.INSTANCE;
    }

    public final void Content(NavBackStackEntry it, Composer $composer, int i) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1263303581, i, -1, "ca.zalvorio.authentication.AuthenticationActivity.setUpNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AuthenticationActivity.kt:173)");
        }
        SettingsViewModel settingsViewModel = AuthenticationActivity.getSettingsViewModel($activity);
        $composer.startReplaceableGroup(-1948647072);
        boolean changed = $composer.changed($navController);
        NavHostController navHostController = $navController;
        Object remembered = $composer.rememberedValue();
        // The callback is created when the slot is empty on first composition, and again when the
        // controller changes; otherwise the earlier lambda is reused.
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = (Function0) () -> navigateToLogin(navHostController);
            $composer.updateRememberedValue(remembered);
        }
        Function0<Unit> function0 = (Function0) remembered;
        $composer.endReplaceableGroup();
        // Receives the remembered callback, so the settings screen sees an unchanged function
        // object across recompositions.
        DebugSettingsScreenKt.DebugSettingsScreen(settingsViewModel, function0, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Unboxes the change flags; Content only null-checks the back stack entry and does not
        // otherwise use it.
        Content((NavBackStackEntry) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
