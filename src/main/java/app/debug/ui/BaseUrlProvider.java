/*
 * Instance methods read device and package facts from a Context. Each returns an empty string or
 * zero instead of null when the platform gives nothing.
 */
package app.debug.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.DisplayMetrics;

/**
 * What the debug settings screen and the sign-on request tell about this build and device: the
 * device identifier, the app's version and the screen.
 */
public final class BaseUrlProvider {

    /** The device's Android id, or "" when it has none. */
    public String identifier(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    public String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // A null versionName in the package info also gives "".
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public Long getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // getLongVersionCode gives the full long version code; a missing package gives 0.
        return info != null ? info.getLongVersionCode() : 0L;
    }

    /** The screen's size in pixels ("1080x1920") and its density in dpi ("420 dpi"). */
    public ScreenDetails getDisplayInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new ScreenDetails(metrics.widthPixels + "x" + metrics.heightPixels, metrics.densityDpi + " dpi");
    }

    /**
     * Both version methods call this helper; a NameNotFoundException becomes null, which they turn
     * into their defaults.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
