/*
 * Builds the About dialog as an AlertDialog whose message formats the installed version name into
 * a string resource. Its two link buttons each start TermsActivity with a resolved title and URL
 * as extras, and OK just closes it.
 */
package about

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ca.zalvorio.makeshift.R
import ca.zalvorio.makeshiftcommon.TermsActivity

/**
 * The main menu's About dialog: the app's name and version, with the terms of use and the privacy
 * policy opened in TermsActivity, as the terms dialog's links open them.
 */
class AboutFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // The version comes from the package manager's record of this package, read with no extra
        // flags.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        // Positive OK has no listener, so it only dismisses; neutral opens the first terms link
        // and negative the second.
        return AlertDialog.Builder(context)
            .setTitle(R.string.app_name)
            .setMessage(getString(R.string.about_version, version))
            .setPositiveButton(android.R.string.ok, null)
            .setNeutralButton(R.string.terms_first_link_title) { _, _ ->
                openTerms(R.string.terms_first_link_title, R.string.terms_first_link_url)
            }
            .setNegativeButton(R.string.terms_second_link_title) { _, _ ->
                openTerms(R.string.terms_second_link_title, R.string.terms_second_link_url)
            }
            .create()
    }

    /**
     * Both resource ids are resolved to text here, so TermsActivity receives plain strings.
     */
    private fun openTerms(title: Int, url: Int) {
        val intent = Intent(requireContext(), TermsActivity::class.java)
        intent.putExtra(TermsActivity.EXTRA_URL, getString(url))
        intent.putExtra(TermsActivity.EXTRA_TITLE, getString(title))
        startActivity(intent)
    }

    companion object {
        @JvmStatic
        fun newInstance(): AboutFragment = AboutFragment()
    }
}
