/*
 * Copies the KeyboardButton styleable array and its two attribute indexes into static fields.
 */
package res;

import ca.zalvorio.makeshift.R;

/**
 * Styleable attributes that the PIN keypad's KeyboardButton reads without R.
 */
public final class Styleables {
    /**
     * The array lists the attributes to obtain. The two indexes below point into the typed array
     * that obtaining them returns.
     */
    public static final int[] keyboardButton = R.styleable.KeyboardButton;
    public static final int keyboardButtonNumber = R.styleable.KeyboardButton_keyboardButtonNumber;
    public static final int keyboardButtonLetters = R.styleable.KeyboardButton_keyboardButtonLetters;

    private Styleables() {
    }
}
