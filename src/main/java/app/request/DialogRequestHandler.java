/*
 * Request handler that reports progress and results in a LoadingDialogFragment, shown by
 * registerReceiver under the title. Negative codes and codes 500 to 599 only dismiss the dialog. A
 * conflict body replaces it with a confirm dialog that runs the ConfirmCallback. Any other error
 * shows its extracted or default message in the dialog. Success, through onRetryRequired, shows
 * retryText as a success message. After markFinishPending, the activity is finished when a message
 * closes the dialog without text.
 */
package app.request;

import app.roster.ui.LoadingDialogFragment;
import app.roster.ui.MessageDialogBuilder;

import android.app.Activity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Request handler that shows a loading dialog while a request runs and reports the result in it.
 *
 * <p>Server errors (codes 500 to 599) dismiss the loading dialog; conflict errors show a
 * confirmation dialog and other errors are shown in the loading dialog.
 */
public abstract class DialogRequestHandler extends RequestErrorHandler {
  private final String title;
  private final String defaultMessage;
  private final String retryText;
  /**
   * Run by invokeCallback when the conflict dialog is confirmed; supplied through setCallback.
   */
  private ConfirmCallback callback;
  protected final Activity activity;
  protected final LoadingDialogFragment progressDialog;

  protected static final MakeShiftApp APP = MakeShiftApp.instance;
  /**
   * Set by markFinishPending. An empty message then finishes the activity and clears it. A success
   * message first attaches the dialog to the activity and leaves it set.
   */
  private boolean finishPending = false;
  /**
   * Holds the boxed values 500 to 599. getServerErrorCodes returns this same list, so changes to
   * it alter which codes count as server errors.
   */
  private List serverErrorCodes = new ArrayList();

  public DialogRequestHandler(String title, Activity activity) {
    // With null message and retry text, success calls showMessage(null, true), which just cancels
    // the dialog.
    this(title, null, null, activity);
  }

  public DialogRequestHandler(
      int title, int defaultMessage, int retryText, Activity activity) {
    // Resolves the three string resource ids through the application before delegating.
    this(
        APP.getString(title),
        APP.getString(defaultMessage),
        APP.getString(retryText),
        activity);
  }

  public DialogRequestHandler(
      String title, String defaultMessage, String retryText, Activity activity) {
    // contains(code) later autoboxes the int. For example, 503 matches, while 499 and 600 do not.
    for (int i = 500; i <= 599; i++) {
      serverErrorCodes.add(i);
    }

    this.title = title;
    this.retryText = retryText;
    this.defaultMessage = defaultMessage;
    this.activity = activity;
    // Always non-null from here on, so the progressDialog null checks below always pass.
    this.progressDialog = new LoadingDialogFragment();
  }

  @Override
  protected void redirectToLogin(String body) {
    super.redirectToLogin(body);
    // After the parent's logout steps, the 401 body goes through the same message handling. Code
    // 401 is not a server code, so its message appears in the dialog.
    handleResponseError(HttpURLConnection.HTTP_UNAUTHORIZED, body);
  }

  @Override
  protected void showNetworkError() {
    String msg = MakeShiftApp.instance.getString(R.string.offline_network_error);
    // The parent's version is not called, so onError(0, "") and its toast do not run.
    progressDialog.onCancel();
    MessageDialogBuilder.showMessage(activity, msg);
  }

  @Override
  protected void showError(int code, String body) {
    // Runs the onError and onFailure hooks and logging. shouldShowToast returns false here, so no
    // toast follows.
    super.showError(code, body);
    String errMessage = RequestErrorHandler.extractErrorMessage(body);

    if (errMessage == null || errMessage.length() <= 0) {
      errMessage = defaultMessage;
    }

    // Code 0 is neither negative nor a server code. For example, an unknown failure with body "An
    // unknown error has occurred." yields no JSON message, falls back to defaultMessage, and shows
    // it in the dialog.
    if (code < 0 || serverErrorCodes.contains(code)) {
      if (progressDialog != null) {
        progressDialog.onCancel();
      }
    } else if (isConflictError(body)) {
      progressDialog.onCancel();
      ConflictErrorDialogs.instance.showConflictDialog(
          errMessage,
          R.string.conflict_dialog_title_default,
          R.string.ok,
          progressDialog,
          activity,
          this::invokeCallback);
    } else {
      showMessage(errMessage, false);
    }
  }

  public interface ConfirmCallback {
    void invoke();
  }

  @Override
  protected void registerReceiver() {
    FragmentManager fm = null;

    // Only an AppCompatActivity supplies the support FragmentManager needed to show the dialog.
    // The parent is not called, so its broadcast receiver and onStart are not registered or run.
    if (activity instanceof AppCompatActivity) {
      fm = ((AppCompatActivity) activity).getSupportFragmentManager();
    } else {
      throw new RuntimeException("This class only supports being passed a AppCompatActivity");
    }

    progressDialog.setPendingMessage(title);
    progressDialog.show(fm, "");
  }

  @Override
  protected void onRetryRequired() {
    // Shows the retry text as a success message.
    showMessage(retryText, true);
  }

  @Override
  protected boolean shouldShowToast() {
    return false;
  }

  public void markFinishPending() {
    finishPending = true;
  }

  public List getServerErrorCodes() {
    return serverErrorCodes;
  }

  protected void showMessage(String message, boolean isSuccess) {
    // A null or empty message closes the dialog instead of showing blank text.
    if (message == null || message.length() <= 0) {
      if (progressDialog != null) {
        progressDialog.onCancel();
        finishActivityIfPending();
      }

      return;
    }

    if (progressDialog != null) {
      if (isSuccess) {
        if (finishPending) {
          progressDialog.attach(activity);
        }

        progressDialog.showSuccess(message);

      } else {
        progressDialog.showError(message);
      }
    } else {
      Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
      finishActivityIfPending();
    }
  }

  private void finishActivityIfPending() {
    if (finishPending) {
      activity.finish();
      finishPending = false;
    }
  }

  private void handleResponseError(int code, String body) {
    String errMessage = RequestErrorHandler.extractErrorMessage(body);
    if (errMessage == null || errMessage.length() <= 0) {
      errMessage = defaultMessage;
    }

    // Unlike showError, server codes here also show the message in a separate dialog after
    // dismissing the loading one.
    if (code < 0 || serverErrorCodes.contains(code)) {
      if (progressDialog != null) {
        progressDialog.onCancel();
      }
      MessageDialogBuilder.showMessage(this.activity, errMessage);
    } else {
      showMessage(errMessage, false);
    }
  }

  public void setCallback(DialogRequestHandler.ConfirmCallback callback) {
    this.callback = callback;
  }

  private Unit invokeCallback() {
    callback.invoke();
    // The Function0 result is not used by the conflict dialog, so null is returned in place of
    // Unit.
    return null;
  }

  public Boolean isConflictError(String errorResponseBody) {
    return ConflictErrorDialogs.instance.isConflictError(errorResponseBody);
  }
}
