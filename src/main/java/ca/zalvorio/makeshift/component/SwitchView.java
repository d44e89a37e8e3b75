/*
 * Labelled on-off switch inflated from switch_view; it exposes a title setter and the SwitchCompat
 * itself for listeners and checked state.
 */
package ca.zalvorio.makeshift.component;

import ca.zalvorio.makeshift.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public class SwitchView extends LinearLayout {
    private SwitchCompat switchView;
    private TextView titleView;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    private void initView(Context context) {
        // Children are looked up only after they are inflated into this view.
        inflate(context, R.layout.switch_view, this);
        this.titleView = (TextView)this.findViewById(R.id.title_view);
        this.switchView = (SwitchCompat)this.findViewById(R.id.switch_view);
    }

    public SwitchCompat getSwitch() {
        return this.switchView;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Passes the enabled state on to the switch, which a LinearLayout does not do by itself.
        this.switchView.setEnabled(enabled);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }
}
