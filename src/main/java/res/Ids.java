/*
 * Republishes view ids as static int fields of one class, so the keypad code can look them up
 * here. Each field copies exactly one id and holds no logic. Its camel-case name mirrors the
 * underscored id name, so keyboardButton7 holds keyboard_button_7. The private constructor keeps
 * the class from being instantiated.
 */
package res;

import ca.zalvorio.makeshift.R;

/**
 * View ids that the PIN keypad views (makeshiftcommon.pinlock) name without R.
 */
public final class Ids {
    public static final int inputFieldText = R.id.input_field_text;
    public static final int inputFieldClearButton = R.id.input_field_clear_button;
    public static final int inputFieldUnderline = R.id.input_field_underline;
    public static final int keyboardButtonNumber = R.id.keyboard_button_number;
    public static final int keyboardButtonLetters = R.id.keyboard_button_letters;
    public static final int keyboardButton1 = R.id.keyboard_button_1;
    public static final int keyboardButton2 = R.id.keyboard_button_2;
    public static final int keyboardButton3 = R.id.keyboard_button_3;
    public static final int keyboardButton4 = R.id.keyboard_button_4;
    public static final int keyboardButton5 = R.id.keyboard_button_5;
    public static final int keyboardButton6 = R.id.keyboard_button_6;
    public static final int keyboardButton7 = R.id.keyboard_button_7;
    public static final int keyboardButton8 = R.id.keyboard_button_8;
    public static final int keyboardButton9 = R.id.keyboard_button_9;
    public static final int keyboardButton0 = R.id.keyboard_button_0;

    private Ids() {
    }
}
