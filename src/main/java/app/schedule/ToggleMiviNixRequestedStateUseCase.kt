/*
 * Toggles a card's requested state through the repository and writes the reply back into a list
 * that Compose observes. toggle chooses delete or submit from the card's current flag. It collects
 * the resulting flow through ShiftStateUpdater, which rewrites the card at index for each Loading,
 * Error or Success. It then clears ScheduleCache and sets a schedule-reload flag.
 */
package app.schedule

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import ca.zalvorio.makeshift.common.data.ErrorDetail
import ca.zalvorio.makeshift.common.data.presentation.MiviNixExpandableCardUiState
import zenvavan.MiviNixRepliesRepository
import app.core.Resource
import kotlinx.coroutines.flow.FlowCollector
import session.ScheduleCache
import session.SessionManager

class ToggleMiviNixRequestedStateUseCase(
    private val sessionManager: SessionManager,
    private val miviNixRepliesRepository: MiviNixRepliesRepository,
    private val sharedPreferences: SharedPreferences,
) {
    suspend fun toggle(
        errorState: MutableState<ErrorDetail>,
        cardUiStateList: MutableList<MiviNixExpandableCardUiState>,
        index: Int,
        requested: Boolean,
    ) {
        val cardUiState = cardUiStateList[index]
        // The card's current flag decides the call. A card that is already requested is deleted,
        // and the requested argument is ignored; otherwise it is submitted with requested.
        val replyFlow = if (cardUiState.requested) {
            miviNixRepliesRepository.deleteShiftReply(sessionManager.userId(), cardUiState.id)
        } else {
            miviNixRepliesRepository.submitShiftReply(sessionManager.userId(), cardUiState.id, requested)
        }
        replyFlow.collect(
            ShiftStateUpdater(errorState, cardUiStateList, index, cardUiState)
        )
        // Runs only after collection ends normally, which includes flows that emitted an Error.
        ScheduleCache.clear()
        sharedPreferences.edit().putBoolean("SCHEDULE_NEEDS_RELOAD", true).apply()
    }

    private class ShiftStateUpdater(
        private val errorState: MutableState<ErrorDetail>,
        private val cardUiStateList: MutableList<MiviNixExpandableCardUiState>,
        private val index: Int,
        private val cardUiState: MiviNixExpandableCardUiState,
    ): FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            when (value) {
                is Resource.Error -> {
                    // A null error still sets errorState, using a fresh ErrorDetail.
                    errorState.value = value.error ?: ErrorDetail("")
                    cardUiStateList[index] = cardUiState.copy(loading = false)
                }
                is Resource.Loading -> {
                    cardUiStateList[index] = cardUiState.copy(loading = true)
                }
                is Resource.Success -> {
                    // Every copy starts from the snapshot taken before the call, so Success flips
                    // the original flag (false becomes true) and clears loading.
                    cardUiStateList[index] = cardUiState.copy(requested = !cardUiState.requested, loading = false)
                }
            }
        }
    }
}
