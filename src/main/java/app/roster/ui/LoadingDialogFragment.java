/*
 * Non-cancelable dialog fragment that shows a spinning icon beside a message, which callers later
 * switch to a success or error icon with new text. showSuccess and showError then dismiss it after
 * a delay that grows with the message's word count. setMessage must be called before the dialog is
 * created, or the spinner does not start. The show*Message methods must run after onCreateDialog,
 * because they use the views it looks up. If attach was called, the host activity is finished once
 * dismissal runs. An instance restored from saved state dismisses itself instead of reappearing.
 */
package app.roster.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;

import java.util.HashMap;
import java.util.Map;

import app.roster.util.AppLog;

public class LoadingDialogFragment extends DialogFragment {
    /**
     * Used both as the log tag and as the fragment tag when show gets none.
     */
    public static final String TAG = "a4.n";
    private View rootView;
    /**
     * Set by attach and cleared once the host has been finished, so the host is finished at most
     * once.
     */
    private boolean shouldFinishActivity;
    private Activity hostActivity;
    private String message;
    private ImageView iconView;
    private boolean usePrimaryIcon = false;
    private boolean useSecondaryIcon = false;
    private String pendingMessage;
    private TextView messageView;

    public LoadingDialogFragment() {
        this.setCancelable(false);
    }

    /**
     * Does nothing when the fragment is detached. dismissAllowingStateLoss still works after the
     * host has saved its state. When dismissFirst is true, pending transactions are executed so
     * the removal completes before returning. Any exception is logged with the host activity's
     * class name and is not rethrown.
     */
    private void dismissDialog(boolean dismissFirst) {
        try {
            if (getActivity() == null || (getFragmentManager() == null)) {
                return;
            }

            dismissAllowingStateLoss();
            if (dismissFirst) {
                getFragmentManager().executePendingTransactions();
            }
        } catch (Exception e) {
            String activityName = "No Activity Set";
            if (getActivity() != null) {
                activityName = getActivity().getClass().getName();
            }
            Map<String, String> params = new HashMap<>();
            params.put("Activity", activityName);
            AppLog.logException(TAG, "From Activity " + activityName + " with exception: \n" + e.getMessage() + " " + params, e);
        }
    }

    /**
     * Dismiss dialog after showing message is complete.  If there's no message, dismiss dialog right away.
     * If there is a message, dismiss the dialog after the user can read the message.
     */
    private void scheduleDismiss(String message) {
        // A null or empty message dismisses at once, and in that case onDismissed is not called.
        if (message != null && message.length() > 0) {
            message = message.trim();
            int space_count = 0;
            for (int i = 0; i < message.length(); i++) {
                if (message.charAt(i) == ' ') {
                    space_count++;
                }
            }

            // 300ms per space plus 300ms, but visible for at least 2s.
            int showTime = space_count * 300 + 300;

            if (showTime < 2000) {
                showTime = 2000;
            }

            // The no-argument Handler binds to the calling thread's looper, so this must run on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissNow();
                    finishActivityIfNeeded();
                    onDismissed();
                }
            }, showTime);
        } else {
            dismissNow();
            finishActivityIfNeeded();
        }
    }

    /**
     * Called only after a delayed dismissal, never after an immediate one.
     */
    protected void onDismissed() {
        // do nothing, subclasses may react to the dismissal
    }

    /**
     * Needs both attach to have been called and a non-null host; otherwise dismissal leaves the
     * activity running.
     */
    private void finishActivityIfNeeded() {
        if (shouldFinishActivity) {
            if (hostActivity != null) {
                hostActivity.finish();
                shouldFinishActivity = false;
            }
        }
    }

    /**
     * Immediate dismissal.
     */
    public void dismissNow() {
        dismissDialog(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated instance dismisses itself without executing pending transactions, since that
        // would run inside onCreate.
        if (savedInstanceState != null) {
            dismissDialog(false);
        }
    }

    /**
     * Dismiss dialog after showing message is complete.
     */
    public void showError(String message) {
        showErrorMessage(message);
        scheduleDismiss(message);
    }

    public void showErrorMessage(CharSequence message) {
        // Clearing the animation stops the spinner before the icon is swapped for the error mark.
        iconView.setAnimation(null);
        iconView.setImageDrawable(MakeShiftApp.instance.getResources().getDrawable(R.drawable.ic_clear));
        messageView.setText(message);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void showSuccessMessage(CharSequence message) {
        // Clearing the animation stops the spinner before the icon is swapped for the done mark.
        iconView.setAnimation(null);
        iconView.setImageDrawable(MakeShiftApp.instance.getResources().getDrawable(R.drawable.ic_done));
        messageView.setText(message);
    }

    public void showSuccess(String message) {
        showSuccessMessage(message);
        scheduleDismiss(message);
    }

    @Override
    public void dismiss() {
        // Routes every dismissal through dismissDialog, so it executes pending transactions and
        // logs failures instead of throwing.
        dismissNow();
    }

    /**
     * Builds the loading dialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is created first so the inflater uses the dialog's themed context; the custom
        // view is set only after it is configured.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        AlertDialog dialog = dialogBuilder.create();

        LayoutInflater inflater = LayoutInflater.from(dialog.getContext());
        rootView = inflater.inflate(R.layout.dialog_loading, null);

        messageView = rootView.findViewById(R.id.textview_title);
        iconView = rootView.findViewById(R.id.current_location_icon);

        if (message != null) {
            // Rotates the icon a full turn about its own centre once per second, at a linear rate
            // and forever, until a success or error call clears it.
            Animation animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(Animation.INFINITE);
            animation.setDuration(1000);
            iconView.startAnimation(animation);

            messageView.setText(message);
        }
        if (useSecondaryIcon && pendingMessage != null) {
            showSuccess(pendingMessage);
        }

        if (usePrimaryIcon && pendingMessage != null) {
            showError(pendingMessage);
        }

        dialog.setView(rootView);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Showing an instance that is already added only logs a warning, so it is never added
        // twice.
        if (this.isAdded()) {
            AppLog.warning(TAG, "Dialog was already added. Ignoring.");
            return;
        }

        // Fall back to the default tag when none is given.
        if (tag == null || tag.isEmpty()) {
            tag = TAG;
        }

        super.show(manager, tag);
    }

    public void attach(Activity hostActivity) {
        // Arms the host activity to be finished when the dialog dismisses.
        shouldFinishActivity = true;
        this.hostActivity = hostActivity;
    }

    /**
     * Closes the dialog at once, as when the request is abandoned.
     */
    public void onCancel() {
        dismissNow();
    }

    /**
     * The text shown beside the spinner while the request runs.
     */
    public void setPendingMessage(String message) {
        // Stores into the same field as setMessage, which onCreateDialog reads as the spinner
        // text.
        setMessage(message);
    }
}
