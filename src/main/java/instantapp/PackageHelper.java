/*
 * Wraps package manager and permission queries on one context and identifies the caller of a
 * binder call. The caller checks compare the calling uid with this process or ask the platform
 * about that uid's packages, with older routes below Android O or Q.
 */
package instantapp;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import platform.PlatformVersion;

public class PackageHelper {
    protected final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    public ApplicationInfo getApplicationInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * Looks up the application info with no extra flags before asking for its label; an unknown
     * package throws NameNotFoundException.
     */
    public CharSequence getApplicationLabel2(String packageName) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = this.context.getPackageManager().getApplicationInfo(packageName, 0);
        return this.context.getPackageManager().getApplicationLabel(info);
    }

    public PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * Covers both an incoming IPC caller and this app itself.
     */
    public int checkPermission(String permission) {
        return this.context.checkCallingOrSelfPermission(permission);
    }

    public boolean isCallerInstantApp() {
        String callingPackage;
        // A call from this process is answered from the cached result for this app. Otherwise the
        // caller's name is resolved from its uid, and below O or for an unknown uid the answer is
        // false.
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantApps.isInstantApp2(this.context);
        }
        if (PlatformVersion.isAtLeastO() && (callingPackage = this.context.getPackageManager().getNameForUid(Binder.getCallingUid())) != null) {
            return this.context.getPackageManager().isInstantApp(callingPackage);
        }
        return false;
    }

    public final boolean isCallingPackage(int callingUid, String packageName) {
        if (PlatformVersion.isAtLeastQ()) {
            try {
                // checkPackage throws SecurityException when the package does not belong to the
                // uid, which turns into false. A missing service throws NullPointerException,
                // which is not caught here.
                AppOpsManager appOpsManager = (AppOpsManager) this.context.getSystemService("appops");
                if (appOpsManager == null) {
                    throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
                }
                appOpsManager.checkPackage(callingUid, packageName);
                return true;
            } catch (SecurityException e) {
                return false;
            }
        } else {
            // A null package name, or no packages for the uid, gives false.
            String[] packages = this.context.getPackageManager().getPackagesForUid(callingUid);
            if (packageName != null && packages != null) {
                for (String str : packages) {
                    if (packageName.equals(str)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
