/*
 * Feature switch whose isEnabled always returns true.
 */
package app.dialog;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
