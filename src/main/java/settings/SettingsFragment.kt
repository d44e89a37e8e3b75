/*
 * Runs a settings screen for the current user: time format, language, beta opt-in, biometric
 * sign-in, coach tooltip reset, calendar sync and a list of people whose schedules are shared.
 * Shares are read from the DAO session and drawn as rows in sharesContainer, and sharedEmails
 * holds the same emails in the same sorted order, so every row added or removed must update both
 * at one index. Biometric changes go through BiometricPromptManager: the launcher registered in
 * onCreate feeds onBiometricLauncherResult, and the observed state drives handleBiometricState,
 * which writes the outcome to both the switch and AuthSessionManager. onCreate must run before
 * onCreateView, because it loads the user and registers the launcher.
 */
package settings

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.auth.AuthCapabilitiesStatus
import app.auth.AuthenticationResult
import auth.AuthSessionManager
import biometric.BiometricPromptManager
import contract.BiometricResultContract
import result.BiometricResult
import app.alert.AlertDetails
import app.dialog.DialogAction
import app.roster.ui.MessageDialogBuilder
import app.roster.util.AnalyticsTracker
import app.roster.util.AppSettings
import app.roster.util.AppUtils
import app.roster.util.PermissionHelper
import app.schedule.dialog.ScheduleDeleteDialog
import app.schedule.sync.ScheduleSharesFetcher
import schedulesync.ScheduleSyncTask
import session.SessionManager
import databinding.SettingsBinding
import ca.zalvorio.makeshift.R
import ca.zalvorio.makeshift.coach.CoachOverlayActivity
import ca.zalvorio.makeshift.core.MakeShiftApp
import ca.zalvorio.makeshift.data.ScheduleShareDao
import ca.zalvorio.makeshift.data.User
import ca.zalvorio.makeshiftcommon.i18n.Language
import dialog.fragment.AlertDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import resourceids.KeyAliasProvider

@AndroidEntryPoint
class SettingsFragment : InjectableFragment() {


    private lateinit var binding: SettingsBinding
    /**
     * Loaded in onCreate. Its email is left out of the share list and is the address that calendar
     * sync uses.
     */
    private lateinit var user: User

    /**
     * Set each time the add-share dialog is built. setupContactsAutocomplete and submitShareEmail
     * read it, so that dialog must have been shown first.
     */
    private lateinit var searchView: AutoCompleteTextView
    /**
     * Built on first use and then reused, so each later dialog's search field is attached to the
     * same helper.
     */
    private var contactsAdapter: EmailSuggestionHelper? = null
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var authenticationSessionManager: AuthSessionManager
    @Inject
    lateinit var biometricPromptManager : BiometricPromptManager
    /**
     * Assigned only when the beta switch is turned on. A dialog restored after recreation is
     * reattached through the fragment manager tag instead.
     */
    private lateinit var alertDialogFragment: AlertDialogFragment


    /**
     * Sorted emails of the rows shown. Entry i matches child i of sharesContainer, and addShareRow
     * and removeShareView depend on that match.
     */
    private val sharedEmails = ArrayList<String>()


    /**
     * One listener serves every delete button. The share id comes from the button's tag, not from
     * the listener.
     */
    private val deleteClickListener = View.OnClickListener { view -> showDeleteShareDialog(view) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        user = MakeShiftApp.instance.daoSession.userDao.load(MakeShiftApp.instance.currentUserId)
        observeBiometricState()
        registerBiometricLauncher()
        // A beta dialog restored after a configuration change gets its listener back.
        (requireActivity().supportFragmentManager.findFragmentByTag("MS_ALERT_DIALOG_FRAGMENT") as? AlertDialogFragment)
            ?.setResultListener { selectedResponse -> onAlertResponse(selectedResponse) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = SettingsBinding.inflate(inflater, container, false)
        // The label shows the language stored in the current user's push settings.
        binding.languageView.setText(User.getCurrentUser().pushSettings.language.nameResId)

        // The matching toggle is checked before any listener is attached, so setting it writes
        // nothing back to preferences.
        if (AppUtils.use24HourFormat()) binding.twentyFourHourToggle.isChecked = true
        else binding.twelveHourToggle.isChecked = true

        val preferences = KeyAliasProvider.getPreferences(MakeShiftApp.instance)
        // Only the 12-hour toggle has a listener, and its state is stored inverted, so unchecking
        // it is what selects 24-hour format.
        binding.twelveHourToggle.setOnCheckedChangeListener { button, isChecked ->
            onTimeFormatChanged(
                preferences,
                button,
                isChecked
            )
        }
        loadSharesOnFirstRun()
        binding.coachResetButton.setOnClickListener(createCoachResetListener())
        binding.calendarSyncButton.setOnClickListener(createCalendarSyncListener())
        binding.addShareButton.setOnClickListener(createAddShareListener())
        // This is set before the listener is attached, so a stored opt-in shows no beta warning
        // dialog when the view is created.
        binding.betaFeatureOptInSwitch.isChecked = sessionManager.isBetaOptedIn
        // The checked state is set later, in onResume, while this listener is attached. The
        // isPressed check in onSwitchChanged keeps that from starting authentication.
        binding.biometricSignInSwitch.setOnCheckedChangeListener(createSwitchListener(binding.biometricSignInSwitch))
        binding.betaFeatureOptInSwitch.setOnCheckedChangeListener(createSwitchListener(binding.betaFeatureOptInSwitch))
        binding.languageView.setOnClickListener(createLanguageListener())
        // When the resource flag is false the whole row is hidden. The switch is still set up
        // above.
        binding.betaFeatureOptIn.visibility = if (resources.getBoolean(R.bool.enable_beta_features)) View.VISIBLE else View.GONE
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view starts with an empty container, so the list is cleared to keep it
        // matched to the rows.
        sharedEmails.clear()
    }

    override fun onResume() {
        super.onResume()
        // Shows the stored sign-in flag again each time the screen returns. This programmatic
        // change does not start a prompt.
        binding.biometricSignInSwitch.isChecked = authenticationSessionManager.isSignInEnabled
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 777 is the request code passed from onSearchFocusChange. Autocomplete is set up only if
        // the first, and only requested, permission was granted.
        if (requestCode == 777) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setupContactsAutocomplete()
            }
        }
    }

    private fun submitShareEmail(view: AutoCompleteTextView?) {
        // The field is emptied at once, whatever path follows.
        val newShareEmail = view?.text.toString()
        view?.setText("")
        if (newShareEmail.isNotEmpty()) {
            // Counts local shares with this exact email. A match means a row already exists, so
            // the user is asked to confirm a download instead of getting a new row.
            val countExistingShares =
                MakeShiftApp.instance.daoSession.scheduleShareDao.queryBuilder()
                    .where(ScheduleShareDao.Properties.Email.eq(newShareEmail)).count()
            if (countExistingShares > 0) {
                val builder = MessageDialogBuilder(context)
                builder.setTitle(requireContext().getString(R.string.dlg_download_schedule_title))
                builder.setMessage(requireContext().getString(R.string.dlg_download_schedule_msg))
                builder.setPositiveButton(R.string.dlg_download_schedule_btn_label) { dialog, id ->
                    onConfirmShareDialog(newShareEmail, dialog, id)
                }
                builder.setNegativeButton(android.R.string.cancel, null)
                builder.create().show()
            } else {
                // A new email is synced, and its row appears only once the task calls
                // onRetryRequired.
                syncScheduleShare(newShareEmail)
            }

        }

    }

    private fun onConfirmShareDialog(newShareEmail: String, dialog: DialogInterface, id: Int) {
        dialog.dismiss()
        // Passes true so the sync does not add a second row for an email that is already listed.
        syncScheduleShare(newShareEmail, true)
    }

    private fun showAddShareDialog(addShareButton: View) {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.dlg_add_share_title)

        val inflater = requireActivity().layoutInflater
        // Inflated with no parent because the dialog takes ownership of the view through setView.
        val dialogView = inflater.inflate(R.layout.view_dialog_add_share, null)
        searchView = dialogView.findViewById(R.id.search_view)
        builder.setView(dialogView)

        val checkText = getString(R.string.btn_ok)
        builder.setPositiveButton(checkText) { dialog, which -> onAddShareDialogConfirm(dialog, which) }

        val cancelText = getString(android.R.string.cancel)
        builder.setNegativeButton(cancelText, null)

        builder.setOnDismissListener { dialog -> onAddShareDialogDismiss(dialog) }

        builder.create().show()
        // The search field is set up after show(), when the dialog's views exist.
        configureSearchView(searchView)
    }

    private fun onAddShareDialogConfirm(dialog: DialogInterface, which: Int) {
        submitShareEmail(searchView)
    }

    private fun onAddShareDialogDismiss(dialog: DialogInterface) {}

    /**
     * Looks the email up again after a sync. An empty result adds nothing, and several matches use
     * the first id.
     */
    private fun addShareRowIfPresent(newShareEmail: String) {
        val list = MakeShiftApp.instance.daoSession.scheduleShareDao.queryBuilder()
            .where(ScheduleShareDao.Properties.Email.eq(newShareEmail)).list()
        if (list != null && list.size > 0) {
            addShareRow(newShareEmail, list[0].id.toInt())
        }
    }

    /**
     * Inserts at the first position whose email is greater than or equal to the new one, using
     * case-sensitive string order. Example: with [amy, cam] and "bob", "bob" is greater than "amy"
     * and less than "cam", so the index is 1 and the result is [amy, bob, cam]. An equal email
     * goes before its duplicate.
     */
    private fun addShareRow(newShareEmail: String, id: Int) {
        val inflater = requireActivity().layoutInflater
        val shareView: LinearLayout =
            inflater.inflate(R.layout.item_shared_user, null) as LinearLayout
        val emailView = shareView.findViewById<TextView>(R.id.shared_user_email)
        emailView.text = newShareEmail
        val deleteButton = shareView.findViewById<ImageView>(R.id.shared_user_delete)
        deleteButton.setOnClickListener(deleteClickListener)
        // The id is stored as an Int, because showDeleteShareDialog casts the tag back to Int.
        deleteButton.tag = id
        // Shown when any row is added. removeShareView hides it again once the list is empty.
        binding.sharesContainer.visibility = View.VISIBLE
        var index = sharedEmails.size
        for (i in sharedEmails.indices) {
            if (newShareEmail.compareTo(sharedEmails[i]) <= 0) {
                index = i
                break
            }
        }
        // The view and the email go in at the same index, which keeps the container and the list
        // matched.
        binding.sharesContainer.addView(shareView, index)
        sharedEmails.add(index, newShareEmail)
    }

    private fun addAllShareRows() {
        val scheduleShares = MakeShiftApp.instance.daoSession.scheduleShareDao.loadAll()
        for (share in scheduleShares) {
            val email = share.email
            if (email != user.email) {
                addShareRow(share.email, share.id.toInt())
            }
        }
    }

    /**
     * Only reads HAS_DOWNLOADED_SCHEDULE_SHARES. When it is true the rows come straight from the
     * local store with no fetch.
     */
    private fun loadSharesOnFirstRun() {
        val preferences = KeyAliasProvider.getPreferences(MakeShiftApp.instance)
        val hasScheduleSharesDownloaded =
            preferences.getBoolean("HAS_DOWNLOADED_SCHEDULE_SHARES", false)
        if (hasScheduleSharesDownloaded) {
            addAllShareRows()
        } else {
            // Network errors and toasts are suppressed for this background fetch. The rows are
            // built when the fetcher calls onRetryRequired, before the base behaviour runs.
            object : ScheduleSharesFetcher() {
                override fun showNetworkError() = Unit
                override fun onRetryRequired() {
                    addAllShareRows()
                    super.onRetryRequired()
                }

                override fun shouldShowToast(): Boolean {
                    return false
                }
            }.fetchScheduleShares()
        }
    }

    private fun createLanguageListener(): View.OnClickListener {
        return View.OnClickListener { v -> showLanguagePicker(v) }
    }

    private fun showLanguagePicker(languageView: View) {
        val dialog = LanguagePickerDialog.newInstance()
        dialog.setOnLanguageSelected { selectedLanguage ->
            onLanguageSelected(
                selectedLanguage
            )
        }
        dialog.show(requireActivity().supportFragmentManager, dialog.javaClass.name)
    }

    private fun onLanguageSelected(selectedLanguage: Language) {
        // The label changes at once, before the language task sends the new code.
        binding.languageView.setText(selectedLanguage.nameResId)
        LanguageUpdateTask(selectedLanguage.code, User.getCurrentUser().pushSettings, MakeShiftApp.instance.daoSession.pushSettingsDao, requireActivity())
            .submitLanguage()
    }

    /**
     * alreadyAdded is false by default, so the hook adds a row. Callers that already show the row
     * pass true.
     */
    private fun syncScheduleShare(newShareEmail: String, alreadyAdded: Boolean = false) {
        object : ScheduleSyncTask(newShareEmail, activity) {
            override fun onRetryRequired() {
                if (!alreadyAdded) addShareRowIfPresent(newShareEmail)
                super.onRetryRequired()
            }
        }.start()
    }

    private fun createAddShareListener(): View.OnClickListener {
        return View.OnClickListener { v -> showAddShareDialog(v) }
    }

    private fun createCalendarSyncListener(): View.OnClickListener {
        return View.OnClickListener { v -> launchCalendarSync(v) }
    }

    private fun launchCalendarSync(calendarSyncButton: View) {
        val email = user.email
        // Syncs the signed-in user's own email and logs an analytics event with no check of the
        // result.
        ScheduleSyncTask(email, activity).start()
        AnalyticsTracker.logEvent("calendar_sync")
    }

    /**
     * Sign-in is turned on only when the status reports a secure lock screen. Otherwise nothing
     * changes.
     */
    private fun handleBiometricResult(results: AuthCapabilitiesStatus) {
        if(results.secureLockScreenEnabled) enableBiometricSignIn()
    }

    /**
     * The message goes to the prompt manager, and both the switch and the stored flag are turned
     * off so they match.
     */
    private fun disableBiometricWithMessage(message: String) {
        biometricPromptManager.disable(message)
        binding.biometricSignInSwitch.isChecked = false
        authenticationSessionManager.setSignInEnabled(false)
    }

    private fun observeBiometricState() {
        // Observed with the fragment as lifecycle owner, from onCreate, so updates start before
        // any view is built.
        biometricPromptManager.state.observe(this) {
            handleBiometricState(it)
        }
    }

    private fun handleBiometricState(state: AuthenticationResult) {
        // Success turns sign-in on. Error, Idle and Unknown turn it off with a message.
        // Pending, Locked and Cancelled show the stored setting again and reset the manager.
        when(state) {
            is AuthenticationResult.Success -> {
                enableBiometricSignIn()
            }
            is AuthenticationResult.AuthenticationError -> {
                disableBiometricWithMessage(state.error)
            }
            is AuthenticationResult.Idle -> {
              disableBiometricWithMessage(getString(R.string.message_biometric_unsupported))
            }
            is AuthenticationResult.Unknown -> {
                disableBiometricWithMessage(getString(R.string.message_biometric_unknown_state))
            }
            is AuthenticationResult.Pending, is AuthenticationResult.Locked, is AuthenticationResult.Cancelled -> {
                binding.biometricSignInSwitch.isChecked = authenticationSessionManager.isSignInEnabled
                biometricPromptManager.reset()
            }
            else -> throw IllegalStateException("Unexpected biometric result")
        }
    }

    private fun registerBiometricLauncher() {
        // registerForActivityResult must be called before the fragment is started, which is why
        // this runs from onCreate.
        biometricPromptManager.setActivityLauncher(registerForActivityResult(BiometricResultContract()) {
            result -> onBiometricLauncherResult(result)
        })

    }

    private fun onBiometricLauncherResult(result: BiometricResult) {
        // The status is read before branching, so both handling paths use the same snapshot.
        val results = biometricPromptManager.status
        // Code 1 starts authentication again, codes 0 and 2 both check the lock-screen status, and
        // any other code is ignored.
        when (result.resultCode) {
            0 ->  handleBiometricResult(results)
            1 -> biometricPromptManager.authenticate()
            2 -> handleBiometricResult(results)
        }
    }

    private fun showDeleteShareDialog(deleteButton: View) {
        val builder = MessageDialogBuilder(context)
        // This is the share id that addShareRow put in the tag.
        val id = deleteButton.tag as Int
        builder.setTitle(MakeShiftApp.instance.getString(R.string.lbl_delete_schedule))
        builder.setPositiveButton(R.string.lbl_delete_schedule) { dialog, eventId -> onDeleteShareConfirmed(id, deleteButton, dialog, eventId) }
        builder.setNegativeButton(android.R.string.cancel, null)
        val inflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.view_dialog_delete_share, null) as LinearLayout
        // The dialog content is the inflated delete layout. showAnchored returns the builder that
        // is then shown.
        val builderDecorated = builder.showAnchored(dialogView)
        builderDecorated.show()
    }

    private fun onDeleteShareConfirmed(id: Int, deleteButton: View, dialog: DialogInterface, eventId: Int) {
        dialog.dismiss()
        // The row is removed only when the delete dialog calls onRetryRequired. Until then the
        // list is unchanged.
        object : ScheduleDeleteDialog(id, activity) {
            override fun onRetryRequired() {
                removeShareView(deleteButton)
                super.onRetryRequired()
            }
        }.requestDelete()
    }

    private fun enableBiometricSignIn() {
        binding.biometricSignInSwitch.isChecked = true
        authenticationSessionManager.setSignInEnabled(true)

        // Remembered sign-in is also set, but only when a beta opt-in state has been recorded.
        if(sessionManager.betaOptInState != null) authenticationSessionManager.setSignInRemembered(true)
    }


    private fun onTimeFormatChanged(
        preferences: SharedPreferences,
        twentyFourHourToggle: CompoundButton,
        isChecked: Boolean,
    ) {
        // The flag is the inverse of the 12-hour toggle and is written both to preferences and to
        // the session.
        preferences.edit().putBoolean("USE_24_HOUR_FORMAT", !isChecked).apply()
        sessionManager.setUse24HourFormat(!isChecked)
    }

    private fun createSwitchListener(
        settingSwitch: SwitchCompat
    ): CompoundButton.OnCheckedChangeListener {
        return CompoundButton.OnCheckedChangeListener { v, isChecked ->
            onSwitchChanged(
                settingSwitch,
                v,
                isChecked
            )
        }
    }

    /**
     * Dispatches on the switch passed to createSwitchListener, not on the button that fired.
     */
    private fun onSwitchChanged(settingSwitch: SwitchCompat, v: CompoundButton, isChecked: Boolean) {
        when (settingSwitch.id) {
            R.id.beta_feature_opt_in_switch -> {
                // Turning beta off saves at once with no dialog. Turning it on leaves the switch
                // checked and saves nothing until onAlertResponse gets the user's answer.
                if(!binding.betaFeatureOptInSwitch.isChecked) {
                    sessionManager.setBetaOptIn(binding.betaFeatureOptInSwitch.isChecked)
                    return
                }
                alertDialogFragment = AlertDialogFragment()
                val args = Bundle()
                val title = getString(R.string.lbl_beta)
                val message = getString(R.string.beta_feature_warning)
                val positive = getString(R.string.beta_opt_in)
                val negative = getString(R.string.beta_opt_out)

                val alert = AlertDetails(title, message, positive, negative)
                args.putParcelable(AlertDialogFragment.getAlertStateKey(), alert)

                alertDialogFragment.setResultListener {selectedResponse -> onAlertResponse(selectedResponse) }

                alertDialogFragment.setArguments(args)
                alertDialogFragment.show(requireActivity().supportFragmentManager, "MS_ALERT_DIALOG_FRAGMENT")
            }
            R.id.biometric_signin_switch -> {
                // Only a change the user makes by touch counts. Changes from onResume,
                // enableBiometricSignIn or handleBiometricState return here.
                if (!settingSwitch.isPressed) return
                setBiometricEnabled(isChecked)
            }
            else -> {}
        }
    }

    private fun onAlertResponse(selectedResponse: DialogAction) {
        // Dismiss unchecks the switch, which runs onSwitchChanged again and saves false there. The
        // next line saves the same value. Confirm on an already checked switch fires no listener.
        binding.betaFeatureOptInSwitch.isChecked = when(selectedResponse) {
            DialogAction.CONFIRM -> true
            DialogAction.DISMISS -> false
        }
        sessionManager.setBetaOptIn(binding.betaFeatureOptInSwitch.isChecked)

        // Singletons are reset and a schedule reload is flagged after any answer, even if the
        // opt-in did not change.
        AppSettings.resetSingletons()

        PreferenceManager.getDefaultSharedPreferences(MakeShiftApp.instance)
            .edit().putBoolean("SCHEDULE_NEEDS_RELOAD", true).apply()
    }

    private fun setBiometricEnabled(isChecked: Boolean) {
        // Turning on only starts authentication. The switch and stored flag are updated later, by
        // handleBiometricState.
        if(isChecked) biometricPromptManager.authenticate()
        else {
            binding.biometricSignInSwitch.isChecked = false
            authenticationSessionManager.setSignInEnabled(false)
        }
    }

    private fun removeShareView(view: View) {
        // The delete button sits directly in the row, and the row sits directly in
        // sharesContainer.
        val sharedUserView = view.parent as ViewGroup
        val emailView = sharedUserView.findViewById<TextView>(R.id.shared_user_email)
        val email = emailView.text.toString()
        (sharedUserView.parent as ViewGroup).removeView(sharedUserView)
        // The list position is found by matching the row's email text, because rows and list share
        // one order.
        var index = 0
        for (i in 0 until sharedEmails.size) {
            if (sharedEmails[i] == email) {
                index = i
                break
            }
        }
        sharedEmails.removeAt(index)
        // The container is hidden only when no shares are left.
        if (sharedEmails.size == 0) {
            binding.sharesContainer.visibility = View.GONE
        }
    }

    /**
     * Create a listener that resets the coach overlays and tooltip counters
     *
     * @return coach reset listener
     */
    private fun createCoachResetListener(): View.OnClickListener {
        return View.OnClickListener { view -> resetCoachTooltips(view) }
    }

    private fun resetCoachTooltips(coachResetButton: View) {
        // Every coach overlay key is reset to false in that preferences file, one apply per key.
        val sharedPreferences = requireActivity().getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE)
        for (key in CoachOverlayActivity.CoachOverlayKey.values()) {
            sharedPreferences?.edit()?.putBoolean(key.name, false)?.apply()
        }
        // Tooltip counters
        KeyAliasProvider.getPreferences(requireActivity()).edit()
            .putInt("tooltip counter bid accept", 0)
            .putInt("tooltip counter bid offer", 0)
            .putInt("tooltip counter unavailable day", 0)
            .putInt("tooltip counter timeoff request", 0)
            .apply()

        // Confirms the reset with a short toast in the host activity.
        Toast.makeText(activity, R.string.message_overlay_reset, Toast.LENGTH_SHORT).show()

    }

    // region contacts

    private fun setupContactsAutocomplete() {
        // The helper is created once, and each call attaches it to the current search field.
        if (contactsAdapter == null) {
            contactsAdapter = EmailSuggestionHelper(requireContext())
        }
        contactsAdapter?.attachTo(searchView)
    }


    private fun configureSearchView(searchView: AutoCompleteTextView) {
        if (context == null) return
        // A threshold of 1 shows suggestions after a single typed character.
        searchView.threshold = 1
        searchView.setOnKeyListener { view, keyCode, keyEvent ->
            onSearchKey(
                searchView,
                view,
                keyCode,
                keyEvent
            )
        }
        searchView.setOnItemClickListener { adapterView, view, position, id ->
            onSuggestionClick(
                searchView,
                adapterView,
                view,
                position,
                id
            )
        }
        searchView.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus -> onSearchFocusChange(searchView, view, hasFocus) }


        val readContactsPermission =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS)
        // If contacts permission is already granted, autocomplete is attached now. Otherwise it
        // waits for the field to gain focus.
        if (readContactsPermission == PackageManager.PERMISSION_GRANTED)
            setupContactsAutocomplete()

    }

    private fun onSearchKey(
        searchView: AutoCompleteTextView,
        view: View,
        keyCode: Int,
        keyEvent: KeyEvent,
    ): Boolean {
        // Enter on key down hides the keyboard and submits. Returning false lets the event
        // continue to the default handling.
        if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(searchView.windowToken, 0)
            submitShareEmail(searchView)
        }
        return false
    }

    private fun onSuggestionClick(
        searchView: AutoCompleteTextView,
        adapterView: AdapterView<*>?,
        view: View,
        position: Int,
        id: Long,
    ) {
        // After a suggestion is picked, a maximum threshold stops the dropdown from reopening. The
        // next dialog sets it back to 1 in configureSearchView.
        searchView.threshold = Int.MAX_VALUE
    }

    private fun onSearchFocusChange(searchView: AutoCompleteTextView, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // When the helper returns true, autocomplete is set up at once. Otherwise a grant
            // reported to onRequestPermissionsResult with code 777 sets it up there.
            if (
                PermissionHelper.requestMissingPermissions(
                    this, arrayOf<String?>(Manifest.permission.READ_CONTACTS),
                    777))
            setupContactsAutocomplete()

        } else {
            // Losing focus hides the soft keyboard for the search field's window.
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(searchView.windowToken, 0)
        }
    }

    companion object
}
