/*
 * Supplies DateFormatSymbols for the current locale, rebuilt only when the locale changes, using
 * double-checked locking on the class over a volatile pair of locale and symbols. For French or
 * Spanish language codes, periods are removed from short month and weekday names; for every
 * language, periods and then spaces are removed from the AM/PM strings.
 */
package app.chatbot;

import android.util.Pair;

import ca.zalvorio.makeshiftcommon.i18n.Language;

import java.text.DateFormatSymbols;
import java.util.Locale;

public abstract class LocalizedDateSymbols {
    private static volatile Pair<Locale, DateFormatSymbols> cache;

    private static DateFormatSymbols createSymbols(Locale locale) {
        DateFormatSymbols dateFormatSymbols = new DateFormatSymbols(locale);
        String currentLanguageCode = Language.currentLanguageCode();
        if (currentLanguageCode.equals(Language.FRENCH.getCode()) || currentLanguageCode.equals(Language.SPANISH.getCode())) {
            stripDotsFromAbbreviations(dateFormatSymbols);
        }
        // The patterns are regexes, so the dot is escaped; for example "p. m." becomes "p m" after
        // the first pass and "pm" after the second.
        dateFormatSymbols.setAmPmStrings(stripPattern(" ", stripPattern("\\.", dateFormatSymbols.getAmPmStrings())));
        return dateFormatSymbols;
    }

    public static DateFormatSymbols getDateFormatSymbols() {
        Locale locale = Language.currentLocale();
        if (isStale(locale)) {
            synchronized (LocalizedDateSymbols.class) {
                // Rechecked under the lock so that two threads seeing a stale cache build the
                // symbols only once.
                if (isStale(locale)) {
                    cache = new Pair<>(locale, createSymbols(locale));
                }
            }
        }
        return (DateFormatSymbols) cache.second;
    }

    private static boolean isStale(Locale locale) {
        Pair<Locale, DateFormatSymbols> pair = cache;
        return pair == null || !locale.equals(pair.first);
    }

    private static String[] stripPattern(String pattern, String[] values) {
        String[] result = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i].replaceAll(pattern, "");
        }
        return result;
    }

    private static void stripDotsFromAbbreviations(DateFormatSymbols dateFormatSymbols) {
        dateFormatSymbols.setShortMonths(stripPattern("\\.", dateFormatSymbols.getShortMonths()));
        dateFormatSymbols.setShortWeekdays(stripPattern("\\.", dateFormatSymbols.getShortWeekdays()));
    }
}
