/*
 * Supplies the device's preferred locales and parses language tags. getLocaleList wraps each entry
 * of the platform default LocaleList in a LocaleItem and caches the resulting LocaleItemList under
 * a shared lock. The cache is keyed on the identity of the platform list, so repeated calls return
 * the same object until the platform hands out a new list. parseLocale converts a tag and logs an
 * error when the result is undetermined.
 */
package app.locale;

import app.sync.SynchronizedObject;
import app.sync.SynchronizedObjects;

import kotlin.jvm.internal.Intrinsics;

import android.os.LocaleList;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class AndroidLocaleProvider implements LocaleProvider {
    /**
     * Guards both cache fields so that the built list and the platform list it came from are
     * replaced together.
     */
    private final SynchronizedObject lock = SynchronizedObjects.create();
    private LocaleItemList cachedLocales;
    private LocaleList cachedLocaleList;

    @Override
    public LocaleItemList getLocaleList() {
        // The platform list is read outside the lock; only the comparison and the cache update are
        // synchronized.
        LocaleList localeList = LocaleList.getDefault();
        synchronized (lock) {
            // Rebuild only when the platform hands out a different list instance
            if (cachedLocales == null || localeList != cachedLocaleList) {
                int size = localeList.size();
                List list = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    list.add(new LocaleItem(localeList.get(i)));
                }
                LocaleItemList value = new LocaleItemList(list);
                cachedLocales = value;
                cachedLocaleList = localeList;
                return value;
            }
            return cachedLocales;
        }
    }

    @Override
    public Locale parseLocale(String languageTag) {
        Locale locale = Locale.forLanguageTag(languageTag);
        // Locale.forLanguageTag does not throw on ill-formed input. A tag it cannot use, for
        // example "en_US", comes back as a locale whose tag is "und", because underscore is not a
        // subtag delimiter.
        if (Intrinsics.b(locale.toLanguageTag(), "und")) {
            String tag = LocaleLog.getTag();
            StringBuilder sb = new StringBuilder();
            sb.append("The language tag ");
            sb.append(languageTag);
            sb.append(" is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.");
            Log.e(tag, sb.toString());
        }
        return locale;
    }
}
