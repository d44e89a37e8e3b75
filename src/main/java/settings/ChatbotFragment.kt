/*
 * Shows the chatbot as a Compose screen inside a fragment and puts the terms dialog in front of
 * it. The view model is made lazily on first use, with the injected factory if one is set and the
 * default factory otherwise. The factory must therefore be assigned before the view model is first
 * read, either in onStart or in the first composition. The terms listener removes itself on either
 * answer, so one dialog gives one result.
 */
package settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.chatbot.TermsDialogController
import app.injection.InjectableFragment
import app.settings.TermsAcceptanceBase
import ca.zalvorio.makeshift.core.MakeShiftApp
import androidx.lifecycle.ViewModelProvider
import chatbot.ui.ChatBotScreen
import chatbot.viewmodel.ChatBotViewModel

/**
 * The chatbot entry of the main menu: ChatBotScreen over its view model. The view model comes from
 * the factory the app's component injects (its ChatBotViewModel provider), or else from the
 * fragment's default factory (the Hilt view-model map).
 */
class ChatbotFragment : InjectableFragment() {

    var viewModelFactory: ViewModelProvider.Factory? = null

    private val viewModel: ChatBotViewModel by lazy {
        // ViewModelProvider scopes the instance to this fragment, so the same view model survives
        // configuration changes.
        ViewModelProvider(this, viewModelFactory ?: defaultViewModelProviderFactory)[ChatBotViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // Dismissing the sheet leaves the screen as the back key does.
                ChatBotScreen(viewModel = viewModel, onDismiss = { requireActivity().onBackPressedDispatcher.onBackPressed() })
            }
        }

    // Terms not agreed (none accepted, or updated since): the chatbot asks first, and agreeing
    // sends the acceptance to the server, so that the next user sync keeps them agreed.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val terms = MakeShiftApp.getSettings()
        if (terms.isAgreed) return
        terms.addListener(object : TermsDialogController.Listener {
            override fun onAgree() {
                terms.removeListener(this)
                // An anonymous subclass is created here only to call acceptTerms on it.
                object : TermsAcceptanceBase() {}.acceptTerms()
            }

            override fun onDecline() {
                terms.removeListener(this)
            }
        })
        terms.showDialog(requireContext())
    }

    // The view model restores the saved log when the screen starts and saves it when it stops.
    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onStop() {
        // The view model is stopped before super.onStop, the reverse of the order used in onStart.
        viewModel.onStop()
        super.onStop()
    }
}
