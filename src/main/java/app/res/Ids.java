/*
 * Holds R.id.terms_text as a constant; the private constructor keeps the class from being
 * instantiated.
 */
package app.res;

import ca.zalvorio.makeshift.R;

/**
 * View ids that the chatbot and terms code names without R.
 */
public final class Ids {
    public static final int termsText = R.id.terms_text;

    private Ids() {
    }
}
