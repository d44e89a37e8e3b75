/*
 * A vertically stacked, horizontally centered keypad that inflates its layout and collects ten
 * KeyboardButtons, 1 through 9 and then 0. It can recolor them all at once.
 * setKeyboardViewListener and the per-button click listeners perform no action.
 */
package ca.zalvorio.makeshiftcommon.pinlock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import res.Ids;
import res.Layouts;

public class KeyboardView extends LinearLayout {
    private List<KeyboardButton> buttons;

    public KeyboardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setupViews(context);
    }

    private void setupViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        View.inflate(context, Layouts.keyboardView, this);
        // The list order is 1–9 and then 0. Only setButtonColor walks it.
        buttons = new ArrayList<>();
        // Each id must exist in the inflated layout, or a null entry is added and later calls on
        // it fail.
        buttons.add((KeyboardButton) findViewById(Ids.keyboardButton1));
        buttons.add((KeyboardButton) findViewById(Ids.keyboardButton2));
        buttons.add((KeyboardButton) findViewById(Ids.keyboardButton3));
        buttons.add((KeyboardButton) findViewById(Ids.keyboardButton4));
        buttons.add((KeyboardButton) findViewById(Ids.keyboardButton5));
        buttons.add((KeyboardButton) findViewById(Ids.keyboardButton6));
        buttons.add((KeyboardButton) findViewById(Ids.keyboardButton7));
        buttons.add((KeyboardButton) findViewById(Ids.keyboardButton8));
        buttons.add((KeyboardButton) findViewById(Ids.keyboardButton9));
        buttons.add((KeyboardButton) findViewById(Ids.keyboardButton0));
        for (KeyboardButton button : buttons) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks have no effect.
                }
            });
        }
    }

    /**
     * Recolors all ten buttons, each of which sets both its number and letters text.
     */
    public void setButtonColor(int color) {
        for (KeyboardButton button : buttons) {
            button.setColor(color);
        }
    }

    public void setKeyboardViewListener(KeyboardViewListener keyboardViewListener) {
    }

    interface KeyboardViewListener {
    }
}
