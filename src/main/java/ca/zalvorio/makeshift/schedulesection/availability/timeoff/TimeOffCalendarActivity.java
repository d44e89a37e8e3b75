package ca.zalvorio.makeshift.schedulesection.availability.timeoff;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.calendar3.ScheduleCalendarAdapter;
import app.roster.util.CalendarClock;
import app.roster.util.DateFormatUtils;

import butterknife.Unbinder;

import ca.zalvorio.makeshift.android.R;
import ca.zalvorio.makeshift.component.calendar.MakeShiftCalendar;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.GalveRioDao;

import java.util.Calendar;
import java.util.Date;

/**
 * First step of a time off request: the first and the last day off are tapped on the month
 * calendar; a warning shows when a scheduled shift falls in them. Next opens the type picker.
 */
public class TimeOffCalendarActivity extends AppCompatActivity {
    public static final String EXTRA_START_DATE = "TimeOffCalendarActivity.START_DATE";
    public static final String EXTRA_END_DATE = "TimeOffCalendarActivity.END_DATE";

    TextView mWarningView;
    private Unbinder unbinder;
    private TextView rangeView;
    private Button nextButton;
    private Date startDate;
    private Date endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timeoff_calendar_activity);
        unbinder = new TimeOffCalendarActivity_ViewBinding(this, getWindow().getDecorView());
        setTitle(R.string.timeoff_request_title);
        rangeView = findViewById(R.id.timeoff_calendar_range);
        nextButton = findViewById(R.id.timeoff_calendar_next);
        MakeShiftCalendar calendar = findViewById(R.id.timeoff_calendar);
        calendar.setAdapter(new ScheduleCalendarAdapter(new CalendarClock(MakeShiftApp.getClock())));
        calendar.setOnDayClickListener((parent, view, position, id) -> onDayClicked(toLocalDay(calendar.getLastClickedDate())));
        nextButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, TimeOffTypePickerActivity.class);
            intent.putExtra(EXTRA_START_DATE, startDate.getTime());
            intent.putExtra(EXTRA_END_DATE, endDate.getTime());
            startActivity(intent);
        });
    }

    /** The calendar's days start at UTC midnight; the request names local days. */
    private static Date toLocalDay(Date utcDay) {
        Calendar utc = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        utc.setTime(utcDay);
        Calendar local = Calendar.getInstance();
        local.clear();
        local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
        return local.getTime();
    }

    /** A first tap picks one day; a later tap after it ends the range, any other tap starts again. */
    void onDayClicked(Date day) {
        if (startDate != null && startDate.equals(endDate) && day.after(startDate)) {
            endDate = day;
        } else {
            startDate = day;
            endDate = day;
        }
        rangeView.setText(DateFormatUtils.formatDateRange(startDate, endDate, null));
        long shifts = MakeShiftApp.instance.daoSession.getGalveRioDao().queryBuilder()
                .where(GalveRioDao.Properties.StartDate.lt(DateFormatUtils.addDays(endDate, 1)), GalveRioDao.Properties.EndDate.gt(startDate))
                .count();
        mWarningView.setVisibility(shifts > 0 ? View.VISIBLE : View.GONE);
        nextButton.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
