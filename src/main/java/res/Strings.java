/*
 * Exposes string ids as static int fields for the i18n code. Most fields are named directly after
 * their string.
 */
package res;

import ca.zalvorio.makeshift.R;

/**
 * String resource ids that non-Android modules (i18n) name without R.
 */
public final class Strings {
    public static final int languageEnglishUs = R.string.language_english_us;
    public static final int languageEnglishCa = R.string.language_english_ca;
    public static final int languageFrench = R.string.language_french;
    public static final int languageSpanish = R.string.language_spanish;
    public static final int today = R.string.today;
    public static final int calendar = R.string.calendar;
    public static final int list = R.string.list;
    /**
     * Two field names here follow the reading code, not the string. This one reads the shared
     * loading error.
     */
    public static final int error_state_content = R.string.error_loading;
    /**
     * The shifts empty-state field points at the empty exchanges text.
     */
    public static final int list_empty_state_content_shifts = R.string.empty_exchanges;
    public static final int working_with = R.string.working_with;
    public static final int cancel_request = R.string.cancel_request;
    public static final int request_shift = R.string.request_shift;

    private Strings() {
    }
}
