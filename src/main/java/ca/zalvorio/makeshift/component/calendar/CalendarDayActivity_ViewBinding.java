/*
 * Binds CalendarDayActivity's toolbar, progress bar and recycler view from a root view, and clears
 * those fields again on unbind.
 */
package ca.zalvorio.makeshift.component.calendar;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalvorio.makeshift.android.R;

public class CalendarDayActivity_ViewBinding implements Unbinder {
    private CalendarDayActivity target;

    /**
     * Each lookup throws if the id is missing or the view has another type, so a layout lacking
     * any of the three views fails here rather than later.
     */
    public CalendarDayActivity_ViewBinding(CalendarDayActivity target, View source) {

        this.target = target;

        target.mToolbar         = Utils.findRequiredViewAsType(source, R.id.toolbar,       "field 'mToolbar'",         Toolbar.class);
        target.mProgressBar     = Utils.findRequiredViewAsType(source, R.id.progressbar,   "field 'mProgressBar'",     ProgressBar.class);
        target.mRecyclerView    = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'",    RecyclerView.class);
    }

    @Override
    public void unbind() {
        CalendarDayActivity target = this.target;

        // A second unbind throws, since the first one already nulled target.
        if (target == null) {

            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mToolbar         = null;
        target.mProgressBar     = null;
        target.mRecyclerView    = null;
    }
}
