/*
 * Builds a month grid for a GridView: a Sunday-first row of blank cells, then one cell per day,
 * each drawn from the day data a subclass loads. setMonth turns any date into the first of its
 * month at UTC midnight and calls refresh. refresh recomputes every boundary, the blank count and
 * today's position, then asks loadEvents for the days and redraws. Positions and days are mapped
 * both ways through leadingBlanks.
 */
package ca.zalvorio.makeshift.component.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.calendar3.SquareLinearLayout;
import app.roster.util.CalendarClock;

import ca.zalvorio.makeshift.R;

import calendar.day.DayCellView;
import calendar.day.DayData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One month of day cells for MakeShiftCalendar's grid: blank cells before the first day, then one
 * cell a day, each drawn from the DayData that loadEvents gives for that day.
 * Before loadEvents runs, monthStart is one millisecond before the month's first midnight (UTC) and
 * monthStartPlusDay one day later, so a subclass takes items strictly between the two for a day and
 * moves both on by a day; prevMonthEnd and nextMonthEnd bound the month by a day each side.
 */
public abstract class CalendarAdapter<T extends DayData> extends BaseAdapter {

    protected CalendarClock clock;
    protected Calendar month;
    protected Calendar monthStart;
    protected Calendar monthStartPlusDay;
    protected Calendar prevMonthEnd;
    protected Calendar nextMonthEnd;
    protected int daysInMonth;
    /** The grid position of today, or -1 when today is not in the shown month. */
    protected int todayPosition = -1;
    private int leadingBlanks;
    private List<T> items = new ArrayList<>();

    public CalendarAdapter(CalendarClock clock) {
        this.clock = clock;
        // setMonth runs refresh, which calls the abstract loadEvents, so a subclass's loadEvents
        // runs during this constructor, before that subclass's own field initializers have run.
        setMonth(clock.getUtcMidnightOfToday());
    }

    /** Day data for each day of the shown month, in order. */
    protected abstract List<T> loadEvents(Calendar utcCalendar);

    /** Shows the month of the given date and loads its days. */
    public void setMonth(Calendar date) {
        // A fresh UTC calendar takes only the date's millis, so the caller's Calendar is never
        // changed.
        month = clock.getUtcCalendar();
        month.setTimeInMillis(date.getTimeInMillis());
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        refresh();
    }

    public Calendar getSelectedMonth() {
        // Returns a clone, so callers such as a month move can add to it without changing the
        // shown month.
        return (Calendar) month.clone();
    }

    /** Reloads the shown month's days from the database. */
    public void refresh() {
        daysInMonth = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Calendar.SUNDAY is 1, so a month starting on a Sunday has 0 blanks and one starting on a
        // Wednesday (4) has 3.
        leadingBlanks = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        monthStart = (Calendar) month.clone();
        monthStart.add(Calendar.MILLISECOND, -1);
        monthStartPlusDay = (Calendar) monthStart.clone();
        monthStartPlusDay.add(Calendar.DATE, 1);
        prevMonthEnd = (Calendar) month.clone();
        prevMonthEnd.add(Calendar.DATE, -1);
        nextMonthEnd = (Calendar) month.clone();
        nextMonthEnd.add(Calendar.MONTH, 1);
        Calendar today = clock.getUtcMidnightOfToday();
        // Reset first so that a position from a previously shown month does not remain when today
        // falls elsewhere. Example: 3 blanks with today the 10th give 3 + 10 - 1 = 12.
        todayPosition = -1;
        if (today.get(Calendar.YEAR) == month.get(Calendar.YEAR) && today.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
            todayPosition = leadingBlanks + today.get(Calendar.DAY_OF_MONTH) - 1;
        }
        items = loadEvents(clock.getUtcCalendar());
        notifyDataSetChanged();
    }

    public int getLeadingBlanks() {
        return leadingBlanks;
    }

    /** The first instant of the day at a grid position (UTC midnight), or null for a blank cell. */
    public Calendar getDayStart(int position) {
        if (position < leadingBlanks || position >= getCount()) {
            return null;
        }
        Calendar day = (Calendar) month.clone();
        // Example: with 3 blanks, position 12 is the month's first plus 9 days, which is the 10th.
        day.add(Calendar.DATE, position - leadingBlanks);
        return day;
    }

    @Override
    public int getCount() {
        return leadingBlanks + daysInMonth;
    }

    @Override
    public T getItem(int position) {
        int index = position - leadingBlanks;
        if (index < 0 || index >= items.size()) {
            // Blank cells, and days past the end of the loaded list, give null.
            return null;
        }
        return items.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // This makes blank cells, and days with no loaded data, unclickable.
        return getItem(position) != null;
    }

    /** The cell of a grid position: its day number (0 for blanks), today's mark and its day data. */
    protected DayCellView createDayView(Context context, int position) {
        DayCellView dayView = new DayCellView(context);
        dayView.setId(R.id.calendar_row_cell_dayview);
        DayData data = getItem(position);
        // Example: position 3 with 3 blanks shows day 1.
        dayView.setDay(data == null ? 0 : position - leadingBlanks + 1);
        dayView.setCurrentDay(position == todayPosition);
        if (data != null) {
            dayView.setDayData(data);
        }
        return dayView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new square cell is built on every call; convertView is not reused.
        SquareLinearLayout cell = new SquareLinearLayout(parent.getContext());
        cell.addView(createDayView(parent.getContext(), position),
                new SquareLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return cell;
    }
}
