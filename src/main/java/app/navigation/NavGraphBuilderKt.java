/*
 * Adds composable destinations to a NavGraphBuilder. addComposable looks up the ComposeNavigator
 * registered on the builder's provider and wraps the path and content in a ComposeDestination. It
 * attaches the arguments, deep links and five transition functions, then adds the destination to
 * the graph. addComposableDefaults first swaps selected parameters for defaults according to a bit
 * mask, then delegates to addComposable.
 */
package app.navigation;

import collections.CollectionsKt;

import functions.Function1;
import functions.Function4;

import navigation.NamedNavArgument;
import navigation.NavDeepLink;
import app.navigation.NavGraphBuilder;

import java.util.List;

public abstract class NavGraphBuilderKt {
    public static final void addComposable(NavGraphBuilder graphBuilder, String path, List arguments, List deepLinks, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, Function1 contentTransform, Function4 content) {
        final ComposeNavigator navigator = (ComposeNavigator) graphBuilder.getProvider().getNavigator(ComposeNavigator.class);
        final ComposeDestination composeNavigatorDestination = new ComposeDestination(navigator, path, content);
        // Named arguments are added in list order. An empty list adds none.
        for (final NamedNavArgument argument : (List<NamedNavArgument>) arguments) {
            composeNavigatorDestination.addArgument(argument.getName(), argument.getArgument());
        }
        // Deep links are attached in list order; an empty list adds none.
        for (final NavDeepLink deepLink : (List<NavDeepLink>) deepLinks) {
            composeNavigatorDestination.addDeepLink(deepLink);
        }
        composeNavigatorDestination.setEnterTransition(enterTransition);
        composeNavigatorDestination.setExitTransition(exitTransition);
        composeNavigatorDestination.setPopEnterTransition(popEnterTransition);
        composeNavigatorDestination.setPopExitTransition(popExitTransition);
        composeNavigatorDestination.setContentTransform(contentTransform);
        // The destination is added only after every setter has run, so the graph receives it fully
        // configured.
        graphBuilder.addDestination(composeNavigatorDestination);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public static void addComposableDefaults(NavGraphBuilder graphBuilder, String path, List arguments, List deepLinks, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, Function1 contentTransform, Function4 content, int mask, Object marker) {
        if ((mask & 0x2) != 0x0) {
            arguments = CollectionsKt.emptyList();
        }
        if ((mask & 0x4) != 0x0) {
            deepLinks = CollectionsKt.emptyList();
        }
        if ((mask & 0x8) != 0x0) {
            enterTransition = null;
        }
        if ((mask & 0x10) != 0x0) {
            exitTransition = null;
        }
        // The pop transitions take the enter and exit values only after those may have been
        // nulled. Mask 0x28 (bits 0x8 and 0x20) therefore leaves popEnterTransition null, while
        // 0x20 alone copies the caller's enterTransition.
        if ((mask & 0x20) != 0x0) {
            popEnterTransition = enterTransition;
        }
        if ((mask & 0x40) != 0x0) {
            popExitTransition = exitTransition;
        }
        if ((mask & 0x80) != 0x0) {
            contentTransform = null;
        }
        addComposable(graphBuilder, path, arguments, deepLinks, enterTransition, exitTransition, popEnterTransition, popExitTransition, contentTransform, content);
    }
}
