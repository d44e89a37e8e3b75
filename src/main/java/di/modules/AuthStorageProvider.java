/*
 * Static factory that builds an ErrorHandler from a Context through ProvidersModule and fails at
 * once if the module returns null.
 */
package di.modules;

import android.content.Context;

import errors.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AuthStorageProvider implements Factory {
    public static ErrorHandler get(Context context) {
        return (ErrorHandler) Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideAuthStorage(context));
    }
}
