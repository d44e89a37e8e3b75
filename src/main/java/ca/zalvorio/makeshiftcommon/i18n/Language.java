/*
 * Maps the supported languages to their codes and name resource ids. It can look a language up by
 * index or code and resolve the device locale to one of them, falling back to ENGLISH_US.
 */
package ca.zalvorio.makeshiftcommon.i18n;

import java.util.Locale;

import res.Strings;

public enum Language {
    ENGLISH_US("en", Strings.languageEnglishUs),
    ENGLISH_CA("en_ca", Strings.languageEnglishCa),
    FRENCH("fr", Strings.languageFrench),
    SPANISH("es", Strings.languageSpanish);

    private final String code;
    /**
     * The index equals the ordinal, so reordering the constants changes every stored index.
     */
    private final int index = ordinal();
    private final int nameResId;

    Language(String code, int nameResId) {
        this.code = code;
        this.nameResId = nameResId;
    }

    public String getCode() {
        return this.code;
    }

    public int getNameResId() {
        return this.nameResId;
    }

    public int getIndex() {
        return this.index;
    }

    public static Language getDefault() {
        return ENGLISH_US;
    }

    /**
     * An index outside 0–3 falls back to ENGLISH_US.
     */
    public static Language fromIndex(int index) {
        for (Language language : values()) {
            if (language.index == index) {
                return language;
            }
        }
        return getDefault();
    }

    public static Language fromCode(String code) {
        return findByCode(code, false);
    }

    public static Language findByCode(String code, boolean nullIfMissing) {
        for (Language language : values()) {
            // Matching ignores case, so "EN_CA" finds ENGLISH_CA. A null code matches nothing.
            if (language.code.equalsIgnoreCase(code)) {
                return language;
            }
        }
        return nullIfMissing ? null : getDefault();
    }

    /**
     * The full locale string is tried first, so "en_CA" gives "en_ca". If that fails, the first
     * two letters are used: "fr_FR" gives "fr" and "de_DE" gives the default "en". substring needs
     * at least two characters.
     */
    public static String currentLanguageCode() {
        String locale = Locale.getDefault().toString();
        Language language = findByCode(locale, true);
        if (language != null) {
            return language.getCode();
        }
        String prefix = locale.substring(0, 2);
        return fromCode(prefix).getCode();
    }

    public static Locale currentLocale() {
        String currentLanguageCode = currentLanguageCode();
        String[] split = currentLanguageCode.split("_");
        // A two-letter code becomes a language-only Locale, and "en_ca" becomes Locale("en",
        // "CA"). Any other shape falls back to the default code.
        if (currentLanguageCode.length() == 2) {
            return new Locale(currentLanguageCode);
        }
        if (currentLanguageCode.length() <= 2 || split.length != 2) {
            return new Locale(getDefault().getCode());
        }
        String languagePart = split[0];
        String countryPart = split[1].toUpperCase();
        return new Locale(languagePart, countryPart);
    }
}
