/*
 * Backs a meal-break waiver screen: it loads an agreement into agreementState, formats the break
 * date shown with it, checks initials and submits the waiver. Each network call runs in
 * viewModelScope, and each outcome, whether success text or exception message, is written to
 * collectError. init configures the network module from the session before any call can run.
 * submit reads templateId from an agreement already loaded by loadRequest or close.
 */
package app.alriren.ui

import agreement.data.AgreementData
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.configure
import app.network2.fetchAgreement
import app.network2.fetchInitials
import app.network2.fetchMealBreakWaiver
import app.network2.submitBreakWaiver
import session.SessionManager
import app.timeclock.BreakStrings
import android.content.Context
import ca.zalvorio.makeshift.common.data.ErrorDetail
import date.format.DateFormatter
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Success messages (initialsFound, breakSaved) and failures both go through collectError.
 */
class BreakViewModel(private val sessionManager: SessionManager, private val context: Context) : ViewModel() {
    /**
     * Stays null until loadRequest or close succeeds; a later success replaces it, and a failure
     * leaves it as it was.
     */
    val agreementState = mutableStateOf<AgreementData?>(null)
    /**
     * Each write replaces the previous message, so only the latest outcome is held.
     */
    val collectError = mutableStateOf(ErrorDetail(""))

    init {
        // Runs once per instance, before any method below can launch a call; null session values
        // are passed as empty strings.
        configure(
            sessionManager.authToken.orEmpty(),
            sessionManager.refreshToken.orEmpty(), sessionManager.host.orEmpty()
        )
    }

    /**
     * For an agreement whose status is "new", useFirst picks breakDateFirst or breakDateSecond,
     * which is parsed as ISO; otherwise the current time is used. The nullable equals yields false
     * when no agreement is loaded, so that case also shows the current time.
     */
    fun buildStatus(
        useFirst: Boolean, breakDateFirst: String, breakDateSecond: String
    ): String {
        // The month is spelled out in the default locale. submit uses the same pattern.
        val outputFormatter = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())

        val date: Date? =
            if (agreementState.value?.status.equals("new")) {
                val inputDate = if (useFirst) {
                    breakDateFirst
                } else {
                    breakDateSecond
                }

                DateFormatter.parseIsoDateTime(inputDate)
            } else {
                Date()
            }

        return outputFormatter.format(date)
    }

    fun loadRequest(timeIn: Long) {
        viewModelScope.launch {
            try {
                val breakData = fetchMealBreakWaiver(timeIn)
                agreementState.value = breakData
            } catch (e: Exception) {
                e.printStackTrace()
                // A failure leaves agreementState unchanged and posts the exception's localized
                // message.
                collectError.value = ErrorDetail(e.localizedMessage)
            }
        }
    }

    /**
     * Like loadRequest, but the fetch takes no timeIn.
     */
    fun close() {
        viewModelScope.launch {
            try {
                val breakData = fetchAgreement()
                agreementState.value = breakData
            } catch (e: Exception) {
                e.printStackTrace()
                collectError.value = ErrorDetail(e.localizedMessage)
            }
        }
    }

    fun approve(timeIn: Long, initials: String) {
        viewModelScope.launch {
            try {
                fetchInitials(timeIn, initials)
                // A successful lookup still writes collectError, with the initialsFound text. The
                // result of fetchInitials is not used.
                collectError.value = ErrorDetail(context.getString(BreakStrings.initialsFound))
            } catch (e: Exception) {
                e.printStackTrace()
                collectError.value = ErrorDetail(e.localizedMessage)
            }
        }
    }


    /**
     * The initials go in exactly one of two argument slots, and the matching break date is
     * reformatted with the same pattern as buildStatus. useFirst matters only when both breaks are
     * enabled. For example, with firstEnabled false and secondEnabled true, the initials go in the
     * second slot and breakDateSecond is sent.
     */
    fun submit(
        timeIn: Long,
        initials: String,
        useFirst: Boolean,
        firstEnabled: Boolean,
        secondEnabled: Boolean,
        employeeName: String,
        departmentName: String,
        breakDateFirst: String,
        breakDateSecond: String
    ) {
        viewModelScope.launch {
            val outputFormatter = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())

            // If no agreement has been loaded, the !! throws inside this try, and the message is
            // posted to collectError.
            try {
                // Both break waivers enabled: the chosen one gets the initials
                if (firstEnabled && secondEnabled) {
                    if (useFirst) {
                        submitBreakWaiver(
                            timeIn,
                            agreementState.value!!.templateId,
                            initials,
                            null,
                            outputFormatter.format(DateFormatter.parseIsoDateTime(breakDateFirst)),
                            employeeName,
                            departmentName
                        )
                    } else {
                        submitBreakWaiver(
                            timeIn,
                            agreementState.value!!.templateId,
                            null,
                            initials,
                            outputFormatter.format(DateFormatter.parseIsoDateTime(breakDateSecond)),
                            employeeName,
                            departmentName
                        )
                    }
                } else if (firstEnabled && !secondEnabled) {
                    submitBreakWaiver(
                        timeIn,
                        agreementState.value!!.templateId,
                        initials,
                        null,
                        outputFormatter.format(DateFormatter.parseIsoDateTime(breakDateFirst)),
                        employeeName,
                        departmentName
                    )
                } else {
                    if (!firstEnabled && secondEnabled) {
                        submitBreakWaiver(
                            timeIn,
                            agreementState.value!!.templateId,
                            null,
                            initials,
                            outputFormatter.format(DateFormatter.parseIsoDateTime(breakDateSecond)),
                            employeeName,
                            departmentName
                        )
                    }
                }

                // This is reached only if no exception was thrown above.
                collectError.value = ErrorDetail(context.getString(BreakStrings.breakSaved))
            } catch (e: Exception) {
                e.printStackTrace()
                collectError.value = ErrorDetail(e.localizedMessage)
            }
        }
    }
}
