/*
 * Static factory that builds the Retrofit instance from an OkHttpClient and the SessionManager's
 * base URL through RetrofitModule and throws if the result is null.
 */
package di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import session.SessionManager;

import okhttp3.OkHttpClient;

public abstract class RetrofitProvider implements Factory {
    public static Retrofit get(OkHttpClient okHttpClient, SessionManager sessionManager) {
        return (Retrofit) Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideRetrofit(okHttpClient, sessionManager));
    }
}
