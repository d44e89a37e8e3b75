/*
 * Puts the title and message into the fragment's arguments and shows a MessageDialog under one
 * tag. The dialog rebuilds its AlertDialog from those arguments in onCreateDialog, so the text
 * lives in the saved fragment state and not in fields.
 */
package app.roster.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Shows a message with an OK button as a dialog fragment, so it survives a configuration change.
 */
public final class AlertDialogHelper {
    private static final String TAG = "alert dialog";

    private AlertDialogHelper() {
    }

    /** Shows [message] under [title] (none when null). */
    public static void showAlertDialog(Context context, String title, String message, FragmentManager fragmentManager) {
        MessageDialog dialog = new MessageDialog();
        Bundle args = new Bundle();
        // Arguments are saved with the fragment, so a recreated dialog reads the same strings. A
        // null title is stored as null, and setTitle(null) shows no title.
        args.putString("title", title);
        args.putString("message", message);
        dialog.setArguments(args);
        // show commits a fragment transaction, so calling it after the manager has saved its state
        // throws IllegalStateException.
        dialog.show(fragmentManager, TAG);
    }

    /**
     * Must stay public and static with its implicit no-argument constructor so the fragment
     * manager can recreate it.
     */
    public static final class MessageDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = requireArguments();
            return new AlertDialog.Builder(requireContext())
                    .setTitle(args.getString("title"))
                    .setMessage(args.getString("message"))
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
        }
    }
}
