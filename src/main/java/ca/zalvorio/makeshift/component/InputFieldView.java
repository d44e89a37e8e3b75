/*
 * Compound form field inflated from input_field_view: a checkbox, a title, a value with an
 * optional hint, and an underline strip that changes color when highlighted. Enabling or disabling
 * the field passes that state on to the checkbox.
 */
package ca.zalvorio.makeshift.component;

import ca.zalvorio.makeshift.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InputFieldView extends LinearLayout {
    private CheckBox checkBox;
    private TextView titleView;
    private TextView valueView;
    private View highlightView;

    public InputFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    private void initView(Context context) {
        // Inflates into this view, so the lookups that follow can find the children and must come
        // after it.
        inflate(context, R.layout.input_field_view, this);
        this.checkBox = (CheckBox)this.findViewById(R.id.check_box);
        this.titleView = (TextView)this.findViewById(R.id.input_field_view_title_view);
        this.valueView = (TextView)this.findViewById(R.id.value_view);
        this.highlightView = this.findViewById(R.id.highlight_view);
        // Every field starts un-highlighted, showing the underline color.
        this.setHighlighted(false);
    }

    public CheckBox getCheckBox() {
        return this.checkBox;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only the checkbox follows the enabled state; the title and value views are left
        // unchanged.
        this.checkBox.setEnabled(enabled);
    }

    public void setHighlighted(boolean highlighted) {
        // Uses a color resource as the strip's background: highlight when true, field_underline
        // otherwise.
        this.highlightView.setBackgroundResource(highlighted ? R.color.highlight : R.color.field_underline);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public void setValue(String value) {
        this.valueView.setText(value);
    }

    public void setValueHint(String hint) {
        this.valueView.setHint(hint);
    }
}
