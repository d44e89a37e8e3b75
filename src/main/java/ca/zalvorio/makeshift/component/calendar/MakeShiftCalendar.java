/*
 * Builds its header and a seven-column grid in code and drives a CalendarAdapter. The previous and
 * next buttons and showMonth all go through adapter.setMonth, then update the title and run the
 * refresh-complete action. Day taps are filtered through the adapter's getDayStart, so blank cells
 * never reach the day click listener. Nothing works until setAdapter is called; until then
 * showMonth and refresh do nothing.
 */
package ca.zalvorio.makeshift.component.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.roster.util.CalendarClock;
import app.roster.util.DateFormatUtils;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

/**
 * Month calendar view: the month's title between previous and next buttons, and a grid of day
 * cells from a CalendarAdapter. Moving to another month tells the refresh-complete action, so the
 * screen can load that month; a tap on a day keeps its date (getLastClickedDate) before the day
 * click listener runs.
 */
public class MakeShiftCalendar extends LinearLayout {

    @Inject
    CalendarClock clock;

    private final TextView monthTitle;
    private final GridView gridView;
    private CalendarAdapter adapter;
    private Runnable onRefreshCompleteAction;
    private AdapterView.OnItemClickListener onDayClickListener;
    private Date lastClickedDate;

    public MakeShiftCalendar(Context context) {
        this(context, null);
    }

    public MakeShiftCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection runs first, before any child view is built.
        MakeShiftApp.instance.getAppComponent().inject(this);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        Button previous = new Button(context);
        previous.setId(R.id.calendar_previous_month);
        previous.setText("<");
        previous.setOnClickListener(v -> moveMonth(-1));
        monthTitle = new TextView(context);
        monthTitle.setId(R.id.calendar_month_title);
        monthTitle.setGravity(Gravity.CENTER);
        Button next = new Button(context);
        next.setId(R.id.calendar_next_month);
        next.setText(">");
        next.setOnClickListener(v -> moveMonth(1));
        header.addView(previous);
        // A width of 0 with a weight of 1 lets the title take all the space between the two
        // buttons.
        header.addView(monthTitle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        header.addView(next);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        gridView = new GridView(context);
        // Seven columns match CalendarAdapter's Sunday-first rows, so each column is one weekday.
        gridView.setNumColumns(7);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            Calendar day = adapter == null ? null : adapter.getDayStart(position);
            if (day == null) {
                return;
            }
            // Stored before the listener runs, so the listener can read getLastClickedDate. With 3
            // blanks, position 12 stores the 10th at UTC midnight.
            lastClickedDate = day.getTime();
            if (onDayClickListener != null) {
                onDayClickListener.onItemClick(parent, view, position, id);
            }
        });
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(CalendarAdapter adapter) {
        this.adapter = adapter;
        gridView.setAdapter(adapter);
        // The title follows the adapter's month at once, which for a new CalendarAdapter is
        // today's month.
        updateTitle();
    }

    public GridView getGridView() {
        return gridView;
    }

    public void setOnRefreshCompleteAction(Runnable action) {
        this.onRefreshCompleteAction = action;
    }

    public void setOnDayClickListener(AdapterView.OnItemClickListener listener) {
        this.onDayClickListener = listener;
    }

    /** The first instant (UTC midnight) of the day last tapped. */
    public Date getLastClickedDate() {
        return lastClickedDate;
    }

    /** Redraws the shown month from the database. */
    public void refresh() {
        if (adapter != null) {
            // Only reloads the same month, so the title and the refresh-complete action are left
            // alone.
            adapter.refresh();
        }
    }

    /** Shows the month of the given date and tells the refresh-complete action. */
    public void showMonth(Calendar date) {
        if (adapter == null) {
            return;
        }
        adapter.setMonth(date);
        updateTitle();
        if (onRefreshCompleteAction != null) {
            onRefreshCompleteAction.run();
        }
    }

    public void showDate(Calendar date) {
        // The whole month containing the date is shown; the day itself is not selected.
        showMonth(date);
    }

    private void moveMonth(int months) {
        // getSelectedMonth gives a copy, and Calendar.add rolls the year, so January minus one
        // gives December of the year before.
        Calendar month = adapter.getSelectedMonth();
        month.add(Calendar.MONTH, months);
        showMonth(month);
    }

    private void updateTitle() {
        if (adapter != null) {
            // The month is a UTC midnight, so it is formatted in UTC; in a zone behind UTC the
            // same instant falls in the previous month.
            monthTitle.setText(DateFormatUtils.formatDateUtc(adapter.getSelectedMonth().getTime(), DateFormatUtils.DatePattern.MONTH_YEAR));
        }
    }
}
