/*
 * Static factory that returns a new ErrorMessageMapper for the given Context through
 * ProvidersModule and throws if the module hands back null.
 */
package di.modules;

import android.content.Context;

import app.core.ErrorMessageMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CacheStoreProvider implements Factory {
    public static ErrorMessageMapper get(Context context) {
        return (ErrorMessageMapper) Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideCacheStore(context));
    }
}
