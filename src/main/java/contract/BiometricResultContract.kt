/*
 * The caller's intent is launched as given, and only the result code comes back, as a
 * BiometricResult.
 */
package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import result.BiometricResult

/** Opens the system's biometric enrolment screen and reads its answer as a BiometricResult. */
class BiometricResultContract : ActivityResultContract<Intent, BiometricResult>() {

    override fun createIntent(context: Context, input: Intent): Intent = input

    /**
     * RESULT_OK maps to 1, RESULT_CANCELED to 0, and any other code, say 5, to 2; the returned
     * intent is ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): BiometricResult = BiometricResult(
        when (resultCode) {
            Activity.RESULT_OK -> 1
            Activity.RESULT_CANCELED -> 0
            else -> 2
        }
    )
}
