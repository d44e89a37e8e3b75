/*
 * Shows a caller-built Dialog inside a DialogFragment and forwards its cancellation to an optional
 * listener. newInstance supplies the dialog, onCreateDialog hands it to the framework, and
 * onCancel passes cancel events on.
 */
package app.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.tracing.Trace;

import internal.Preconditions;

public class ConfirmDialogFragment extends DialogFragment implements TraceFieldInterface {
    private Dialog dialog;
    private DialogInterface.OnCancelListener cancelListener;
    private Dialog fallbackDialog;

    /**
     * Clears the dialog's own cancel and dismiss listeners so cancellation arrives through the
     * fragment, which DialogFragment registers on the dialog; a null dialog fails in checkNotNull.
     */
    public static ConfirmDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener onCancelListener) {
        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
        Dialog checkedDialog = (Dialog) Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        checkedDialog.setOnCancelListener(null);
        checkedDialog.setOnDismissListener(null);
        confirmDialogFragment.dialog = checkedDialog;
        if (onCancelListener != null) {
            confirmDialogFragment.cancelListener = onCancelListener;
        }
        return confirmDialogFragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // dialog lives only in a field, so a fragment made without newInstance, as when the
        // framework re-creates it, has none; it then stops acting as a dialog and returns one
        // empty AlertDialog, built once and reused.
        if (this.dialog == null) {
            setShowsDialog(false);
            if (this.fallbackDialog == null) {
                this.fallbackDialog = new AlertDialog.Builder((Context) Preconditions.checkNotNull(getActivity())).create();
            }
            return this.fallbackDialog;
        }
        return this.dialog;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
    }
}
