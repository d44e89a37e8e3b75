/*
 * Keeps the PIN lock state in the app's private preferences file: a stored PIN is what turns the
 * lock on, and a separate flag records the unlocked state. Every method reads or edits the
 * preferences afresh through preferences(), so no value is cached in this class.
 */
package ca.zalvorio.makeshift.authentication;

import android.content.Context;
import android.content.SharedPreferences;

import ca.zalvorio.makeshift.core.MakeShiftApp;

/**
 * The app's PIN lock in its preferences: the PIN (the lock is on while one is stored) and whether
 * the PIN screen has been passed.
 */
public final class PinLockHelper {
    private static final String PIN = "pin lock pin";
    private static final String UNLOCKED = "pin lock unlocked";

    private PinLockHelper() {
    }

    private static SharedPreferences preferences() {
        return MakeShiftApp.instance.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE);
    }

    public static boolean isLockEnabled() {
        return preferences().getString(PIN, null) != null;
    }

    /**
     * Stores the PIN; null removes it and so turns the lock off.
     */
    public static void setPin(String pin) {
        if (pin == null) {
            preferences().edit().remove(PIN).apply();
        } else {
            preferences().edit().putString(PIN, pin).apply();
        }
    }

    public static boolean checkPin(String pin) {
        // A null argument never matches, even when no PIN is stored and the stored value is null
        // too.
        return pin != null && pin.equals(preferences().getString(PIN, null));
    }

    public static void setUnlocked(boolean unlocked) {
        preferences().edit().putBoolean(UNLOCKED, unlocked).apply();
    }
}
