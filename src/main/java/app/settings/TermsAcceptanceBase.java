/*
 * Sends a user-settings update with terms acceptance set to true, passing this error handler to
 * the Retrofit callback.
 */
package app.settings;

import app.network.ApiClientFactory;

import app.request.RequestErrorHandler;
import app.request.RetrofitCallback;

public abstract class TermsAcceptanceBase extends RequestErrorHandler {

    public void acceptTerms() {
        ApiClientFactory.getApi().updateUserSettings(new UserSettings(true))
                .enqueue(new RetrofitCallback(this));
    }
}
