/*
 * Supplies the ChatBotApi by passing Retrofit to NetworkModule.createApiService, and turns a null
 * result into an exception through Dagger's provides-method null check.
 */
package app.di;

import api.ChatBotApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class ApiServiceProvider implements Factory {

    public static ChatBotApi provideApiService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.createApiService(retrofit));
    }
}
