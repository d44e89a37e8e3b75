/*
 * getDropdownOptions lists every ShiftTab value in declaration order and builds a new list on each
 * call.
 */
package scheduleui

import androidx.lifecycle.ViewModel
import app.calendar.ShiftTab
import session.SessionManager

/**
 * The schedule header's view model: the tabs offered in its dropdown.
 */
class DayViewModel(
    private val sessionManager: SessionManager,
) : ViewModel() {
    fun getDropdownOptions(): List<ShiftTab> = ShiftTab.values().toList()
}
