/*
 * Trades a stored refresh token for a new auth token through the shared API client and saves the
 * result. The constructor fixes the refresh token and the dialog texts handed to
 * DialogRequestHandler. exchangeToken records the caller's callback and enqueues the request. A
 * successful response stores the new auth token and user id before calling onSuccess, while an
 * HTTP error status or a transport error goes to onFailure.
 */
package app.auth3;

import ca.zalvorio.makeshift.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.network.ApiClientFactory;

import app.request.DialogRequestHandler;

import ca.zalvorio.makeshift.api.calls.login.TokenExchangeResponseBody;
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

public final class TokenExchangeCall extends DialogRequestHandler {
   @NotNull
   private final String refreshToken;
   /**
    * Null until exchangeToken runs; each later call replaces it, so a response to an earlier
    * request is reported to the latest callback.
    */
   @Nullable
   private TokenExchangeCall.TokenExchangeCallback callback3;
   public static final int MAX_ATTEMPTS = 8;
   @NotNull
   public static final TokenExchangeCall.Companion Companion = new TokenExchangeCall.Companion((DefaultConstructorMarker)null);

   public TokenExchangeCall(@NotNull LoginActivity activity, @NotNull String refreshToken) {
      // Uses the same signing-in and default error texts as sign-in, read through the static
      // application context, which must already be set.
      super(MakeShiftApp.sAppContext.getResources().getString(R.string.login_signing_in), MakeShiftApp.sAppContext.getResources().getString(R.string.login_error_default), null, activity);
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
      this.refreshToken = refreshToken;
      // Adds HTTP statuses 401 and 422 to the server error codes kept by DialogRequestHandler.
      this.getServerErrorCodes().add(401);
      this.getServerErrorCodes().add(422);
   }

   /**
    * Static accessor for the instance's current callback, which is null before exchangeToken has
    * been called.
    */
   public static final TokenExchangeCall.TokenExchangeCallback callback(TokenExchangeCall tokenExchangeCall) {
      return tokenExchangeCall.callback3;
   }

   public final void exchangeToken(@NotNull TokenExchangeCall.TokenExchangeCallback tokenExchangeCallback) {
      Intrinsics.checkNotNullParameter(tokenExchangeCallback, "tokenExchangeCallback");
      this.callback3 = (TokenExchangeCallback)tokenExchangeCallback;
      // Only the refresh token is sent; enqueue returns at once and the result arrives later in
      // onResponse or onFailure below.
      ApiClientFactory.getApi().exchangeAuthToken(new TokenExchangeRequestBody(this.refreshToken)).enqueue((Callback)(new Callback() {
         public void onResponse(@NotNull Call call, @NotNull Response tokenExchangeResponse) {
            long userID;
            String authToken;
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(tokenExchangeResponse, "response");
            if (tokenExchangeResponse.isSuccessful()) {
               TokenExchangeResponseBody tokenExchangeSuccess = (TokenExchangeResponseBody)tokenExchangeResponse.body();
               // With a successful but empty body the user id becomes -1 and the token an empty
               // string, and both are still stored before onSuccess.
               userID = tokenExchangeSuccess != null ? tokenExchangeSuccess.getUserId() : -1L;
               authToken = tokenExchangeSuccess != null ? tokenExchangeSuccess.getAuthToken() : null;
               if (authToken == null) {
                  authToken = "";
               }

               // The user id reaches Crashlytics only when the crashlytics_user_id_enabled
               // resource is true.
               if (MakeShiftApp.sAppContext.getResources().getBoolean(R.bool.crashlytics_user_id_enabled)) {
                  FirebaseCrashlytics.getInstance().setUserId(String.valueOf(userID));
               }

               // The new token goes to the static sharedLabel, to AppSettings and to a fresh
               // SessionManager with the user id; no refresh token is written on this path.
               ApiClientFactory.sharedLabel = authToken;
               AppSettings.saveAuthToken(authToken);
               MakeShiftApp app = MakeShiftApp.sAppContext;
               Intrinsics.checkNotNullExpressionValue(app, "sAppContext");
               SessionManager sessionManager = new SessionManager(app);
               sessionManager.setAuthToken(authToken);
               sessionManager.setUserId(userID);
               // The callback is copied to a local so the null check and the call see the same
               // value.
               TokenExchangeCall.TokenExchangeCallback currentCallback = TokenExchangeCall.this.callback3;
               if (currentCallback != null) {
                  currentCallback.onSuccess();
               }
            } else {
               TokenExchangeCall.TokenExchangeCallback currentCallback = TokenExchangeCall.this.callback3;
               if (currentCallback != null) {
                  // An error status is wrapped in Retrofit's HttpException so the callback
                  // receives the response inside one Throwable; nothing is stored.
                  currentCallback.onFailure((Throwable)(new HttpException(tokenExchangeResponse)));
               }
            }

         }

         public void onFailure(@NotNull Call call, @NotNull Throwable t) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(t, "t");
            // Transport failures are logged under the TokenExchangeCall tag and handed to the
            // callback unchanged.
            AppLog.error("TokenExchangeCall", "error from retrofit " + t, t);
            TokenExchangeCall.TokenExchangeCallback currentCallback = TokenExchangeCall.this.callback3;
            if (currentCallback != null) {
               currentCallback.onFailure(t);
            }

         }
      }));
   }

   /**
    * Implemented by whoever calls exchangeToken; for each request Retrofit runs one of its two
    * callbacks, so at most one of these methods is reached.
    */
   public interface TokenExchangeCallback {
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
