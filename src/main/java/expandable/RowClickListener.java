/*
 * Each header gets its own listener, bound at construction to its group, its layout and its
 * position. A click forwards all three to the layout's selectGroup, and the tapped view itself is
 * ignored.
 */
package expandable;

import android.view.View;

import app.roster.ui.BaseRowAnimation;

import ca.zalvorio.makeshift.component.AnimatedListLayout;

/**
 * A tap on a group's header selects that group (index) of its AnimatedListLayout.
 */
public class RowClickListener implements View.OnClickListener {

    private final BaseRowAnimation group;
    private final AnimatedListLayout layout;
    private final int index;

    public RowClickListener(BaseRowAnimation group, AnimatedListLayout layout, int index) {
        this.group = group;
        this.layout = layout;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        layout.selectGroup(group, index);
    }
}
