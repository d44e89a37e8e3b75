/*
 * Sends a password-reset request for one email through the shared API client and reports the
 * result through a two-method callback. Retrofit's enqueue runs the request asynchronously, so
 * requestReset returns before either callback method fires. On a successful HTTP status the email
 * is saved in private shared preferences before onSuccess is called. A non-success status is
 * turned into a user message by the injected mapper, while a failed call picks one of two string
 * resources.
 */
package app.resetpassword;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.network.ApiClientFactory;

import app.core.ErrorMessageMapper;

import android.content.Context;
import android.content.SharedPreferences;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;

import retrofit2.HttpException;

public final class ResetPassword {
    public interface ResetCallback {
        void onSuccess();
        void onError(String errorMessage);
    }
    private final String email;
    private final ErrorMessageMapper exceptionHelper;
    private final Context context;

    private ResetCallback resetCallback;

    public ResetPassword(String email, ErrorMessageMapper exceptionHelper, Context context) {
        this.email = email;
        this.exceptionHelper = exceptionHelper;
        this.context = context;
    }

    public final void requestReset(ResetCallback callback) {
        this.resetCallback = callback;

        ApiClientFactory.getApi().changePassword(new ResetRequest(email))
                .enqueue(new Callback() {

                    @Override
                    public void onResponse(Call call, Response response) {
                        if (response.isSuccessful()) {
                            // Keep the email under the temporary username key
                            SharedPreferences credentialStorePreferences = MakeShiftApp.instance.getSharedPreferences("reset login store", Context.MODE_PRIVATE);
                            // apply() commits to memory at once and writes to disk in the
                            // background, so onSuccess runs before the write is persisted, though
                            // later reads of these preferences already see the email.
                            credentialStorePreferences.edit().putString(" temp username key", email).apply();
                            callback.onSuccess();
                        } else {
                            // Wrapping the response in an HttpException lets the mapper treat a
                            // status such as 404 like a thrown HTTP error instead of a success.
                            callback.onError(exceptionHelper.toUserMessage(new retrofit2.HttpException(response)));
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        String errorMessage;
                        // An HttpException gets the reset-specific message, while any other
                        // throwable, such as an IOException from a lost connection, gets the
                        // generic one.
                        if (t instanceof retrofit2.HttpException) {
                            errorMessage = context.getResources().getString(R.string.error_resetpassword);
                        } else {
                            errorMessage = context.getResources().getString(R.string.error_reset_password_generic);
                        }
                        callback.onError(errorMessage);
                    }
                });
    }
}
