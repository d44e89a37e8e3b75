/*
 * Exposes the base divider decoration's insets under a setPadding name, passing the four values
 * through unchanged.
 */
package ca.zalvorio.makeshift.component;

import android.content.Context;

import app.roster.ui.DividerItemDecoration;

/**
 * A divider decoration whose dividers are inset by a padding on each side, so they line up with
 * the padded list content. The filter decides which positions get a divider.
 */
public class ListPaddingDecoration extends DividerItemDecoration {

    public ListPaddingDecoration(Context context, int orientation, DividerFilter filter) {
        super(context, orientation, filter);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        // The argument order is left, top, right, bottom, the same order setInsets takes.
        setInsets(left, top, right, bottom);
    }
}
