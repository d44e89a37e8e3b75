/*
 * Static factory that returns a new SessionManager for the given Context through ProvidersModule,
 * with a non-null check on the result.
 */
package di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import session.SessionManager;

public abstract class SessionManagerProvider implements Factory {
    public static SessionManager get(Context context) {
        return (SessionManager) Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideSessionManager(context));
    }
}
