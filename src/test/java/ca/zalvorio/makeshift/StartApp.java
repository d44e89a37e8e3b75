/*
 * Starts a StubServer from the seed file, asks the package manager for the app's launch intent,
 * loads the activity class it names and brings it up under Robolectric with that intent. It then
 * prints every visible non-empty text of the view tree, followed by a dump of each tree from
 * ComposeHosts.trees(). The looper is paused, so work posted during startup runs only at the
 * explicit idle, and the printout comes after that work. The server is stopped in finally,
 * whichever way the run ends.
 */
package ca.zalvorio.makeshift;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import stub.server.StubServer;

/**
 * The start command (README): starts the server stand-in with its seed, launches the launcher activity under
 * Robolectric and prints what the screen shows. Not part of the test run (run it with -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        try {
            android.content.Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            System.out.println("server stand-in: " + server.baseUrl());
            System.out.println("launcher: " + launch.getComponent().getClassName());
            Class<? extends Activity> type;
            try {
                // asSubclass throws ClassCastException if the launcher class is not an Activity;
                // only a class that cannot be found ends the run quietly.
                type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("the launcher activity is not in the build yet (README: sources left out)");
                return;
            }
            // setup() takes the activity through create, start and resume, with the launch intent
            // as its getIntent().
            Activity activity = Robolectric.buildActivity(type, launch).setup().get();
            ShadowLooper.idleMainLooper();
            System.out.println("screen of " + activity.getClass().getSimpleName() + ":");
            print(activity.getWindow().getDecorView(), "  ");
            for (androidx.compose.runtime.standin.UiNode tree : androidx.compose.ui.platform.ComposeHosts.trees()) {
                System.out.print(tree.dump("  "));
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth-first and prints a flat list, because the indent never grows. Returning
     * on a view that is not VISIBLE also skips all of its children. Button extends TextView, so
     * button labels are printed too.
     */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
