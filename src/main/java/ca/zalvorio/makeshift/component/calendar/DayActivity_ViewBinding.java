/*
 * Fills DayActivity's toolbar and drawer list fields from a root view, and nulls them on unbind.
 */
package ca.zalvorio.makeshift.component.calendar;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalvorio.makeshift.android.R;
import ca.zalvorio.makeshift.component.ChildScrollingAnimatedListLayout;

public class DayActivity_ViewBinding implements Unbinder {
    private DayActivity target;

    public DayActivity_ViewBinding(DayActivity target, View source) {

        this.target = target;

        target.mToolbar         = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'",                                         Toolbar.class);
        // The drawer list is looked up under calendar_fragment_animatedlistlayout_day_details, so
        // any layout bound here must contain that id as a ChildScrollingAnimatedListLayout or the
        // lookup throws.
        target.mDrawerList      = Utils.findRequiredViewAsType(source, R.id.calendar_fragment_animatedlistlayout_day_details, "field 'mDrawerList'",ChildScrollingAnimatedListLayout.class);
    }

    @Override
    public void unbind() {
        DayActivity target = this.target;

        // Unbinding twice throws, because the first call clears target.
        if (target == null) {

            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mToolbar     = null;
        target.mDrawerList  = null;
    }
}
