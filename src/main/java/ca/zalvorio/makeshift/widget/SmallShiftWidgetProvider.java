/*
 * Builds the small home-screen widget for one shift using the compact layout. It matches the large
 * widget but has no department line. A null shift shows the no-shift-today message and hides the
 * time and start label.
 */
package ca.zalvorio.makeshift.widget;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.GalveRio;

import java.util.Date;

import shiftwidget.BaseShiftWidgetProvider;

public class SmallShiftWidgetProvider extends BaseShiftWidgetProvider {
    @Override
    protected RemoteViews buildViews(Context context, GalveRio shift) {
        RemoteViews views = new RemoteViews(context.getApplicationContext().getPackageName(), R.layout.appwidgetsmalllayout);
        // Only the time and start label are hidden here, because this layout has no department
        // view to manage.
        if (shift == null) {
            views.setTextViewText(R.id.WIDGET_SHIFT_LOCATION_NAME, context.getString(R.string.shift_widget_no_shift_today));
            views.setViewVisibility(R.id.WIDGET_SHIFT_TIME, View.GONE);
            views.setViewVisibility(R.id.WIDGET_SHIFT_START_TEXT, View.GONE);
        } else {
            // Compares the shift start with the app clock's current time. A past start shows
            // "started at", otherwise "starts at".
            views.setTextViewText(R.id.WIDGET_SHIFT_START_TEXT, shift.getStartDate().before(new Date(MakeShiftApp.getClock().currentTimeMillis())) ? context.getString(R.string.upcoming_shift_recurring_widget_started_at) : context.getString(R.string.upcoming_shift_recurring_widget_starts_at));
            views.setViewVisibility(R.id.WIDGET_SHIFT_START_TEXT, View.VISIBLE);
            views.setTextViewText(R.id.WIDGET_SHIFT_TIME, shift.getFormattedShiftTime());
            views.setViewVisibility(R.id.WIDGET_SHIFT_TIME, View.VISIBLE);
            // The title comes from the base provider's getShiftTitle, the same as in the large
            // widget.
            views.setTextViewText(R.id.WIDGET_SHIFT_LOCATION_NAME, getShiftTitle(shift));
        }
        return views;
    }
}
