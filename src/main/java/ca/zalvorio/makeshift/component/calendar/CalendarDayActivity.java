package ca.zalvorio.makeshift.component.calendar;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar3.ScheduleCalendarAdapter;
import app.roster.util.EventReceiver;

import ca.zalvorio.makeshift.data.Advertisement;
import ca.zalvorio.makeshift.data.GalveRio;
import ca.zalvorio.makeshift.data.UnavailabilityRequest;

/**
 * One calendar day ("CalendarDayActivity.DAY_START", the day's UTC midnight): my shifts, approved
 * time off, availability, open shifts to request and exchanges, in CalendarAdapter2's list. An
 * optional "CalendarDayActivity.SHIFT_ID" names a shift to expand and scroll to. The list reloads
 * from the database when shift or time-off data change.
 */
public class CalendarDayActivity extends DayActivity implements CalendarAdapter2.ShiftActionListener {

    ProgressBar mProgressBar;
    RecyclerView mRecyclerView;

    private CalendarAdapter2 adapter;
    private final EventReceiver receiver = new EventReceiver(this::reload);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (dayStart == null) {
            return;
        }
        mProgressBar.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        Long shiftId = getIntent().getLongExtra("CalendarDayActivity.SHIFT_ID", 0L);
        adapter = new CalendarAdapter2(this, mRecyclerView, dayStart, shiftId);
        adapter.setShiftListener(this);
        mRecyclerView.setAdapter(adapter);
        reload();
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        manager.registerReceiver(receiver, new IntentFilter("broadcast updated shift data"));
        manager.registerReceiver(receiver, new IntentFilter("broadcast updated time off data"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    /** Fetches the day's shifts again (after a post made from this day); the update broadcast reloads the list. */
    public void refreshFromServer() {
        new sync.AbstractSync().syncRange(dayStartCalendar.getTime(), dayEndCalendar.getTime());
    }

    private void reload() {
        adapter.setCalendarData(ScheduleCalendarAdapter.loadDataForRange(dayStartCalendar, dayEndCalendar));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUnavailabilityRequested(UnavailabilityRequest request) {
    }

    @Override
    public void onShiftRequested(GalveRio shift, Advertisement advertisement) {
    }
}
