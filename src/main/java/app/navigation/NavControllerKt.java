/*
 * Builds NavHostController instances with three navigators registered and keeps one alive across
 * composition and saved state. createNavController adds ComposeGraphNavigator, ComposeNavigator
 * and ExtraNavigator to a new controller. The saver pairs BundleSaver, which writes the
 * controller's state to a Bundle, with a restore function that builds a fresh controller and
 * restores that Bundle into it. rememberNavController remembers a factory keyed on the Context and
 * passes it with the saver to rememberSaveable. It then registers the caller's navigators on the
 * result.
 */
package app.navigation;

import jvm.Lambda;

import runtime.Composer;
import runtime.ComposerKt;

import functions.Function0;
import functions.Function1;

import navigation.NavHostController;
import navigation.Navigator;

import saveable.RememberSaveableKt;
import saveable.Saver;
import saveable.SaverKt;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Arrays;

public abstract class NavControllerKt {
    private static final Saver createNavControllerSaver(final Context context) {
        final class RestoreFunction extends Lambda implements Function1 {
            RestoreFunction() {
                super(1);
            }

            /**
             * Restores into a newly built controller, so the saved state is applied on top of the
             * same three default navigators.
             */
            public final NavHostController restore(final Bundle bundle) {
                final NavHostController navController = createNavController(context);
                navController.restoreState(bundle);
                return navController;
            }

            @Override
            public Object invoke(Object value) {
                return restore((Bundle) value);
            }
        }
        return SaverKt.Saver(BundleSaver.INSTANCE, new RestoreFunction());
    }

    public static final NavHostController createNavController(final Context context) {
        return buildNavController(context);
    }

    private static final NavHostController buildNavController(Context context) {
        NavHostController navController = new NavHostController(context);
        navController.getNavigatorProvider().addNavigator(new ComposeGraphNavigator(navController.getNavigatorProvider()));
        navController.getNavigatorProvider().addNavigator(new ComposeNavigator());
        navController.getNavigatorProvider().addNavigator(new ExtraNavigator());
        return navController;
    }

    public static final NavHostController rememberNavController(final Navigator[] navigators, Composer composer, int changedFlags) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-312215566, changedFlags, -1, "androidx.navigation.compose.rememberNavController (NavHostController.kt:57)");
        }
        final Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // The copied array serves as rememberSaveable's inputs, so a change in the passed
        // navigators yields a new controller instead of the remembered one.
        final Object[] copy = Arrays.copyOf(navigators, navigators.length);
        final Saver saver = createNavControllerSaver(context);
        final boolean contextChanged = composer.changed(context);
        Object factory = composer.rememberedValue();
        // The factory is replaced on the first composition, when the slot is still empty, or when
        // the Context has changed, so new controllers capture the current Context.
        if (contextChanged || factory == Composer.Companion.getEmpty()) {
            final class CreateFunction extends Lambda implements Function0 {
                CreateFunction() {
                    super(0);
                }

                @Override
                public final NavHostController invoke() {
                    return createNavController(context);
                }
            }
            factory = new CreateFunction();
            composer.updateRememberedValue(factory);
        }
        final NavHostController navController = (NavHostController) RememberSaveableKt.rememberSaveable(copy, saver, null, (Function0) factory, composer, 0, 4);
        // Runs on every composition, after the controller is remembered or restored, so the
        // caller's navigators are also added to a restored controller.
        for (final Navigator navigator : navigators) {
            navController.getNavigatorProvider().addNavigator(navigator);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return navController;
    }
}
