/*
 * Hands the request to the repository unchanged. Unlike the exchange and open-shift use cases it
 * applies no byDay step, because fetchCounts already yields counts keyed by LocalDate.
 */
package app.mivinix

import app.core.Resource
import app.schedule.repository.ShiftsCountRepository
import java.util.Date
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDate

/**
 * The number of the user's shifts on each day of a range, for the calendar's day counts.
 */
class GetMyShiftsCountsUseCase(
    private val shiftsCountRepository: ShiftsCountRepository,
) {
    fun getCounts(userId: Long, dateRange: Pair<Date, Date>, clear: Boolean): Flow<Resource<Map<LocalDate, Int>>> =
        shiftsCountRepository.fetchCounts(userId, dateRange, clear)
}
