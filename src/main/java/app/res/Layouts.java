/*
 * Holds R.layout.terms_dialog as a constant; the private constructor makes the class only a
 * namespace.
 */
package app.res;

import ca.zalvorio.makeshift.R;

/**
 * Layout resource ids that the chatbot and terms code names without R.
 */
public final class Layouts {
    public static final int termsDialog = R.layout.terms_dialog;

    private Layouts() {
    }
}
