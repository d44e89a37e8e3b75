/*
 * Static factory that passes a base OkHttpClient, the AuthInterceptor and the SessionManager to
 * RetrofitModule, which derives a client carrying both interceptors; a null result throws.
 */
package di.modules;

import api.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import session.SessionManager;

import okhttp3.OkHttpClient;

public abstract class HttpClientProvider implements Factory {
    public static OkHttpClient get(OkHttpClient okHttpClient, AuthInterceptor authInterceptor, SessionManager sessionManager) {
        return (OkHttpClient) Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideHttpClient(okHttpClient, authInterceptor, sessionManager));
    }
}
