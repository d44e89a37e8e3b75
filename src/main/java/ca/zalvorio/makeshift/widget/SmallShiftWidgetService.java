/*
 * Builds the RemoteViews for the small shift widget, which has no location row. A null shift shows
 * the "no shifts" text in the date row and hides the time and status rows. Otherwise it fills
 * status, time and date and makes the time and status rows visible again.
 */
package ca.zalvorio.makeshift.widget;

import android.view.View;
import android.widget.RemoteViews;

import ca.zalvorio.makeshift.android.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.GalveRio;

import java.util.Date;

public class SmallShiftWidgetService extends BaseShiftWidgetService {

    @Override
    protected RemoteViews createRemoteViews(GalveRio shift) {
        RemoteViews rv = new RemoteViews(getApplicationContext().getPackageName(),
                R.layout.widget_shift_layout_small);

        if(shift == null) {
            rv.setTextViewText(R.id.widget_shift_textview_date, getString(R.string.widget_shift_no_shifts));
            rv.setViewVisibility(R.id.widget_shift_textview_time, View.GONE);
            rv.setViewVisibility(R.id.widget_shift_textview_status, View.GONE);
        }
        else {
            Date currentDate = new Date(MakeShiftApp.getClock().currentTimeMillis());
            
            String status;
            // A start strictly before now counts as current, so a shift starting exactly now shows
            // as upcoming.
            if(shift.getStartDate().before(currentDate)){
                status = getString(R.string.widget_shift_current_shift);
            }
            else{
                status = getString(R.string.widget_shift_upcoming_shift);
            }            
            rv.setTextViewText(R.id.widget_shift_textview_status, status);
            rv.setViewVisibility(R.id.widget_shift_textview_status, View.VISIBLE);

            rv.setTextViewText(R.id.widget_shift_textview_time, shift.getFormattedShiftTime());
            rv.setViewVisibility(R.id.widget_shift_textview_time, View.VISIBLE);

            rv.setTextViewText(R.id.widget_shift_textview_date, getShiftDateText(shift));
        }
        return rv;
    }
}
