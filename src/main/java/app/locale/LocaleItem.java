/*
 * Wraps a Locale as a value keyed by its language tag, computed through LocaleTags.toLanguageTag.
 * hashCode and toString return getLanguageTag. After the null, type and identity checks, equals
 * hands both items' tags to Intrinsics.b. The String constructor parses through whatever provider
 * LocaleProviders.getProvider returns.
 */
package app.locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class LocaleItem {
    public static final Companion Companion = new Companion(null);

    private final Locale locale;

    public LocaleItem(Locale locale) {
        this.locale = locale;
    }

    public LocaleItem(String languageTag) {
        this(LocaleProviders.getProvider().parseLocale(languageTag));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public final Locale getLocale() {
        return locale;
    }

    public final String getLanguageTag() {
        return LocaleTags.toLanguageTag(locale);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof LocaleItem)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Items are compared by their tags rather than by Locale.equals, the same value hashCode
        // is built from.
        return Intrinsics.b(getLanguageTag(), ((LocaleItem) obj).getLanguageTag());
    }

    @Override
    public int hashCode() {
        return getLanguageTag().hashCode();
    }

    @Override
    public String toString() {
        return getLanguageTag();
    }
}
