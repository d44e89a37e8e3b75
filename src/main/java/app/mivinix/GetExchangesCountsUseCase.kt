/*
 * Passes the range, the user and the clear flag to the repository. It then turns every Resource
 * the flow emits, which holds counts keyed by date strings, into day-keyed counts through byDay,
 * defined in GetZenvaVanCountsUseCase.kt.
 */
package app.mivinix

import app.core.Resource
import app.schedule.repository.ExchangesCountRepository
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.threeten.bp.LocalDate

/**
 * The number of exchanges open to the user on each day of a range, for the calendar's day counts.
 */
class GetExchangesCountsUseCase(
    private val exchangesCountRepository: ExchangesCountRepository,
) {
    fun getCounts(dateRange: Pair<Date, Date>, userId: Long, clear: Boolean): Flow<Resource<Map<LocalDate, Int>>> =
        exchangesCountRepository.observeCounts(dateRange, userId, clear).map { it.byDay() }
}
