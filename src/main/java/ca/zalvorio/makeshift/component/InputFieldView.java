package ca.zalvorio.makeshift.component;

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

    /**
     * All four children come from this layout. The setters below do not check them for null.
     */
    private void initView(Context context) {
        inflate(context, 2131558524, this);
        this.checkBox = (CheckBox)this.findViewById(2131362276);
        this.titleView = (TextView)this.findViewById(2131362278);
        this.valueView = (TextView)this.findViewById(2131362279);
        this.highlightView = this.findViewById(2131362280);
        this.setHighlighted(false);
    }

    public CheckBox getCheckBox() {
        return this.checkBox;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Keeps the checkbox enabled state in step with the row.
        this.checkBox.setEnabled(enabled);
    }

    public void setHighlighted(boolean highlighted) {
        this.highlightView.setBackgroundResource(highlighted ? 2131099673 : 2131099796);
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
