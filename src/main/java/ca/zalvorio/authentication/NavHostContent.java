/*
 * Sets up the navigation host for the authentication flow. It creates and remembers a navigation
 * controller and builds a graph of four routes: login, biometric opt-in, no account and settings,
 * with login as the start. Each route change is reported to the activity. The graph-builder lambda
 * is remembered and rebuilt only when the controller or the activity changes. Every content object
 * receives the same activity and controller, so all screens navigate through one shared
 * controller.
 */
package ca.zalvorio.authentication;

import navgraph.ComposeNavGraph;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;

import androidx.navigation.compose.NavHostKt;
import androidx.navigation.compose.NavHostControllerKt;

import android.os.Bundle;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

final class NavHostContent implements Function2 {
    final AuthenticationActivity $activity;

    NavHostContent(AuthenticationActivity authenticationActivity) {
        this.$activity = authenticationActivity;
    }

    /**
     * Registers each destination with the activity's shared transitions and a composable lambda.
     * Each lambda's key matches the key that its content object passes when it starts tracing.
     */
    private static final Unit buildNavGraph(NavHostController navController, AuthenticationActivity activity, NavGraphBuilder NavHost) {
        Intrinsics.checkNotNullParameter(NavHost, "$this$NavHost");
        // Report every route change back to the activity.
        navController.addOnDestinationChangedListener((controller, destination, bundle) -> onDestinationChanged(activity, controller, destination, bundle));
        // Login is given -700 where the other three routes are given 700; these values are passed
        // through to ComposeNavGraph unchanged.
        ComposeNavGraph.INSTANCE.composable(NavHost, AuthenticationActivity.getNavTransitions(activity), "loginScreen", 260, -700, ComposableLambdaKt.composableLambdaInstance(-779710358, true, new LoginScreenContent(activity, navController)));
        ComposeNavGraph.INSTANCE.composable(NavHost, AuthenticationActivity.getNavTransitions(activity), "biometricOptInScreen", 260, 700, ComposableLambdaKt.composableLambdaInstance(1649522529, true, new BiometricOptInScreenContent(activity, navController)));
        ComposeNavGraph.INSTANCE.composable(NavHost, AuthenticationActivity.getNavTransitions(activity), "noAccountScreen", 260, 700, ComposableLambdaKt.composableLambdaInstance(193109474, true, new NoAccountScreenContent(activity, navController)));
        ComposeNavGraph.INSTANCE.composable(NavHost, AuthenticationActivity.getNavTransitions(activity), "settingsScreen", 260, 700, ComposableLambdaKt.composableLambdaInstance(-1263303581, true, new SettingsScreenContent(activity, navController)));
        return Unit.INSTANCE;
    }

    /**
     * Forwards the new destination's route to the activity. NavDestination.getRoute can be null
     * for a destination that has no route.
     */
    private static final void onDestinationChanged(AuthenticationActivity activity, NavController controller, NavDestination destination, Bundle bundle) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(destination, "destination");
        AuthenticationActivity.onRouteChanged(activity, destination.getRoute());
    }

    public final void Content(Composer $composer, int i) {
        // The body is skipped only when the low two bits of the flags equal 2 and the composer
        // permits skipping. For example, flags 2 give 2 & 3 = 2, so the body may be skipped; flags
        // 0 give 0, so it always runs.
        if ((i & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1576650183, i, -1, "ca.zalvorio.authentication.AuthenticationActivity.setUpNavigation.<anonymous>.<anonymous> (AuthenticationActivity.kt:119)");
            }
            // The controller is remembered by the composition, so the same instance survives
            // recomposition and the changed check below normally sees no change.
            NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], $composer, 0);
            $composer.startReplaceableGroup(-288563819);
            // A non-short-circuit OR is used so both changed calls always run and both values are
            // recorded in their slots.
            boolean changed = $composer.changed(navController) | $composer.changed(this.$activity);
            AuthenticationActivity authenticationActivity = this.$activity;
            Object remembered = $composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                // The builder captures the current controller and activity; it is replaced
                // whenever either one differs from the last composition.
                remembered = (Function1) graph -> buildNavGraph(navController, authenticationActivity, (NavGraphBuilder) graph);
                $composer.updateRememberedValue(remembered);
            }
            Function1 buildGraph = (Function1) remembered;
            $composer.endReplaceableGroup();
            // Starts at "loginScreen", which must match a route registered in buildNavGraph, and
            // leaves the other host options at their defaults.
            NavHostKt.NavHost(navController, "loginScreen", null, null, null, null, null, null, null, null, buildGraph, $composer, 48, 0, 1020);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // This path runs only when skipping, and it leaves the previously composed host in place.
        $composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Content((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
