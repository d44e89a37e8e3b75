/*
 * Builds a ScheduleViewModel from real providers, repositories, mappers and use cases, all sharing
 * one Retrofit client aimed at a local StubServer. The test refreshes the model for tomorrow and
 * polls until its myShifts state is Resource.Success. It then composes SelectAllItem in a
 * LazyColumn and searches the resulting tree. The item gets a snapshot of the UI state, a
 * test-owned expanded flag and the view model. The test checks the count badge, that the shift's
 * hours stay hidden while closed, and that clicking the header opens the section and starts a
 * refresh.
 */
package calendar.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeHosts
import api.ApiService
import api.AuthInterceptor
import app.chatbot.ResourceHelper
import app.core.Resource
import app.di2.ExchangesApiProvider
import app.di2.ExchangesCacheProvider
import app.di2.ExchangesCountApiProvider
import app.di2.ExchangesCountCacheProvider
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
import app.mivinix.ExchangeListUseCase
import app.mivinix.GetExchangesCountsUseCase
import app.mivinix.GetMyShiftsCountsUseCase
import app.mivinix.GetZenvaVanCountsUseCase
import app.mivinix.MiviNixPager
import app.mivinix.PeopleWorkingCards
import app.mivinix.QualeMexLoader
import app.qualemex.MiviNixCardMapper
import app.schedule.ToggleMiviNixRequestedStateUseCase
import app.schedule.mapper.DepartmentMapper
import app.schedule.mapper.ExchangeCardMapper
import app.schedule.mapper.ExchangeMapper
import app.schedule.mapper.MiviNixMapper
import app.schedule.mapper.MyQualeMexMapper
import app.schedule.mapper.PeopleWorkingCardMapper
import app.schedule.mapper.ShiftMapper
import app.schedule.repository.DepartmentRepository
import app.schedule.repository.ExchangeRepository
import app.schedule.repository.ExchangesCountRepository
import app.schedule.repository.MiviNixRepository
import app.schedule.repository.PeopleWorkingRepository
import app.schedule.repository.ShiftRepository
import app.schedule.repository.ShiftsCountRepository
import app.schedule.repository.ZenvaVanCountRepository
import ca.zalvorio.makeshift.core.MakeShiftApp
import errors.ErrorHandler
import java.nio.file.Path
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import schedule.ui.ScheduleViewModel
import session.ScheduleCache
import session.SignedInMain
import stub.server.StubServer
import zenvavan.MiviNixRepliesRepository

/** The schedule's "My shifts" section for tomorrow (count badge, closed body, header toggle), loaded by ScheduleViewModel (as AppComponent builds it) from the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SelectAllItemTest {
    /**
     * Started as the instance is built; JUnit builds a new instance per test, so each test gets
     * its own server, and tearDown stops it to free the port.
     */
    private val server = StubServer.start(8765, Path.of("stubs/server/seed.json"))

    @After
    fun tearDown() {
        server.stop()
    }

    private fun viewModel(): ScheduleViewModel {
        val session = MakeShiftApp.getSessionManager()
        // Signs in before any repository is built or any request is sent.
        SignedInMain.signIn()
        val errorHandler = ErrorHandler(MakeShiftApp.instance)
        // This one Retrofit instance feeds every provider below, so every API goes through the
        // same client with the AuthInterceptor reading this session.
        val retrofit = RetrofitProvider.provide(HttpClientProvider.provide(OkHttpClient(), AuthInterceptor(session), session), session)
        val resources = ResourceHelper(MakeShiftApp.instance)
        // Built once and shared by MiviNixPager and the toggle use case, so both work on the same
        // replies repository.
        val replies = MiviNixRepliesRepository(retrofit.create(ApiService::class.java), errorHandler, ScheduleCache)
        // A local function, so each use case gets its own DepartmentRepository instance rather
        // than a shared one.
        fun departments() = DepartmentRepository(ShiftsApiProvider.provide(retrofit), UserCacheProvider.provide(), errorHandler, DepartmentMapper())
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
    fun myShiftsSectionShowsTheCountAndItsHeaderToggles() {
        // Fixing the zone keeps "tomorrow" the same date whatever the machine's default zone is.
        val tomorrow = LocalDate.now(ZoneId.of("America/Toronto")).plusDays(1)
        val vm = viewModel()
        vm.refresh(tomorrow)
        // The loop polls for up to 10 seconds, idling the main looper and sleeping 20 ms so both
        // background responses and posted main-thread work advance. A timeout does not fail here;
        // the assertions below fail instead.
        val deadline = System.currentTimeMillis() + 10_000
        while (vm.uiStateFlow.value.myShifts !is Resource.Success<*> && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Owned by the test so it can read the value after the header click.
        val expanded = mutableStateOf(false)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // remember captures the flow's value once at first composition, so the item sees the
            // state loaded above and not later emissions.
            val uiState = remember { mutableStateOf(vm.uiStateFlow.value) }
            LazyColumn {
                item { SelectAllItem(uiState, expanded, vm, tomorrow, mutableSetOf()) }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val tree = ComposeHosts.of(activity)
        // Seed: my one shift tomorrow, 09:00 for 8 h; the section starts closed.
        assertNotNull(tree.findText("1"))
        // The shift's hours exist in the data but must not be composed while the section is
        // closed.
        assertNull(tree.findText("9:00am - 5:00pm"))

        // The header is found by its localized title, so the click goes through the same text the
        // user sees.
        tree.findClickableWithText(MakeShiftApp.instance.getString(scheduleres.CalendarStrings.myShiftsTitle))!!.click()
        shadowOf(Looper.getMainLooper()).idle()
        // The header hands the toggle to the section's state and asks the view model for a refresh.
        assertTrue(expanded.value)
        // Checked right after idling, before the refresh completes, so it shows the click started
        // a refresh.
        assertTrue(vm.refreshing.value)
    }
}
