/*
 * Drives a dashboard screen with seven sections and a header, keeping each section's state in its
 * own MutableStateFlow. init clears every cache, reads the exchange setting and calls
 * loadDashboard. loadDashboard sets the header at once, then collects the department flow; each
 * success starts all seven section loaders. A department error puts three sections into an error
 * state instead. Each loader maps Resource Loading, Success and Error onto DataResult Empty,
 * Success and Error. Taps leave as SingleLiveEvents, and updateListState must run before
 * toggleZenvaVan can do anything.
 */
package dashboard

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.DataResult
import app.roster.util.AppSettings
import app.core.FilterType as IconType
import app.core.Throttle
import app.core.LoadState
import app.core.Resource
import app.core.SingleLiveEvent
import app.dashboard.repository.DepartmentRepository
import app.cache.AnnouncementsCache
import app.cache.ZenvaVanCache
import app.cache.ExchangesCache
import app.cache.NotificationsCache
import app.cache.ShiftsCache
import app.cache.WeeklySummaryCache
import action.ActionType
import dashboard.model.HeaderUiState
import app.model.AnnouncementSelectionDetails
import app.model.CurrentShiftUiState
import app.model.ExchangeUiState
import app.model.NotificationUiState
import app.model.ShiftUiState as UpcomingShiftUiState
import ca.zalvorio.makeshift.common.data.presentation.MiviNixExpandableCardUiState as MiviNixUiState
import app.model.AnnouncementUiState
import app.model.ExchangeSelectionDetails
import app.model.ShiftSelectionDetails
import app.model.WeeklySummaryUiState
import shift.usecases.ShiftUseCases
import app.schedule.ToggleMiviNixRequestedStateUseCase
import ca.zalvorio.makeshift.common.data.ErrorDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import session.SessionManager
import date.format.DateFormatter
import date.format.DateFormatter2
import session.ScheduleCache
import session.UserCache

/**
 * The four constructor dependencies supply the section flows, the user id and time zone, the
 * department stream and the toggle logic.
 */
class DashboardViewModel(
    private val dashboardUseCaseProvider: ShiftUseCases,
    private val sessionManager: SessionManager,
    private val departmentRepository: DepartmentRepository,
    private val toggleMiviNixRequestedStateUseCase: ToggleMiviNixRequestedStateUseCase,
) : ViewModel() {

    /**
     * Starts as not loading. Only refreshLoadingState writes it, around a full reload started by
     * observeLoadingStates.
     */
    val loadingState = MutableStateFlow<LoadState>(LoadState.LoadingState(false))
    /**
     * All section flows start as Empty. The loaders also set Empty on Resource.Loading, so the UI
     * cannot tell "not loaded yet" from "loading".
     */
    val headerState = MutableStateFlow<DataResult<HeaderUiState>>(DataResult.Empty())
    val notificationState = MutableStateFlow<DataResult<List<NotificationUiState>>>(DataResult.Empty())
    val announcementState = MutableStateFlow<DataResult<List<AnnouncementUiState>>>(DataResult.Empty())
    val currentShiftState = MutableStateFlow<DataResult<List<CurrentShiftUiState>>>(DataResult.Empty())
    val upcomingShiftState = MutableStateFlow<DataResult<List<UpcomingShiftUiState>>>(DataResult.Empty())
    val miviNixState = MutableStateFlow<DataResult<List<MiviNixUiState>>>(DataResult.Empty())
    val exchangeState = MutableStateFlow<DataResult<List<ExchangeUiState>>>(DataResult.Empty())
    val weeklySummaryState = MutableStateFlow<DataResult<WeeklySummaryUiState>>(DataResult.Empty())

    /**
     * Each event carries one user selection out to the screen. All except shiftDateEvent are set
     * only after Throttle.isClickAllowed() passes.
     */
    val categorySelectedEvent = SingleLiveEvent<ActionType>()
    val shiftDateEvent = SingleLiveEvent<ShiftSelectionDetails>()
    val exchangeSelectionEvent = SingleLiveEvent<ExchangeSelectionDetails>()
    val announcementEvent = SingleLiveEvent<AnnouncementSelectionDetails>()

    /**
     * Written only through updateListState. It stays null until the first call, and
     * toggleZenvaVan relies on that.
     */
    var listState: MutableList<MiviNixUiState>? = null
        private set
    var selectedIndex: Int? = null
        private set

    /**
     * pageSize is the second argument for upcoming shifts, the ZenvaVan page and exchanges.
     * initialPage is the second argument only for the current shift fetch.
     */
    private val pageSize = 3
    private val initialPage = 1
    /**
     * Fixed at true and passed unchanged to observeAnnouncements.
     */
    private val demoMode = true
    /**
     * Stays false until init reads the setting, so loadExchanges run before init would publish an
     * empty list.
     */
    var exchangeEnabled = false
        private set

    /**
     * The same state object is passed to every toggle call.
     */
    val showErrorDialog = mutableStateOf(ErrorDetail(""))


    /**
     * Order matters: exchangeEnabled is read and the caches are cleared before loadDashboard
     * starts, so the loaders it triggers see the current setting.
     */
    fun init() {
        exchangeEnabled = AppSettings.isExchangesEnabled()
        initDependencies()
        loadDashboard()
    }

    /**
     * Calling this alone reloads the header and sections without clearing caches or re-reading the
     * exchange setting.
     */
    fun loadDashboard() {
        loadHeaderInfo()
        observeDepartments()
    }

    /**
     * Each branch clears only its own section's cache and restarts that one loader. loadingState
     * is not touched, so a single-section refresh never shows the global spinner.
     */
    fun handleAction(actionType: ActionType) {
        when (actionType) {
            ActionType.CURRENT_SHIFT -> {
                ShiftsCache.clearCached()
                loadCurrentShift()
            }

            ActionType.NOTIFICATION -> {
                NotificationsCache.clearCached()
                loadNotifications()
            }

            ActionType.ANNOUNCEMENT -> {
                AnnouncementsCache.clearCached()
                loadAnnouncements()
            }

            ActionType.UPCOMING_SHIFT -> {
                // Upcoming shifts use ShiftsCache's second slot, while the current shift uses
                // clearCached on the same object.
                ShiftsCache.clearSecondCached()
                loadUpcomingShifts()
            }

            ActionType.AVAILABLE_SHIFT -> {
                ZenvaVanCache.clearCached()
                loadZenvaVan()
            }

            ActionType.EXCHANGE -> {
                ExchangesCache.clearCached()
                loadExchanges()
            }

            ActionType.WEEKLY_SUMMARY -> {
                WeeklySummaryCache.clearCached()
                loadWeeklySummary()
            }
        }
    }

    /**
     * Uses the first detail whose iconType is TIME. Nothing is emitted when there is no such entry
     * or its details are null. The text is formatted in the session's time zone.
     */
    fun handleAnnouncement(announcementUiState: AnnouncementUiState) {
        if (!Throttle.isClickAllowed()) return
        val subDetails = announcementUiState.details.firstOrNull { it.iconType == IconType.TIME }
        subDetails?.details?.let { detail ->
            announcementEvent.value = DateFormatter.formatDateTime(detail, sessionManager.getTimeZone())
                ?.let { AnnouncementSelectionDetails(announcementUiState.id, it) }
        }
    }

    fun selectExchange(exchangeSelectionDetails: ExchangeSelectionDetails) {
        if (!Throttle.isClickAllowed()) return
        exchangeSelectionEvent.value = exchangeSelectionDetails
    }

    fun selectCategory(category: ActionType) {
        if (!Throttle.isClickAllowed()) return
        categorySelectedEvent.value = category
    }

    fun selectShiftDate(shiftDate: String, startDateTime: Long?) {
        // Not throttled, unlike the other selection methods. A null start time becomes 0L: ("Mon",
        // null) gives ShiftSelectionDetails(0L, "Mon").
        shiftDateEvent.value = ShiftSelectionDetails(startDateTime ?: 0L, shiftDate)
    }

    /**
     * The list and index are stored so that toggleZenvaVan can apply the same toggle later
     * with the final flag set to true. This call passes false.
     */
    fun updateListState(listState: MutableList<MiviNixUiState>, selectedIndex: Int) {
        // Both fields are assigned before the coroutine is launched, so toggleZenvaVan sees them
        // even if the first toggle has not yet run.
        this.listState = listState
        this.selectedIndex = selectedIndex
        viewModelScope.launch {
            toggleMiviNixRequestedStateUseCase.toggle(showErrorDialog, listState, selectedIndex, false)
        }
    }

    /**
     * Does nothing until updateListState has run once. It reuses the same list object and index
     * stored there.
     */
    fun toggleZenvaVan() {
        if (listState != null && selectedIndex != null) {
            viewModelScope.launch {
                // The !! assertions rest on the check above, because updateListState is the only
                // writer and it never assigns null.
                toggleMiviNixRequestedStateUseCase.toggle(showErrorDialog, listState!!, selectedIndex!!, true)
            }
        }
    }

    /**
     * Each loader follows one pattern. A Success or Error whose payload is null is dropped,
     * leaving the previous value in place. The returned Job is completed only after the collected
     * flow ends, which is what observeLoadingStates waits on.
     */
    private fun loadCurrentShift(): Job = viewModelScope.launch {
        dashboardUseCaseProvider.getCurrentShift()
            .fetchDepartmentsFlow(sessionManager.getUserId(), initialPage)
            .collect { resultState ->
                when (resultState) {
                    is Resource.Loading -> currentShiftState.value = DataResult.Empty()
                    is Resource.Success -> resultState.data?.let { currentShiftState.value = DataResult.Success(it) }
                    is Resource.Error -> resultState.error?.let { currentShiftState.value = DataResult.Error(it) }
                }
            }
    }

    /**
     * Notifications are collected with no user id or page arguments.
     */
    private fun loadNotifications(): Job = viewModelScope.launch {
        dashboardUseCaseProvider.getNotifications()
            .observeNotifications()
            .collect { resultState ->
                when (resultState) {
                    is Resource.Loading -> notificationState.value = DataResult.Empty()
                    is Resource.Success -> resultState.data?.let { notificationState.value = DataResult.Success(it) }
                    is Resource.Error -> resultState.error?.let { notificationState.value = DataResult.Error(it) }
                }
            }
    }

    /**
     * demoMode is the only argument passed to the announcement flow.
     */
    private fun loadAnnouncements(): Job = viewModelScope.launch {
        dashboardUseCaseProvider.getAnnouncements()
            .observeAnnouncements(demoMode)
            .collect { resultState ->
                when (resultState) {
                    is Resource.Loading -> announcementState.value = DataResult.Empty()
                    is Resource.Success -> resultState.data?.let { announcementState.value = DataResult.Success(it) }
                    is Resource.Error -> resultState.error?.let { announcementState.value = DataResult.Error(it) }
                }
            }
    }

    /**
     * Requests pageSize (3) upcoming shifts for the session user.
     */
    private fun loadUpcomingShifts(): Job = viewModelScope.launch {
        dashboardUseCaseProvider.getUpcomingShifts()
            .observeUpcomingShifts(sessionManager.getUserId(), pageSize)
            .collect { resultState ->
                when (resultState) {
                    is Resource.Loading -> upcomingShiftState.value = DataResult.Empty()
                    is Resource.Success -> resultState.data?.let { upcomingShiftState.value = DataResult.Success(it) }
                    is Resource.Error -> resultState.error?.let { upcomingShiftState.value = DataResult.Error(it) }
                }
            }
    }

    /**
     * ZenvaVan results are published through miviNixState, the list that updateListState and
     * toggleZenvaVan work on.
     */
    private fun loadZenvaVan(): Job = viewModelScope.launch {
        dashboardUseCaseProvider.getZenvaVan()
            .observeDepartmentPage(pageSize)
            .collect { resultState ->
                when (resultState) {
                    is Resource.Loading -> miviNixState.value = DataResult.Empty()
                    is Resource.Success -> resultState.data?.let { miviNixState.value = DataResult.Success(it) }
                    is Resource.Error -> resultState.error?.let { miviNixState.value = DataResult.Error(it) }
                }
            }
    }

    private fun loadExchanges(): Job = viewModelScope.launch {
        // While exchanges are disabled, the section shows an empty success list instead of an
        // error or a spinner, and the job completes at once. init reads exchangeEnabled from the
        // company's setting.
        if (!exchangeEnabled) {
            exchangeState.value = DataResult.Success(emptyList())
            return@launch
        }
        // Unlike loadCurrentShift, this call passes pageSize rather than initialPage as the second
        // argument.
        dashboardUseCaseProvider.getExchanges()
            .fetchDepartmentsFlow(sessionManager.getUserId(), pageSize).collect { resultState ->
                when (resultState) {
                    is Resource.Loading -> exchangeState.value = DataResult.Empty()
                    is Resource.Success -> resultState.data?.let { exchangeState.value = DataResult.Success(it) }
                    is Resource.Error -> resultState.error?.let { exchangeState.value = DataResult.Error(it) }
                }
            }
    }

    /**
     * The weekly summary holds a single object rather than a list.
     */
    private fun loadWeeklySummary(): Job = viewModelScope.launch {
        dashboardUseCaseProvider.getWeeklySummary()
            .observeWeeklySummary()
            .collect { resultState ->
                when (resultState) {
                    is Resource.Loading -> weeklySummaryState.value = DataResult.Empty()
                    is Resource.Success -> resultState.data?.let { weeklySummaryState.value = DataResult.Success(it) }
                    is Resource.Error -> resultState.error?.let { weeklySummaryState.value = DataResult.Error(it) }
                }
            }
    }

    /**
     * Loading is ignored here, so the spinner depends only on loadingState. Every Success emission
     * starts a fresh round of all seven loaders. An Error affects only three sections.
     */
    private fun observeDepartments(): Job = viewModelScope.launch {
        departmentRepository.fetchDepartments()
            .collect { resultState ->
                when (resultState) {
                    is Resource.Loading -> Unit
                    is Resource.Success -> observeLoadingStates()
                    is Resource.Error -> setErrorStates(resultState.error)
                }
            }
    }

    /**
     * Current shift, notifications, announcements and weekly summary keep whatever values they
     * already had. The detail may be null and is stored as given.
     */
    private fun setErrorStates(detail: ErrorDetail?) {
        upcomingShiftState.value = DataResult.Error(detail)
        miviNixState.value = DataResult.Error(detail)
        exchangeState.value = DataResult.Error(detail)
    }

    /**
     * Title and subtitle are formatted from one captured time, so both describe the same moment.
     */
    private fun loadHeaderInfo() {
        val now = DateFormatter.currentDateTime()
        headerState.value = DataResult.Success(
            HeaderUiState(DateFormatter2.formatTitle(now), DateFormatter2.formatSubtitle(now))
        )
    }

    private fun observeLoadingStates() {
        // All seven loaders are launched before the first refresh, so that refresh normally
        // reports loading = true. The joins then wait as long as the slowest job.
        viewModelScope.launch(Dispatchers.Main) {
            val currentShiftJob = loadCurrentShift()
            val notificationJob = loadNotifications()
            val announcementJob = loadAnnouncements()
            val upcomingShiftJob = loadUpcomingShifts()
            val miviNixJob = loadZenvaVan()
            val exchangeJob = loadExchanges()
            val weeklySummaryJob = loadWeeklySummary()

            refreshLoadingState(
                currentShiftJob,
                notificationJob,
                announcementJob,
                upcomingShiftJob,
                miviNixJob,
                exchangeJob,
                weeklySummaryJob
            )
            // Joining in a fixed order does not add time: every job is already running, and each
            // join only waits for whatever is still unfinished.
            currentShiftJob.join()
            notificationJob.join()
            announcementJob.join()
            upcomingShiftJob.join()
            miviNixJob.join()
            exchangeJob.join()
            weeklySummaryJob.join()

            // Every job has completed once the joins return, so this call publishes
            // LoadingState(false).
            refreshLoadingState(
                currentShiftJob,
                notificationJob,
                announcementJob,
                upcomingShiftJob,
                miviNixJob,
                exchangeJob,
                weeklySummaryJob
            )
        }
    }

    private fun refreshLoadingState(
        currentShiftJob: Job,
        notificationJob: Job,
        announcementJob: Job,
        upcomingShiftJob: Job,
        miviNixJob: Job,
        exchangeJob: Job,
        weeklySummaryJob: Job,
    ) {
        // Wraps the result of hasActiveJobs. For example, six completed jobs plus one running job
        // gives LoadingState(true).
        loadingState.value = LoadState.LoadingState(
            hasActiveJobs(
                currentShiftJob,
                notificationJob,
                announcementJob,
                upcomingShiftJob,
                miviNixJob,
                exchangeJob,
                weeklySummaryJob
            )
        )
    }

    // True while at least one of the dashboard sections is still loading.
    private fun hasActiveJobs(
        currentShiftJob: Job,
        notificationJob: Job,
        announcementJob: Job,
        upcomingShiftJob: Job,
        miviNixJob: Job,
        exchangeJob: Job,
        weeklySummaryJob: Job,
    ): Boolean =
        !currentShiftJob.isCompleted || !notificationJob.isCompleted || !announcementJob.isCompleted ||
            !upcomingShiftJob.isCompleted || !miviNixJob.isCompleted || !exchangeJob.isCompleted ||
            !weeklySummaryJob.isCompleted

    /**
     * Clears both ShiftsCache slots, every section cache, UserCache and ScheduleCache.
     * handleAction, by contrast, clears one section at a time.
     */
    private fun initDependencies() {
        UserCache.clear()
        AnnouncementsCache.clearCached()
        ZenvaVanCache.clearCached()
        ShiftsCache.clearCached()
        ShiftsCache.clearSecondCached()
        ExchangesCache.clearCached()
        NotificationsCache.clearCached()
        WeeklySummaryCache.clearCached()
        ScheduleCache.clear()
    }
}
