/*
 * Static Dagger factory method that builds the ApiService from a Retrofit instance through
 * RetrofitModule and throws if the result is null.
 */
package di.modules;

import api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class ApiServiceProvider implements Factory {
    public static ApiService get(Retrofit retrofit) {
        return (ApiService) Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideApiService(retrofit));
    }
}
