package ca.zalvorio.makeshift.component.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import ca.zalvorio.makeshift.android.R;
import ca.zalvorio.makeshift.component.ChildScrollingAnimatedListLayout;
import ca.zalvorio.makeshift.component.DrawerRow;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Unavailability;
import ca.zalvorio.makeshift.data.UnavailabilityRequest;
import app.roster.util.AppUtils;
import app.roster.util.DateFormatUtils;
import app.roster.util.CalendarClock;
import app.roster.util.UnavailabilityViews;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Subclasses get their day through the "CalendarDayActivity.DAY_START" extra. Without it the activity
 * finishes before any layout is set.
 */
public abstract class DayActivity extends AppCompatActivity {

    protected Toolbar mToolbar;
    protected ChildScrollingAnimatedListLayout mDrawerList;

    @Inject
    CalendarClock calendarFactory;

    protected boolean isWorkingDay;
    protected Calendar dayStartCalendar;
    protected Calendar dayEndCalendar;
    protected DayDetails dayDetails;

    protected Date dayStart;

    /**
     * Adds unavailabilities to the given linear layout based on the provided details.
     * @param inflater the layout inflater
     * @param layout the linear layout for unavailabilities
     * @param details the details
     * @param canComment whether unavailabilities can comment
     */
    protected void addUnavailabilityViews(LayoutInflater inflater, LinearLayout layout, DayDetails details, boolean canComment) {

        // Cleared first, so calling this again rebuilds the list instead of appending to it.
        layout.removeAllViews();

        List<Unavailability> unavailabilityList = details.unavailabilities;

        for (int i = 0; i < unavailabilityList.size(); i++) {

            Unavailability unavailability = unavailabilityList.get(i);
            UnavailabilityRequest unavailabilityRequest = unavailability.getUnavailabilityRequest();

            // Inflated with no parent, then added below.
            View unavailabilityView = inflater.inflate(R.layout.timeoff_details, null);

            UnavailabilityViews.bindView(unavailability, unavailabilityRequest, unavailabilityView, canComment, calendarFactory);
            layout.addView(unavailabilityView);

            // Dividers go only between rows: 3 unavailabilities get 2 dividers, and 1 gets none.
            if (unavailabilityList.size() > 1 && i < unavailabilityList.size() - 1) {

                // Passing the layout as root attaches the divider straight to it.
                inflater.inflate(R.layout.row_divider, layout);
            }

            View removeButton = unavailabilityView.findViewById(R.id.timeoff_details_remove_button);

            removeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the initialization of the day activity.
     * @param savedInstanceState the saved instance state bundle
     */
    @Override public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Injection must come before calendarFactory is used below.
        MakeShiftApp.instance.getAppComponent().inject(this);

        Intent intent = this.getIntent();

        if (intent != null &&
            intent.getExtras() != null) {

            this.dayStart = (Date)intent.getExtras().getSerializable("CalendarDayActivity.DAY_START");

            // Returning here leaves the day calendars and isWorkingDay unset.
            if (this.dayStart == null) {

                this.finish();

                return;
            }

            Calendar calendar = this.calendarFactory.newCalendar();

            calendar.setTime(this.dayStart);

            this.dayStartCalendar = (Calendar)calendar.clone();

            // Hour, minute and second are zeroed in UTC, not the local zone, so the start is UTC
            // midnight of dayStart's UTC calendar day.
            this.dayStartCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            this.dayStartCalendar.set(Calendar.HOUR_OF_DAY, 0);
            this.dayStartCalendar.set(Calendar.MINUTE, 0);
            this.dayStartCalendar.set(Calendar.SECOND, 0);

            // The end is one day after the start.
            this.dayEndCalendar = (Calendar)this.dayStartCalendar.clone();
            this.dayEndCalendar.add(Calendar.DATE, 1);

            // Both bounds move back one second. Midnight becomes 23:59:59 of the previous day for
            // the start and 23:59:59 of the shown day for the end, so the span stays 24 hours.
            this.dayStartCalendar.add(Calendar.SECOND, -1);
            this.dayEndCalendar.add(Calendar.SECOND, -1);

            this.setContentView(R.layout.calendar_fragment_drawer);

            // Binding needs the content view set above, and setSupportActionBar needs the mToolbar
            // it fills.
            ButterKnife.bind(this);

            this.setSupportActionBar(this.mToolbar);

            AppUtils.setUpActionBar(this.getSupportActionBar());

            this.setTitle(DateFormatUtils.formatDateUtc(this.dayStart, DateFormatUtils.DatePattern.WEEKDAY_COMMA_SHORT_MONTH_DAY));

            this.isWorkingDay = this.calendarFactory.isWorkingDay(this.dayStart);
        }

        else {

            this.finish();
        }
    }

    /**
     * Expands the given drawer row to open the details layout.
     * @param drawerRow the drawer row
     * @param details the details
     * @param openDrawer whether the drawer is supposed to be opened
     * @param title the title to be set
     * @return whether the row has been expanded
     */
    protected boolean expandDrawerRow(DrawerRow drawerRow, View details, boolean openDrawer, String title) {

        // Acts only when the details view's id is found inside the row's content. Otherwise
        // nothing changes and false is returned.
        View canOpenDrawer = drawerRow.getContentView().findViewById(details.getId());

        if (canOpenDrawer != null) {

            drawerRow.setExpanded(openDrawer);

            details.setVisibility(openDrawer ? View.VISIBLE : View.GONE);

            // The content is shown when the row is opening and hidden when it is closing.
            drawerRow.getContentView().setVisibility(openDrawer ? View.VISIBLE : View.GONE);

            TextView textViewTitle = (TextView)drawerRow.getHeaderView().findViewById(R.id.calendar_layout_drawer_row_textview_title);

            if (title != null) {

                // toUpperCase() uses the default locale; a null title leaves the current text.
                textViewTitle.setText(title.toUpperCase());
            }

            return true;
        }

        return false;
    }
}
