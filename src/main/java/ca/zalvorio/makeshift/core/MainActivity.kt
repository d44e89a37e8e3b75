/*
 * Runs the app's main drawer screen, which swaps one fragment at a time into
 * frame_layout_container and keeps the shown one in currentFragment. Drawer taps, dashboard
 * callbacks and notification data in the launching intent all lead to that container, to the
 * calendar, or to separate detail activities. On each resume, handleIntentExtras reads the
 * intent's extras and picks a route. When the needed row is not in the local database, the route
 * shows a loading dialog and fetches from the server first. Most routes then call
 * setIntent(Intent()) so a later resume does not repeat them, and the companion's activeCount,
 * shared by all instances, decides whether a detail launch finishes this activity.
 */
package ca.zalvorio.makeshift.core

import about.AboutFragment
import action.ActionType
import app.advertisements.BaseAdsActivity
import app.advertisements.ShiftAdsLoader
import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import auth.LogoutController
import ca.zalvorio.makeshift.R
import ca.zalvorio.makeshift.component.calendar.CalendarDayActivity
import ca.zalvorio.makeshift.data.Advertisement
import ca.zalvorio.makeshift.data.BidDao
import ca.zalvorio.makeshift.data.GlobalObservables
import ca.zalvorio.makeshift.data.Notification
import ca.zalvorio.makeshift.data.OfferedShiftDao
import ca.zalvorio.makeshift.data.GalveRioDao
import ca.zalvorio.makeshift.data.UnavailabilityRequest
import ca.zalvorio.makeshift.data.User
import ca.zalvorio.makeshift.exchange.community.PostingDetailActivity
import ca.zalvorio.makeshift.exchange.mine.MyOffersDetailActivity
import ca.zalvorio.makeshift.exchange.mine.MyPostsDetailActivity
import ca.zalvorio.makeshift.notifications.CompanyNotificationActivity
import ca.zalvorio.makeshift.schedulesection.offeredshifts.OfferedShiftsActivity
import ca.zalvorio.makeshift.schedulesection.scheduledshifts.ScheduledShiftsActivity
import com.google.android.material.navigation.NavigationView
import dashboard.DashboardFragment
import app.ui.DrawerBinding
import app.ui.TwoTextBinding
import app.roster.ui.LoadingDialogFragment
import app.exchange.ui.ExchangeFragment
import date.format.DateFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.model.AnnouncementSelectionDetails
import app.model.ExchangeSelectionDetails
import app.model.ShiftSelectionDetails
import app.network.ApiClientFactory
import notifications.ui.NotificationIntentHandler
import notifications.ui.NotificationsFragment
import push.NotificationRegistrar
import app.calendar3.ScheduleFragment
import session.SessionManager
import settings.AccountSettingsFragment
import settings.ChatbotFragment
import shifts.ShiftFragment
import sync.AbstractSync
import app.timeclock.TimeClockFragment
import unavailability2.UnavailabilitiesLoader
import app.roster.util.AnalyticsTracker
import app.roster.util.AppSettings
import app.roster.util.AppUtils
import app.roster.util.DateCallbackScheduler
import app.roster.util.DayChangeWatcher
import app.roster.util.IntentReceiver
import app.roster.util.TimestampCallback
import java.util.Calendar
import java.util.Date
import java.util.Observable
import java.util.Observer

/**
 * Takes four callback roles: listener for the local profile broadcast, drawer item selection,
 * java.util Observer for the user email observable, and TimestampCallback, whose onTimestamp opens
 * a company notification.
 */
class MainActivity : InjectedActivity(),
        IntentReceiver.IntentListener,
        NavigationView.OnNavigationItemSelectedListener,
        Observer,
        TimestampCallback {

    /**
     * Inflated first in onCreate, so every member that reads binding must run after that point.
     */
    private lateinit var binding: DrawerBinding
    /**
     * Bound to the navigation view's first header; onCreate later fetches the name and email views
     * from the same header with findViewById.
     */
    private lateinit var navHeaderBinding: TwoTextBinding

    /**
     * The fragment last put into frame_layout_container by showFragment or
     * onNavigationItemSelected. Several routes compare it by reference (===) with
     * calendarFragment, exchangeFragment or notificationFragment to choose between switching tab
     * and refreshing the tab already shown.
     */
    private var currentFragment: Fragment? = null
    /**
     * Set to the new DashboardFragment each time the dashboard item is chosen, so it always holds
     * the latest instance.
     */
    private var searchFragment: DashboardFragment? = null
    /**
     * Assigned only in the tablet branch of the calendar item, which builds a new ShiftFragment
     * each time.
     */
    private var shiftFragment: ShiftFragment? = null
    /**
     * Created once in onCreate and reused, so the reference checks against currentFragment can
     * match it; it receives the launching intent's extras as its arguments.
     */
    private lateinit var calendarFragment: ScheduleFragment
    private var chatbotFragment: ChatbotFragment? = null
    /**
     * Holds the TimeClockFragment shown for the time clock menu item; when it is null, that item
     * shows nothing.
     */
    private var settingsFragment: TimeClockFragment? = null
    /**
     * Created once in onCreate and reused by the marketplace item, so handleExchangeDeclined can
     * find it by reference.
     */
    private lateinit var exchangeFragment: ExchangeFragment
    private var aboutFragment: AboutFragment? = null
    /**
     * Created once in onCreate and reused by the notification item and by openNotifications.
     */
    private lateinit var notificationFragment: NotificationsFragment

    /**
     * Registered for "broadcast profile finished parsing" in onResume and unregistered in onPause,
     * so it only delivers while the activity is in the foreground.
     */
    private lateinit var localBroadcastReceiver: IntentReceiver
    /**
     * Drives the drawer icon, listens to the drawer, and gets the first chance at options-menu
     * clicks in onOptionsItemSelected.
     */
    private lateinit var drawerToggle: ActionBarDrawerToggle
    private lateinit var emailView: TextView
    private lateinit var nameView: TextView
    /**
     * Read in onResume, handleIntentExtras, isTabletLayout and openExchangeAdvertisement; being
     * lateinit, it must be assigned before the first resume, or those reads throw
     * UninitializedPropertyAccessException.
     */
    lateinit var sessionManager: SessionManager
    /**
     * Used only in onNewIntent while no auth token exists; it must be assigned before such an
     * intent arrives.
     */
    lateinit var deferredNotificationHelper: NotificationIntentHandler

    companion object {
        private val TAG: String = MainActivity::class.java.name
        /**
         * Starts at zero in the process and changes only in onResume and onDestroy.
         */
        private var activeCount = 0
    }

    /**
     * Asks for POST_NOTIFICATIONS through the Activity Result API, and the callback ignores the
     * answer. registerForActivityResult must run before the activity is started, which holds
     * because onCreate calls this.
     */
    private fun requestNotificationPermission() {
        val launcher = registerForActivityResult(
                ActivityResultContracts.RequestPermission()
        ) { }
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * True until the end of the first onResume. handleIntentExtras passes it as updateAll, so only
     * routes taken during the first resume can finish the activity.
     */
    private var firstResume = true

    // Launcher for the posting detail opened from the dashboard
    private val postingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    /**
     * True when at least one GalveRio row with this id is stored locally. openShift and
     * handleExchangeApproved use it to decide whether to fetch from the server before opening the
     * calendar.
     */
    private fun hasGalveRio(id: Long): Boolean {
        return MakeShiftApp.instance.daoSession
            .galveRioDao
            .queryBuilder()
            .where(GalveRioDao.Properties.Id.eq(id))
            .count() > 0
    }

    /**
     * performIdentifierAction runs the item's action through the menu, which reaches
     * onNavigationItemSelected. Code-driven navigation therefore takes the same path as a user
     * tap, including closing the drawer.
     */
    private fun selectNavItem(itemId: Int) {
        binding.navigationView.setCheckedItem(itemId)
        binding.navigationView.menu.performIdentifierAction(itemId, 0)
    }

    /**
     * A non-zero titleResId wins over customTitle; with titleResId 0 and a null customTitle, the
     * previous title stays. The replace uses commit(), so it is applied asynchronously and throws
     * if called after the state has been saved.
     */
    private fun showFragment(fragment: Fragment, titleResId: Int, iconResId: Int, customTitle: String?) {
        if (titleResId != 0) {
            supportActionBar?.setTitle(titleResId)
        } else if (customTitle != null) {
            supportActionBar?.setTitle(customTitle)
        }
        supportActionBar?.setIcon(iconResId)
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout_container, fragment).commit()
        // Updated right after the commit, before the transaction has run, so the reference checks
        // elsewhere see the new fragment at once.
        currentFragment = fragment
    }

    /**
     * Runs on create, on every resume and on each profile broadcast. The time clock item is only
     * ever hidden here, while the marketplace item's visibility follows AppSettings in both
     * directions on every call.
     */
    private fun updateMenuVisibility() {
        val menu = binding.navigationView.menu

        // Hide Timeclock if the setting is disabled
        val prefs = MakeShiftApp.instance.getSharedPreferences("ca.zalvorio.makeshift", MODE_PRIVATE)
        // A missing key reads as false, so the time clock item is hidden until the flag is written
        // as true in that named preference file.
        if (!prefs.getBoolean("time clock enabled", false)) {
            menu.findItem(R.id.menu_item_time_clock).setVisible(false)
        }

        // Hide Exchange (marketplace) if it's disabled
        val showExchanges = AppSettings.isExchangesEnabled()
        menu.findItem(R.id.menu_item_marketplace).setVisible(showExchanges)
    }

    /**
     * Both an active session and the large_layout resource flag are needed; if either is false,
     * the calendar item shows the shared calendarFragment instead of a new ShiftFragment.
     */
    private fun isTabletLayout() = sessionManager.isActive &&
            applicationContext.resources.getBoolean(R.bool.large_layout)

    /**
     * The chatbot item is shown only when the ShiftMate setting is on and large_layout is true; it
     * is checked again each time the drawer starts to move.
     */
    private fun isChatbotEnabled() = AppSettings.isShiftMateEnabled() &&
            applicationContext.resources.getBoolean(R.bool.large_layout)

    /**
     * The order matters: the binding must exist before the header, the toolbar and the drawer
     * toggle use it, and the lateinit fragments must be built before selectNavItem or any intent
     * route can reach them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DrawerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        navHeaderBinding = TwoTextBinding.bind(binding.navigationView.getHeaderView(0))
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.overflowIcon = AppUtils.tintedDrawable(
            R.drawable.ic_more_vert_24dp,
            R.color.primary_light_theme
        )

        localBroadcastReceiver = IntentReceiver().apply {
            setListener(this@MainActivity)
        }

        chatbotFragment = ChatbotFragment()
        settingsFragment = TimeClockFragment()
        calendarFragment = ScheduleFragment()
        aboutFragment = AboutFragment()
        // Done before the fragment is first attached, because the calendar item later shows this
        // same instance.
        calendarFragment.arguments = intent.extras

        // Set up fragments
        exchangeFragment = ExchangeFragment()
        notificationFragment = NotificationsFragment()

        NotificationRegistrar.register(this)

        // Set up the drawer toggle
        drawerToggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.toolbar,
            R.string.open_drawer,
            R.string.close_drawer
        )

        // The toggle's arrow drawable is tinted in place and set back on the toggle; syncState
        // then matches the icon to whether the drawer is open.
        val toggleDrawerArrow = drawerToggle.drawerArrowDrawable
        DrawableCompat.setTint(
            toggleDrawerArrow,
            ContextCompat.getColor(MakeShiftApp.instance, R.color.primary_dark_theme)
        )
        drawerToggle.drawerArrowDrawable = toggleDrawerArrow
        binding.drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()

        // Badges refresh whenever the drawer leaves the idle state (dragging or settling), so the
        // counters in preferences are read again at the start of every open or close.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
                if (newState != DrawerLayout.STATE_IDLE) {
                    binding.navigationView.menu.findItem(R.id.menu_item_chatbot).setVisible(isChatbotEnabled())

                    val prefs = PreferenceManager.getDefaultSharedPreferences(MakeShiftApp.instance)
                    val menu = binding.navigationView.menu
                    val notificationActionView =
                        menu.findItem(R.id.menu_item_notification).actionView as TextView?

                    // Notification count
                    val notificationCount = prefs.getInt("notifications count", 0) +
                            prefs.getInt("notifications union count", 0) +
                            prefs.getInt("notifications company count", 0)
                    notificationActionView?.text = if (notificationCount > 0) notificationCount.toString() else null

                    // Exchange dirty count
                    val exchangeMenuItem = menu.findItem(R.id.menu_item_marketplace)
                    // Same rule for the two exchange dirty counters: 4 and 1 show "5", and 0 and 0
                    // clear the badge. A missing action view is skipped by the safe call.
                    val exchangeDirtyCount = (PreferenceManager.getDefaultSharedPreferences(MakeShiftApp.instance)
                        .getInt("EXCHANGE_ALL_POSTS_DIRTY_COUNT", 0) +
                            PreferenceManager.getDefaultSharedPreferences(MakeShiftApp.instance)
                                .getInt("EXCHANGE_MY_POSTS_DIRTY_COUNT", 0))
                    val exchangeActionView = exchangeMenuItem.actionView as TextView?
                    exchangeActionView?.text = if (exchangeDirtyCount > 0) exchangeDirtyCount.toString() else null
                }
            }

            override fun onDrawerOpened(drawerView: View) {}
            override fun onDrawerClosed(drawerView: View) {}
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
        })

        binding.navigationView.setNavigationItemSelectedListener(this)
        updateMenuVisibility()

        // Only on a fresh launch: the watcher call runs and the dashboard is selected. After
        // recreation from saved state neither happens.
        if (savedInstanceState == null) {
            DayChangeWatcher().stop()
            selectNavItem(R.id.menu_item_dashboard)
        }

        val header = binding.navigationView.getHeaderView(0)
        nameView = header.findViewById(R.id.textViewName)
        emailView = header.findViewById(R.id.textViewEmail)

        // Added here and removed in onDestroy, so update runs for the whole life of the activity,
        // including while it is paused.
        GlobalObservables.USER_EMAIL_CHANGED.addObserver(this)

        // Started on every onCreate, including after recreation from saved state.
        requestNotificationPermission()
    }


    /**
     * Returns true without inflating anything, so the activity adds no options items of its own.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * The observer is removed before super.onDestroy; the shared count drops for each destroyed
     * instance.
     */
    override fun onDestroy() {
        GlobalObservables.USER_EMAIL_CHANGED.deleteObserver(this)
        super.onDestroy()
        activeCount--
    }

    /**
     * The new intent is passed to deferredNotificationHelper only while ApiClientFactory has no
     * auth token. In both cases it becomes the activity's intent, so the next onResume routes it
     * through handleIntentExtras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (ApiClientFactory.getAuthToken() == null)
            deferredNotificationHelper.handleIntent(intent)
        setIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle takes the home button click to open or close the drawer; any other item goes
        // to the superclass.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.unregisterReceiver(localBroadcastReceiver)
    }

    override fun onResume() {
        super.onResume()
        // The filter matches exactly the action that onIntentReceived checks.
        val localIntentFilter = IntentFilter("broadcast profile finished parsing")
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.registerReceiver(localBroadcastReceiver, localIntentFilter)
        updateMenuVisibility()

        // When a current user exists, the header shows its name and email and the name is stored
        // in sessionManager; with no user, the header keeps its earlier text.
        User.getCurrentUser()?.let {
            sessionManager.userName = it.name
            nameView.text = it.name
            emailView.text = it.email
        }

        // Runs before firstResume is cleared and before activeCount is raised. On the first resume
        // the routes therefore see updateAll as true and a count that does not yet include this
        // instance.
        handleIntentExtras()
        // activeCount is shared by all instances through the companion. It goes up on the first
        // resume and down on destroy, and the start*Detail methods read it to decide whether to finish.
        if (firstResume)
            activeCount++
        firstResume = false
    }

    /**
     * Does nothing after the session has ended or when the intent has no extras. A nav item id is
     * applied first, then the "type" key picks a route; one intent can trigger both.
     */
    private fun handleIntentExtras() {
        if (sessionManager.isSessionEnded) return

        val extras = intent.extras ?: return

        // Bundle.getInt returns 0 for a missing key, so 0 means no navigation request.
        val navItemId = extras.getInt("nav item id")
        if (navItemId != 0) {
            selectNavItem(navItemId)

            // switch to "All posts" when coming from a notification on Exchanges
            if (navItemId == R.id.menu_item_marketplace &&
                extras.getBoolean("main exchange show all posts")
            ) {
                exchangeFragment.setResetTabOnResume(true)
            }

            // The activity's intent is replaced, but extras was read before, so the type switch
            // below still uses the old bundle.
            setIntent(Intent())
        }

        // If getTypeFromKey gives null, handling stops here; known types without a branch fall
        // into else and do nothing.
        when (Notification.Type.getTypeFromKey(extras.getString("type")) ?: return) {
            // firstResume becomes updateAll, and the presence of "main from login" becomes
            // deferBack; together with activeCount they decide whether the detail launch finishes
            // this activity.
            Notification.Type.EXCHANGE_BID_RECEIVED ->
                openAdvertisementBid(
                    extras.getLong("advertisement_id"),
                    firstResume,
                    extras.containsKey("main from login")
                )
            Notification.Type.EXCHANGE_BID_ACCEPTED ->
                openExchangeBid(
                    extras.getLong("advertisement_id"),
                    firstResume,
                    extras.containsKey("main from login")
                )
            // A missing Long extra reads as 0, so an absent "date" or "old_date" becomes the epoch
            // instant.
            Notification.Type.EXCHANGE_APPROVED ->
                handleExchangeApproved(
                    extras.getLong("shift_id"),
                    Date(extras.getLong("date")),
                    Date(extras.getLong("old_date"))
                )
            Notification.Type.PICKUP_APPROVED ->
                openPickupApproved(
                    extras.getLong("shift_id"),
                    Date(extras.getLong("date"))
                )
            Notification.Type.SHIFT ->
                openShift(
                    extras.getLong("shift_id"),
                    Date(extras.getLong("date")),
                    true
                )
            Notification.Type.OFFER ->
                openShift(
                    extras.getLong("offer_id"),
                    Date(extras.getLong("date")),
                    false
                )
            Notification.Type.OFFER_DROP ->
                openOfferDetail(
                    extras.getLong("advertisement_id"),
                    firstResume,
                    extras.containsKey("main from login")
                )
            // The same instant is passed as both start and end of the range.
            Notification.Type.OFFER_DECLINED ->
                showCalendarRange(
                    Date(extras.getLong("date")).time,
                    Date(extras.getLong("date")).time
                )
            // Example: equal start and end with a sub_type other than "deleted" opens one day
            // through showCalendarDate. An end one day later, or any deleted update, goes through
            // showCalendarRange.
            Notification.Type.SCHEDULED_UPDATED -> {
                val startDate = Date(extras.getLong("start date"))
                val endDate = Date(extras.getLong("end date"))
                val deleted = "deleted" == (extras.getString("sub_type") ?: "")
                if (endDate.after(startDate) || deleted) {
                    showCalendarRange(extras.getLong("start date"), extras.getLong("end date"))
                } else {
                    showCalendarDate(startDate, null, true)
                }
            }
            Notification.Type.TIME_OFF_APPROVED,
            Notification.Type.TIME_OFF_DECLINED ->
                showCalendarRange(
                    extras.getLong("start date"),
                    extras.getLong("end date")
                )
            Notification.Type.EXCHANGE_DECLINED ->
                handleExchangeDeclined()
            Notification.Type.COMPANY_MESSAGE ->
                openNotifications()
            else -> {}
        }
    }

    /**
     * Orders the two dates so startDate is the earlier one. Example: date on day 5 and oldDate on
     * day 2 give the range day 2 to day 5; equal dates take the else branch and give that single
     * day.
     */
    private fun handleExchangeApproved(shiftId: Long, date: Date, oldDate: Date) {
        val endDate: Date
        val startDate: Date
        if (date.after(oldDate)) {
            endDate = date
            startDate = oldDate
        } else {
            endDate = oldDate
            startDate = date
        }

        // When the shift is already stored, the else branch opens the calendar at once. Otherwise
        // the date range is synced first, then advertisements are loaded, and only after both is
        // the database checked again.
        if (!hasGalveRio(shiftId)) {
            val loadingDialogFragment = LoadingDialogFragment()
            val fragmentManager = supportFragmentManager
            loadingDialogFragment.setPendingMessage(getString(R.string.loading))
            loadingDialogFragment.setCancelable(false)

            // The sync object is built and started inside a coroutine on the IO dispatcher. Its
            // onStart shows the non-cancelable dialog, and its success or error callbacks cancel
            // it.
            CoroutineScope(Dispatchers.IO).launch {
                object : AbstractSync() {
                    override fun onStart() {
                        super.onStart()
                        loadingDialogFragment.show(fragmentManager, "")
                    }

                    override fun onSuccess(content: String) {
                        super.onSuccess(content)
                        loadingDialogFragment.onCancel()
                    }

                    override fun onError(errorCode: Int, content: String) {
                        super.onError(errorCode, content)
                        loadingDialogFragment.onCancel()
                    }

                    /**
                     * Called when the range sync finishes; only then does the advertisement load
                     * start.
                     */
                    override fun onLoaded() {
                        object : ShiftAdsLoader() {
                            override fun onSuccess(content: String) {
                                super.onSuccess(content)
                                loadingDialogFragment.onCancel()
                            }

                            override fun onError(statusCode: Int, content: String) {
                                super.onError(statusCode, content)
                                loadingDialogFragment.onCancel()
                            }

                            /**
                             * The shift is looked up again after both loads. If found, the dialog
                             * goes to showCalendarDate, which either passes it to the calendar as
                             * pending or cancels it; if not, the dialog shows the no_shifts_found
                             * message.
                             */
                            override fun onLoaded() {
                                if (hasGalveRio(shiftId)) {
                                    showCalendarDate(date, loadingDialogFragment, true)
                                } else
                                    loadingDialogFragment.showError(this@MainActivity.getString(R.string.no_shifts_found))
                                // On this path the intent keeps its extras until the nested loads
                                // reach this point.
                                this@MainActivity.setIntent(Intent())
                            }
                        }.loadAdvertisements()
                    }
                }.syncRange(arrayOf(startDate, endDate))
            }
        } else {
            showCalendarDate(date, null, true)
            setIntent(Intent())
        }
    }


    /**
     * Refreshes whichever of the calendar or exchange fragment is current. If neither is shown,
     * nothing reloads and only the intent is cleared.
     */
    private fun handleExchangeDeclined() {
        if (currentFragment === calendarFragment)
            calendarFragment.refreshCalendar()
        if (currentFragment === exchangeFragment)
            exchangeFragment.reloadAndNotify()
        setIntent(Intent())
    }

    /**
     * On the profile broadcast, menu visibility is computed again and the options menu is rebuilt;
     * any other action is ignored.
     */
    override fun onIntentReceived(intent: Intent) {
        val action = intent.action
        if (action != null && action == "broadcast profile finished parsing") {
            updateMenuVisibility()
            invalidateOptionsMenu()
        }
    }

    /**
     * Handles the dashboard's shortcut actions. The two shift lists open as activities with a
     * slide transition; notifications and exchange get new fragment instances in the container
     * with their drawer item checked; other action types do nothing.
     */
    private fun handleNavAction(actionType: ActionType) {
        when (actionType) {
            ActionType.UPCOMING_SHIFT -> startActivityWithTransition(ScheduledShiftsActivity::class.java)
            ActionType.AVAILABLE_SHIFT -> startActivityWithTransition(OfferedShiftsActivity::class.java)
            ActionType.NOTIFICATION -> showNavFragment(NotificationsFragment(), R.string.title_notifications, R.drawable.ic_notifications_48dp, R.id.menu_item_notification)
            ActionType.EXCHANGE -> showNavFragment(ExchangeFragment(), R.string.title_marketplace, R.drawable.ic_compare_arrows_48dp, R.id.menu_item_marketplace)
            else -> {}
        }
    }

    private fun handleShiftSelection(details: ShiftSelectionDetails) {
        openShiftDay(details)
    }

    private fun handleExchangeSelection(details: ExchangeSelectionDetails) {
        openExchangeAdvertisement(details)
    }

    /**
     * Passes the announcement's id and date to a DateCallbackScheduler built on this activity,
     * which itself implements TimestampCallback.
     */
    private fun handleAnnouncementSelection(details: AnnouncementSelectionDetails) {
        DateCallbackScheduler(this).scheduleForDate(details.id, details.date)
    }

    /**
     * The slide animation has to be set right after startActivity to apply to that launch.
     */
    private fun startActivityWithTransition(cls: Class<*>) {
        startActivity(Intent(this, cls))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Unlike selectNavItem, this does not go through onNavigationItemSelected: it shows the
     * fragment and only marks the drawer item.
     */
    private fun showNavFragment(fragment: Fragment, titleResId: Int, iconResId: Int, menuItemId: Int) {
        showFragment(fragment, titleResId, iconResId, null)
        findViewById<NavigationView>(R.id.navigation_view).setCheckedItem(menuItemId)
    }

    /**
     * The date is always set on calendarFragment first. If another tab is current, the date and
     * the dialog are stored as pending and the calendar item is selected, so the fragment applies
     * them when shown. If the calendar is already current, the date is applied at once, the dialog
     * is cancelled, and the day is reloaded and selected.
     */
    private fun showCalendarDate(date: Date, loadingDialogFragment: LoadingDialogFragment?, timeOff: Boolean) {
        val start = AppUtils.currentUtcCalendar()
        // Only the instant is replaced; the calendar's other settings from currentUtcCalendar
        // carry over.
        start.time = date
        calendarFragment.setCurrentDate(start)
        if (currentFragment !== calendarFragment) {
            calendarFragment.setPendingDate(start, loadingDialogFragment)
            selectNavItem(R.id.menu_item_calendar)
        } else {
            calendarFragment.setCalendarDate(start)
            loadingDialogFragment?.onCancel()
            calendarFragment.reloadOnRefresh()
            calendarFragment.selectDay(start)
        }
        setIntent(Intent())
    }

    /**
     * Does nothing for the user's own posting. Otherwise BaseAdsActivity loads, and onDone looks
     * the advertisement up locally: a missing one shows a toast; a found one opens a detail screen
     * through postingLauncher.
     */
    private fun openExchangeAdvertisement(exchangeDetails: ExchangeSelectionDetails) {
        if (exchangeDetails.userId == sessionManager.userId)
            return

        object : BaseAdsActivity(this) {
            override fun onDone() {
                super.onDone()
                val advertisement = MakeShiftApp.instance.daoSession.advertisementDao
                    .load(exchangeDetails.advertisementId)

                if (advertisement == null) {
                    val errorMessage = this@MainActivity.getString(R.string.add_place_bid_not_found_error)
                    Toast.makeText(MakeShiftApp.instance, errorMessage, Toast.LENGTH_SHORT).show()
                } else {
                    // Compared with the exact lowercase string "accepted".
                    val accepted = advertisement.state == "accepted"
                    val hasBid = MakeShiftApp.instance.daoSession
                        .bidDao
                        .queryBuilder()
                        .where(BidDao.Properties.AdvertisementId.eq(advertisement.id))
                        .count() > 0

                    // Example: an advertisement in any other state with zero stored bids opens
                    // PostingDetailActivity. One with at least one bid, or in state "accepted",
                    // opens MyOffersDetailActivity.
                    val intent = if (!accepted && !hasBid) {
                        Intent(MakeShiftApp.instance, PostingDetailActivity::class.java).apply {
                            putExtra("advertisement id", exchangeDetails.advertisementId)
                        }
                    } else {
                        Intent(MakeShiftApp.instance, MyOffersDetailActivity::class.java).apply {
                            putExtra("advertisement id", exchangeDetails.advertisementId)
                        }
                    }

                    postingLauncher.launch(intent)
                    this@MainActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }
        }.load()
    }

    /**
     * Opens nothing when parseDate returns null. Otherwise the parsed start and the shift id go as
     * extras to CalendarDayActivity.
     */
    private fun openShiftDay(details: ShiftSelectionDetails) {
        val start = DateFormatter.INSTANCE.parseDate(details.date)
        if (start != null) {
            val intent = Intent(this, CalendarDayActivity::class.java)
            intent.putExtra("CalendarDayActivity.DAY_START", start)
            intent.putExtra("CalendarDayActivity.SHIFT_ID", details.id)
            startActivity(intent)
        }
    }

    /**
     * From another tab it switches to notifications and asks the fragment to refresh; if
     * notifications are already shown, it only selects the company tab.
     */
    private fun openNotifications() {
        if (currentFragment !== notificationFragment) {
            selectNavItem(R.id.menu_item_notification)
            notificationFragment.requestRefresh()
        } else {
            notificationFragment.selectCompanyTab()
        }
        setIntent(Intent())
    }

    /**
     * Hides the keyboard, then runs the branch for the item; most branches show their fragment at
     * once through showFragment. The drawer then closes and the item is checked, whatever the
     * branch did.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        val focusedView = currentFocus
        if (focusedView != null) {
            //makes the keyboard hide when switching tabs
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
        }
        var newFragment: Fragment? = null
        when (menuItem.itemId) {
            // Builds a fresh DashboardFragment each time, and its four listeners route back into
            // handleNavAction and the three selection handlers. The custom title is the home
            // string after three spaces.
            R.id.menu_item_dashboard -> {
                newFragment = DashboardFragment().apply {
                    searchFragment = this
                }
                showFragment(newFragment, 0, R.drawable.ic_dashboard_white, "   " + getString(R.string.home))
                newFragment.setActionTypeListener{ handleNavAction(it) }
                newFragment.setShiftSelectionListener{ handleShiftSelection(it) }
                newFragment.setExchangeSelectionListener{ handleExchangeSelection(it) }
                newFragment.setAnnouncementSelectionListener{ handleAnnouncementSelection(it) }
            }
            R.id.menu_item_calendar ->
                if (isTabletLayout()){
                    newFragment = ShiftFragment()
                    shiftFragment = newFragment
                    showFragment(newFragment, 0, R.drawable.ic_calendar_white, "   " + getString(R.string.schedule))
                }
                else  {
                    newFragment = calendarFragment
                    showFragment(newFragment, R.string.schedule, R.drawable.ic_calendar_white, null)
                }
            R.id.menu_item_time_clock -> {
                newFragment = settingsFragment
                // With a null settingsFragment nothing is shown and newFragment stays null.
                if (newFragment != null)
                    showFragment(newFragment, R.string.pref_timeclock_title, R.drawable.ic_timeclock_white, null)
            }
            R.id.menu_item_marketplace -> {
                newFragment = exchangeFragment
                showFragment(newFragment, R.string.title_marketplace, R.drawable.ic_compare_arrows_48dp, null)
            }
            R.id.menu_item_notification -> {
                newFragment = notificationFragment
                showFragment(newFragment, R.string.title_notifications, R.drawable.ic_notifications_48dp, null)
            }
            R.id.menu_item_chatbot -> {
                newFragment = chatbotFragment
                if (newFragment != null)
                    showFragment(
                        newFragment, R.string.chatbot_hello,
                        R.drawable.ic_chatbot_48dp, null
                    )
            }
            R.id.menu_item_account_settings -> {
                newFragment = AccountSettingsFragment()
                showFragment(newFragment, R.string.menu_item_account_settings_title, 0, null)
            }
            R.id.menu_item_about -> {
                // Shown as a dialog over the current fragment, so newFragment and currentFragment
                // are left as they were.
                val dialog = AboutFragment.newInstance()
                dialog.show(supportFragmentManager, "FRAGMENT_TAG_CHATBOT")
            }
            R.id.menu_item_signout -> {
                // Hides the keyboard before LogoutController runs, then logs a "logout" analytics
                // event.
                if (focusedView != null) {
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
                }

                LogoutController(this).logout()
                AnalyticsTracker.logEvent("logout")
            }
        }

        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        findViewById<NavigationView>(R.id.navigation_view).setCheckedItem(menuItem.itemId)
        // Reference check: when the chosen fragment is already currentFragment, the method returns
        // false before the replace below. For about and sign-out, newFragment is null, so it
        // returns true without replacing.
        if (currentFragment != null && currentFragment === newFragment)
            return false

        newFragment?.let {
            supportFragmentManager.beginTransaction().replace(R.id.frame_layout_container, it).commit()
            currentFragment = it
        }
        return true
    }

    override fun onTimestamp(timestamp: Long) {
        // The timestamp is sent as the "notification_id" extra, and the activity is started with
        // the application context.
        val notificationActivity = Intent(applicationContext, CompanyNotificationActivity::class.java)
        notificationActivity.putExtra("notification_id", timestamp)
        startActivity(notificationActivity)
    }

    /**
     * If the advertisement is stored locally, the intent is cleared and PostingDetailActivity
     * opens at once. Otherwise a non-cancelable dialog is shown, advertisements reload, and onDone
     * opens the detail whether or not the reload found it.
     */
    fun openOfferDetail(advertisementId: Long, updateAll: Boolean, deferBack: Boolean) {
        val advertisement = MakeShiftApp.instance.daoSession.advertisementDao.load(advertisementId)
        if (advertisement != null) {
            setIntent(Intent())
            startPostingDetail(advertisementId, updateAll, deferBack)
        } else {
            val loadingDialogFragment = LoadingDialogFragment()
            val fragmentManager = supportFragmentManager
            loadingDialogFragment.setPendingMessage(getString(R.string.loading))
            loadingDialogFragment.setCancelable(false)
            loadingDialogFragment.show(fragmentManager, "")
            object : ShiftAdsLoader() {
                override fun onDone() {
                    super.onDone()
                    loadingDialogFragment.onCancel()
                    startPostingDetail(advertisementId, updateAll, deferBack)
                }
            }.loadAdvertisements()
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing detail instance in the task and clears the
     * activities above it. Example: on the first resume of the only instance, the direct path sees
     * activeCount 0, so this activity stays. With another instance alive the count is 1, so
     * updateAll true without "main from login" finishes this one. Callbacks that run after
     * onResume see this instance counted too.
     */
    private fun startPostingDetail(advertisementId: Long, updateAll: Boolean, deferBack: Boolean) {
        setIntent(Intent())
        val intent = Intent(this, PostingDetailActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("advertisement id", advertisementId)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        if (updateAll && !deferBack && activeCount > 0)
            finish()
    }

    /**
     * Same clearing, transition and finish rule as startPostingDetail, aimed at
     * MyOffersDetailActivity.
     */
    private fun startMyOffersDetail(advertisementId: Long, updateAll: Boolean, deferBack: Boolean) {
        setIntent(Intent())

        val intent = Intent(this, MyOffersDetailActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("advertisement id", advertisementId)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        if (updateAll && !deferBack && activeCount > 0)
            finish()
    }

    /**
     * Receives the loaded Advertisement and sends its id as a Long; unlike the other two starters
     * it does not clear the intent itself, so its callers do.
     */
    private fun startMyPostDetail(advertisement: Advertisement, updateAll: Boolean, deferBack: Boolean) {
        var intent = Intent(this, MyPostsDetailActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("advertisement id", advertisement.id.toLong())
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        if (updateAll && !deferBack && activeCount > 0)
            finish()
    }

    /**
     * Works like openOfferDetail but ends in MyOffersDetailActivity, and the reload is started
     * inside a coroutine on the main dispatcher.
     */
    fun openExchangeBid(advertisementId: Long, updateAll: Boolean, deferBack: Boolean) {
        val advertisement = MakeShiftApp.instance.daoSession.advertisementDao.load(advertisementId)
        if (advertisement != null) {
            setIntent(Intent())
            startMyOffersDetail(advertisementId, updateAll, deferBack)
        } else {
            val loadingDialogFragment = LoadingDialogFragment()
            val fragmentManager = supportFragmentManager
            loadingDialogFragment.setPendingMessage(getString(R.string.loading))
            loadingDialogFragment.setCancelable(false)
            loadingDialogFragment.show(fragmentManager, "")

            CoroutineScope(Dispatchers.Main).launch {
                object : ShiftAdsLoader() {
                    override fun onDone() {
                        super.onDone()
                        loadingDialogFragment.onCancel()
                        startMyOffersDetail(advertisementId, updateAll, deferBack)
                    }
                }.loadAdvertisements()
            }
        }
    }

    /**
     * Builds a three-day window around the day: day D gives start D−1 and end D+1 in the
     * calendar's zone. In the test, && binds tighter than ||, so an assigned shift is looked up in
     * GalveRio rows and an offer in offered shifts.
     */
    fun openShift(shiftId: Long, day: Date, assignedShift: Boolean) {
        val start = AppUtils.currentUtcCalendar()
        val end = AppUtils.currentUtcCalendar()
        start.time = day
        end.time = day
        start.add(Calendar.DAY_OF_YEAR, -1)
        end.add(Calendar.DAY_OF_YEAR, 1)
        if (assignedShift && hasGalveRio(shiftId) || !assignedShift && hasOfferedShiftById(shiftId)) {
            showCalendarDate(day, null, assignedShift)
            setIntent(Intent())
        } else {
            val loadingDialogFragment = LoadingDialogFragment()
            val fragmentManager = supportFragmentManager
            loadingDialogFragment.setPendingMessage(getString(R.string.loading))
            loadingDialogFragment.setCancelable(false)
            loadingDialogFragment.show(fragmentManager, "")

            // Both fetches run at the same time on the IO dispatcher, and the test is repeated
            // only after both have finished.
            CoroutineScope(Dispatchers.Main).launch {
                val shiftsDeferred = async(Dispatchers.IO) {
                    AbstractSync().fetchShiftsSync(start.time, end.time)
                }

                val unavailabilitiesDeferred = async(Dispatchers.IO) {
                    UnavailabilitiesLoader(
                        start.time, end.time
                    ).fetchUnavailabilitiesSync()
                }

                // Both results are awaited so the recheck below sees shifts and unavailabilities
                // for the whole window.
                shiftsDeferred.await()
                unavailabilitiesDeferred.await()

                if (assignedShift && hasGalveRio(shiftId) || (!assignedShift && hasOfferedShiftById(shiftId)))
                    showCalendarDate(day, loadingDialogFragment, assignedShift)
                else {
                    // When the row is still missing, the dialog is closed and a long toast is
                    // shown instead of the calendar.
                    loadingDialogFragment.onCancel()
                    Toast.makeText(
                        this@MainActivity,
                        getString(R.string.no_shifts_found),
                        Toast.LENGTH_LONG
                    ).show()
                }
                setIntent(Intent())
            }
        }
    }

    /**
     * When the request is not stored locally, the loader is built without a range. When it is, the
     * request's own start and end bound the fetch, and a null end falls back to the start. In both
     * cases onDone closes the dialog and opens the request.
     */
    fun openUnavailability(unavailabilityId: Long) {
        val loadingDialogFragment = LoadingDialogFragment()
        val fragmentManager = supportFragmentManager
        loadingDialogFragment.setPendingMessage(getString(R.string.loading))
        loadingDialogFragment.setCancelable(false)
        val unavailabilityRequest = MakeShiftApp.instance.daoSession.unavailabilityRequestDao.load(
            unavailabilityId
        )

        val loader: UnavailabilitiesLoader
        if (unavailabilityRequest == null)
            loader = object : UnavailabilitiesLoader() {
                override fun onDone() {
                    super.onDone()
                    loadingDialogFragment.onCancel()
                    openUnavailabilityRequest(unavailabilityId)
                }
            }
        else {
            val start = unavailabilityRequest.startDate
            val end = unavailabilityRequest.endDate ?: start
            loader = object : UnavailabilitiesLoader(start, end) {
                override fun onDone() {
                    super.onDone()
                    loadingDialogFragment.onCancel()
                    openUnavailabilityRequest(unavailabilityId)
                }
            }
        }
        loadingDialogFragment.show(fragmentManager, "")
        loader.fetchUnavailabilities()
    }

    fun openPickupApproved(shiftId: Long, day: Date) {
        // Passes the same day twice, so handleExchangeApproved syncs a range of that single day.
        handleExchangeApproved(shiftId, day, day)
    }

    /**
     * Only an approved request opens the calendar; a missing or unapproved one shows a long
     * unavailability_not_found toast. A null end date collapses the range to the start instant.
     */
    private fun openUnavailabilityRequest(unavailabilityId: Long) {
        var unavailabilityRequest = MakeShiftApp.instance.daoSession.unavailabilityRequestDao
            .load(unavailabilityId) as UnavailabilityRequest?

        if (unavailabilityRequest == null || !unavailabilityRequest.isApproved) {
            Toast.makeText(
                MakeShiftApp.instance,
                getString(R.string.unavailability_not_found),
                Toast.LENGTH_LONG
            ).show()
        } else {
            var start = unavailabilityRequest.startDate.time
            var end: Long = start
            unavailabilityRequest.endDate?.let {
                end = it.time
            }
            showCalendarRange(start, end)
        }
    }

    /**
     * Moves the calendar to startRange. If another tab is current it switches to the calendar
     * item; otherwise it sets the date on the visible calendar. The intent is then cleared.
     */
    fun showCalendarRange(startRange: Long, endRange: Long) {
        val start = AppUtils.currentUtcCalendar()
        start.timeInMillis = startRange

        calendarFragment.setCurrentDate(start)

        if (currentFragment !== calendarFragment)
            selectNavItem(R.id.menu_item_calendar)
        else
            calendarFragment.setCalendarDate(start)

        setIntent(Intent())
    }

    /**
     * Counts offered shift rows with this id; any count above zero means the offer is stored
     * locally.
     */
    private fun hasOfferedShiftById(id: Long): Boolean {
        return MakeShiftApp.instance.daoSession.offeredShiftDao
            .queryBuilder()
            .where(OfferedShiftDao.Properties.Id.eq(id))
            .count() > 0
    }

    /**
     * Reacts only to a MakeshiftObservable whose observables is USER_EMAIL_CHANGED: it reloads the
     * current user's row and shows its email in the header. Other observables are ignored.
     */
    override fun update(observableData: Observable, `object`: Any) {
        if (observableData is GlobalObservables.MakeshiftObservable) {
            when (observableData.observables) {
                GlobalObservables.USER_EMAIL_CHANGED -> {
                    emailView.text = (MakeShiftApp.instance.daoSession.userDao.load(
                        MakeShiftApp.instance.currentUserId
                    ) as User).email
                }
                else -> {}
            }
        }
    }

    /**
     * Opens MyPostsDetailActivity for a stored advertisement. After a reload, a still-missing one
     * shows a toast and opens nothing, whereas openOfferDetail and openExchangeBid start their
     * detail regardless.
     */
    fun openAdvertisementBid(advertisementId: Long, updateAll: Boolean, deferBack: Boolean) {
        val advertisement = MakeShiftApp.instance.daoSession.advertisementDao.load(advertisementId)
        if (advertisement != null) {
            setIntent(Intent())
            startMyPostDetail(advertisement, updateAll, deferBack)
        } else {
            val loadingDialogFragment = LoadingDialogFragment()
            val fragmentManager = supportFragmentManager
            loadingDialogFragment.setPendingMessage(getString(R.string.loading))
            loadingDialogFragment.setCancelable(false)
            loadingDialogFragment.show(fragmentManager, "")
            object : ShiftAdsLoader() {
                override fun onDone() {
                    super.onDone()
                    loadingDialogFragment.onCancel()
                    // The intent is cleared before the lookup, so even a missing advertisement
                    // counts as handled and is not retried on the next resume.
                    setIntent(Intent())
                    var advertisement = MakeShiftApp.instance.daoSession.advertisementDao
                        .load(advertisementId)
                    if (advertisement == null) {
                        val errorMessage =
                            getString(R.string.edit_posting_fail_not_in_server_error_message)
                        Toast.makeText(this@MainActivity, errorMessage, Toast.LENGTH_LONG).show()
                        return
                    }
                    startMyPostDetail(advertisement, updateAll, deferBack)
                }
            }.loadAdvertisements()
        }
    }
}
