/*
 * Builds the RemoteViews for the larger shift widget from the single shift that
 * BaseShiftWidgetService passes in. A null shift puts the "no shifts" text in the date row and
 * hides the time, location and status rows. Otherwise the status, time, date and combined location
 * line are all filled in, and each row the null branch hides is made visible again.
 */
package ca.zalvorio.makeshift.widget;

import android.view.View;
import android.widget.RemoteViews;

import ca.zalvorio.makeshift.android.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.GalveRio;

import java.util.Date;

public class ShiftWidgetService extends BaseShiftWidgetService {

    @Override
    protected RemoteViews createRemoteViews(GalveRio shift) {
        RemoteViews rv = new RemoteViews(getApplicationContext().getPackageName(),
                R.layout.widget_shift_layout);

        if(shift == null) {
            rv.setTextViewText(R.id.widget_shift_textview_date, getString(R.string.widget_shift_no_shifts));
            
            rv.setViewVisibility(R.id.widget_shift_textview_time, View.GONE);
            rv.setViewVisibility(R.id.widget_shift_textview_location_department_position, View.GONE);

            rv.setViewVisibility(R.id.widget_shift_textview_status, View.GONE);
        }
        else {
            // Uses the app clock rather than the system time directly.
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

            // The location can be absent, in which case only the department starts the line. Names
            // are trimmed.
            String location = shift.getDepartment().getLocation() != null
                    ? shift.getDepartment().getLocation().getName().trim() : null;
            String department = shift.getDepartment().getName().trim();
            String position = shift.getPosition();

            // For example, location "Main St", department "Kitchen" and position "Cook" give "Main
            // St, Kitchen, Cook". With no location and an empty position the line is just
            // "Kitchen".
            String locationDepartmentPosition = location != null ? location + ", " + department : department;
            if(position != null && !position.equals("")) {
                locationDepartmentPosition += ", " + position;
            }
            rv.setTextViewText(R.id.widget_shift_textview_location_department_position, locationDepartmentPosition);
            rv.setViewVisibility(R.id.widget_shift_textview_location_department_position, View.VISIBLE);
        }
        return rv;
    }
}
