/*
 * Checkable button for one availability entry, made of child views looked up by id: a content
 * area, a type label, a text label and a progress spinner. A click toggles the checked flag while
 * the button is enabled. onCreateDrawableState then adds an extra checked state, so state-list
 * drawables can show it. setAvailability shows the repeating-type label only for repeating
 * entries. setUpdating swaps the content for the spinner, disables the button and fixes the
 * background to the checked or unchecked drawable until updating ends.
 */
package ca.zalvorio.makeshift.component;

import ca.zalvorio.makeshift.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Availability;

public class AvailabilityButton extends LinearLayout {
    /**
     * An extra drawable state merged in while checked; onCreateDrawableState reserves one slot for
     * it.
     */
    private static final int[] CHECKED_STATE_SET = new int[]{2130969615};
    private Availability availability;
    private View contentView;
    private TextView textView;
    private TextView typeView;
    private ProgressBar progressBar;
    /**
     * Starts unchecked and is changed only by toggle.
     */
    private boolean checked = false;

    /**
     * The text setters do nothing when initViews found no matching child.
     */
    public void setText(String text) {
        if (this.textView != null) {
            this.textView.setText(text);
        }

    }

    public void setType(String type) {
        if (this.typeView != null) {
            this.typeView.setText(type);
        }

    }

    /**
     * Resource-id overloads of the setters above, with the same null guard.
     */
    public void setText(int textId) {
        if (this.textView != null) {
            this.textView.setText(textId);
        }

    }

    public void setType(int typeId) {
        if (this.typeView != null) {
            this.typeView.setText(typeId);
        }

    }

    public AvailabilityButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children are looked up here; a child that is not found leaves its field null, which the
        // guarded setters tolerate.
        this.initViews();
    }

    public static int getDefaultHeight() {
        // Reads through the application singleton, so it needs no view or context.
        return MakeShiftApp.instance.getResources().getDimensionPixelSize(R.dimen.availability_button_height);
    }

    public void initViews() {
        this.contentView = this.findViewById(R.id.content_view);
        this.typeView = (TextView)this.findViewById(R.id.type_view);
        this.textView = (TextView)this.findViewById(R.id.text_view);
        this.progressBar = (ProgressBar)this.findViewById(R.id.progress_bar);
        if (this.progressBar != null) {
            // mutate gives this bar its own drawable state, so the tint does not spread to other
            // users of the same drawable.
            Drawable drawable = this.progressBar.getIndeterminateDrawable().mutate();
            DrawableCompat.setTint(drawable, ContextCompat.getColor(this.getContext(), R.color.availability_button_text));
            this.progressBar.setIndeterminateDrawable(drawable);
        }

        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A disabled button, including one that is updating, ignores clicks.
                if (AvailabilityButton.this.isEnabled()) {
                    AvailabilityButton.this.toggle();
                }

            }
        });
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void toggle() {
        this.checked = !this.checked;
        // Rebuilds the drawable state so state-list backgrounds follow the new checked value.
        this.refreshDrawableState();
    }

    public Availability getAvailability() {
        return this.availability;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot, matching the single entry of CHECKED_STATE_SET, so
        // mergeDrawableStates has room to add it.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (this.checked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }

        return drawableState;
    }

    public void setAvailability(Availability availability) {
        this.availability = availability;
        // A null availability hides the type label, just like a non-repeating one.
        if (availability != null && availability.isRepeatingAvailability()) {
            this.setType(this.getResources().getString(R.string.availability_type_repeating));
            this.typeView.setVisibility(View.VISIBLE);
        } else {
            this.typeView.setVisibility(View.GONE);
        }

    }

    public void setDrawableLeft(Drawable drawable) {
        if (this.textView != null) {
            this.textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

    }

    public void setDrawablePadding(int pad) {
        if (this.textView != null) {
            this.textView.setCompoundDrawablePadding(pad);
        }

    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (this.typeView != null && this.textView != null) {
            if (enabled) {
                // Both labels change color together, and only when both were found.
                this.typeView.setTextColor(this.getResources().getColor(R.color.availability_button_text));
                this.textView.setTextColor(this.getResources().getColor(R.color.availability_button_text));
            } else {
                this.typeView.setTextColor(this.getResources().getColor(R.color.availability_button_text_disabled));
                this.textView.setTextColor(this.getResources().getColor(R.color.availability_button_text_disabled));
            }
        }

        // Refreshes so state-list backgrounds pick up the enabled change.
        this.refreshDrawableState();
    }

    public void setUpdating(boolean updating) {
        // INVISIBLE rather than GONE keeps the layout space of both views, so the button keeps its
        // size while they swap.
        this.progressBar.setVisibility(updating ? View.VISIBLE : View.INVISIBLE);
        this.contentView.setVisibility(!updating ? View.VISIBLE : View.INVISIBLE);
        // Disabling also blocks the click toggle and greys the labels until updating is set back
        // to false.
        this.setEnabled(!updating);
        if (updating) {
            // While updating, a fixed background keeps the current checked look; afterwards the
            // selector follows the drawable state again.
            this.setBackgroundResource(this.checked ? R.drawable.availability_button_background_checked : R.drawable.availability_button_background);
        } else {
            this.setBackgroundResource(R.drawable.availability_button_selector);
        }

    }
}
