/*
 * Static factory that returns a fresh default OkHttpClient from ProvidersModule after checking
 * that it is non-null.
 */
package di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public abstract class OkHttpClientProvider {
    public static OkHttpClient get() {
        return (OkHttpClient) Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideOkHttpClient());
    }
}
