/*
 * Thin static wrappers over android.util.Log. debug, info, warn and error each call Log once, and
 * every other name forwards to one of them, so a level's behaviour is changed in its base method
 * alone. Every message goes through String.valueOf, so a null message logs the text "null" instead
 * of throwing inside Log.
 */
package app.roster.util;

import android.util.Log;

/**
 * The app's log. Every entry goes to logcat under the caller's tag; the several names callers use
 * (error/logError, warn/warning/logWarning, exception/logException ...) are the same few levels.
 */
public final class AppLog {

    private AppLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /** Debug output that only a debuggable build needs; logged at debug level. */
    public static void debuggable(String tag, String message) {
        // No build check is made here, so this logs in every build.
        debug(tag, message);
    }

    public static void logDebug(String tag, String message) {
        debug(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        info(tag, message);
    }

    public static void log(String tag, String message, Throwable throwable) {
        // Log.i adds the throwable's stack trace after the message, still at info level.
        Log.i(tag, String.valueOf(message), throwable);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void warning(String tag, String message) {
        warn(tag, message);
    }

    public static void logWarning(String tag, String message) {
        warn(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }

    /**
     * Same as error with a throwable; there is no two-argument e.
     */
    public static void e(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }

    public static void logError(String tag, String message) {
        error(tag, message);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }

    /**
     * This logs a plain error line with no stack trace, the same as error(tag, message).
     */
    public static void exception(String tag, String message) {
        error(tag, message);
    }

    public static void exception(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }

    public static void logException(String tag, String message) {
        error(tag, message);
    }

    public static void logException(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }
}
