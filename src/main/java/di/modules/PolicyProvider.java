/*
 * Static factory that returns the shared ScheduleCache.INSTANCE singleton through RetrofitModule
 * after checking that it is non-null.
 */
package di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import session.ScheduleCache;

public abstract class PolicyProvider {
    public static ScheduleCache get() {
        return (ScheduleCache) Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideDefaultPolicy());
    }
}
