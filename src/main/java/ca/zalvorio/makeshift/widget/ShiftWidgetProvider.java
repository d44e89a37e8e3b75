/*
 * Builds the large home-screen widget for one shift by overriding the base provider's buildViews
 * hook. A null shift shows a no-shift-today message. Otherwise the widget shows a start label, the
 * formatted time, a title and a location, department and position line.
 */
package ca.zalvorio.makeshift.widget;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Location;
import ca.zalvorio.makeshift.data.GalveRio;

import java.util.Date;

import shiftwidget.BaseShiftWidgetProvider;

public class ShiftWidgetProvider extends BaseShiftWidgetProvider {
    @Override
    protected RemoteViews buildViews(Context context, GalveRio shift) {
        RemoteViews views = new RemoteViews(context.getApplicationContext().getPackageName(), R.layout.appwidgetlayout);
        // With no shift, the location slot carries the message and the time, department and start
        // label views are hidden.
        if (shift == null) {
            views.setTextViewText(R.id.WIDGET_SHIFT_LOCATION_NAME, context.getString(R.string.shift_widget_no_shift_today));
            views.setViewVisibility(R.id.WIDGET_SHIFT_TIME, View.GONE);
            views.setViewVisibility(R.id.WIDGET_SHIFT_DEPARTMENT_NAME, View.GONE);
            views.setViewVisibility(R.id.WIDGET_SHIFT_START_TEXT, View.GONE);
        } else {
            // Uses the app clock rather than the system clock directly. A start date before now
            // picks the "started at" label; otherwise it picks "starts at".
            views.setTextViewText(R.id.WIDGET_SHIFT_START_TEXT, shift.getStartDate().before(new Date(MakeShiftApp.getClock().currentTimeMillis())) ? context.getString(R.string.upcoming_shift_recurring_widget_started_at) : context.getString(R.string.upcoming_shift_recurring_widget_starts_at));
            views.setViewVisibility(R.id.WIDGET_SHIFT_START_TEXT, View.VISIBLE);
            views.setTextViewText(R.id.WIDGET_SHIFT_TIME, shift.getFormattedShiftTime());
            views.setViewVisibility(R.id.WIDGET_SHIFT_TIME, View.VISIBLE);
            views.setTextViewText(R.id.WIDGET_SHIFT_LOCATION_NAME, getShiftTitle(shift));
            // The department's location may be null, in which case the prefix is empty.
            Location location = shift.getDepartment().getLocation();
            String locationNamePrefix = location != null ? location.getName().trim() + ", " : "";
            String departmentName = shift.getDepartment().getName().trim();
            String position = shift.getPosition();
            // Names are trimmed, and the position is appended only when it is non-null and not
            // empty. For example, location " Downtown", department "Bakery " and position "Lead"
            // give "Downtown, Bakery, Lead". No location and an empty position give just "Bakery".
            views.setTextViewText(R.id.WIDGET_SHIFT_DEPARTMENT_NAME, locationNamePrefix + departmentName + (position != null && !position.equals("") ? ", " + position : ""));
            views.setViewVisibility(R.id.WIDGET_SHIFT_DEPARTMENT_NAME, View.VISIBLE);
        }
        return views;
    }
}
