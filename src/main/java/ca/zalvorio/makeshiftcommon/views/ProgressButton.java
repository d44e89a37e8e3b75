package ca.zalvorio.makeshiftcommon.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button that shows it is working: set spinning, it is disabled and its text reads "…"; the
 * caller enables it again.
 */
public class ProgressButton extends AppCompatButton {

    private boolean spinning;
    private CharSequence idleText;
    private int spinningTint;

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSpinning() {
        return spinning;
    }

    public void setSpinning(boolean spinning) {
        if (spinning == this.spinning) {
            return;
        }
        this.spinning = spinning;
        if (spinning) {
            idleText = getText();
            setText("\u2026");
            setEnabled(false);
        } else {
            setText(idleText);
        }
    }

    /** The colour of the working mark. */
    public void setSpinningTint(int color) {
        this.spinningTint = color;
    }
}
