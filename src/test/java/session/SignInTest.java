package session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import api.AuthInterceptor;
import app.auth3.LoginRequestBody;
import app.baseurl.BaseUrlStore;
import app.core.ErrorMessageMapper;
import ca.zalvorio.makeshift.api.calls.login.LoginResponseBody;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.core.SecurePreferences;
import di.modules.SessionHeaderInterceptor;
import resourceids.KeyAliasProvider;

import java.nio.file.Path;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import stub.server.StubServer;

/**
 * Sign-in against the server stand-in at the lowest layer of the app's sign-in code that builds
 * (LoginCall and ApiClientFactory wait for LoginActivity): the request and response bodies of
 * LoginCall, the token stored where ApiClientFactory and SessionManager read it, the session's
 * client (SessionHeaderInterceptor + AuthInterceptor), and the sign-in error mapping.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /** The two MakeShiftApi endpoints of the sign-in job, as MakeShiftApi declares them. */
    interface SignInApi {
        @POST("api/v3/auth/sign_in")
        Call<LoginResponseBody> signIn(@Body LoginRequestBody request);

        @GET("api/v3/user")
        Call<ResponseBody> getUser();
    }

    private StubServer server;
    private Context app;
    private SessionManager sessionManager;
    private SignInApi api;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        app = MakeShiftApp.instance;
        sessionManager = MakeShiftApp.getSessionManager();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new SessionHeaderInterceptor(sessionManager))
                .addInterceptor(new AuthInterceptor(sessionManager))
                .addInterceptor(SignInTest::unwrapData)
                .build();
        api = new Retrofit.Builder()
                .baseUrl(sessionManager.getBaseUrl())
                .client(client)
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(SignInApi.class);
    }

    /** What JsonDataUnwrapInterceptor does (it waits for AppLog): the api/v3 body is under "data". */
    private static okhttp3.Response unwrapData(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        okhttp3.Response response = chain.proceed(chain.request());
        String json = response.body().string();
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            if (object.has("data")) json = object.getString("data");
        } catch (org.json.JSONException e) {
            // not an object: passed on as it is
        }
        return response.newBuilder().body(ResponseBody.create(json, response.body().contentType())).build();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signInStoresTheTokenAndAuthenticatesRequests() throws Exception {
        assertEquals(401, api.getUser().execute().code());

        Response<LoginResponseBody> response =
                api.signIn(new LoginRequestBody("employee@example.com", "password123")).execute();
        assertTrue(response.isSuccessful());
        LoginResponseBody body = response.body();
        assertNotNull(body.getAuthToken());

        // Stored as LoginCall stores it in the session.
        sessionManager.setAuthToken(body.getAuthToken());
        sessionManager.setUserId(body.getUserId());
        sessionManager.setRefreshToken(body.getRefreshToken());

        // Read back as ApiClientFactory.getAuthToken reads it for the legacy client's header.
        String storedAlias = KeyAliasProvider.getPreferences(app).getString("preferences safe key alias", null);
        assertEquals(body.getAuthToken(),
                new SecurePreferences(app, "preferences_store", storedAlias, true).getString("auth token preferences key"));
        assertTrue(new SessionManager(app).isLoggedIn());

        Response<ResponseBody> user = api.getUser().execute();
        assertEquals(200, user.code());
        assertTrue(user.body().string().contains("employee@example.com"));
    }

    @Test
    public void baseUrlSetOnTheSessionIsTheOneTheLegacyClientReads() {
        assertEquals("http://127.0.0.1:8765/", sessionManager.getBaseUrl());
        sessionManager.setBaseUrl("https://staging.rosterapp.example");
        assertEquals("https://staging.rosterapp.example", BaseUrlStore.read(app));
        assertEquals("https://staging.rosterapp.example", MakeShiftApp.getSessionManager().getHost());
    }

    @Test
    public void wrongPasswordGivesTheServersMessage() throws Exception {
        Response<LoginResponseBody> response =
                api.signIn(new LoginRequestBody("employee@example.com", "wrong")).execute();
        assertFalse(response.isSuccessful());
        assertEquals(422, response.code());
        // LoginActivity shows LoginCall's HttpException through ErrorMessageMapper.
        assertEquals("Invalid email or password.",
                new ErrorMessageMapper(app).toUserMessage(new HttpException(response)));
        // The JSON:API clients map the same failure through ErrorHandler.
        assertEquals("Invalid email or password.",
                new errors.ErrorHandler(app).toErrorDetail(new HttpException(
                        api.signIn(new LoginRequestBody("employee@example.com", "wrong")).execute())).getDetail());
        assertFalse(sessionManager.isLoggedIn());
    }
}
