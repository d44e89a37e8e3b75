/*
 * Tests DashboardViewModel as dashboardViewModel() builds it from the di providers, against a
 * StubServer started before each test and a signed-in session. The first test calls init and waits
 * for the upcoming and MiviNix states to succeed, then checks the seeded counts. It toggles the
 * first open shift twice through updateListState, confirming each change with a direct HTTP read
 * of the server's replies. The second test replaces the auth token and expects Error states with
 * status 401. Within one view model, the shift, department and replies repositories are shared by
 * several use cases.
 */
package dashboard

import android.os.Looper
import api.AuthInterceptor
import app.chatbot.ResourceHelper
import app.core.DataResult
import app.dashboard.AnnouncementUseCase
import app.dashboard.ExchangeLoader
import app.dashboard.MiviNixUseCase
import app.dashboard.NotificationListUseCase
import app.dashboard.ShiftLoader
import app.dashboard.UpcomingShiftsUseCase
import app.dashboard.WeeklySummaryUseCase
import app.dashboard.repository.AnnouncementRepository
import app.dashboard.repository.DepartmentRepository
import app.dashboard.repository.ExchangeRepository
import app.dashboard.repository.MiviNixRepository
import app.dashboard.repository.NotificationRepository
import app.dashboard.repository.ShiftRepository
import app.dashboard.repository.WeeklySummaryRepository
import app.mapper.AnnouncementMapper
import app.mapper.DepartmentMapper
import app.mapper.DepartmentShiftMapper
import app.mapper.ExchangeDetailMapper
import app.mapper.ExchangeDisplayMapper
import app.mapper.ExchangeMapper
import app.mapper.MiviNixMapper
import app.mapper.NotificationItemMapper
import app.mapper.NotificationMapper
import app.mapper.ShiftDetailMapper
import app.mapper.ShiftMapper
import app.mapper.WeeklySummaryItemMapper
import app.mapper.WeeklySummaryMapper
import app.qualemex.MiviNixCardMapper
import app.schedule.ToggleMiviNixRequestedStateUseCase
import ca.zalvorio.makeshift.core.MakeShiftApp
import dashboarddi.AnnouncementApiProvider
import dashboarddi.AnnouncementResponseMapperProvider
import dashboarddi.DashboardUseCasesProvider
import dashboarddi.DepartmentApiProvider
import dashboarddi.ExchangeApiProvider
import dashboarddi.ExchangeResponseMapperProvider
import dashboarddi.MiviNixApiProvider
import dashboarddi.MiviNixResponseMapperProvider
import dashboarddi.NotificationApiProvider
import dashboarddi.NotificationResponseMapperProvider
import dashboarddi.ShiftApiProvider
import dashboarddi.ShiftResponseMapperProvider
import dashboarddi.WeeklySummaryApiProvider
import dashboarddi.WeeklySummaryResponseMapperProvider
import di.modules.ApiServiceProvider
import di.modules.AuthStorageProvider
import di.modules.HttpClientProvider
import di.modules.OkHttpClientProvider
import di.modules.PolicyProvider
import di.modules.RetrofitProvider
import di.modules.SharedPreferencesProvider
import java.nio.file.Path
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.UserCache
import stub.server.StubServer

/**
 * The dashboard against the server stand-in, signed in as the seed employee, with its view model
 * built the way AppComponent builds it (the di providers, repositories, mappers and use cases).
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private lateinit var server: StubServer
    /**
     * Read at construction, before sign-in, so it must be the same session object that signIn and
     * the view model use.
     */
    private val sessionManager = MakeShiftApp.getSessionManager()

    @Before
    fun setUp() {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"))
        session.SignedInMain.signIn()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Each call builds a fresh view model, so no state carries over between tests.
     */
    private fun viewModel() = dashboardViewModel()

    /** Runs the main looper until the condition holds (the server answers on OkHttp's threads). */
    private fun idleUntil(condition: () -> Boolean) {
        // Polls for up to 10 seconds because responses arrive on OkHttp's threads while results
        // are delivered through the main looper.
        val until = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Uses a plain OkHttpClient, so the bearer header is added by hand from the session's token.
     * execute() blocks the test thread, and body!! throws if the response has no body.
     */
    private fun repliesOnServer(): String {
        val request = Request.Builder().url(sessionManager.baseUrl + "api/public/v3/available_shift_replies")
            .header("Authorization", "Bearer " + sessionManager.authToken).build()
        return OkHttpClient().newCall(request).execute().body!!.string()
    }

    @Test
    fun dashboardLoadsTheSeededShiftsAndJoinsAnOpenShift() {
        val viewModel = viewModel()
        viewModel.init()
        idleUntil { viewModel.upcomingShiftState.value is DataResult.Success && viewModel.miviNixState.value is DataResult.Success }

        // The message joins the three states, so a timeout shows what each one held.
        assertTrue(viewModel.upcomingShiftState.value.toString() + viewModel.miviNixState.value + viewModel.weeklySummaryState.value,
            viewModel.upcomingShiftState.value is DataResult.Success && viewModel.miviNixState.value is DataResult.Success)
        val upcoming = (viewModel.upcomingShiftState.value as DataResult.Success).data
        assertEquals(3, upcoming.size)
        // A copy handed to updateListState; the view model's changes show up through this very
        // list, which the test then polls.
        val open = (viewModel.miviNixState.value as DataResult.Success).data.toMutableList()
        assertTrue(open.isNotEmpty())
        assertTrue(open.none { it.requested })

        // The first tap on an unrequested shift sends a request for it.
        viewModel.updateListState(open, 0)
        idleUntil { open[0].requested }
        assertTrue(open[0].requested)
        // The raw JSON must contain the key and id with no space between them, for example
        // "available_shift_id":7 for id 7.
        assertTrue(repliesOnServer().contains("\"available_shift_id\":" + open[0].id))

        // A second tap on the requested shift withdraws the request.
        viewModel.updateListState(open, 0)
        idleUntil { !open[0].requested }
        assertTrue(!open[0].requested)
        assertTrue(!repliesOnServer().contains("\"available_shift_id\":" + open[0].id))
    }

    @Test
    fun anExpiredSessionShowsTheServersErrorInTheShiftSections() {
        // Set before the view model is built, so every request it makes carries this token and the
        // server rejects them.
        sessionManager.setAuthToken("expired")
        val viewModel = viewModel()
        viewModel.init()
        // Only the upcoming state is awaited; the MiviNix and exchange states are asserted right
        // after, so they must have failed by then as well.
        idleUntil { viewModel.upcomingShiftState.value is DataResult.Error }

        val error = viewModel.upcomingShiftState.value as DataResult.Error
        // The status is compared as the string "401", the form the error object holds.
        assertEquals("401", error.error.status)
        assertTrue(viewModel.miviNixState.value is DataResult.Error)
        assertTrue(viewModel.exchangeState.value is DataResult.Error)
    }
}

/** The dashboard's view model built the way AppComponent's view-model component builds it. */
internal fun dashboardViewModel(): DashboardViewModel {
    val app = MakeShiftApp.instance
    val sessionManager = MakeShiftApp.getSessionManager()
    // Wraps the client from OkHttpClientProvider with an AuthInterceptor reading the same session
    // the tests change, such as the expired token.
    val client = HttpClientProvider.get(OkHttpClientProvider.get(), AuthInterceptor(sessionManager), sessionManager)
    val retrofit = RetrofitProvider.get(client, sessionManager)
    val errorHandler = AuthStorageProvider.get(app)
    val resourceHelper = ResourceHelper(app)
    // UserCache is an object used directly, so department lookups share its contents across view
    // models.
    val departmentRepository = DepartmentRepository(DepartmentApiProvider.provide(retrofit), UserCache, errorHandler, DepartmentMapper())
    // One instance serves both ShiftLoader and UpcomingShiftsUseCase below.
    val shiftRepository = ShiftRepository(ShiftApiProvider.provide(retrofit), errorHandler, ShiftMapper(), ShiftResponseMapperProvider.provide())
    // Shared by MiviNixUseCase and the toggle below, so a request sent by the toggle goes through
    // the same replies repository the list reads.
    val repliesRepository = zenvavan.MiviNixRepliesRepository(ApiServiceProvider.get(retrofit), errorHandler, PolicyProvider.get())
    val useCases = DashboardUseCasesProvider.provide(
        ShiftLoader(shiftRepository, DepartmentShiftMapper(resourceHelper, sessionManager), departmentRepository),
        NotificationListUseCase(NotificationRepository(NotificationApiProvider.provide(retrofit), errorHandler, NotificationMapper(), NotificationResponseMapperProvider.provide()), NotificationItemMapper()),
        AnnouncementUseCase(AnnouncementRepository(AnnouncementApiProvider.provide(retrofit), errorHandler, AnnouncementMapper(), AnnouncementResponseMapperProvider.provide()), ExchangeDisplayMapper(sessionManager)),
        UpcomingShiftsUseCase(shiftRepository, ShiftDetailMapper(resourceHelper, sessionManager), departmentRepository),
        MiviNixUseCase(MiviNixRepository(MiviNixApiProvider.provide(retrofit), errorHandler, MiviNixMapper(), MiviNixResponseMapperProvider.provide()), MiviNixCardMapper(resourceHelper, sessionManager), departmentRepository, repliesRepository, sessionManager),
        ExchangeLoader(ExchangeRepository(ExchangeApiProvider.provide(retrofit), errorHandler, ExchangeMapper(), ExchangeResponseMapperProvider.provide()), ExchangeDetailMapper(resourceHelper, sessionManager), departmentRepository),
        WeeklySummaryUseCase(WeeklySummaryRepository(WeeklySummaryApiProvider.provide(retrofit), WeeklySummaryMapper(), errorHandler, WeeklySummaryResponseMapperProvider.provide()), WeeklySummaryItemMapper())
    )
    val toggle = ToggleMiviNixRequestedStateUseCase(sessionManager, repliesRepository, SharedPreferencesProvider.get(app))
    // The view model gets the same departmentRepository the use cases hold, plus the toggle that
    // updateListState relies on.
    return DashboardViewModel(useCases, sessionManager, departmentRepository, toggle)
}
