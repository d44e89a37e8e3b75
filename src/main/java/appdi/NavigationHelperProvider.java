/*
 * Each call wraps the given activity in a new BiometricPromptManager; an activity that is not an
 * AppCompatActivity makes the cast throw ClassCastException.
 */
package appdi;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import biometric.BiometricPromptManager;

/** Makes the activity's BiometricPromptManager (one per activity component). */
public final class NavigationHelperProvider {
    private NavigationHelperProvider() {
    }

    public static BiometricPromptManager provide(Activity activity) {
        return new BiometricPromptManager((AppCompatActivity) activity);
    }
}
