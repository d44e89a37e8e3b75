/*
 * Static factory that returns the default SharedPreferences for a Context through ProvidersModule
 * and throws if the module hands back null.
 */
package di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SharedPreferencesProvider implements Factory {
    public static SharedPreferences get(Context context) {
        return (SharedPreferences) Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideSharedPreferences(context));
    }
}
