/*
 * Hosts the month calendar screen and its shortcuts to the scheduled-shift, availability, time-off
 * and offered-shift screens. onCreate gets the presenter by injection, builds a
 * ScheduleCalendarAdapter and a MonthLoader for the starting month, and subscribes to four global
 * observables. onCreateView wires the grid, the touch highlight and the click handlers, while
 * onStart and onResume trigger loads and pending navigation. Loading is shown by a progress bar
 * that setLoading toggles, and load callbacks, observer updates and option switches all end in
 * redrawing the calendar. A date to jump to can be queued with setPendingDate and is applied on
 * the next resume.
 */
package app.calendar3;

import app.chatbot.TermsDialogController;

import app.roster.ui.LoadingDialogFragment;

import app.roster.util.AppSettings;
import app.roster.util.AppUtils;
import app.roster.util.BaseFragment;
import app.roster.util.CalendarClock;
import app.roster.util.DataLoader;
import app.roster.util.VoidCallback;

import ui.pager.MenuItemInfo;

import app.ui.CalendarBinding;

import notifications.NotificationSync;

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
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.coach.CoachOverlayActivity;
import ca.zalvorio.makeshift.component.SwitchView;
import ca.zalvorio.makeshift.component.calendar.CalendarDayActivity;
import ca.zalvorio.makeshift.component.calendar.MakeShiftCalendar;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.GlobalObservables;
import ca.zalvorio.makeshift.schedulesection.availability.AvailabilityActivity;
import ca.zalvorio.makeshift.schedulesection.availability.timeoff.TimeOffActivity;
import ca.zalvorio.makeshift.schedulesection.offeredshifts.OfferedShiftsActivity;
import ca.zalvorio.makeshift.schedulesection.scheduledshifts.ScheduledShiftsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Observable;
import java.util.Observer;

public class ScheduleFragment extends BaseFragment implements Observer, VoidCallback, DataLoader.EventListener {

    /**
     * Keeps the auto-login sync to at most once per fragment instance, even though onStart runs on
     * every return to the screen.
     */
    private boolean autoLoginDone = false;
    ProgressBar progressBar;
    private ScheduleCalendarAdapter calendarAdapter;
    private MakeShiftCalendar calendarView;
    private CalendarBinding binding;
    private LoadingDialogFragment activeLoader;

    private MonthLoader scheduleLoader;

    private Calendar currentDate;
    private Calendar pendingDate;

    /**
     * Read in onCreate right after the inject call, so it must be non-null by then.
     */
    protected CalendarClock presenter;

    /**
     * Registered only while resumed; agreeing to the terms while the screen is visible opens the
     * coach overlay.
     */
    TermsDialogController.Listener reloadListener = new TermsDialogController.Listener() {
        @Override
        public void onAgree () {
            ScheduleFragment.this.showCoachOverlay();
        }

        @Override
        public void onDecline () {
        }
    };

    @Override
    public String getScreenName() {
        return "Schedule";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first because the presenter is used below to pick the default day and to
        // build the adapter.
        MakeShiftApp.instance.getAppComponent().inject(this);
        setHasOptionsMenu(true);
        // receiver is a static field of BaseFragment; attach binds it to this fragment, and it is
        // registered for broadcasts only between onResume and onPause.
        BaseFragment.receiver.attach(this);
        // Default to presenter's clock if no date was pre-set
        if (currentDate == null) {
            currentDate = presenter.getUtcMidnightOfToday();
        }
        calendarAdapter = new ScheduleCalendarAdapter(presenter);
        calendarAdapter.setMonth(currentDate);
        
        // An existing loader is kept, together with whatever months it has already tracked.
        if (scheduleLoader == null) {
            scheduleLoader = new MonthLoader(currentDate, this);
        }
        // Each addObserver here is paired with a deleteObserver in onDestroy; without that the
        // global observables would keep calling a destroyed fragment.
        GlobalObservables.USER_AVAILABILITY_FINISHED_LOADING.addObserver(this);
        GlobalObservables.UNAVAILABILITY_DATA_CHANGED.addObserver(this);
        GlobalObservables.USER_DATA_CHANGED.addObserver(this);
        GlobalObservables.REPEATING_AVAILABILITY_DATA_CHANGED.addObserver(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_calendar, menu);
        AppUtils.tintMenuIcons(menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CalendarBinding.inflate(inflater, container, false);
        progressBar = (ProgressBar) binding.getRoot().findViewById(R.id.loading_bar);
        calendarView = binding.calendar;
        calendarView.setAdapter(calendarAdapter);
        GridView gridView = calendarView.getGridView();
        // A transparent selector hides the grid's own selection highlight; GridTouchListener draws
        // the pressed state on the day cell instead.
        gridView.setSelector(android.R.color.transparent);
        
        calendarView.setOnRefreshCompleteAction(this::reloadOnRefresh);
        View.OnTouchListener touchListener = new GridTouchListener(gridView, calendarAdapter);
        gridView.setOnTouchListener(touchListener);
        calendarView.setOnDayClickListener(this::onDayClicked);
        // On devices that are not large, the calendar column is hidden and the other three columns
        // get equal weight.
        if (!getResources().getBoolean(R.bool.isLargeDevice)) {
            ((LinearLayout) binding.getRoot().findViewById(R.id.calendar_column)).setVisibility(View.GONE);
            setColumnWeight(1.0f, (LinearLayout) binding.getRoot().findViewById(R.id.schedule_shifts_column));
            setColumnWeight(1.0f, (LinearLayout) binding.getRoot().findViewById(R.id.availability_column));
            setColumnWeight(1.0f, (LinearLayout) binding.getRoot().findViewById(R.id.exchange_column));
        }
        // Each layout opens one section: footer opens scheduled shifts, header opens availability,
        // bottom opens time off and content opens offered shifts.
        binding.footerLayout.setOnClickListener(this::onScheduledShiftsClick);
        binding.headerLayout.setOnClickListener(this::onAvailabilityClick);
        binding.bottomLayout.setOnClickListener(this::onTimeOffClick);
        binding.contentLayout.setOnClickListener(this::onOfferedShiftsClick);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        GlobalObservables.USER_AVAILABILITY_FINISHED_LOADING.deleteObserver(this);
        GlobalObservables.UNAVAILABILITY_DATA_CHANGED.deleteObserver(this);
        GlobalObservables.USER_DATA_CHANGED.deleteObserver(this);
        GlobalObservables.REPEATING_AVAILABILITY_DATA_CHANGED.deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_options) {
            showOptionsDialog();
            return true;
        }
        if (id == R.id.action_refresh) {
            setLoading(true);
            // Refresh reloads only the month now selected, passing true to loadSingleMonth.
            scheduleLoader.loadSingleMonth(calendarAdapter.getSelectedMonth(), true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        MakeShiftApp.getSettings().removeListener(reloadListener);
        // unregisterReceiver drops all three filters registered for the receiver in onResume at
        // once.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(BaseFragment.receiver);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // A reload requested through the shared flag runs before the pending date is applied, and
        // both run before the overlay and the listeners are set up.
        reloadIfNeeded();
        scrollToPendingDate();
        // If the terms were already agreed, the overlay is offered straight away; otherwise
        // reloadListener offers it when agreement arrives.
        if (MakeShiftApp.getSettings().isAgreed()) {
            showCoachOverlay();
        }
        MakeShiftApp.getSettings().addListener(reloadListener);
        // The same receiver is registered three times, once per broadcast action; the matching
        // unregister is in onPause.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(BaseFragment.receiver, new IntentFilter("broadcast updated shift data"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(BaseFragment.receiver, new IntentFilter("broadcast updated exchange data"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(BaseFragment.receiver, new IntentFilter("broadcast updated time off data"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The calendar is redrawn from local data first, before any sync or month load finishes.
        refreshCalendar();
        Bundle args = getArguments();
        // Auto login is requested through the fragment arguments; the flag stops it from repeating
        // on later starts.
        if (!autoLoginDone && args != null && args.getBoolean("auto login")) {
            autoLoginDone = true;
            setLoading(true);
            new NotificationSync() {
                @Override
                protected void onRequestDone() {
                    super.onRequestDone();
                    // When refresh returns false, the progress bar shown above is hidden again;
                    // when it returns true, the bar is left visible.
                    if (!scheduleLoader.refresh(false)) {
                        setLoading(false);
                    }
                }
                @Override
                protected boolean shouldShowErrors() {
                    // Errors from this background sync are not shown to the user.
                    return false;
                }
            }.fetch();
        } else if (scheduleLoader.refresh(false)) {
            setLoading(true);
        }
    }

    private void onDayClicked(AdapterView parent, View view, int position, long id) {
        Intent i = new Intent(MakeShiftApp.instance, CalendarDayActivity.class);
        // The day to open comes from the calendar's last clicked date rather than from position or
        // id.
        i.putExtra("CalendarDayActivity.DAY_START", calendarView.getLastClickedDate());
        startActivity(i);
    }

    private void showCoachOverlay() {
        SharedPreferences prefs = getActivity().getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE);
        final CoachOverlayActivity.CoachOverlayKey CoachKey = CoachOverlayActivity.CoachOverlayKey.SEEN_SCHEDULE_COACH_PREFERENCES_KEY_1;
        // The overlay's enum name doubles as the preference key, so the overlay opens only until
        // that key holds true.
        if (!prefs.getBoolean(CoachKey.name(), false)) {
            FragmentActivity context = getActivity();
            Intent i = new Intent(context, CoachOverlayActivity.class);
            ArrayList<MenuItemInfo> infoList = new ArrayList<>();
            infoList.add(
                new MenuItemInfo(
                    R.string.s_available_shifts, 
                    R.string.s_available_shifts_desc, 
                    R.drawable.coach_available_shift, 
                    true
                )
            );
            infoList.add(
                new MenuItemInfo(
                    R.string.s_scheduled_shifts, 
                    R.string.s_scheduled_shifts_desc, 
                    R.drawable.coach_scheduled_shifts, 
                    true
                )
            );
            infoList.add(
                new MenuItemInfo(
                    R.string.s_availability, 
                    R.string.s_availability_desc, 
                    R.drawable.coach_availability, 
                    true
                ));
            infoList.add(
                new MenuItemInfo(
                    R.string.s_shift_exchanges, 
                    R.string.s_shift_exchanges_desc, 
                    R.drawable.shift_exchanges, 
                    true
                ));
            // The overlay receives the four cards in the order they were added, plus the
            // preference key name.
            i.putParcelableArrayListExtra("coach_overloay_drawable_id_array", infoList);
            i.putExtra("coach_overloay_seen", CoachKey.name());
            startActivity(i);
        }
    }

    // Always applies a weight of 1, whatever weight is passed
    private void setColumnWeight(float weight, LinearLayout column) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) column.getLayoutParams();
        params.weight = 1.0f;
        column.setLayoutParams(params);
    }

    public void onTimeOffClick(View view) {
        Activity activity = getActivity();
        Intent intent = new Intent(activity, TimeOffActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_up_in, R.anim.none_quick);
    }

    public void onAvailabilityClick(View view) {
        Activity activity = getActivity();
        Intent intent = new Intent(activity, AvailabilityActivity.class);
        intent.putExtra("month", calendarAdapter.getSelectedMonth().getTime().getTime());
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_up_in, R.anim.none_quick);
    }

    public void onOfferedShiftsClick(View view) {
        Activity activity = getActivity();
        Intent intent = new Intent(activity, OfferedShiftsActivity.class);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.push_up_in, R.anim.none_quick);
    }

    public void onScheduledShiftsClick(View view) {
        Activity activity = getActivity();
        Intent intent = new Intent(activity, ScheduledShiftsActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_up_in, R.anim.none_quick);
    }

    private void reloadIfNeeded() {
        // Without an attached activity there is no preference context, so nothing is checked.
        if (getActivity() == null) return;
        
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        boolean mustReload = prefs.getBoolean("SCHEDULE_NEEDS_RELOAD", false);
        if (mustReload) {
            // Loaded months are cleared before refresh(true), and the flag is reset afterwards, so
            // one request triggers one reload.
            scheduleLoader.clearLoadedMonths();
            scheduleLoader.refresh(true);
            prefs.edit().putBoolean("SCHEDULE_NEEDS_RELOAD", false).apply();
        }
    }

    private void scrollToPendingDate() {
        if (pendingDate != null) {
            // Posting defers the jump until the grid's message queue reaches it, after onResume
            // has returned.
            calendarView.getGridView().post(this::applyPendingDate);
        }
    }

    private void applyPendingDate() {
        if (pendingDate != null) {
            // The waiting loading dialog is cancelled before the day is selected. Both pending
            // fields are then cleared so a later resume does not repeat the jump.
            if (activeLoader != null) {
                activeLoader.onCancel();
            }
            selectDay(pendingDate);
            pendingDate = null;
            activeLoader = null;
        }
    }

    public void reloadOnRefresh() {
        // Shows the progress bar only when loadMonth reports true for the month now selected.
        if (scheduleLoader.loadMonth(calendarAdapter.getSelectedMonth())) {
            setLoading(true);
        }
    }
    
    public void refreshCalendar () {
        if (calendarView != null) {
            calendarView.refresh();
        }
    }

    @Override
    public void onDataChanged() {
        refreshCalendar();
    }

    @Override
    public void onDayChanged() {
        // A day change is handled like a finished load: the calendar is redrawn and the progress
        // bar hidden.
        onLoadFinished();
    }

    @Override
    public void onLoadFinished() {
        refreshCalendar();
        setLoading(false);
    }

    public void setCalendarDate(Calendar date) {
        // Ignored before onCreateView, when there is no calendar view yet.
        if (calendarView != null) {
            calendarView.showMonth(date);
        }
    }

    /**
     * Takes effect only if called before onCreate, which uses currentDate for the adapter month
     * and the loader.
     */
    public void setCurrentDate(Calendar date) {
        currentDate = date;
    }

    @Override
    public void update(Observable observable, Object object) {
        if (observable instanceof GlobalObservables.MakeshiftObservable) {
            GlobalObservables.MakeshiftObservable data = (GlobalObservables.MakeshiftObservable) observable;
            // Three of the events only redraw and hide the progress bar; a repeating-availability
            // change discards the loaded months and reloads them.
            switch (data.getObservables()) {
                case USER_AVAILABILITY_FINISHED_LOADING:
                case UNAVAILABILITY_DATA_CHANGED:
                case USER_DATA_CHANGED:
                    onLoadFinished();
                    break;
                case REPEATING_AVAILABILITY_DATA_CHANGED:
                    scheduleLoader.clearLoadedMonths();
                    scheduleLoader.refresh(true);
                    break;
            }
        }
    }

    public void setPendingDate(Calendar gotoDate, LoadingDialogFragment dfragment) {
        // Only one loading dialog is tracked: a new request cancels the previous one before
        // replacing it.
        pendingDate = gotoDate;
        if (activeLoader != null) {
            activeLoader.onCancel();
        }
        activeLoader = dfragment;
    }

    public void setLoading(boolean loading) {
        // progressBar is found in onCreateView, so this must not run before the view exists.
        if (loading) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void showOptionsDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        final View view = inflater.inflate(R.layout.dialog_calendar_options, null);

        view.findViewById(R.id.option_show_available_shifts).setVisibility(View.VISIBLE);
        view.findViewById(R.id.option_show_shift_pieces).setVisibility(View.VISIBLE);
        view.findViewById(R.id.option_show_pending_shifts).setVisibility(View.VISIBLE);
        view.findViewById(R.id.option_show_completed_shifts).setVisibility(View.VISIBLE);

        view.findViewById(R.id.option_show_deactivated_shifts)
                .setVisibility(View.VISIBLE);
        // The exchanges row is shown only when exchanges are enabled, but the loop below binds it
        // like the others.
        if (AppSettings.isExchangesEnabled()) {
            view.findViewById(R.id.option_show_shift_exchanges)
            .setVisibility(View.VISIBLE);
        }
        
        for (int id : new int[] {R.id.option_show_available_shifts, R.id.option_show_shift_pieces, R.id.option_show_pending_shifts,
                R.id.option_show_completed_shifts, R.id.option_show_deactivated_shifts, R.id.option_show_shift_exchanges}) {
            bindOption((SwitchView) view.findViewById(id));
        }
        builder.setView(view);
        builder.setPositiveButton(R.string.title_done, null);
        builder.create().show();
    }

    /** Each option is kept under its row's id name (ScheduleCalendarAdapter reads them); a change redraws the month. */
    private void bindOption(SwitchView row) {
        // For example, a row with id option_show_pending_shifts reads and writes the preference
        // option_show_pending_shifts, the same key the adapter checks. The switch title comes from
        // the row's tag.
        final String key = getResources().getResourceEntryName(row.getId());
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        row.setTitle((String) row.getTag());
        // Unset options start checked, matching the true default in the adapter.
        row.getSwitch().setChecked(prefs.getBoolean(key, true));
        row.getSwitch().setOnCheckedChangeListener((button, checked) -> {
            prefs.edit().putBoolean(key, checked).apply();
            calendarAdapter.refresh();
        });
    }

    public void selectDay(Calendar requestedDate) {
        GridView calendarGrid = calendarView.getGridView();
        int position;
        position = calendarAdapter.getLeadingBlanks();
        // Field 5 of Calendar is DAY_OF_MONTH. With 3 leading blanks, day 10 maps to position 3 +
        // 10 - 1 = 12.
        position += requestedDate.get(5) - 1;
        // The click is simulated with a null view, so it goes through the grid's item-click
        // handling as a tap would.
        calendarGrid.performItemClick(null, position, 0);
    }

}
