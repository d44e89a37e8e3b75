/*
 * Supplies Retrofit from NetworkModule.createRetrofit, given the configured client and the session
 * manager that holds the base URL, failing on null.
 */
package app.di;

import session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class RetrofitProvider implements Factory {

    public static Retrofit provideRetrofit(OkHttpClient okHttpClient, SessionManager sessionManager) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.createRetrofit(okHttpClient, sessionManager));
    }
}
