/*
 * AlertDialog.Builder subclass with static helpers: one shows a message with a single close
 * button, another shows a confirmation with a caller-chosen positive button and a cancel button.
 * Both helpers show the created dialog only when it has a window. showAnchored makes the given
 * view the dialog's content and, once shown, copies a minimum height onto it from the view's
 * grandparent.
 */
package app.roster.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import ca.zalvorio.makeshift.R;

public class MessageDialogBuilder extends AlertDialog.Builder {
    public MessageDialogBuilder(Context context) {
        super(context);
    }

    /**
     * Displays a one-button dialog with a close button.
     */
    public static void showMessage(Context context, CharSequence message) {
        AlertDialog.Builder dialog = new MessageDialogBuilder(context);
        dialog.setMessage(message);
        dialog.setTitle(R.string.dialog_message);
        // A null listener means the close button just dismisses the dialog.
        dialog.setNeutralButton(R.string.close,null);
        Dialog alertDialog = dialog.create();
        if (alertDialog.getWindow() != null) {
            alertDialog.show();
        }
    }

    /**
     * Displays a two-button dialog with a default "cancel" button, allowing you to specify your positive button.
     * Useful for confirmation dialogs.
     */
    public static void showConfirmDialog(Context context, CharSequence message, int title, int positiveButton, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder dialog = new MessageDialogBuilder(context);
        dialog.setMessage(message);
        dialog.setTitle(title);
        dialog.setPositiveButton(positiveButton, onClickListener);
        // The cancel button has no listener, so it only dismisses; the caller's listener runs only
        // for the positive button.
        dialog.setNegativeButton(R.string.cancel, null);
        Dialog alertDialog = dialog.create();
        if (alertDialog.getWindow() != null) {
            alertDialog.show();
        }
    }

    public AlertDialog showAnchored(ViewGroup anchor) {
        AlertDialog dialog = create();
        dialog.setView(anchor);
        dialog.show();
        // Runs after show, once the anchor is attached; the cast assumes the anchor's grandparent
        // is a ViewGroup.
        anchor.setMinimumHeight((((ViewGroup) anchor.getParent().getParent()).getMinimumHeight()));
        return dialog;
    }

}
