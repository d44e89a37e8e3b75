/*
 * Drives the schedule calendar screen: it builds a month adapter from the injected clock, loads
 * shifts through a ShiftLoader and redraws the MakeShiftCalendar when data arrives. Redraws are
 * triggered by GlobalObservables updates, local broadcasts, session log-ins and a reload flag in
 * the default shared preferences. Setup in c must run before a, because a hands the adapter that c
 * creates to the calendar view. U and T are paired: T removes the session listener and broadcast
 * receiver that U adds, and P drops the observers that c registers. Buttons and menu items open
 * other schedule screens or force a refresh of the shown month.
 */
package ca.zalvorio.makeshift.schedulesection.calendar;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ca.zalvorio.makeshift.api.calls.getnotifications.NotificationsCall;
import ca.zalvorio.makeshift.api.calls.getuser.GetUserTask;
import ca.zalvorio.makeshift.coach.CoachOverlayActivity;
import ca.zalvorio.makeshift.coach.CoachStep;
import ca.zalvorio.makeshift.component.DayPage;
import ca.zalvorio.makeshift.component.calendar.CalendarDayActivity;
import ca.zalvorio.makeshift.component.calendar.MakeShiftCalendar;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.GlobalObservables;
import ca.zalvorio.makeshift.schedulesection.availability.AvailabilityActivity;
import ca.zalvorio.makeshift.schedulesection.availability.timeoff.TimeOffActivity;
import ca.zalvorio.makeshift.schedulesection.offeredshifts.OfferedShiftsActivity;
import ca.zalvorio.makeshift.schedulesection.scheduledshifts.ScheduledShiftsActivity;
import app.roster.util.AppUtils;
import app.roster.util.BaseFragment;
import ca.zalvorio.makeshift.utils.DataChangeEvents;
import ca.zalvorio.makeshift.utils.FeatureFlags;
import ca.zalvorio.makeshift.utils.Reloadable;
import app.roster.util.CalendarClock;
import ca.zalvorio.makeshiftcommon.session.SessionEvents;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Observable;
import java.util.Observer;

public class CalendarFragment extends BaseFragment implements Observer, Reloadable, DataChangeEvents.Refreshable {
    /**
     * Set once the auto-login path in V has started, so later V calls load the schedule directly
     * instead of fetching the user again.
     */
    private boolean autoLoginStarted = false;
    ProgressBar progressBar;
    private DayPage dayPage;
    /**
     * Date to scroll to the next time U runs; set with dayPage by setPendingScroll and cleared
     * once the scroll is done.
     */
    private Calendar pendingDate;
    private CalendarAdapter adapter;
    private ShiftLoader shiftLoader;
    private Unbinder unbinder;
    private MakeShiftCalendar calendarView;
    private Calendar startDate;
    /**
     * Filled by the inject call in c, which reads it right after to choose the starting month.
     */
    protected CalendarClock dataSource;
    /**
     * Shows the coach overlay on log-in; it is added in U and removed in T.
     */
    SessionEvents.Listener observerListener = new SessionEvents.Listener() {
        @Override
        public void onLoggedIn() {
            showCoachOverlay();
        }

        @Override
        public void onLoggedOut() {

        }
    };

    /**
     * Consumes the SCHEDULE_NEEDS_RELOAD flag: a missing flag counts as false, and when it is true
     * the cached shifts are dropped, a forced full load starts and the flag is reset so the reload
     * happens once. The reset uses apply, so the write is asynchronous.
     */
    private void reloadIfNeeded() {
        if (g() == null) {
            return;
        }

        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(g());

        if (defaultSharedPreferences.getBoolean("SCHEDULE_NEEDS_RELOAD", false)) {
            shiftLoader.clear();
            shiftLoader.loadSchedule(true);
            defaultSharedPreferences
                    .edit()
                    .putBoolean("SCHEDULE_NEEDS_RELOAD", false)
                    .apply();
        }
    }

    /**
     * The scroll is posted to the grid so it runs after pending layout work. The null check is
     * repeated inside the runnable because two posts from back-to-back U calls may both be queued;
     * the first clears pendingDate and the second does nothing.
     */
    private void scrollToPendingDate() {
        if (pendingDate != null) {
            calendarView.getGridView().post(() -> {
                if (pendingDate != null) {
                    if (dayPage != null) {
                        dayPage.close();
                    }
                    scrollToDate(pendingDate);
                    pendingDate = null;
                    dayPage = null;
                }
            });
        }
    }

    /**
     * Reads the seen flag from the private "ca.zalvorio.makeshift" preferences. This fragment
     * never writes the flag, so each call builds the four-step overlay again until the flag is
     * stored as true elsewhere. The key name is passed as an extra so the overlay knows which flag
     * belongs to this walkthrough.
     */
    private void showCoachOverlay() {
        SharedPreferences sharedpreferences =
                g().getSharedPreferences("ca.zalvorio.makeshift",
                        Context.MODE_PRIVATE);
        boolean coachOverlaySeen =
                sharedpreferences.getBoolean(CoachOverlayActivity.CoachOverlayKey.SEEN_SCHEDULE_COACH_PREFERENCES_KEY_1.name(), false);
        if (!coachOverlaySeen) {
            FragmentActivity activity = g();
            Intent coachOverlayIntent = new Intent(activity, CoachOverlayActivity.class);
            ArrayList<CoachStep> drawables = new ArrayList<>();
            drawables.add(new CoachStep(ca.zalvorio.makeshift.android.R.string.schedule_walkthrough_001_title,
                    ca.zalvorio.makeshift.android.R.string.schedule_walkthrough_001,
                    ca.zalvorio.makeshift.android.R.drawable.schedule_walkthrough_001,
                    true));
            drawables.add(new CoachStep(ca.zalvorio.makeshift.android.R.string.schedule_walkthrough_002_title,
                    ca.zalvorio.makeshift.android.R.string.schedule_walkthrough_002,
                    ca.zalvorio.makeshift.android.R.drawable.schedule_walkthrough_002,
                    true));
            drawables.add(new CoachStep(ca.zalvorio.makeshift.android.R.string.schedule_walkthrough_003_title,
                    ca.zalvorio.makeshift.android.R.string.schedule_walkthrough_003,
                    ca.zalvorio.makeshift.android.R.drawable.schedule_walkthrough_003,
                    true));
            drawables.add(new CoachStep(ca.zalvorio.makeshift.android.R.string.schedule_walkthrough_004_title,
                    ca.zalvorio.makeshift.android.R.string.schedule_walkthrough_004,
                    ca.zalvorio.makeshift.android.R.drawable.schedule_walkthrough_004,
                    true));
            coachOverlayIntent.putParcelableArrayListExtra("coach_overloay_drawable_id_array", drawables);
            coachOverlayIntent.putExtra("coach_overloay_seen",
                    CoachOverlayActivity.CoachOverlayKey.SEEN_SCHEDULE_COACH_PREFERENCES_KEY_1.name());
            b(coachOverlayIntent);
        }
    }

    /**
     * Null check lets this run before a has created the calendar view.
     */
    private void clearCalendarView() {
        if (calendarView != null) {
            calendarView.refresh();
        }
    }

    /**
     * Undoes the four addObserver calls made in c, so the Observables no longer hold this
     * fragment.
     */
    @Override
    public void P() {
        GlobalObservables.USER_AVAILABILITY_FINISHED_LOADING.deleteObserver(this);
        GlobalObservables.UNAVAILABILITY_DATA_CHANGED.deleteObserver(this);
        GlobalObservables.USER_DATA_CHANGED.deleteObserver(this);
        GlobalObservables.REPEATING_AVAILABILITY_DATA_CHANGED.deleteObserver(this);

        super.P();
    }

    @Override
    public void R() {
        super.R();

        // Releases the click bindings made in a; unbinding twice throws, so this must run once per
        // bind.
        unbinder.unbind();
    }

    @Override
    public void T() {
        // Removes the listener and receiver added in U, so repeated U calls do not pile up
        // registrations.
        super.T();
        MakeShiftApp.getSessionManager().removeListener(observerListener);
        LocalBroadcastManager.getInstance(g()).unregisterReceiver(receiver);
    }

    @Override
    public void U() {
        // Applies a pending forced reload before scrolling. The coach overlay is checked right
        // away for a session that is already logged in; the listener covers a log-in that happens
        // later. One receiver is registered for three broadcast actions, so any shift, exchange or
        // time off update reaches it.
        super.U();
        reloadIfNeeded();
        scrollToPendingDate();
        if (MakeShiftApp.getSessionManager().isLoggedIn()) {
            showCoachOverlay();
        }
        MakeShiftApp.getSessionManager().addListener(observerListener);

        LocalBroadcastManager.getInstance(g()).registerReceiver(receiver,
                new IntentFilter("broadcast updated shift data"));
        LocalBroadcastManager.getInstance(g()).registerReceiver(receiver,
                new IntentFilter("broadcast updated exchange data"));
        LocalBroadcastManager.getInstance(g()).registerReceiver(receiver,
                new IntentFilter("broadcast updated time off data"));
    }

    @Override
    public void V() {
        super.V();
        clearCalendarView();
        Bundle bundle = m();
        // The auto-login branch runs only when the arguments carry "auto login" as true and it has
        // not started before. In that branch the user is fetched first, then notifications, then
        // the schedule, and the progress bar is hidden if no schedule load was started. Otherwise
        // loadSchedule(false) shows the progress bar only when it returns true.
        if (autoLoginStarted || bundle == null || !bundle.getBoolean("auto login")) {
            if (shiftLoader.loadSchedule(false)) {
                setLoading(true);
            }
        } else {
            autoLoginStarted = true;
            setLoading(true);
            GetUserTask getUserTask = new GetUserTask() {
                @Override
                protected void onComplete() {
                    super.onComplete();
                    NotificationsCall notificationsCall = new NotificationsCall() {
                        @Override
                        protected boolean showsProgress() {
                            return false;
                        }

                        @Override
                        protected void onComplete() {
                            super.onComplete();
                            if (!shiftLoader.loadSchedule(false)) {
                                setLoading(false);
                            }
                        }
                    };
                    notificationsCall.execute();
                }

                @Override
                protected boolean showsProgress() {
                    return false;
                }
            };
            getUserTask.execute();
        }
    }

    public void availabilityClicked(View v) {
        Activity activity = g();
        Intent availabilityIntent = new Intent(activity, AvailabilityActivity.class);
        // The displayed month is sent as epoch milliseconds: Calendar, then Date, then long.
        availabilityIntent.putExtra("month", adapter.getMonth().getTime().getTime());
        activity.startActivity(availabilityIntent);
        activity.overridePendingTransition(ca.zalvorio.makeshift.android.R.anim.activity_open_enter, ca.zalvorio.makeshift.android.R.anim.activity_open_exit);
    }

    public void zenvaVanClicked(View v) {
        Activity activity = g();
        b(new Intent(activity, OfferedShiftsActivity.class));
        activity.overridePendingTransition(ca.zalvorio.makeshift.android.R.anim.activity_open_enter, ca.zalvorio.makeshift.android.R.anim.activity_open_exit);
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // Injection must come first because dataSource is read a few lines below.
        MakeShiftApp.instance.getAppComponent().inject(this);

        // Turns on this fragment's options menu, which a(Menu, MenuInflater) inflates.
        f(true);
        receiver.setTarget(this);

        // A date set through setStartDate before this point wins; otherwise the clock's current
        // date is used.
        if (this.startDate == null) {
            this.startDate = this.dataSource.getCurrentDate();
        }

        adapter = new CalendarAdapter(dataSource);
        adapter.setMonth(this.startDate);

        // Initialize ShiftLoader with the adapter's calendar
        if (shiftLoader == null) {
            shiftLoader = new ShiftLoader(this.startDate, this);
        }

        GlobalObservables.USER_AVAILABILITY_FINISHED_LOADING.addObserver(this);
        GlobalObservables.UNAVAILABILITY_DATA_CHANGED.addObserver(this);
        GlobalObservables.USER_DATA_CHANGED.addObserver(this);
        GlobalObservables.REPEATING_AVAILABILITY_DATA_CHANGED.addObserver(this);
    }

    @Override
    public void reload() {
        calendarView.refresh();
        setLoading(false);
    }

    public void setLoading(boolean shouldShow) {
        if (shouldShow) {
            progressBar.setVisibility(android.widget.ProgressBar.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after each calendar refresh and asks the loader for the month now shown. The progress
     * bar is shown only when loadMonth returns true, so a month that needs no load never leaves it
     * visible.
     */
    public void onRefreshComplete() {
        if (shiftLoader.loadMonth(adapter.getMonth())) {
            setLoading(true);
        }
    }

    public void refreshCalendarView() {
        calendarView.refresh();
    }

    public void showLegend() {
        // The five shift and availability legend rows are always shown; the exchange-pending row
        // is shown only when exchanges are enabled.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(g());
        View v = g().getLayoutInflater().inflate(ca.zalvorio.makeshift.android.R.layout.alert_dialog_shift_legend, null);

        v.findViewById(ca.zalvorio.makeshift.android.R.id.my_shift_legend_container).setVisibility(View.VISIBLE);
        v.findViewById(ca.zalvorio.makeshift.android.R.id.availability_legend_container).setVisibility(View.VISIBLE);
        v.findViewById(ca.zalvorio.makeshift.android.R.id.time_off_legend_container).setVisibility(View.VISIBLE);
        v.findViewById(ca.zalvorio.makeshift.android.R.id.time_off_pending_legend_container).setVisibility(View.VISIBLE);
        v.findViewById(ca.zalvorio.makeshift.android.R.id.available_shifts_legend_container).setVisibility(View.VISIBLE);

        if (FeatureFlags.isExchangeEnabled()) {
            v.findViewById(ca.zalvorio.makeshift.android.R.id.exchange_pending_legend_container).setVisibility(View.VISIBLE);
        }

        builder.b(v);
        builder.d(ca.zalvorio.makeshift.android.R.string.legend_dismiss, null);
        androidx.appcompat.app.AlertDialog alertDialog = builder.a();
        alertDialog.show();
    }

    public void myShiftsClicked(View v) {
        Activity activity = g();
        Intent schedulesShiftsIntent = new Intent(activity, ScheduledShiftsActivity.class);
        activity.startActivity(schedulesShiftsIntent);
        activity.overridePendingTransition(ca.zalvorio.makeshift.android.R.anim.activity_open_enter, ca.zalvorio.makeshift.android.R.anim.activity_open_exit);
    }

    public void timeoffClicked(View v) {
        Activity activity = g();
        Intent timeOffIntent = new Intent(activity, TimeOffActivity.class);
        activity.startActivity(timeOffIntent);
        activity.overridePendingTransition(ca.zalvorio.makeshift.android.R.anim.activity_open_enter, ca.zalvorio.makeshift.android.R.anim.activity_open_exit);

    }

    /**
     * When the data behind an Observable object is changed, this method is called.
     *
     * @param o   Observable
     * @param arg The data that was changed
     */
    @Override
    public void update(Observable o, Object arg) {
        // Anything other than a MakeshiftObservable is ignored. Availability, unavailability and
        // user data changes only redraw the grid. A repeating availability change throws away the
        // loaded shifts and forces a full schedule reload, since the loaded data is no longer
        // valid.
        if (o instanceof GlobalObservables.MakeshiftObservable) {
            GlobalObservables.MakeshiftObservable observable = (GlobalObservables.MakeshiftObservable) o;
            switch (observable.getObservables()) {
                case USER_AVAILABILITY_FINISHED_LOADING:
                case UNAVAILABILITY_DATA_CHANGED:
                case USER_DATA_CHANGED:
                    reload();
                    break;
            case REPEATING_AVAILABILITY_DATA_CHANGED:
                    shiftLoader.clear();
                    shiftLoader.loadSchedule(true);
                    break;
            default:
                // Do nothing
                break;
            }
        }
    }

    @Override
    public View a(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(ca.zalvorio.makeshift.android.R.layout.calendar_fragment, container, false);
        // The Unbinder is kept so R can release the button click handlers.
        this.unbinder = ButterKnife.bind(this, rootView);
        this.progressBar = (ProgressBar) rootView.findViewById(ca.zalvorio.makeshift.android.R.id.calendar_fragment_progressbar);
        AppUtils.applyStyle(this.progressBar);
        this.calendarView = rootView.findViewById(ca.zalvorio.makeshift.android.R.id.calendar_fragment_makeshiftcalendar);
        // adapter must already exist here, which holds only if c ran first.
        this.calendarView.setAdapter(adapter);
        GridView gridView = calendarView.getGridView();
        gridView.setSelector(android.R.color.transparent);
        // Refresh completion is routed to onRefreshComplete so each redraw loads shifts for the
        // visible month.
        calendarView.setOnRefreshCompleteAction(this::onRefreshComplete);
        gridView.setOnTouchListener(new CalendarTouchListener(gridView, adapter));
        // Opens the day screen for the date the calendar recorded as last clicked, not for the
        // grid position.
        calendarView.setOnDayClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(g(), CalendarDayActivity.class);
            intent.putExtra("CalendarDayActivity.DAY_START", calendarView.getLastClickedDate());
            b(intent);
        });

        // With time off disabled, its button is hidden and the other three buttons get weight 1 so
        // they fill the row.
        if (!z().getBoolean(ca.zalvorio.makeshift.android.R.bool.time_off_enabled)) {
            ((LinearLayout)rootView.findViewById(ca.zalvorio.makeshift.android.R.id.calendar_fragment_timeoff_button)).setVisibility(View.GONE);
            setButtonWeight(1f, (LinearLayout)rootView.findViewById(ca.zalvorio.makeshift.android.R.id.calendar_fragment_shifts_button));
            setButtonWeight(1f, (LinearLayout)rootView.findViewById(ca.zalvorio.makeshift.android.R.id.calendar_fragment_availability_button));
            setButtonWeight(1f, (LinearLayout)rootView.findViewById(ca.zalvorio.makeshift.android.R.id.calendar_fragment_available_shifts_button));
        }
        return rootView;
    }

    @Override
    public boolean b(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Refresh shows progress and forces a reload of the displayed month; handled items return
        // false and any other item goes to the superclass.
        if (itemId == ca.zalvorio.makeshift.android.R.id.calendar_menu_refresh) {
            setLoading(true);
            shiftLoader.loadMonth(adapter.getMonth(), true);
        } else if (itemId == ca.zalvorio.makeshift.android.R.id.legend) {
            showLegend();
        } else {
            return super.b(menuItem);
        }
        return false;
    }

    /**
     * Has an effect only when called before c, which reads startDate once to set the adapter month
     * and the loader.
     */
    public void setStartDate(Calendar calendar) {
        this.startDate = calendar;
    }

    @Override
    public void refresh() {
        calendarView.refresh();
    }

    public void scrollToDate(Calendar date) {
        // Grid position of the day: leading cells before the 1st plus the day of month
        int clickPosition = adapter.getFirstDayOffset() + date.get(Calendar.DAY_OF_MONTH) - 1;
        // Performs a click on that cell instead of only moving the view, so the grid's click
        // handling runs for that day.
        calendarView.getGridView().performItemClick(null, clickPosition, 0);
    }

    private void setButtonWeight(float weight, LinearLayout linearLayout) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.weight = 1;
        linearLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void a(Menu menu, MenuInflater inflater) {
        inflater.inflate(ca.zalvorio.makeshift.android.R.menu.calendar_menu, menu);
        AppUtils.applyStyle(menu);
        super.a(menu, inflater);
    }

    @Override
    public String getScreenName() {
        return "Schedule";
    }

    /**
     * Closes any day page left from an earlier request and stores the new one; the scroll itself
     * waits for the next U call.
     */
    public void setPendingScroll(Calendar calendar, DayPage page) {
        this.pendingDate = calendar;
        if (this.dayPage != null) {
            this.dayPage.close();
        }

        this.dayPage = page;
    }

    /**
     * Moves the calendar's display to the date without clicking a cell, unlike scrollToDate.
     */
    public void moveToDate(Calendar date) {
        calendarView.showDate(date);
    }
}
