/*
 * Signs a user in with an email and password through the shared API client and stores the
 * resulting session. The constructor fixes the credentials and the progress and error texts handed
 * to DialogRequestHandler. login then records the caller's callback and enqueues an asynchronous
 * sign-in request. A successful response writes the auth token, user id and refresh token to
 * several stores before reporting onSuccess; an HTTP error status or a transport error is reported
 * through onFailure.
 */
package app.auth3;

import ca.zalvorio.makeshift.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.network.ApiClientFactory;

import app.request.DialogRequestHandler;

import ca.zalvorio.makeshift.api.calls.login.LoginResponseBody;
import ca.zalvorio.makeshift.authentication.LoginActivity;
import ca.zalvorio.makeshift.core.MakeShiftApp;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import app.roster.util.AppLog;
import app.roster.util.AppSettings;

import session.SessionManager;

public final class LoginCall extends DialogRequestHandler {
   @NotNull
   private final String email;
   @NotNull
   private final String password;
   /**
    * Stays null until login runs and is replaced on each later login call, so a response to an
    * earlier request goes to the most recent callback.
    */
   @Nullable
   private LoginCall.LoginCallback callback2;
   public static final int MAX_ATTEMPTS = 8;
   @NotNull
   public static final LoginCall.Companion Companion = new LoginCall.Companion((DefaultConstructorMarker)null);

   public LoginCall(@NotNull LoginActivity activity, @NotNull String email, @NotNull String password) {
      // Both texts are read from resources through the static application context, which must
      // already be set when this object is built.
      super(MakeShiftApp.sAppContext.getResources().getString(R.string.login_signing_in), MakeShiftApp.sAppContext.getResources().getString(R.string.login_error_default), null, activity);
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(email, "email");
      Intrinsics.checkNotNullParameter(password, "password");
      this.email = email;
      this.password = password;
      // Adds HTTP statuses 401 and 422 to the server error codes kept by DialogRequestHandler.
      this.getServerErrorCodes().add(401);
      this.getServerErrorCodes().add(422);
   }

   /**
    * Static accessor for the instance's current callback, which is null before login has been
    * called.
    */
   public static final LoginCall.LoginCallback callback(LoginCall loginCall) {
      return loginCall.callback2;
   }

   public final void login(@NotNull LoginCall.LoginCallback loginCallback) {
      Intrinsics.checkNotNullParameter(loginCallback, "loginCallback");
      this.callback2 = (LoginCallback)loginCallback;
      // The body carries the credentials fixed at construction; enqueue returns at once and the
      // outcome arrives later in onResponse or onFailure below.
      ApiClientFactory.getApi().signIn(new LoginRequestBody(this.email, this.password)).enqueue((Callback)(new Callback() {
         public void onResponse(@NotNull Call call, @NotNull Response authenticationResponse) {
            long userID;
            String authToken;
            String refreshToken;
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(authenticationResponse, "response");
            if (authenticationResponse.isSuccessful()) {
               LoginResponseBody authSuccess = (LoginResponseBody)authenticationResponse.body();
               // A successful response with no body falls back to user id -1 and empty tokens, and
               // the session is still stored and onSuccess still reported.
               userID = authSuccess != null ? authSuccess.getUserId() : -1L;
               authToken = authSuccess != null ? authSuccess.getAuthToken() : null;
               if (authToken == null) {
                  authToken = "";
               }

               refreshToken = authSuccess != null ? authSuccess.getRefreshToken() : null;
               if (refreshToken == null) {
                  refreshToken = "";
               }

               // The user id goes to Crashlytics only when the crashlytics_user_id_enabled
               // resource is true; with no body it would be "-1".
               if (MakeShiftApp.sAppContext.getResources().getBoolean(R.bool.crashlytics_user_id_enabled)) {
                  FirebaseCrashlytics.getInstance().setUserId(String.valueOf(userID));
               }

               // The same token is written to the static sharedLabel, to AppSettings and to a
               // SessionManager built on the application context, which also receives the user id
               // and refresh token.
               ApiClientFactory.sharedLabel = authToken;
               AppSettings.saveAuthToken(authToken);
               MakeShiftApp app = MakeShiftApp.sAppContext;
               Intrinsics.checkNotNullExpressionValue(app, "sAppContext");
               SessionManager sessionManager = new SessionManager(app);
               sessionManager.setAuthToken(authToken);
               sessionManager.setUserId(userID);
               sessionManager.setRefreshToken(refreshToken);
               // The callback is copied to a local so the null check and the call see the same
               // value.
               LoginCall.LoginCallback currentCallback = LoginCall.this.callback2;
               if (currentCallback != null) {
                  currentCallback.onSuccess();
               }
            } else {
               LoginCall.LoginCallback currentCallback = LoginCall.this.callback2;
               if (currentCallback != null) {
                  // An error status is wrapped in Retrofit's HttpException so the callback gets
                  // one Throwable that still carries the response; nothing is stored on this path.
                  currentCallback.onFailure((Throwable)(new HttpException(authenticationResponse)));
               }
            }

         }

         public void onFailure(@NotNull Call call, @NotNull Throwable t) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(t, "t");
            // Transport failures, such as no connection or a body that cannot be parsed, are
            // logged under the LoginCall tag and passed on unchanged.
            AppLog.error("LoginCall", "error from retrofit " + t, t);
            LoginCall.LoginCallback currentCallback = LoginCall.this.callback2;
            if (currentCallback != null) {
               currentCallback.onFailure(t);
            }

         }
      }));
   }

   /**
    * Implemented by whoever calls login; for each request Retrofit runs one of its two callbacks,
    * so at most one of these methods is reached, and only if a callback is set.
    */
   public interface LoginCallback {
      void onSuccess();

      void onFailure(@NotNull Throwable throwable);
   }

   /**
    * Has no members; its single instance is the static Companion field.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
