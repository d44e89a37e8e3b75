/*
 * Shows a break-request agreement that the user signs with initials and then submits, approves or
 * closes. AgreementScreen holds the screen-local state (signature, dialog flag, checkbox flag,
 * status message) and shares it with the annotated agreement text, the initials dialog and the
 * top-bar button. BreakViewModel holds the loaded agreement and carries out every action. When the
 * screen opens, a positive requestId loads that request; otherwise the view model is closed. Until
 * agreementState is non-null, a spinner is shown and the top bar has no action button.
 */
package app.alriren.ui

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.alertdialog.AlertDialogs
import app.timeclock.R
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AgreementScreen(
	modifier: Modifier = Modifier,
	isAdmin: Boolean,
	isApprover: Boolean,
	requestId: Long,
	agreementId: Long,
	employeeName: String,
	departmentName: String,
	breakDateFirst: String,
	breakDateSecond: String
) {
	val context = LocalContext.current
	// The cast throws if LocalContext is not an Activity; the back button and both error-dialog
	// callbacks need the Activity to finish it.
	val activity = context as Activity
	// An empty signature means not yet signed; while it is empty, TopBarActions hides the button
	// for new, requested and approved agreements.
	val signature = remember { mutableStateOf("") }
	val showDialog = remember { mutableStateOf(false) }
	val viewModel: BreakViewModel = viewModel()
	val isChecked = remember {
		mutableStateOf(false)
	}
	val statusMessage = remember {
		mutableStateOf("")
	}
	// Keyed on both ids, so a change to either one reruns the effect; a requestId of 0 or below
	// closes the view model instead of loading.
	LaunchedEffect(agreementId, requestId) {
		if (requestId > 0) {
			viewModel.loadRequest(requestId)
		} else {
			viewModel.close()
		}
	}
	// Both submitting initials and dismissing set showDialog back to false, so the dialog leaves
	// composition after either one.
	if (showDialog.value) {
		EnterInitialsDialogKt.EnterInitialsDialog(
			onSubmitRequest(showDialog, signature, statusMessage, viewModel, isChecked, breakDateFirst, breakDateSecond),
			{ hideDialog(showDialog)}, currentComposer, 0
		)
	}
	// Both callbacks finish the activity, so either response to an error closes the whole screen.
	AlertDialogs.errorDialog(
		viewModel.collectError,
		{ onCancelClicked(activity) },
		{ onDismissClicked(activity) }, currentComposer, 0, 0)
	Scaffold(
		topBar = {
			TopAppBar(
				title = {
					Text(
						text = stringResource(id = R.string.agreement_title),
						color = Color.White, fontSize = 20.sp
					)
				},
				navigationIcon = {
					TextButton(
						onClick = {
							finishActivity(activity)
						},
						content = {
							Icon(
								imageVector = Icons.AutoMirrored.Default.ArrowBack,
								contentDescription = "Menu",
								tint = Color.White
							)
						}
					)
				},
				actions = {
					TopBarActions(viewModel, requestId, signature, agreementId, isChecked, isAdmin, isApprover, employeeName, departmentName, breakDateFirst, breakDateSecond)
				},
				colors = TopAppBarDefaults.topAppBarColors(
					containerColor = Color(0xFF48C2DA),
					titleContentColor = Color.White,
				)
			)
		}) { innerPadding ->
		Column(
			modifier = modifier
				.padding(innerPadding)
				.padding(8.dp)
				.verticalScroll(rememberScrollState())
		) {
			// Reading agreementState here recomposes the column when the agreement arrives; null
			// is treated as still loading.
			val agreement = viewModel.agreementState.value
			if (agreement == null) {
				Box(
					modifier = Modifier
						.fillMaxWidth(), contentAlignment = Alignment.Center) {
					CircularProgressIndicator(
						modifier = Modifier
							.size(24.dp),
						color = Color.DarkGray,
						strokeWidth = 1.dp
					)
				}
			} else {
				// The status is uppercased for display, so "approved" is shown as "APPROVED" in
				// the formatted string.
				Text(
					text = stringResource(id = R.string.agreement_status, agreement.status.uppercase()),
					fontWeight = FontWeight.Bold
				)
				Spacer(modifier = Modifier.height(16.dp))
				Text(
					text = AnnotatedTextKt.getAnnotatedText(agreement, signature, showDialog, isChecked, isAdmin, isApprover, statusMessage, employeeName, departmentName, currentComposer, 0)
				)
				Spacer(modifier = Modifier.height(8.dp))
			}
		}
	}
}
private fun onCancelClicked(activity: Activity) {
	finishActivity(activity)
}
private fun onDismissClicked(activity: Activity) {
	finishActivity(activity)
}

private fun hideDialog(showDialog: MutableState<Boolean>) {
	showDialog.value = false
}

/**
 * Returns the submit callback for the dialog. It first closes the dialog, then stores the initials
 * as the signature, then builds statusMessage from the checkbox and the two break dates.
 */
private fun onSubmitRequest(
	showDialog: MutableState<Boolean>,
	signature: MutableState<String>,
	statusMessage: MutableState<String>,
	viewModel: BreakViewModel,
	isChecked: MutableState<Boolean>,
	breakDateFirst: String,
	breakDateSecond: String
) = { initials: String ->
	showDialog.value = false
	signature.value = initials
	statusMessage.value = viewModel.buildStatus(isChecked.value, breakDateFirst, breakDateSecond)
}

/**
 * Shared by the back button and both error-dialog callbacks.
 */
fun finishActivity(activity: Activity) {
	activity.finish()
}

@Composable
private fun RowScope.TopBarActions(
	viewModel: BreakViewModel,
	requestId: Long,
	signature: MutableState<String>,
	agreementId: Long,
	isChecked: MutableState<Boolean>,
	isAdmin: Boolean,
	isApprover: Boolean,
	employeeName: String,
	departmentName: String,
	breakDateFirst: String,
	breakDateSecond: String
) {
	// Returns early so the top bar stays empty until the agreement has loaded.
	if (viewModel.agreementState.value == null) return
	val status = viewModel.agreementState.value?.status
	// No action while the agreement cannot be acted on or is not yet signed
	if ((status == "expired" && !isAdmin && !isApprover) ||
		(status == "new" && signature.value.isEmpty()) ||
		(status == "requested" && signature.value.isEmpty()) ||
		(status == "approved" && signature.value.isEmpty())
	) return
	// Example: status "new" with signature "AB" shows Submit. "expired" is hidden for a user who
	// is neither admin nor approver but shows Close for an admin. "denied" shows Close whether or
	// not a signature exists.
	TextButton(onClick = {
		handleStatusAction(viewModel, requestId, signature, agreementId, isChecked, isAdmin, isApprover, employeeName, departmentName, breakDateFirst, breakDateSecond)
	}) {
		StatusLabel(viewModel)
	}
}

@Composable
private fun StatusLabel(viewModel: BreakViewModel) {
	val status = viewModel.agreementState.value?.status
	// The statuses that show Close here are the same ones handleStatusAction routes to close(), so
	// the label matches the action.
	val label = when (status) {
		"denied", "expired", "revoked" -> stringResource(id = R.string.close)
		else -> stringResource(id = R.string.submit)
	}
	Text(text = label, color = Color.White, fontSize = 17.sp)
}

private fun handleStatusAction(
	viewModel: BreakViewModel,
	requestId: Long,
	signature: MutableState<String>,
	agreementId: Long,
	isChecked: MutableState<Boolean>,
	isAdmin: Boolean,
	isApprover: Boolean,
	employeeName: String,
	departmentName: String,
	breakDateFirst: String,
	breakDateSecond: String
) {
	val status = viewModel.agreementState.value?.status
	// "requested" and "approved" approve by requestId. Every other status, including "new" or a
	// null agreement, submits by agreementId with the signature, the checkbox value, the roles,
	// the names and the dates.
	when (status) {
		"denied", "expired", "revoked" -> viewModel.close()
		"requested", "approved" -> viewModel.approve(requestId, signature.value)
		else -> viewModel.submit(agreementId, signature.value, isChecked.value, isAdmin, isApprover, employeeName, departmentName, breakDateFirst, breakDateSecond)
	}
}
