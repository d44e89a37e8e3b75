/*
 * Shows the days from today to the last day of the month six months ahead in two linked views: a
 * horizontal strip of square day cells, five per screen width, and a vertical list of day rows.
 * reloadDays builds the shared days list with two padding days at each end, fills each day from
 * three DAO queries, and gives the unpadded middle to the list adapter, while the strip adapter
 * shows every entry. Scroll listeners on each view move the other one. The shared flags
 * programmaticScroll, flinging, horizontalMoving, listTouching and horizontalTouching stop a
 * movement from echoing back, and settleSelection clears them once both views are idle. The
 * activity also reloads on two global notifications and offers previous and next month buttons.
 */
package ca.zalvorio.makeshift.schedulesection.availability;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import app.availability5.AvailabilityData;
import app.availability5.AvailabilityManager;
import base.BaseActivity;
import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.coach.CoachOverlayActivity;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Availability;
import ca.zalvorio.makeshift.data.AvailabilityDao;
import ca.zalvorio.makeshift.data.AvailabilityUpdateHelper;
import ca.zalvorio.makeshift.data.GlobalObservables;
import ca.zalvorio.makeshift.data.GalveRio;
import ca.zalvorio.makeshift.data.GalveRioDao;
import ca.zalvorio.makeshift.data.Unavailability;
import ca.zalvorio.makeshift.data.UnavailabilityDao;
import ca.zalvorio.makeshift.schedulesection.availability.overview.AvailabilityOverviewActivity;
import ca.zalvorio.makeshiftcommon.i18n.Language;
import ui.pager.MenuItemInfo;
import app.roster.util.AppUtils;
import app.roster.util.CalendarClock;
import app.roster.util.DateFormatUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

public class AvailabilityActivity extends BaseActivity implements Observer {
	/**
	 * Static, so one manager is shared by every instance of this activity and outlives it;
	 * onCreate creates it only when it is still null, and its hasPending decides whether the
	 * spinner starts visible.
	 */
	private static AvailabilityManager availabilityCache;

	private HorizontalListView monthStrip;
	private ListView dayList;
	private TextView monthTitle;

	private ImageView previousButton;
	private ImageView nextButton;

	/**
	 * Raw list of AvailabilityData, itemCount long, starting two days before today. Indices 0-1
	 * and the last two are padding so the strip can centre the first and last real day, and list
	 * position p maps to index p + 2 throughout this class.
	 */
	private List days;

	/**
	 * dayCount is the number of real days from today to the end of the range, inclusive; itemCount
	 * adds the four padding days.
	 */
	private int itemCount;
	private int dayCount;

	private MakeShiftApp app;

	/**
	 * These initializers read MakeShiftApp.instance when the class is first loaded, so the
	 * application instance must already exist by then.
	 */
	private static int selectedColor = ContextCompat.getColor(MakeShiftApp.instance, R.color.availability_day_selected);
	private static int defaultColor = ContextCompat.getColor(MakeShiftApp.instance, R.color.availability_day_default);
	private static int nearColor = ContextCompat.getColor(MakeShiftApp.instance, R.color.availability_day_near);

	/**
	 * Strip index (list position plus 2) of the highlighted cell; -1 before any selection, which
	 * never matches an entry in viewsByPosition.
	 */
	private int selectedPosition = -1;
	/**
	 * Maps a strip index to a WeakReference of the last view bound for it, so updateSelection can
	 * recolour visible cells without keeping alive views the strip has dropped.
	 */
	private HashMap viewsByPosition = new HashMap();

	/**
	 * Set by scrollListTo and cleared only in settleSelection; while it is set, later scrollListTo
	 * calls are ignored and the list's onScroll does not drive the strip, since scrollListTo
	 * already moved it.
	 */
	private boolean programmaticScroll = false;

	/**
	 * flinging comes from the gesture detector on the list; horizontalMoving is set when the strip
	 * reports scroll state 2 and makes onPositionChanged snap the strip's fling target.
	 */
	private boolean flinging = false;
	private boolean horizontalMoving = false;

	/**
	 * Which view the user is dragging: listTouching is set when the list enters touch scroll and
	 * horizontalTouching when the strip reports state 1. Touching the list clears
	 * horizontalTouching, a list fling clears listTouching, and settleSelection resets both.
	 */
	private boolean listTouching = false;
	private boolean horizontalTouching = false;

	/**
	 * Last scroll states of the list and the strip; 0 counts as idle for both, and settleSelection
	 * runs only when both are 0.
	 */
	private int scrollState = 0;
	private int horizontalScrollState = 0;

	/**
	 * Width of one strip cell, a fifth of the screen width. A strip offset of p * dayWidth puts
	 * strip index p at the left edge and p + 2 in the middle, which is the day at list position p;
	 * e.g. on a 1080-pixel screen cells are 216 wide and list position 10 maps to offset 2160.
	 */
	private int dayWidth = 0;

	/**
	 * Month passed in the month extra as epoch milliseconds, otherwise the current calendar; it
	 * sets the first title and the starting day in scrollToDisplayedMonth.
	 */
	private Calendar displayedMonth;

	/**
	 * Used only to flag a fling on the list: onFling sets flinging and drops listTouching, and
	 * returns false so the list still runs its own fling.
	 */
	private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onDown(MotionEvent event) {
			return super.onDown(event);
		}
		@Override
		public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
			flinging = true;
			listTouching = false;

			return false;
		}
	};

	ProgressBar progressBar;

	/**
	 * Not assigned in this class; onCreate calls inject before it first reads it.
	 */
	protected CalendarClock clock;

	/**
	 * Counts the days back from a list position to the first of its month, or to the first of the
	 * previous month when the day is itself a first. When the day is the first of the month after
	 * the first displayed day, the walk stops at the first displayed day instead. E.g. first shown
	 * day the 15th of a 30-day month: from the next 1st it counts 16 back to the 15th; from the
	 * 10th of a later month it counts 9 back to the 1st.
	 */
	private int offsetToMonthStart(int position) {
		Calendar day = ((AvailabilityData) days.get(position + 2)).getCalendar();
		Calendar tempDay = (Calendar) day.clone();
		Calendar firstDay = this.getFirstDay();
		Calendar nextMonth = this.getNextMonthStart();

		// checks if this day is the first day of the month after the first displayed day
		int firstMonthDay = 1;
		// Only month and day are compared, not year; the range spans at most seven months, so a
		// month number cannot repeat within it.
		if ((day.get(Calendar.MONTH) == nextMonth.get(Calendar.MONTH)) &&
				(day.get(Calendar.DAY_OF_MONTH) == nextMonth.get(Calendar.DAY_OF_MONTH))) {
			// going back into the first month, do not allow to go before the first displayed day
			firstMonthDay = firstDay.get(Calendar.DAY_OF_MONTH);
		}

		// calculate offset to the target day
		int offset = 1;
		// The first step is taken before the loop so a day that is already a first moves back into
		// the previous month instead of returning 0.
		tempDay.add(Calendar.DAY_OF_MONTH, -1);
		while (tempDay.get(Calendar.DAY_OF_MONTH) > firstMonthDay) {
			tempDay.add(Calendar.DAY_OF_MONTH, -1);
			offset++;
		}

		return offset;
	}

	/**
	 * Returns the number of days from a list position to the first of the next month, always at
	 * least 1. E.g. from the 10th of a 30-day month the loop counts 21, and from the last day of a
	 * month it returns 1.
	 */
	private int daysInMonthAt(int position) {
		Calendar d = ((AvailabilityData) days.get(position + 2)).getCalendar();
		d = (Calendar) d.clone();
		d.add(Calendar.DAY_OF_MONTH, 1);

		// calculate number of days until the next month
		int ret = 1;
		while (d.get(Calendar.DAY_OF_MONTH) != 1) {
			d.add(Calendar.DAY_OF_MONTH, 1);
			ret++;
		}

		return ret;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 700 is the overview opened from the options menu; only a RESULT_OK return
		// rebuilds the days.
		switch (requestCode) {
			case 700:
				if (resultCode == RESULT_OK) {
					this.reloadDays();
				}
				break;
		}
	}

	@Override
	public void onBackPressed() {
		exitActivity();
	}

	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MakeShiftApp makeShiftApp = MakeShiftApp.instance;
		// Runs first because clock is read further down and nothing in this class assigns it.
		makeShiftApp.getAppComponent().inject(this);

        setContentView(R.layout.availability_activity);
		app = (MakeShiftApp) getApplicationContext();
		
		// configure the action bar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white);
		actionBar.setTitle(R.string.availability_title);

		AppUtils.styleActionBar(actionBar);
        
        // find the progress bar
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

		Calendar date = clock.getUtcMidnightOfToday();
        Calendar endDate = (Calendar) date.clone();
        endDate.add(Calendar.MONTH, 6);
        endDate.set(Calendar.DAY_OF_MONTH, endDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        // The same start and end bounds are handed to AvailabilityUpdateHelper as the range to
        // reload.
        AvailabilityUpdateHelper.getInstance().setAvailabilityReloadDates(date.getTime(), endDate.getTime());
        
        // Inclusive day count from the millisecond gap between two midnights, e.g. a gap of
        // exactly 3 days gives 3 + 1 = 4 days.
        dayCount = (int) TimeUnit.MILLISECONDS.toDays(endDate.getTimeInMillis() - date.getTimeInMillis()) + 1;
        itemCount = dayCount + 4;

        if (availabilityCache == null) {
        	availabilityCache = new AvailabilityManager();
        }

		Intent intent = getIntent();
		this.displayedMonth = AppUtils.currentCalendar();
		// When extras are present, the month extra replaces the current calendar.
		if (intent != null && intent.getExtras() != null) {
			long selectedDay = intent.getExtras().getLong("month");
			this.displayedMonth.setTime(new Date(selectedDay));
		}

		monthTitle = (TextView) findViewById(R.id.monthTitle);
		monthTitle.setText(DateFormatUtils.formatDateUtc(this.displayedMonth.getTime(), DateFormatUtils.DatePattern.MONTH_YEAR));

		monthTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Tapping the title returns the list to position 0, which is today.
				scrollListTo(0, false);
			}
        });

        monthStrip = (HorizontalListView) findViewById(R.id.monthSelectList);
        monthStrip.setAdapter(new MonthStripAdapter());

        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        dayWidth = metrics.widthPixels / 5;

        // Height equals the cell width, so strip cells are square.
        monthStrip.getLayoutParams().height = dayWidth;


        monthStrip.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View view, int position, long id) {
				// A strip index is two ahead of its list position, so the tapped cell becomes the
				// centred day.
				scrollListTo(position - 2, false);
			}
		});

		dayList = (ListView) findViewById(R.id.listDays);

        //add gesture detector to the list
        final GestureDetector gestureDetector = new GestureDetector(getBaseContext(), gestureListener);
        dayList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list ends any strip drag, so the list's onScroll may drive the
                // strip again.
                horizontalTouching = false;
                return gestureDetector.onTouchEvent(event);
            }
        });
        dayList.setOnScrollListener(new DayListScrollListener());
        monthStrip.setOnScrollListener(new MonthStripScrollListener());
        
        days = new ArrayList(itemCount);

        // Must run before the nav buttons and scrollToDisplayedMonth are used, because they index
        // into days and the list adapter.
        this.reloadDays();
		
		previousButton = (ImageView) findViewById(R.id.previousDay);
		previousButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
                // Moves back by offsetToMonthStart from the centred day, landing on the first of a
                // month or on the first displayed day.
                scrollByMonths(-offsetToMonthStart(computeCenteredPosition()), false);
			}
		});		
		
		nextButton = (ImageView) findViewById(R.id.nextDay);
		nextButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
	            // Moves forward by daysInMonthAt, landing on the first of the next month.
	            scrollByMonths(daysInMonthAt(computeCenteredPosition()), false);
			}
		});

		// The spinner starts visible while the shared cache has pending work; the
		// USER_AVAILABILITY_FINISHED_LOADING notification later hides it through update.
		if(availabilityCache.hasPending()) {
			this.setLoading(true);
		}
		else { 	
			this.setLoading(false);
		}

		scrollToDisplayedMonth();

        // onDestroy removes both registrations, so the static observables stop calling this
        // activity once it is gone.
        GlobalObservables.USER_AVAILABILITY_FINISHED_LOADING.addObserver(this);
        GlobalObservables.USER_DATA_CHANGED.addObserver(this);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.availability_menu, menu);

		AppUtils.styleMenu(menu);

        return super.onCreateOptionsMenu(menu);
    }

	@Override
	protected void onDestroy() {
        GlobalObservables.USER_AVAILABILITY_FINISHED_LOADING.deleteObserver(this);
        GlobalObservables.USER_DATA_CHANGED.deleteObserver(this);

		// Reset the saved list position so the view starts at the current day next time.
		DayListAdapter.restorePosition = 0;

		super.onDestroy();
	}

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemSelected = item.getItemId();

        //Exists from the activity. Same operation as by default when a user presses
        //back or up arrow.
        if (itemSelected == android.R.id.home) {
        	exitActivity();
        	return true;
        }
        
        //Enters into the availability overview
        if (itemSelected == R.id.action_availabilityOverview) {
        	//Keep track of where the listView is at before exiting to the overview of availabilities.
			DayListAdapter.restorePosition = dayList.getFirstVisiblePosition();

			Intent intent = new Intent(this, AvailabilityOverviewActivity.class);
			// 700 is the request code that onActivityResult checks.
			startActivityForResult(intent, 700);
			overridePendingTransition(2130771982, 2130771983);

        	return true;
        }
        
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // display the coach activity?
        SharedPreferences prefs = this.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE);
 		// Checked on every resume, so the eight-page overlay keeps opening until this boolean is
 		// stored as true in this preferences file; this class never writes it.
 		if ( !prefs.getBoolean(CoachOverlayActivity.CoachOverlayKey.SEEN_AVAILABILITY_COACH_PREFERENCES_KEY_2.name(), false) ) {

 	        Intent intent = new Intent(this, CoachOverlayActivity.class);
 			ArrayList<MenuItemInfo> pairs = new ArrayList<MenuItemInfo>();

 	        pairs.add(new MenuItemInfo(R.string.availability_coach_1_title, R.string.availability_coach_1_content, R.drawable.coach_availability_1, false));
 	        pairs.add(new MenuItemInfo(R.string.availability_coach_2_title, R.string.availability_coach_2_content, R.drawable.coach_availability_2, false));
 	        pairs.add(new MenuItemInfo(R.string.availability_coach_3_title, R.string.availability_coach_3_content, R.drawable.coach_availability_3, false));
 	        pairs.add(new MenuItemInfo(R.string.availability_coach_4_title, R.string.availability_coach_4_content, R.drawable.coach_availability_4, false));
 	        pairs.add(new MenuItemInfo(R.string.availability_coach_5_title, R.string.availability_coach_5_content, R.drawable.coach_availability_5, false));
 	        pairs.add(new MenuItemInfo(R.string.availability_coach_6_title, R.string.availability_coach_6_content, R.drawable.coach_availability_6, false));
 	        pairs.add(new MenuItemInfo(R.string.availability_coach_7_title, R.string.availability_coach_7_content, R.drawable.coach_availability_7, false));
 	        pairs.add(new MenuItemInfo(R.string.availability_coach_8_title, R.string.availability_coach_8_content, R.drawable.coach_availability_8, false));
 		    
 	        intent.putParcelableArrayListExtra("coach_overloay_drawable_id_array", pairs);
 	        intent.putExtra("coach_overloay_seen", CoachOverlayActivity.CoachOverlayKey.SEEN_AVAILABILITY_COACH_PREFERENCES_KEY_2.name());
 	        startActivity(intent);
 		}
    }

    
    public AvailabilityManager getAvailabilityCache(){
    	return availabilityCache;
    }

	/**
	 * Rebuilds days from scratch: itemCount consecutive UTC midnights starting two days before
	 * today, each with its display strings. It then attaches the availability, scheduled-shift and
	 * unavailability rows dated inside that range and pushes the real days to the list adapter. It
	 * also hides the progress bar, and it runs on create, on a RESULT_OK from the overview and on
	 * both observed notifications.
	 */
	public void reloadDays() {
		days.clear();
		progressBar.setVisibility(View.GONE);
		Calendar calendar = clock.getUtcMidnightOfToday();
		// Zeroes the time fields so each day's Date is an exact midnight; the lookups below match
		// by Date equality, so a stored row is attached only if its date has exactly this
		// millisecond value.
		calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 0, 0, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		calendar.add(Calendar.DAY_OF_YEAR, -2);
		for (int i = 0; i < this.itemCount; i++) {
			AvailabilityData data = new AvailabilityData();
			data.setCalendar((Calendar) calendar.clone());
			data.setName(DateFormatUtils.formatDateUtc(calendar.getTime(), DateFormatUtils.DatePattern.WEEKDAY_COMMA_SHORT_MONTH_DAY));
			// endTime receives the DAY pattern and startTime the short weekday, both uppercased in
			// the current language's locale; the strip shows them in its date and weekday text
			// views.
			data.setEndTime(DateFormatUtils.formatDateUtc(calendar.getTime(), DateFormatUtils.DatePattern.DAY).toUpperCase(Language.currentLocale()));
			data.setStartTime(DateFormatUtils.formatDateUtc(calendar.getTime(), DateFormatUtils.DatePattern.SHORT_WEEKDAY).toUpperCase(Language.currentLocale()));
			days.add(data);

			calendar.add(Calendar.DAY_OF_YEAR, 1);
		}


		// The query bounds include the padding days at both ends.
		Calendar startCalendar = ((AvailabilityData) this.days.get(0)).getCalendar();
		Calendar endCalendar = ((AvailabilityData) this.days.get(this.days.size()-1)).getCalendar();

		List<Availability> availabilities = this.app.daoSession.getAvailabilityDao()
				.queryBuilder()
				.where(AvailabilityDao.Properties.Date.between(startCalendar.getTime(), endCalendar.getTime()))
				.list();

		// Groups rows by their exact Date so each day needs one map lookup instead of a scan;
		// shifts and unavailabilities below are grouped the same way.
		Map<Date, List<Availability>> myMap = new HashMap();
		for(Availability holder: availabilities) {
			Date dayDate = holder.getDate();
			if (!myMap.containsKey(dayDate)) {
				myMap.put(dayDate, new ArrayList());
			}
			myMap.get(dayDate).add(holder);
		}


		List<GalveRio> scheduledShifts = this.app.daoSession.getGalveRioDao()
				.queryBuilder()
				.where(GalveRioDao.Properties.Date.between(startCalendar.getTime(), endCalendar.getTime()))
				.list();

		Map<Date, List<GalveRio>> galveRioMap = new HashMap();
		for(GalveRio holder: scheduledShifts) {
			Date dayDate = holder.getDate();
			if (!galveRioMap.containsKey(dayDate)) {
				galveRioMap.put(dayDate, new ArrayList());
			}
			galveRioMap.get(dayDate).add(holder);
		}


		List<Unavailability> unavailibilities = MakeShiftApp.instance.daoSession.getUnavailabilityDao()
				.queryBuilder()
				.where(UnavailabilityDao.Properties.Date.between(startCalendar.getTime(), endCalendar.getTime()))
				.list();

		Map<Date, List<Unavailability>> unavailibilityDateMap = new HashMap();
		for(Unavailability holder: unavailibilities) {
			Date dayDate = holder.getDate();
			if (!unavailibilityDateMap.containsKey(dayDate)) {
                unavailibilityDateMap.put(dayDate, new ArrayList());
			}
            unavailibilityDateMap.get(dayDate).add(holder);
		}

		// Days without rows keep the defaults of a fresh AvailabilityData, since every reload
		// builds new objects for all days.
		for(AvailabilityData availabilityData: (List<AvailabilityData>) this.days){
			Date holderDate = availabilityData.getCalendar().getTime();

			List<Unavailability> unavailibilitiesForDate = unavailibilityDateMap.get(holderDate);
			if(unavailibilitiesForDate != null) {
				availabilityData.setUnavailabilities(unavailibilitiesForDate);
			}

			List<Availability> dayAvailabilities = myMap.get(holderDate);
			if(dayAvailabilities != null) {
				availabilityData.setSlots(dayAvailabilities);
			}

			List<GalveRio> dayScheduledShifts = galveRioMap.get(holderDate);
			if(dayScheduledShifts != null) {
				availabilityData.setTimeSlots(dayScheduledShifts);
			}
		}


		// add the adapter for the first time
		DayListAdapter adapter = (DayListAdapter) dayList.getAdapter();
		if (adapter == null) {

			adapter = new DayListAdapter(this);
			// The adapter gets a view over the middle of days, without the two padding entries at
			// each end, so its positions are list positions; setItems is called again on every
			// reload because days is cleared and refilled.
			adapter.setItems(this.days.subList(2, itemCount - 2));


			dayList.setAdapter(adapter);
		}
		else {
			// refresh with new data
			adapter.setItems(this.days.subList(2, itemCount - 2));
		}

		adapter.notifyDataSetChanged();

	}

    @Override
    public void update(Observable observable, Object data) {
        // Only USER_AVAILABILITY_FINISHED_LOADING calls setLoading(false), though reloadDays
        // already sets the bar to GONE in both cases.
        if (observable instanceof GlobalObservables.MakeshiftObservable) {
            GlobalObservables.MakeshiftObservable observed = (GlobalObservables.MakeshiftObservable) observable;
            switch (observed.getObservables()) {
                case USER_AVAILABILITY_FINISHED_LOADING:
                	reloadDays();
                    setLoading(false);
                    break;
				case USER_DATA_CHANGED:
					reloadDays();
					break;
            }
        }
    }

    /**
     * Indicates whether or not the activity is loading.
     * @param isLoading True if the activity is loading; false otherwise.
     */
	public void setLoading(boolean isLoading) {
		// Sets the visibility of your loading spinner.
		if (isLoading) { 
			progressBar.setVisibility(View.VISIBLE);
		}
		else {
			progressBar.setVisibility(View.GONE);
		}
	}

    private void exitActivity() {
		finish();
		overridePendingTransition(2130771980, 2130771981);
    }

    /**
     * Shows previous only when the target day is still in range and the given day is past the
     * first displayed month; shows next only when the first of the next month falls within the
     * dayCount list positions. A hidden button is also made unclickable.
     */
    public void updateNavButtons(int position) {
		Calendar displayedDay = ((AvailabilityData) this.days.get(position + 2)).getCalendar();
		Calendar nextMonth = this.getNextMonthStart();

		int offset = this.offsetToMonthStart(position);
		if ( position - offset >= 0 && !displayedDay.before(nextMonth)) {
			previousButton.setClickable(true);
			previousButton.setVisibility(View.VISIBLE);
		} else {
			previousButton.setClickable(false);
			previousButton.setVisibility(View.INVISIBLE);
		}

		if ( position + this.daysInMonthAt(position) < dayCount) {
			nextButton.setClickable(true);
			nextButton.setVisibility(View.VISIBLE);
		} else {
			nextButton.setClickable(false);
			nextButton.setVisibility(View.INVISIBLE);
		}
	}

    /**
     * Rounds to the nearest whole row: returns the first visible position, or the next one when
     * the first child is scrolled more than half its height above the top. E.g. with a child 200
     * high, a top of -120 is past -100, so the next position wins. With no children it returns the
     * first visible position unchanged.
     */
    private int computeCenteredPosition() {
		int position = dayList.getFirstVisiblePosition();
		
		View v = dayList.getChildAt(0);
		if (v != null) {
			int top = dayList.getChildAt(0).getTop();
			if (top < dayList.getChildAt(0).getHeight() / 2 * -1) {
				position += 1;
			}
		}
		
		return position;
	}
	
    /**
     * Estimates the list's absolute scroll offset as the hidden part of the first child plus the
     * heights of all earlier positions recorded so far. It records the current first child's
     * height first, and positions never seen as first child count as 0. It needs the list to have
     * a child, which onScroll checks before calling it.
     */
    private int computeListScrollY() {
		View child = dayList.getChildAt(0);
		int y = -child.getTop();

		itemHeights.put(dayList.getFirstVisiblePosition(), (Integer) child.getHeight());

		for (int i = 0; i < dayList.getFirstVisiblePosition(); i++) {
			if (itemHeights.get(i) != null)
                y += (Integer) itemHeights.get(i);
		}
		
		return y;
	}

    /**
     * Row heights by list position, filled only by computeListScrollY.
     */
    private Dictionary itemHeights = new Hashtable();

	/**
	 * Day at list position 0, which is today.
	 */
	private Calendar getFirstDay() {
		return ((AvailabilityData) this.days.get(2)).getCalendar();
    }

    /**
     * First day of the month after the first displayed day; marks where the opening month ends.
     */
    private Calendar getNextMonthStart() {
		Calendar nextMonth = (Calendar) this.getFirstDay().clone();
		nextMonth.add(Calendar.MONTH, 1);
		nextMonth.set(Calendar.DAY_OF_MONTH, 1);
		return nextMonth;
    }

    // Scrolls to the saved position, or to the first day of the displayed month when it lies in the future.
    private void scrollToDisplayedMonth() {
		Calendar today = clock.getUtcMidnightOfToday();
		int position = DayListAdapter.restorePosition;
		// A saved position wins; without one, only a displayed month after today moves the start
		// away from today.
		if (this.displayedMonth.after(today) && position == 0) {
			// A month past the day at index size - 5 sends the list to list position size - 5, the
			// last real day; otherwise the first day with the same month and year becomes the
			// start.
			if (!this.displayedMonth.after(((AvailabilityData) this.days.get(this.days.size() - 5)).getCalendar())) {
				for (int i = 2; i < this.days.size() - 2; i++) {
					Calendar day = ((AvailabilityData) this.days.get(i)).getCalendar();
					if (day.get(Calendar.MONTH) == this.displayedMonth.get(Calendar.MONTH)
							&& day.get(Calendar.YEAR) == this.displayedMonth.get(Calendar.YEAR)) {
						position = i - 2;
						break;
					}
				}
			} else {
				position = this.days.size() - 5;
			}
		}

		dayList.setSelectionFromTop(position, -2);
		// The strip's nextX is set to the matching offset so the same day is centred after the
		// requested layout.
		monthStrip.nextX = dayWidth * position;
		monthStrip.requestLayout();
		updateSelection(position);
		updateNavButtons(position);
    }

    /**
     * Takes a list position. The title always follows that day's month; then the strip cell at
     * position + 2 is coloured as selected and the previous one as near. Only cells whose views
     * are still referenced are recoloured here; the others get their state when the strip adapter
     * next binds them, since getView compares against selectedPosition.
     */
    public void updateSelection(int position) {
		MonthStripViewHolder holder;
		String dateName = DateFormatUtils.formatDateUtc(((AvailabilityData) this.dayList.getAdapter().getItem(position)).getCalendar().getTime(), DateFormatUtils.DatePattern.MONTH_YEAR);
		monthTitle.setText(dateName);

		position += 2;

		// The early return comes after the title is set, so repeated calls still refresh the
		// title.
		if (position == this.selectedPosition) {
			return;
		}

		WeakReference ref = (WeakReference) this.viewsByPosition.get(position);

		if (ref != null) {

			View v = (View) ref.get();
			if (v != null) {
				holder = (MonthStripViewHolder) v.getTag();
				holder.setState(MonthStripViewHolder.STATE_SELECTED);
			}
		}
		
		ref = (WeakReference) this.viewsByPosition.get(this.selectedPosition);
		if (ref != null) {
			View v = (View) ref.get();
			if (v != null) {
				holder = (MonthStripViewHolder) v.getTag();
				holder.setState(MonthStripViewHolder.STATE_NEAR);
			}
		}

		this.selectedPosition = position;

    }

    /**
     * Runs when both views are idle. After scrollListTo the strip has already moved, so only the
     * highlight is updated; after a user scroll the strip is snapped to the centred day if its
     * scroller is not there yet. In both cases the nav buttons follow and every gesture flag is
     * cleared; this is the only place programmaticScroll is reset.
     */
    private void settleSelection() {

        int position = computeCenteredPosition();

		if (this.programmaticScroll) {
			updateSelection(position);
		} else {
			if (this.monthStrip.scroller.getCurrX() != position * this.dayWidth) {
				this.monthStrip.scrollToOffset(position * this.dayWidth, false);
			}
		}

		this.updateNavButtons(position);

		programmaticScroll = false;
		horizontalMoving = false;
		flinging = false;
		listTouching = false;
		horizontalTouching = false;
  
    }
    
	/**
	 * Moves by numDays days relative to the centred position; the previous button passes a
	 * negative count.
	 */
	private void scrollByMonths(int numDays, boolean immediate) {
		scrollListTo(computeCenteredPosition() + numDays, immediate);
	}

	/**
	 * Ignored while an earlier programmatic scroll has not settled. The strip target is position *
	 * dayWidth, so the same day lands in the centre of the strip.
	 */
	private void scrollListTo(int position, boolean immediate) {
        if (programmaticScroll) {
            return;
        }

        programmaticScroll = true;
        
        if (!immediate) {
        	dayList.smoothScrollToPositionFromTop(position, -2);
        } else {
        	dayList.setSelectionFromTop(position, -2);
        }
        
        monthStrip.scrollToOffset(position * dayWidth, false);
    }

	/**
	 * Binds every days entry, padding included, to a square strip cell; getItemId is 0 for all
	 * positions.
	 */
	public class MonthStripAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return AvailabilityActivity.this.itemCount;
		}

		@Override
		public Object getItem(int arg0) {
			return days.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MonthStripViewHolder holder;

			if (convertView == null) {
				convertView = AvailabilityActivity.this.getLayoutInflater().inflate(R.layout.availability_strip_item, parent, false);
				
				convertView.setMinimumWidth(dayWidth);
				convertView.setMinimumHeight(dayWidth);

				holder = new MonthStripViewHolder();
				holder.dateText = (TextView) convertView.findViewById(R.id.stripDate);
				holder.weekdayText = (TextView) convertView.findViewById(R.id.stripDay);
				convertView.setTag(holder);

			} else {
				holder = (MonthStripViewHolder) convertView.getTag();
			}

			AvailabilityData item = (AvailabilityData) getItem(position);
			holder.dateText.setText(item.getEndTime());
			holder.weekdayText.setText(item.getStartTime());

			// padding days are far, the selected day is highlighted
			if (position < 2 || position >= dayCount + 2) {
				holder.setState(MonthStripViewHolder.STATE_FAR);
			} else if (position == selectedPosition){
				holder.setState(MonthStripViewHolder.STATE_SELECTED);
			}
			else {
				holder.setState(MonthStripViewHolder.STATE_NEAR);	
			}


			// Overwrites this position's entry on every bind; a recycled view may still be
			// registered under its previous position as well.
			viewsByPosition.put(position, new WeakReference(convertView));

			return convertView;
		}
    	
    }

	// This listener is called when the user scrolls the view
    public class DayListScrollListener implements AbsListView.OnScrollListener {
    	/**
    	 * lastPixelOffset is the strip offset last sent; lastScrollY and lastScrollTime are the
    	 * previous list sample used for speed; coasting is set once a fling has slowed and the
    	 * strip has snapped.
    	 */
    	private int lastPixelOffset = Integer.MIN_VALUE;
    	private int lastScrollY = Integer.MIN_VALUE;
    	private long lastScrollTime = MakeShiftApp.getClock().currentTimeMillis();
    	private boolean coasting = false;
    	
        @Override
        public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
                             final int totalItemCount) {
            // Skips scrolls started by scrollListTo or driven by the strip, so strip-to-list
            // updates do not echo back.
            if (programmaticScroll || horizontalTouching || horizontalMoving) {
                return;
            }
                        
            final View child = dayList.getChildAt(0);
            if (child != null) {
            	// Strip offset of the first visible position; pixelScale converts list pixels to
            	// strip pixels, e.g. cells 216 wide and rows 432 high give 0.5.
            	int pixels = firstVisibleItem * dayWidth;
            	
            	float pixelScale = (float) dayWidth / dayList.getChildAt(0).getHeight();

				int top = child.getTop();
				
				if (flinging) { 
					long time = MakeShiftApp.getClock().currentTimeMillis();
					int scrollY = computeListScrollY();


					// With no time passed or no movement since the last sample, skipping avoids a
					// division by zero below.
					if (time == this.lastScrollTime || scrollY == this.lastScrollY) {
						return;
					}
					int dy = scrollY - this.lastScrollY;
					
					// Speed in list pixels per second, e.g. 30 pixels in 20 ms gives 1500.
					float speed = (float) Math.abs(dy) / ((float) (time - this.lastScrollTime)) * 1000;
					
					this.lastScrollY = scrollY;
					this.lastScrollTime = time;
					
					// Coasting ends only above 200 while snapping starts below 100, so speeds
					// between the two keep the current mode.
					if (coasting && speed > 200) {
						coasting = false;
					}
					
					if (coasting) {
						return;
					}
					
					// When slow, snap the strip to the nearest whole day and start coasting; when
					// fast, follow the list proportionally by subtracting top, which is zero or
					// negative, scaled into strip pixels.
					if (speed < 100) {
						if (top < dayList.getChildAt(0).getHeight() / 2 * -1) {
							pixels += dayWidth;
						}

                        coasting = true;
					} else {
						pixels -= (int) (top * pixelScale);
					}
					
					// The strip moves only in the list's direction, so an offset that would step
					// backward during a fling is dropped.
					if ((dy < 0 && pixels - this.lastPixelOffset < 0) ||
						(dy > 0 && pixels - this.lastPixelOffset > 0)) {
						monthStrip.scrollToOffset(pixels, !coasting);
						this.lastPixelOffset = pixels;
					}

					return;
				} else if (listTouching) {

					// While the list is dragged, the strip moves in whole days to the day
					// computeCenteredPosition would pick.
					if (top < dayList.getChildAt(0).getHeight() / 2 * -1) {
						pixels += dayWidth;
					}
				} else {
					// Neither a fling nor a drag: the strip is left for settleSelection.
					return;
				}

				if (this.lastPixelOffset != pixels) {
		            monthStrip.scrollToOffset(pixels, flinging);
                	this.lastPixelOffset = pixels;
				}
			}
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // coasting is reset on every state change, so each new fling starts following the list
            // again.
            coasting = false;
            AvailabilityActivity.this.scrollState = scrollState;

			if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
				AvailabilityActivity.this.listTouching = true;
			}
            
			// Settles only when the strip is idle too.
			if (AvailabilityActivity.this.horizontalScrollState == 0 &&
					AvailabilityActivity.this.scrollState == SCROLL_STATE_IDLE) {
            	settleSelection();
            }
        }
    }

    /**
     * Drives the list from the strip. The position it receives is used directly as a list position
     * (the left-edge strip cell), matching the position * dayWidth offsets used elsewhere.
     */
    public class MonthStripScrollListener implements HorizontalListView.OnPositionChangeListener {
    	private int lastPosition = Integer.MIN_VALUE;

        @Override
        public void onPositionChanged(final int position, int offset, int offsetPixels) {
	        // lastPosition avoids recolouring on every pixel of movement.
	        if (position != this.lastPosition) {
	            updateSelection(position);
	            this.lastPosition = position;
	        }

	        // Only movement that comes from the strip moves the list here; list flings, list drags
	        // and scrollListTo are handled elsewhere.
	        if (!AvailabilityActivity.this.programmaticScroll && !AvailabilityActivity.this.flinging && !AvailabilityActivity.this.listTouching) {
		        if (AvailabilityActivity.this.horizontalMoving) {
                    // snap the strip's fling target to a whole day
                    int x = AvailabilityActivity.this.monthStrip.scroller.getFinalX();
                    // Rounds the fling target to a day boundary toward the start point. E.g. with
                    // 200-pixel cells, a fling from 1000 that would end at 530 stops at 600, and
                    // one from 100 ending at 530 stops at 400.
                    int modulo = x % dayWidth;

                    if (modulo != 0) {
                        if ( AvailabilityActivity.this.monthStrip.scroller.getStartX() - AvailabilityActivity.this.monthStrip.scroller.getFinalX() > 0) {
                            AvailabilityActivity.this.monthStrip.scroller.setFinalX(x + (dayWidth - modulo));
                        } else {
                            AvailabilityActivity.this.monthStrip.scroller.setFinalX(x - modulo);
                        }
                    }

				}

                final View child = monthStrip.getChildAt(0);
                if (child != null) {
                	// Inverse of the list listener's scale: the strip cell's left edge, zero or
                	// negative, is scaled to list pixels, e.g. left -50 with rows 432 and cells
                	// 216 puts the row top at -100. During a strip fling the update is posted to
                	// the list's queue instead of run inside this callback.
                	if (AvailabilityActivity.this.horizontalMoving) {
                		dayList.post(new Runnable() {
                	        @Override
                	        public void run() {	                		
                	        	float pixelScale = (float) dayList.getChildAt(0).getHeight() / dayWidth;
                	        	dayList.setSelectionFromTop(position, (int) (child.getLeft() * pixelScale));
                	        }
                	    });	    		                		
                	} else {
                		float pixelScale = (float) dayList.getChildAt(0).getHeight() / dayWidth;
                		dayList.setSelectionFromTop(position, (int) (child.getLeft() * pixelScale));
                	}
                }
	        }

        }
        @Override
        public void onScrollStateChanged(int scrollState, int position) {
            // The state is always recorded, but changes are acted on only while the list is idle,
            // so they never interrupt a list scroll.
            AvailabilityActivity.this.horizontalScrollState = scrollState;

            if (AvailabilityActivity.this.scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                return;
            }
            
            // 2 marks a strip fling, 1 a strip drag, and 0 idle.
            if (scrollState == 2) {
                AvailabilityActivity.this.horizontalMoving = true;
            } else if (scrollState == 1) {
            	AvailabilityActivity.this.horizontalTouching = true;
            } else if (scrollState == 0) {
                // After a drag, snap the strip to the day whose row is more than half visible,
                // using the list's first child the way computeCenteredPosition does.
                if ( AvailabilityActivity.this.horizontalTouching) {
                    int offset = position * dayWidth;
                    View child = dayList.getChildAt(0);
					if (child != null) {
						int top = dayList.getChildAt(0).getTop();
						if (top < dayList.getChildAt(0).getHeight() / 2 * -1) {
							offset += dayWidth;
						}
					}

					monthStrip.scrollToOffset(offset, false);
                }
                
                // Aligns the list to the strip's final position, then updates the highlight and
                // settles.
                if (!AvailabilityActivity.this.programmaticScroll
                        && !AvailabilityActivity.this.flinging
                        && !AvailabilityActivity.this.listTouching) {
                    View child = monthStrip.getChildAt(0);
                    if (child != null) {    
                		float pixelScale = (float) dayList.getChildAt(0).getHeight() / dayWidth;
                		dayList.setSelectionFromTop(position, (int) (child.getLeft() * pixelScale));
                    }
                }

				if (position != this.lastPosition) {
					updateSelection(position);
					this.lastPosition = position;
				}

				settleSelection();

            }
        }
    }
    
	/**
	 * Holds one strip cell's text views and its last colour state. state starts at 3, which
	 * matches no constant, so the first setState always applies a colour; STATE_FAR and any other
	 * value use defaultColor.
	 */
	public static class MonthStripViewHolder {
        public static int STATE_SELECTED = 0;
        public static int STATE_NEAR = 1;
        public static int STATE_FAR = 2;

        TextView weekdayText;
        TextView dateText;

        int state = 3;

        void setState(int state) {
            // Skips when the state is unchanged, so rebinding with the same state does not set the
            // colours again.
            if (this.state != state) {
                if (state == MonthStripViewHolder.STATE_SELECTED) {
                    dateText.setTextColor(selectedColor);
                    weekdayText.setTextColor(selectedColor);
                } else if (state == MonthStripViewHolder.STATE_NEAR) {
                    dateText.setTextColor(nearColor);
                    weekdayText.setTextColor(nearColor);
                } else {
                    dateText.setTextColor(defaultColor);
                    weekdayText.setTextColor(defaultColor);
                }
                this.state = state;
            }
        }
    }
    
}
