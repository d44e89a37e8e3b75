/*
 * Builds the schedule's repositories, mappers, use cases and view models by hand from the app.di2
 * providers and a Retrofit instance aimed at a StubServer on port 8765, then checks what they
 * produce for days counted from today. setUp has to run in order: the server starts, the seed user
 * signs in so the session holds a token and user id, the provider caches and UserCache are
 * emptied, and only then are the OkHttp client and Retrofit built from that session. Repository
 * tests run in runBlocking and take the last value of each finished flow. View model tests instead
 * poll their state flows while idling Robolectric's main looper, because the results come back on
 * other threads.
 */
package schedule.ui

import android.os.Looper
import api.AuthInterceptor
import app.chatbot.ResourceHelper
import app.calendar.ListUiState
import app.calendar.ShiftTab
import app.calendar.ShiftsState
import app.core.Resource
import app.di2.ExchangesCacheProvider
import app.di2.HttpClientProvider
import app.di2.PeopleWorkingApiProvider
import app.di2.PeopleWorkingCacheProvider
import app.di2.RetrofitProvider
import app.di2.ShiftApiProvider
import app.di2.ShiftsApiProvider
import app.di2.ShiftsCacheProvider
import app.di2.ShiftsCountCacheProvider
import app.di2.ShiftsCountsApiProvider
import app.di2.UserCacheProvider
import app.di2.ZenvaVanApiProvider
import app.di2.ZenvaVanCacheProvider
import app.di2.ZenvaVanCountCacheProvider
import app.di2.ZenvaVanCountsApiProvider
import api.ApiService
import app.mivinix.ExchangeListUseCase
import app.mivinix.GetExchangesCountsUseCase
import app.mivinix.GetMyShiftsCountsUseCase
import app.mivinix.GetZenvaVanCountsUseCase
import app.mivinix.MiviNixPager
import app.qualemex.MiviNixCardMapper
import app.schedule.ToggleMiviNixRequestedStateUseCase
import app.schedule.mapper.ExchangeCardMapper
import app.schedule.mapper.ExchangeMapper
import app.schedule.repository.ExchangeRepository
import app.schedule.repository.ExchangesCountRepository
import app.di2.ExchangesApiProvider
import app.di2.ExchangesCountApiProvider
import app.di2.ExchangesCountCacheProvider
import session.ScheduleCache
import session.SignedInMain
import zenvavan.MiviNixRepliesRepository
import app.mivinix.PeopleWorkingCards
import app.mivinix.QualeMexLoader
import app.schedule.mapper.DepartmentMapper
import app.schedule.mapper.MiviNixMapper
import app.schedule.mapper.MyQualeMexMapper
import app.schedule.mapper.PeopleWorkingCardMapper
import app.schedule.mapper.ShiftMapper
import app.schedule.repository.DepartmentRepository
import app.schedule.repository.MiviNixRepository
import app.schedule.repository.PeopleWorkingRepository
import app.schedule.repository.ShiftRepository
import app.schedule.repository.ShiftsCountRepository
import app.schedule.repository.ZenvaVanCountRepository
import ca.zalvorio.makeshift.common.data.presentation.MyShiftExpandableCardUiState
import ca.zalvorio.makeshift.common.data.presentation.PeopleWorkingCardUiState
import ca.zalvorio.makeshift.core.MakeShiftApp
import ca.zalvorio.makeshift.schedule.model.domain.Page
import errors.ErrorHandler
import java.nio.file.Path
import java.util.Date
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import session.SessionManager
import session.UserCache
import stub.server.StubServer

/**
 * The schedule's data as AppComponent wires it (app.di2 client, Retrofit, APIs and caches, the
 * schedule repositories, mappers and use cases) against the server stand-in with a signed-in user:
 * my shifts per day, the day counts, the open shifts and the people working on a day.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleDataTest {
    /**
     * Started fresh in each setUp and stopped in tearDown; every expected count, id and time below
     * comes from its seed file.
     */
    private lateinit var server: StubServer
    private lateinit var session: SessionManager
    /**
     * Built from the application instance and passed to every repository the tests create.
     */
    private lateinit var errorHandler: ErrorHandler
    /**
     * Created only after sign-in, so its client carries the session's token; every provider call
     * in the tests reads from this one instance.
     */
    private lateinit var retrofit: retrofit2.Retrofit

    /** The seed's days are counted from today at the store (America/Toronto). */
    private val today = LocalDate.now(ZoneId.of("America/Toronto"))

    /**
     * Turns a calendar day into the Date pair the loaders take, with both ends at that day's UTC
     * midnight; for tomorrow, first and second are the same instant, and the count calls use only
     * first of two days to build a span between them.
     */
    private fun dayRange(day: LocalDate): Pair<Date, Date> {
        val date = DateTimeUtils.toDate(day.atStartOfDay(ZoneId.of("UTC")).toInstant())
        return date to date
    }

    @Before
    fun setUp() {
        // Reads the seed whose days, shifts and ids the assertions depend on; the port is fixed,
        // so each test needs the previous server stopped.
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"))
        session = MakeShiftApp.getSessionManager()
        // Must come before the client and Retrofit below are built, since both take the session
        // this fills.
        SignedInMain.signIn()
        // The providers return different cache types, so clear is looked up and invoked by
        // reflection on each; otherwise a cached answer from an earlier test could be served
        // instead of the seed.
        listOf(ShiftsCacheProvider.provide(), ShiftsCountCacheProvider.provide(), ZenvaVanCacheProvider.provide(),
            PeopleWorkingCacheProvider.provide(), ExchangesCacheProvider.provide()).forEach { it.javaClass.getMethod("clear").invoke(it) }
        // Emptied as well, so nothing stored for an earlier sign-in is read back.
        UserCache.clear()
        errorHandler = ErrorHandler(MakeShiftApp.instance)
        // The interceptor and the provider both get the session, so every request carries the
        // token sign-in stored.
        val client = HttpClientProvider.provide(OkHttpClient(), AuthInterceptor(session), session)
        retrofit = RetrofitProvider.provide(client, session)
    }

    @After
    fun tearDown() {
        // Frees the fixed port for the next test's setUp.
        server.stop()
    }

    /**
     * Each call gives a new DepartmentRepository, so every loader and pager below gets its own,
     * all on the same API, user cache and error handler.
     */
    private fun departments() =
        DepartmentRepository(ShiftsApiProvider.provide(retrofit), UserCacheProvider.provide(), errorHandler, DepartmentMapper())

    @Test
    fun myShiftsShowPerDayWithTheirCounts() = runBlocking {
        // observeShifts takes the user id, page 1, a one-day range and page size 20; toList waits
        // until the flow finishes and last keeps its final emission, so the test hangs if the flow
        // never completes.
        val loader = QualeMexLoader(
            ShiftRepository(ShiftApiProvider.provide(retrofit), ShiftsCacheProvider.provide(), ShiftMapper(), errorHandler),
            MyQualeMexMapper(ResourceHelper(MakeShiftApp.instance), session),
            departments()
        )
        // Seed: one shift of mine tomorrow (09:00, 8 h), none in three days.
        val tomorrow = loader.observeShifts(session.userId(), 1, dayRange(today.plusDays(1)), 20).toList().last()
        // The cast throws ClassCastException when the final emission is not a Success, failing the
        // test with that error rather than an assertion message.
        val cards = (tomorrow as Resource.Success<Page<MyShiftExpandableCardUiState>>).data!!
        assertEquals(1, cards.total)
        // The seed's 09:00 start plus 8 hours gives the 5:00pm end, written in the mapper's
        // lower-case am/pm form.
        assertEquals("9:00am - 5:00pm", cards.list.single().time)
        // The store name may sit in either the start or the end detail, so both are checked.
        assertTrue(cards.list.single().details.any { it.startDetails == "Main Street Store" || it.endDetails == "Main Street Store" })
        // Three days out the same call still ends in Success, with a total of 0 rather than an
        // error.
        val none = loader.observeShifts(session.userId(), 1, dayRange(today.plusDays(3)), 20).toList().last()
        assertEquals(0, (none as Resource.Success).data!!.total)

        // Only first of each day range is used, giving a span from tomorrow's UTC midnight to that
        // of the sixth day.
        val counts = ShiftsCountRepository(ShiftsCountsApiProvider.provide(retrofit), ShiftsCountCacheProvider.provide(), errorHandler)
            .fetchCounts(session.userId(), dayRange(today.plusDays(1)).first to dayRange(today.plusDays(6)).first, false).toList().last()
        // Keys are LocalDates, so each counted day comes back as a calendar date; days without a
        // shift, such as today plus 3 and plus 5, are left out rather than mapped to 0.
        assertEquals(mapOf(today.plusDays(1) to 1, today.plusDays(2) to 1, today.plusDays(4) to 1, today.plusDays(6) to 1),
            (counts as Resource.Success).data)
    }

    @Test
    fun availableTabListsTheOpenShifts() = runBlocking {
        // Used directly rather than through a use case; fetchZenvaVan takes page 1, a two-week
        // span from today's UTC midnight, page size 20 and false.
        val repository = MiviNixRepository(ZenvaVanApiProvider.provide(retrofit), ZenvaVanCacheProvider.provide(), errorHandler, MiviNixMapper())
        val page = repository.fetchZenvaVan(1, dayRange(today).first to dayRange(today.plusDays(14)).first, 20, false).toList().last()
        val open = (page as Resource.Success).data!!
        // With page size 20 all four seed entries fit on page 1, and the ids are compared as a
        // list, so their order 701 to 704 is checked too.
        assertEquals(4, open.total)
        assertEquals(listOf(701L, 702L, 703L, 704L), open.list.map { it.id })

        // The calendar's day counts on the Available tab.
        val counts = GetZenvaVanCountsUseCase(ZenvaVanCountRepository(ZenvaVanCountsApiProvider.provide(retrofit), ZenvaVanCountCacheProvider.provide(), errorHandler))
            .getCounts(dayRange(today).first to dayRange(today.plusDays(14)).first, true).toList().last()
        // Four days with one each add up to the four entries the list above returned over the same
        // span.
        assertEquals(mapOf(today.plusDays(3) to 1, today.plusDays(5) to 1, today.plusDays(9) to 1, today.plusDays(12) to 1),
            (counts as Resource.Success).data)
    }

    @Test
    fun peopleWorkingOnADayAreTheOthersScheduledThen() {
        // Given only the session and the people-working loader; setDate below starts the load,
        // whose result reaches pages through the main looper.
        val viewModel = ScheduleViewModel2(
            session,
            PeopleWorkingCards(
                PeopleWorkingRepository(PeopleWorkingApiProvider.provide(retrofit), PeopleWorkingCacheProvider.provide(), ShiftMapper(), errorHandler),
                PeopleWorkingCardMapper(ResourceHelper(MakeShiftApp.instance), session),
                departments()
            )
        )
        viewModel.setDate(today.plusDays(1))
        // Polls for up to 10 seconds: each round runs what is queued on the main looper and then
        // sleeps 20 ms so the server's threads can answer; on timeout the cast below fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.pages.value !is Resource.Success && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Seed: Sam (09:00) and Jordan (13:00) work tomorrow besides me.
        val people = (viewModel.pages.value as Resource.Success<Page<Any>>).data!!
        // The ids are compared as a list, so both the count of two, which leaves out the signed-in
        // user, and their order are checked.
        assertEquals(2, people.total)
        assertEquals(listOf(201L, 301L), people.list.map { (it as PeopleWorkingCardUiState).id })
    }

    @Test
    fun scheduleViewModelLoadsMyShiftsForTheSelectedDay() {
        val viewModel = scheduleViewModel()
        // refresh takes the selected day and fills uiStateFlow's myShifts asynchronously.
        viewModel.refresh(today.plusDays(1))
        val deadline = System.currentTimeMillis() + 10_000
        // The as? casts turn anything but a Success holding a Page into null, so the loop waits
        // through loading states and empty pages.
        fun shifts() = (viewModel.uiStateFlow.value.myShifts as? Resource.Success<*>)?.data as Page<*>?
        while ((shifts()?.list.isNullOrEmpty()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Seed: my one shift tomorrow, 09:00 for 8 h.
        val card = shifts()!!.list.single() as MyShiftExpandableCardUiState
        // The same seed shift as in the repository test, now through ScheduleViewModel's full set
        // of dependencies.
        assertEquals("9:00am - 5:00pm", card.time)
    }

    @Test
    fun listViewModelPagesMyShiftsOfTheMonth() {
        val resources = ResourceHelper(MakeShiftApp.instance)
        // One replies repository goes to both the pager and the toggle use case, so both work on
        // the same instance.
        val replies = MiviNixRepliesRepository(retrofit.create(ApiService::class.java), errorHandler, ScheduleCache)
        // Built from the same pieces as scheduleViewModel, without the people-working loader and
        // the count use cases.
        val viewModel = ListViewModel(
            session,
            QualeMexLoader(ShiftRepository(ShiftApiProvider.provide(retrofit), ShiftsCacheProvider.provide(), ShiftMapper(), errorHandler),
                MyQualeMexMapper(resources, session), departments()),
            MiviNixPager(MiviNixRepository(ZenvaVanApiProvider.provide(retrofit), ZenvaVanCacheProvider.provide(), errorHandler, MiviNixMapper()),
                MiviNixCardMapper(resources, session), departments(), replies, session),
            ExchangeListUseCase(ExchangeRepository(ExchangesApiProvider.provide(retrofit), errorHandler, ExchangeMapper(), ExchangesCacheProvider.provide()),
                ExchangeCardMapper(resources, session), departments()),
            ToggleMiviNixRequestedStateUseCase(session, replies, MakeShiftApp.instance.getSharedPreferences("test", 0))
        )
        // Asks only for tomorrow on the MY_SHIFTS tab.
        viewModel.loadShiftsForDate(today.plusDays(1), ShiftTab.MY_SHIFTS)
        // Walks ListUiState.Success to its nested state and keeps the list only when that is
        // ShiftsState.MyShifts; any other state gives null and the loop waits on.
        fun cards() = ((viewModel.uiStateFlow.value as? ListUiState.Success)?.state?.state as? ShiftsState.MyShifts)?.myShifts
        val deadline = System.currentTimeMillis() + 10_000
        while (cards().isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // any is used, so the check holds whatever else the list contains, as long as one card has
        // tomorrow's seed time.
        assertTrue(cards()!!.any { (it as MyShiftExpandableCardUiState).time == "9:00am - 5:00pm" })
    }

    /** The schedule's view model as AppComponent builds it. */
    private fun scheduleViewModel(): ScheduleViewModel {
        val resources = ResourceHelper(MakeShiftApp.instance)
        val replies = MiviNixRepliesRepository(retrofit.create(ApiService::class.java), errorHandler, ScheduleCache)
        // Arguments follow the view model's constructor order, so a new dependency there has to be
        // added here too; the preferences named test, in mode 0 (Context.MODE_PRIVATE), back the
        // toggle use case.
        return ScheduleViewModel(
            session,
            QualeMexLoader(ShiftRepository(ShiftApiProvider.provide(retrofit), ShiftsCacheProvider.provide(), ShiftMapper(), errorHandler),
                MyQualeMexMapper(resources, session), departments()),
            MiviNixPager(MiviNixRepository(ZenvaVanApiProvider.provide(retrofit), ZenvaVanCacheProvider.provide(), errorHandler, MiviNixMapper()),
                MiviNixCardMapper(resources, session), departments(), replies, session),
            ExchangeListUseCase(ExchangeRepository(ExchangesApiProvider.provide(retrofit), errorHandler, ExchangeMapper(), ExchangesCacheProvider.provide()),
                ExchangeCardMapper(resources, session), departments()),
            PeopleWorkingCards(
                PeopleWorkingRepository(PeopleWorkingApiProvider.provide(retrofit), PeopleWorkingCacheProvider.provide(), ShiftMapper(), errorHandler),
                PeopleWorkingCardMapper(resources, session), departments()),
            GetMyShiftsCountsUseCase(ShiftsCountRepository(ShiftsCountsApiProvider.provide(retrofit), ShiftsCountCacheProvider.provide(), errorHandler)),
            GetZenvaVanCountsUseCase(ZenvaVanCountRepository(ZenvaVanCountsApiProvider.provide(retrofit), ZenvaVanCountCacheProvider.provide(), errorHandler)),
            GetExchangesCountsUseCase(ExchangesCountRepository(ExchangesCountApiProvider.provide(retrofit), ExchangesCountCacheProvider.provide(), errorHandler)),
            ToggleMiviNixRequestedStateUseCase(session, replies, MakeShiftApp.instance.getSharedPreferences("test", 0))
        )
    }

    @Test
    fun pickingASecondDayWhileTheFirstLoadsShowsOnlyTheSecondDaysShifts() {
        // A fresh view model per test, so no state carries over from another test.
        val viewModel = scheduleViewModel()
        // Seed: my shift tomorrow 09:00 for 8 h, the day after 13:00 for 8 h.
        viewModel.refresh(today.plusDays(1))
        // Called right after the first refresh without waiting, so the first day's load may still
        // be running when this one starts.
        viewModel.refresh(today.plusDays(2))
        // Maps the shown page to its time strings, or gives null while no Success is held.
        fun times() = ((viewModel.uiStateFlow.value.myShifts as? Resource.Success<*>)?.data as Page<*>?)?.list?.map { (it as MyShiftExpandableCardUiState).time }
        // every load (also the first day's, if it still runs) is answered well within two seconds
        repeat(100) {
            // Waits a fixed 100 rounds, about two seconds, instead of stopping at the first
            // Success, so a late first-day answer has time to arrive and would show in the
            // assertion.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Only the second day's card, 13:00 plus 8 hours, may remain; a list with the 9:00am card,
        // alone or beside it, fails.
        assertEquals(listOf("1:00pm - 9:00pm"), times())
    }
}
