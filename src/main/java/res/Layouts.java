/*
 * Copies three layout ids into static int fields, one for each keypad part, each named in camel
 * case after its layout. The private constructor means the class only holds constants.
 */
package res;

import ca.zalvorio.makeshift.R;

/**
 * Layout resource ids that the PIN keypad views (makeshiftcommon.pinlock) name without R.
 */
public final class Layouts {
    public static final int inputField = R.layout.input_field;
    public static final int keyboardButton = R.layout.keyboard_button;
    public static final int keyboardView = R.layout.keyboard_view;

    private Layouts() {
    }
}
