/*
 * Helpers that put the app into a signed-in state against the stub server and drive its screens
 * while answers arrive on other threads. signIn and signInData call the sign-in endpoint with a
 * plain OkHttp client and write the token, refresh token and user id into the session and static
 * app fields. signInTyped goes through LoginActivity instead, typing in submitTyped and then
 * waiting in untilMain. waitFor is the shared loop that idles Robolectric's main looper until a
 * condition holds, and untilMain and the tests rely on it. serverData sends the token signIn left
 * in ApiClientFactory.sharedLabel, so signIn has to run first.
 */
package session;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.runtime.standin.UiNode;
import androidx.compose.ui.platform.ComposeHosts;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ApiClientFactory;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.authentication.LoginActivity;
import ca.zalvorio.makeshift.core.MainActivity;
import ca.zalvorio.makeshift.core.MakeShiftApp;

import com.google.android.material.navigation.NavigationView;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * For the job tests: the seed employee signed in on the server stand-in (left where sign-in leaves
 * it), and MainActivity with one drawer item selected.
 */
public final class SignedInMain {
    /**
     * Private, since the class holds only static helpers.
     */
    private SignedInMain() {
    }

    /** Signs the seed employee in and returns the token; the app clock stays in the device's zone (UTC here). */
    public static String signIn() throws Exception {
        ApiClientFactory.resetApi(); // a test before may have left the client on another port
        // a typed sign-in before may have left the app's clock (a static) in the store's zone
        java.lang.reflect.Field clock = MakeShiftApp.class.getDeclaredField("clock");
        clock.setAccessible(true);
        // The field is static, so set takes null as its target object; setAccessible lets the
        // write through whatever access it was declared with.
        clock.set(null, null);
        // Goes to the server directly, not through the app's API client, so no interceptor or
        // stored session takes part.
        JSONObject data = signInData("employee@example.com");
        String token = data.getString("authentication_token");
        MakeShiftApp.getSessionManager().setAuthToken(token);
        MakeShiftApp.getSessionManager().setRefreshToken(data.getString("refresh_token"));
        MakeShiftApp.getSessionManager().setUserId(data.getLong("id"));
        // serverData builds its Authorization header from this value, so it only works after this
        // call.
        ApiClientFactory.sharedLabel = token;
        // The tests load the user's PushSettings row by this id.
        MakeShiftApp.instance.currentUserId = data.getLong("id");
        return token;
    }

    /** The server's sign-in answer for a seed account (password123), leaving the app's session as it is. */
    public static JSONObject signInData(String email) throws Exception {
        // The JSON body is built by string concatenation with the email inserted as given, and the
        // path is appended straight to the base_url resource.
        Request request = new Request.Builder().url(MakeShiftApp.instance.getString(R.string.base_url) + "api/v3/auth/sign_in")
                .post(RequestBody.create("{\"email\":\"" + email + "\",\"password\":\"password123\"}", MediaType.get("application/json"))).build();
        // try-with-resources closes the response, and its body with it, even when parsing throws.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject body = new JSONObject(response.body().string());
            // An answer wrapped in a data object is unwrapped; otherwise the whole body is
            // returned.
            return body.has("data") ? body.getJSONObject("data") : body;
        }
    }

    /**
     * Signs the seed employee in as the app does, typed on LoginActivity (so the clock takes the
     * store's zone), and returns the MainActivity it opens.
     */
    public static MainActivity signInTyped() {
        // Not now is the text tapped on the biometric offer, so the offer is declined.
        return untilMain(submitTyped(), "Not now");
    }

    /** Types the seed employee's email and password on a new LoginActivity and taps sign-in. */
    public static LoginActivity submitTyped() {
        ApiClientFactory.resetApi();
        app.roster.util.AppSettings.clearSecurePreferences(); // a saved session skips the form
        // Gives the active network the internet and not-restricted capabilities, so a connectivity
        // check made during sign-in finds it online.
        ConnectivityManager cm = MakeShiftApp.instance.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        // setup takes the activity through create, start and resume, so its Compose content exists
        // before the fields are looked up.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ComposeHosts.of(login).findInputWithText("Email").input("employee@example.com");
        // The looper is idled and Compose settled after each input, so the typed value reaches
        // state before the next field is found and the button pressed.
        ShadowLooper.idleMainLooper();
        ComposeHosts.settle();
        ComposeHosts.of(login).findInputWithText("Password").input("password123");
        ShadowLooper.idleMainLooper();
        ComposeHosts.settle();
        // Only presses the button; the request runs asynchronously, and untilMain waits for what
        // follows.
        ComposeHosts.of(login).findClickableWithText("MAKESHIFT").click();
        return login;
    }

    /** Answers what sign-in asks (optIn on the biometric offer) until LoginActivity opens MainActivity, and returns it. */
    public static MainActivity untilMain(LoginActivity login, String optIn) {
        // A one-element array, because the lambda can capture only effectively final locals yet
        // must hand back the intent it finds.
        Intent[] main = new Intent[1];
        waitFor(() -> {
            ComposeHosts.settle();
            // a device not seen before is offered biometric sign-in; push consent is asked once
            UiNode offer = ComposeHosts.of(login).findClickableWithText(optIn);
            // findClickableWithText gives null while the offer is not on screen, and then nothing
            // is tapped this round.
            if (offer != null) offer.click();
            // Any AlertDialog still showing, such as the push consent prompt, is answered with its
            // positive button.
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            // Drains the activity's started intents in order until one names MainActivity; intents
            // for other activities are taken off and dropped.
            for (Intent next = shadowOf(login).getNextStartedActivity(); main[0] == null && next != null; next = shadowOf(login).getNextStartedActivity()) {
                if (next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) main[0] = next;
            }
            return main[0] != null;
        });
        // Built from the captured intent, so MainActivity gets whatever extras LoginActivity put
        // in it.
        return Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
    }

    /** What the server stand-in holds: the "data" of a GET as the signed-in user. */
    public static JSONObject serverData(String path) throws Exception {
        // Sends the token signIn stored in sharedLabel, in the Token token form; getJSONObject
        // throws if the answer has no data object.
        Request request = new Request.Builder().url(MakeShiftApp.instance.getString(R.string.base_url) + path)
                .header("Authorization", "Token token=\"" + ApiClientFactory.sharedLabel + "\"").build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string()).getJSONObject("data");
        }
    }

    /** Starts MainActivity and picks the drawer item. */
    public static ActivityController<MainActivity> openFromDrawer(int itemId) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Runs what creation posted before the drawer's menu is read.
        ShadowLooper.idleMainLooper();
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
        // Calls the selection handler directly instead of opening the drawer and tapping, then
        // idles so the fragment transaction is carried out.
        activity.onNavigationItemSelected(menu.findItem(itemId));
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Runs the main looper until the condition holds (the stand-in server answers on its own threads). */
    public static void waitFor(BooleanSupplier condition) {
        // At most 400 rounds, each moving the looper clock 100 ms and sleeping 25 ms: about 10 s
        // of real time and 40 s of looper time. On timeout it returns without throwing, and the
        // caller's assertion is what fails.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            // the clock moves on too, for what the app posts with a delay
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Rethrown unchecked, so the helper needs no throws clause.
                throw new RuntimeException(e);
            }
        }
        // One last idle runs whatever the final round posted.
        ShadowLooper.idleMainLooper();
    }

    /** The fragment of the given type shown by the activity. */
    public static <T> T shown(AppCompatActivity activity, Class<T> type) {
        // type.cast throws ClassCastException when another fragment is shown and passes null
        // through when the container is empty.
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout_container));
    }
}
