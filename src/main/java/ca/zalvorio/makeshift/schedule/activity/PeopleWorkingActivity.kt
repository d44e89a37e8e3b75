/*
 * Shows the people-working screen for one date: onCreate reads a LocalDate from the launching
 * intent, passes it to the view model, then composes the screen in AppTheme with that model.
 */
package ca.zalvorio.makeshift.schedule.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import org.threeten.bp.LocalDate
import calendar.ui.PeopleWorkingScreen
import theme.AppTheme
import schedule.ui.ScheduleViewModel2 as PeopleWorkingViewModel

class PeopleWorkingActivity : BaseActivity() {
    private val viewModel: PeopleWorkingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The launching intent must carry a LocalDate under "date"; a missing or different extra
        // makes this cast throw.
        val date = intent.getSerializableExtra("date") as LocalDate
        // The date is set before setContent, so the first composition already sees it.
        viewModel.setDate(date)

        setContent {
            AppTheme {
                PeopleWorkingScreen(peopleWorkingViewModel = viewModel)
            }
        }
    }
}
