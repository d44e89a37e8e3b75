/*
 * Puts tag parsing and the current locale list behind one interface.
 */
package app.locale;

import java.util.Locale;

public interface LocaleProvider {
    Locale parseLocale(String languageTag);

    LocaleItemList getLocaleList();
}
