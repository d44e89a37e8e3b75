/*
 * A keypad key that inflates two text lines, a number and its letters, both taken from styled XML
 * attributes. It exposes the number text and a single color setter for both lines.
 */
package ca.zalvorio.makeshiftcommon.pinlock;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import res.Ids;
import res.Layouts;
import res.Styleables;

public class KeyboardButton extends LinearLayout {
    private TextView numberText;
    private TextView lettersText;

    public KeyboardButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews(context, attributeSet, 0);
    }

    private void initViews(Context context, AttributeSet attrs, int styleAttr) {
        inflate(context, Layouts.keyboardButton, this);
        numberText = (TextView) findViewById(Ids.keyboardButtonNumber);
        lettersText = (TextView) findViewById(Ids.keyboardButtonLetters);
        // When attrs is null, both texts keep whatever the inflated layout defines.
        if (attrs != null) {
            // The constructor passes styleAttr 0, so no theme default style is looked up. The
            // TypedArray is recycled after both strings are read.
            TypedArray array = context.obtainStyledAttributes(attrs, Styleables.keyboardButton, styleAttr, 0);
            numberText.setText(array.getString(Styleables.keyboardButtonNumber));
            lettersText.setText(array.getString(Styleables.keyboardButtonLetters));
            array.recycle();
        }
    }

    public String getNumber() {
        return numberText.getText().toString();
    }

    /**
     * Applies one color to both the number and the letters lines.
     */
    public void setColor(int color) {
        numberText.setTextColor(color);
        lettersText.setTextColor(color);
    }
}
