/*
 * Shows one day's schedule in a RecyclerView fed by CalendarAdapter2 and handles the adapter's two
 * actions: cancelling a time-off request, and offering or opening a shift post. onCreate builds
 * the adapter, fills it once and registers one receiver for both update broadcasts. Each
 * broadcast, and each finished server load, calls reload, which reads the day's range from the
 * database into the adapter. The receiver stays registered until onDestroy.
 */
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

import app.advertisements.ShiftAdsLoader;
import app.calendar3.ScheduleCalendarAdapter;
import app.calendar5.ExchangeSubmitTask;
import app.network.ApiClientFactory;
import app.request.RequestErrorHandler;
import app.request.RetrofitCallback;
import app.roster.ui.MessageDialogBuilder;
import app.roster.util.EventReceiver;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.data.Advertisement;
import ca.zalvorio.makeshift.data.GalveRio;
import ca.zalvorio.makeshift.data.UnavailabilityRequest;
import ca.zalvorio.makeshift.exchange.mine.MyPostsDetailActivity;

import unavailability2.UnavailabilitiesLoader;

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
        // Without a day start nothing below runs, so no adapter is built and no receiver is
        // registered.
        if (dayStart == null) {
            return;
        }
        mProgressBar.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // An absent extra gives 0, which is passed on as is.
        Long shiftId = getIntent().getLongExtra("CalendarDayActivity.SHIFT_ID", 0L);
        adapter = new CalendarAdapter2(this, mRecyclerView, dayStart, shiftId);
        adapter.setShiftListener(this);
        mRecyclerView.setAdapter(adapter);
        // The first fill reads only the local database.
        reload();
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        // The same receiver is registered for both actions, so either broadcast runs reload, and
        // the single unregister in onDestroy removes it from both.
        manager.registerReceiver(receiver, new IntentFilter("broadcast updated shift data"));
        manager.registerReceiver(receiver, new IntentFilter("broadcast updated time off data"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Fetches the day's shifts and the posts again (after a post made from this day); the update
     * broadcast and the posts' load reload the list.
     */
    public void refreshFromServer() {
        // Syncs exactly the day's range, from its start calendar to its end calendar.
        new sync.AbstractSync().syncRange(dayStartCalendar.getTime(), dayEndCalendar.getTime());
        new ShiftAdsLoader() {
            @Override
            protected void onSuccess() {
                reload();
            }
        }.loadAdvertisements();
    }

    private void reload() {
        // Loads from dayStartCalendar to dayEndCalendar; notifyDataSetChanged then makes the list
        // redraw with the new data.
        adapter.setCalendarData(ScheduleCalendarAdapter.loadDataForRange(dayStartCalendar, dayEndCalendar));
        adapter.notifyDataSetChanged();
    }

    /** A time-off request's "cancel request": deleted on the server, then the time off of all its days is fetched again. */
    @Override
    public void onUnavailabilityRequested(UnavailabilityRequest request) {
        new RequestErrorHandler() {
            void send() {
                // The handler's own no-argument registerReceiver runs before the delete is
                // enqueued, and RetrofitCallback receives the handler itself.
                registerReceiver();
                ApiClientFactory.getApi().deleteUnavailabilityRequest(request.getId()).enqueue(new RetrofitCallback(this));
            }

            @Override
            protected void onSuccess() {
                // The refetch spans the request's start date to its end date, and the list reloads
                // only after that fetch succeeds.
                new UnavailabilitiesLoader(request.getStartDate(), request.getEndDate()) {
                    @Override
                    protected void onSuccess() {
                        reload();
                    }
                }.fetchUnavailabilities();
            }
        }.send();
    }

    /**
     * The shift card's button: a shift not posted yet is offered for an exchange or as a drop; a
     * posted one opens its post (bids, remove).
     */
    @Override
    public void onShiftRequested(GalveRio shift, Advertisement advertisement) {
        if (advertisement != null) {
            Intent intent = new Intent(this, MyPostsDetailActivity.class);
            // The post screen is told which post to open through its id under the key
            // "advertisement id".
            intent.putExtra("advertisement id", advertisement.getId());
            startActivity(intent);
            return;
        }
        // The dialog index picks the kind: 0 is the exchange and 1 is the drop, so which == 1
        // passes true for a drop.
        String[] choices = {getString(R.string.cal_exchange_shift), getString(R.string.cal_drop_shift)};
        new MessageDialogBuilder(this)
                .setTitle(R.string.cal_offer_shift)
                .setItems(choices, (dialog, which) -> new ExchangeSubmitTask(this, shift.getId(), which == 1, null).submit())
                .show();
    }
}
