/*
 * Reports whether the app runs as an instant app, caching the answer per application context.
 * Android O and later ask the package manager; older versions check whether an instant-apps
 * runtime class can be loaded.
 */
package instantapp;

import android.content.Context;

import platform.PlatformVersion;

public abstract class InstantApps {
    private static Context cachedContext;
    private static Boolean cachedInstantApp;

    /**
     * Synchronized so the cached context and answer are read and replaced together. A call with a
     * different application context recomputes both and overwrites the old pair.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context currentContext = cachedContext;
        if (currentContext != null) {
            Boolean cachedResult = cachedInstantApp;
            if (cachedResult != null && currentContext == applicationContext) {
                return cachedResult;
            }
        }
        cachedInstantApp = null;
        if (PlatformVersion.isAtLeastO()) {
            cachedInstantApp = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
        } else {
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantApp = true;
            } catch (ClassNotFoundException e) {
                cachedInstantApp = false;
            }
        }
        cachedContext = applicationContext;
        return cachedInstantApp.booleanValue();
    }
}
