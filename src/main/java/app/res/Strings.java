/*
 * Constants that copy R.string ids, so callers can refer to them through this class. Each one
 * holds the same int as its R field, and the private constructor means the class is never
 * instantiated.
 */
package app.res;

import ca.zalvorio.makeshift.R;

/**
 * String resource ids that the chatbot and terms code names without R.
 */
public final class Strings {
    public static final int appName = R.string.app_name;
    public static final int defaultErrorMessage = R.string.default_error_message;
    public static final int cannotOpenLink = R.string.cannot_open_link;
    public static final int termsAgree = R.string.terms_agree;
    public static final int termsDecline = R.string.terms_decline;
    public static final int termsMessage = R.string.terms_message;
    public static final int termsFirstLinkTitle = R.string.terms_first_link_title;
    public static final int termsFirstLinkUrl = R.string.terms_first_link_url;
    public static final int termsSecondLinkTitle = R.string.terms_second_link_title;
    public static final int termsSecondLinkUrl = R.string.terms_second_link_url;
    /**
     * Named in upper case unlike the others, but it is an int id all the same, pointing at
     * error_loading.
     */
    public static final int ERROR_TEXT = R.string.error_loading;
    public static final int emptyListMessage = R.string.empty_list_message;
    public static final int loadErrorMessage = R.string.load_error_message;

    private Strings() {
    }
}
