/*
 * Holds one shared en-US locale with a POSIX variant, used for locale-stable formatting.
 */
package date.format;

import java.util.Locale;

// posix locales

public abstract class PosixLocales {

    private static final Locale POSIX_LOCALE = new Locale("en", "US", "POSIX");
    public static Locale getPosixLocale() {
        return POSIX_LOCALE;
    }
}
