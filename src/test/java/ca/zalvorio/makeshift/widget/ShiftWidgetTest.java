/*
 * Checks what the full and small home-screen widget providers show for shifts stored through the
 * DAO session. Each widget is created with Robolectric's ShadowAppWidgetManager, which runs the
 * provider's update and inflates its RemoteViews into a view that text() reads. A widget created
 * before any data shows the no-shift message. After a location, a department and three shifts
 * timed relative to the app clock are stored, a new full widget must show the next shift. Adding
 * one that began an hour ago makes a small widget show it as started. Each widget reflects the
 * database as it was when that widget was created.
 */
package ca.zalvorio.makeshift.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.TextView;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Department;
import ca.zalvorio.makeshift.data.GalveRio;
import ca.zalvorio.makeshift.data.Location;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widget shows the shift that is on now, else the next one, from the database. */
@RunWith(RobolectricTestRunner.class)
public class ShiftWidgetTest {
    /**
     * One hour in milliseconds, used to place shifts around now.
     */
    private static final long HOUR = 3_600_000L;

    /**
     * Hidden views read as "", so an assertion against "" passes whether the view is hidden or
     * empty.
     */
    private static String text(View widget, int id) {
        TextView view = widget.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    /**
     * Each shift starts startsInHours hours from the app clock's now and lasts 8 hours. For
     * example, -20 gives a shift from 20 to 12 hours ago. The formatted fields carry the id, so
     * the asserts can tell which shift the widget chose.
     */
    private static void storeShift(MakeShiftApp app, long id, long startsInHours, String position) {
        long now = MakeShiftApp.getClock().currentTimeMillis();
        GalveRio shift = new GalveRio(id);
        shift.setName("Shift " + id);
        shift.setFormattedShiftTime("time of " + id);
        shift.setFormattedLongShiftDate("date of " + id);
        shift.setPosition(position);
        shift.setStartDate(new Date(now + startsInHours * HOUR));
        shift.setEndDate(new Date(now + (startsInHours + 8) * HOUR));
        // Every shift points at department 10, the "Deli" row stored below, which links to
        // location 1.
        shift.setDepartmentId(10L);
        app.daoSession.getGalveRioDao().insert(shift);
    }

    @Test
    public void widgetsShowTheCurrentOrNextShift() {
        MakeShiftApp app = (MakeShiftApp) RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));

        int empty = widgets.createWidget(ShiftWidgetProvider.class, R.layout.appwidgetlayout);
        View emptyView = widgets.getViewFor(empty);
        assertEquals(app.getString(R.string.shift_widget_no_shift_today), text(emptyView, R.id.WIDGET_SHIFT_LOCATION_NAME));
        assertEquals("", text(emptyView, R.id.WIDGET_SHIFT_TIME));

        Location location = new Location();
        location.setId(1L);
        // The padded name is compared below as "Main", so the widget text must come out trimmed.
        location.setName(" Main ");
        app.daoSession.getLocationDao().insert(location);
        Department department = new Department(10L);
        department.setName("Deli");
        department.setLocationId(1L);
        app.daoSession.getDepartmentDao().insert(department);
        storeShift(app, 1, -20, "Cook");   // ended 12 hours ago
        // Stored before shift 3 although it starts later, so picking shift 3 shows that start time
        // decides, not insertion order.
        storeShift(app, 2, 30, "Cook");    // the one after the next
        storeShift(app, 3, 5, "Lead");     // the next one

        int full = widgets.createWidget(ShiftWidgetProvider.class, R.layout.appwidgetlayout);
        View fullView = widgets.getViewFor(full);
        assertEquals(app.getString(R.string.upcoming_shift_recurring_widget_starts_at), text(fullView, R.id.WIDGET_SHIFT_START_TEXT));
        assertEquals("time of 3", text(fullView, R.id.WIDGET_SHIFT_TIME));
        // The layout's WIDGET_SHIFT_LOCATION_NAME view holds the shift's long date here.
        assertEquals("date of 3", text(fullView, R.id.WIDGET_SHIFT_LOCATION_NAME));
        assertEquals("Main, Deli, Lead", text(fullView, R.id.WIDGET_SHIFT_DEPARTMENT_NAME));

        // a shift that has started shows as started in the small widget
        storeShift(app, 4, -1, "");
        // Shift 4 runs from 1 hour ago to 7 hours ahead, so it is on now and is chosen over shift
        // 3, which has not begun.
        int small = widgets.createWidget(SmallShiftWidgetProvider.class, R.layout.appwidgetsmalllayout);
        View smallView = widgets.getViewFor(small);
        assertEquals(app.getString(R.string.upcoming_shift_recurring_widget_started_at), text(smallView, R.id.WIDGET_SHIFT_START_TEXT));
        assertTrue(text(smallView, R.id.WIDGET_SHIFT_LOCATION_NAME).equals("date of 4"));
    }
}
