/*
 * Static factory that returns a new ScreenTracker for a Context through ProvidersModule and
 * applies Dagger's non-null check to the result.
 */
package di.modules;

import android.content.Context;

import app.core.ScreenTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DataStoreProvider implements Factory {
    public static ScreenTracker get(Context context) {
        return (ScreenTracker) Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideDataStore(context));
    }
}
