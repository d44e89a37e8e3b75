/*
 * A vertical compound view that inflates a text field, a clear button and an underline from one
 * layout. It exposes the text, text color, maximum length and underline color. The clear button's
 * listener and setInputFieldListener perform no action.
 */
package ca.zalvorio.makeshiftcommon.pinlock;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import res.Ids;
import res.Layouts;

public class InputField extends LinearLayout {
    private EditText inputText;
    private ImageButton clearButton;
    private View underline;

    interface InputFieldListener {
    }

    public InputField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    private void setupViews(Context context) {
        // The orientation is set before inflating so the inflated children stack vertically.
        setOrientation(LinearLayout.VERTICAL);
        View.inflate(context, Layouts.inputField, this);
        inputText = (EditText) findViewById(Ids.inputFieldText);
        // Tints the EditText background transparent. The visible underline is the separate view
        // colored through setUnderlineColor.
        ColorStateList tvColor = ColorStateList.valueOf(ContextCompat.getColor(getContext(), android.R.color.transparent));
        ViewCompat.setBackgroundTintList(inputText, tvColor);
        clearButton = (ImageButton) findViewById(Ids.inputFieldClearButton);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks have no effect.
            }
        });
        underline = findViewById(Ids.inputFieldUnderline);
    }

    public String getText() {
        return inputText.getText().toString();
    }

    public void setTextColor(int color) {
        inputText.setTextColor(color);
    }

    /**
     * setFilters replaces any existing filters with this single LengthFilter. For example, a
     * maxLength of 4 limits input to 4 characters.
     */
    public void setMaxLength(int maxLength) {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        inputText.setFilters(filterArray);
    }

    public void setUnderlineColor(int color) {
        underline.setBackgroundColor(color);
    }

    public void setInputFieldListener(InputFieldListener inputFieldListener) {
    }
}
