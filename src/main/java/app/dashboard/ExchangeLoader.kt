package app.dashboard

import app.core.Resource
import app.dashboard.repository.DepartmentRepository
import app.dashboard.repository.ExchangeRepository
import app.mapper.ExchangeDetailMapper
import app.model.ExchangeUiState
import ca.zalvorio.makeshift.common.model.domain.Department
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.util.Date

/**
 * Loads shift exchange data for the dashboard.
 *
 * Encapsulates the exchange-specific loading logic:
 * 1. Fetch exchanges for the current date
 * 2. Map each exchange with its department to a UI display item
 */
class ExchangeLoader(
    private val exchangeRepository: ExchangeRepository,
    private val exchangeUiMapper: ExchangeDetailMapper,
    private val departmentRepository: DepartmentRepository
) {

    /**
     * Fetches departments, then fetches and maps shift exchanges, emitting the first mapped result.
     */
    suspend fun fetchDepartmentsFlow(userId: Long, count: Int): Flow<Resource<List<ExchangeUiState>>> {
        return flow {
            // Each department emission is handled on its own. Every Success starts a new exchange
            // query, so collectors may receive several results in sequence.
            departmentRepository.fetchDepartments().collect { result ->
                when (result) {
                    is Resource.Error -> emit(Resource.Error(result.error))
                    is Resource.Loading -> emit(Resource.Loading())
                    is Resource.Success -> {
                        val departments = result.data
                        if (departments != null) {
                            // Only the first result (Success or Error) of the exchange flow is
                            // taken; its Loading is skipped, and later updates are not collected.
                            emit(buildExchangeFlow(userId, departments, count).first { it !is Resource.Loading })
                        } else {
                            // Null departments become an empty Success rather than an error.
                            emit(Resource.Success(emptyList()))
                        }
                    }
                }
            }
        }
    }

    /**
     * Exchanges whose department is not in [departments] are left out.
     */
    private suspend fun buildExchangeFlow(
        userId: Long,
        departments: List<Department>,
        count: Int
    ): Flow<Resource<List<ExchangeUiState>>> {
        return flow {
            // Date() is evaluated at collection time, so the query uses the date when this flow is
            // collected.
            exchangeRepository
                .observeExchanges(Date(), 0, count)
                .collect { result ->
                    when (result) {
                        is Resource.Error -> emit(Resource.Error(result.error))
                        is Resource.Loading -> emit(Resource.Loading())
                        is Resource.Success -> {
                            val exchanges = result.data
                            // Each exchange costs a linear scan of the department list. For
                            // example, 30 exchanges against 5 departments is up to 150 id checks.
                            val mapped = exchanges?.mapNotNull { exchange ->
                                departments.find { it.id == exchange.departmentId }?.let { department ->
                                    exchangeUiMapper.toDisplayItem(Pair(exchange, department))
                                }
                            }
                            // A null exchange list is emitted as Success(null), not as an empty
                            // list.
                            emit(Resource.Success(mapped))
                        }
                    }
                }
        }
    }

}
