/*
 * Stateless helpers for on-screen feedback: a long Toast from any Context, a long Snackbar
 * attached to an Activity's root content view, and hiding the soft keyboard for an Activity.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar

object ToastUtil {
    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    fun showSnackbar(activity: Activity, message: String) {
        // The !! throws if the activity has no view with the content id.
        Snackbar.make(activity.findViewById<View>(android.R.id.content)!!, message, Snackbar.LENGTH_LONG).show()
    }

    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // If no view has focus, a new View built from the activity supplies the token, so a null
        // currentFocus does not throw.
        imm.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
    }
}
