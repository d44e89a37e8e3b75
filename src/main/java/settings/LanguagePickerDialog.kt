/*
 * Builds a one-tap list dialog of every Language value, each shown by the string from its
 * nameResId, and hands the tapped value to the listener given through setOnLanguageSelected.
 */
package settings

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ca.zalvorio.makeshift.R
import ca.zalvorio.makeshiftcommon.i18n.Language

/** Lists the app's languages; the one picked goes to the listener the settings screen set. */
class LanguagePickerDialog : DialogFragment() {

    /**
     * Held only in memory, not in the fragment's arguments; while it is null, a tap still closes
     * the dialog but reports nothing.
     */
    private var onLanguageSelected: ((Language) -> Unit)? = null

    fun setOnLanguageSelected(listener: (Language) -> Unit) {
        onLanguageSelected = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val languages = Language.values()
        // The names are built in enum order, so the tapped position which indexes straight back
        // into languages: position 0 is Language.values()[0].
        val names = languages.map { getString(it.nameResId) }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.settings_language)
            .setItems(names) { _, which -> onLanguageSelected?.invoke(languages[which]) }
            .create()
    }

    companion object {
        fun newInstance(): LanguagePickerDialog = LanguagePickerDialog()
    }
}
