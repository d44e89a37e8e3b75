/*
 * Maps each emission of the repository's string-keyed counts to day-keyed counts through byDay,
 * which the exchange counts also use. byDay rebuilds Loading and Error as the day-keyed type.
 */
package app.mivinix

import app.core.Resource
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.threeten.bp.LocalDate
import app.schedule.repository.ZenvaVanCountRepository

/**
 * The number of open shifts on each day of a range, for the calendar's day counts.
 */
class GetZenvaVanCountsUseCase(
    private val zenvaVanCountRepository: ZenvaVanCountRepository,
) {
    fun getCounts(dateRange: Pair<Date, Date>, clear: Boolean): Flow<Resource<Map<LocalDate, Int>>> =
        zenvaVanCountRepository.fetchZenvaVanCounts(dateRange, clear).map { it.byDay() }
}

/**
 * The counts keyed by day: the server's date keys (2024-03-10) read as days.
 */
internal fun Resource<Map<String, Int>>.byDay(): Resource<Map<LocalDate, Int>> = when (this) {
    is Resource.Loading -> Resource.Loading()
    is Resource.Error -> Resource.Error(error)
    is Resource.Success -> Resource.Success(data?.mapKeys { LocalDate.parse(it.key) } ?: emptyMap())
    else -> Resource.Loading()
}
