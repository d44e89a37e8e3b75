/*
 * Hosts the Compose schedule screen in a new ComposeView created on each onCreateView. It passes
 * the screen two view models that the activity's factory builds but this fragment owns.
 */
package shifts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import calendar.ui.ScheduleScreenKt
import schedule.ui.ListViewModel
import schedule.ui.ScheduleViewModel

/**
 * The schedule on tablets: the Compose schedule screen (tabs, calendar and list modes) in a
 * ComposeView.
 */
class ShiftFragment : Fragment() {
    // The view models come from the activity's factory, which builds them from the app graph.
    private val scheduleViewModel: ScheduleViewModel by viewModels(
        factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    /**
     * by viewModels() scopes both models to this fragment, so they are cleared with it and are not
     * shared with the activity or with other fragments, even though the activity's factory builds
     * them.
     */
    private val listViewModel: ListViewModel by viewModels(
        factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    // The screen's own viewModel() calls take this fragment as owner: the same factory serves them.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // Called with the current composer and a changed flag of 0, so no argument is
                // marked as known to be unchanged.
                ScheduleScreenKt.ScheduleScreenContainer(scheduleViewModel, listViewModel, currentComposer, 0)
            }
        }
}
