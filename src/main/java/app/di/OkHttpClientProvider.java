/*
 * Supplies the configured OkHttpClient by passing the base client, auth interceptor and session
 * manager to NetworkModule.createHttpClient, with Dagger's null check on the result.
 */
package app.di;

import api.AuthInterceptor;
import session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public abstract class OkHttpClientProvider implements Factory {

    public static OkHttpClient provideOkHttpClient(OkHttpClient okHttpClient, AuthInterceptor authInterceptor, SessionManager sessionManager) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.createHttpClient(okHttpClient, authInterceptor, sessionManager));
    }
}
