package about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.auth3.LoginRequestBody;
import ca.zalvorio.makeshift.api.calls.login.LoginResponseBody;
import ca.zalvorio.makeshift.core.MainActivity;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshiftcommon.TermsActivity;
import session.SessionManager;

import com.google.android.material.navigation.NavigationView;

import java.nio.file.Path;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

import stub.server.StubServer;

/** The About dialog as the main screen's drawer opens it: the version, and the privacy policy opened in TermsActivity. */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {
    interface SignInApi {
        @POST("api/v3/auth/sign_in")
        Call<LoginResponseBody> signIn(@Body LoginRequestBody request);
    }

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        SessionManager sessionManager = MakeShiftApp.getSessionManager();
        LoginResponseBody login = new Retrofit.Builder().baseUrl(sessionManager.getBaseUrl())
                .client(new OkHttpClient.Builder().addInterceptor(new app.network.JsonDataUnwrapInterceptor()).build())
                .addConverterFactory(JacksonConverterFactory.create()).build().create(SignInApi.class)
                .signIn(new LoginRequestBody("employee@example.com", "password123")).execute().body();
        sessionManager.setAuthToken(login.getAuthToken());
        app.network.ApiClientFactory.sharedLabel = login.getAuthToken();
        MakeShiftApp.instance.currentUserId = login.getUserId();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheVersionAndOpensThePrivacyPolicy() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(ca.zalvorio.makeshift.R.id.navigation_view))
                .getMenu().findItem(ca.zalvorio.makeshift.R.id.menu_item_about));
        ShadowLooper.idleMainLooper();

        AboutFragment dialog = (AboutFragment) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_CHATBOT");
        AlertDialog shown = (AlertDialog) dialog.getDialog();
        assertTrue(((TextView) shown.findViewById(android.R.id.message)).getText().toString().startsWith("Version "));
        shown.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TermsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Privacy Policy", started.getStringExtra(TermsActivity.EXTRA_TITLE));
        assertEquals(activity.getString(ca.zalvorio.makeshift.R.string.terms_second_link_url), started.getStringExtra(TermsActivity.EXTRA_URL));
    }
}
