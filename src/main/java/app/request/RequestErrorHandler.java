package app.request;

import app.network.ApiClientFactory;

import app.roster.util.AppLog;
import app.roster.util.AppSettings;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Toast;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.authentication.LoginActivity;
import ca.zalvorio.makeshift.core.MakeShiftApp;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Base for request handlers: turns HTTP and network failures into login redirects, reload flags or
 * user messages, and tracks whether a data reload arrived while a request ran.
 */
public abstract class RequestErrorHandler {
  private static final String TAG = "M2.c";

  /**
   * Set by the data receiver or a 406 reply and consumed once in finishRequest.
   */
  private boolean reloadPending = false;
  private BroadcastReceiver dataReceiver =
      new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
          reloadPending = true;
        }
      };

  /**
   * Reads error_message first, then falls back to joining every errors[].detail with newlines;
   * returns null for a null body or neither format. Two details "a" and "b" give "a\nb".
   */
  public static String extractErrorMessage(String body) {
    if (body != null) {
      try {
        JSONObject jObjError = new JSONObject(body);
        return jObjError.getString("error_message");
      } catch (JSONException e) {
        try {
          JSONObject jObjError = new JSONObject(body);
          JSONArray errorArray = jObjError.getJSONArray("errors");
          StringBuilder errors = new StringBuilder();
          for (int i = 0; i < errorArray.length(); i++) {
            JSONObject error = errorArray.getJSONObject(i);
            errors.append(error.getString("detail"));
            if (i != errorArray.length() - 1) {
              errors.append("\n");
            }
          }
          return errors.toString();
        } catch (JSONException e1) {
          // the body has neither format - just log a message about not
          // knowing how to handle these server errors
          AppLog.error(TAG, e1.getLocalizedMessage());
        }
      }
    }

    return null;
  }

  protected void redirectToLogin(String body) {
    // With no shared label there is no session to end, so local data is kept and no redirect
    // happens.
    if (ApiClientFactory.sharedLabel == null) {
      return;
    }
    // destroy all local data
    AppSettings.clearSecurePreferences();
    AppSettings.clearDatabase();
    AppSettings.resetSingletons();
    AppSettings.cancelNotifications();

    // redirect the user to the login screen
    Intent loginScreen = new Intent(MakeShiftApp.instance, LoginActivity.class);
    // NEW_TASK is needed because the start uses the application context, not an activity.
    loginScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    loginScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    MakeShiftApp.instance.startActivity(loginScreen);
  }

  protected void onServerError(int code, String body) {
    redirectToLogin(body);
  }

  protected void showServiceUnavailable(String body) {
    Toast.makeText(
            MakeShiftApp.instance,
            MakeShiftApp.instance.getString(R.string.offline_service_unavailable),
            Toast.LENGTH_LONG)
        .show();
  }

  /**
   * Runs the reload hook before onRequestDone, then stops listening; callers should register the
   * receiver before the request so it can be unregistered here.
   */
  protected final void finishRequest() {
    if (reloadPending) {
      onReloadStart();
      reloadPending = false;
    }
    onRequestDone();
    LocalBroadcastManager.getInstance(MakeShiftApp.instance).unregisterReceiver(dataReceiver);
  }

  protected void onReloadStart() {}

  protected void showError(int code, String body) {
    onError(code, body == null ? "" : body);
    if (body != null) {
      // Codes of 500 and up are logged as errors, lower codes as warnings.
      if (code >= 500) {
        AppLog.error(TAG, Integer.toString(code) + " " + body);
      } else {
        AppLog.warning(TAG, Integer.toString(code) + " " + body);
      }
    }

    if (shouldShowToast()) {
      showFeedback();
    }
  }

  protected void markReloadPending(String body) {
    reloadPending = true;
  }

  protected void showNetworkError() {
    onError(0, "");
    Toast.makeText(
            MakeShiftApp.instance,
            MakeShiftApp.instance.getString(R.string.offline_network_error),
            Toast.LENGTH_LONG)
        .show();
  }

    /* exception during request - show an error
    if not an HTTPException assume we couldn't connect - tell the user so
    if we don't recognize the error then just show it to the user.
     */

  protected void handleError(Throwable e) {
    onError(e);
    // A 406 asks for a reload, so it is marked before finishRequest, which runs the reload hook.
    if (e instanceof HttpException && ((HttpException) e).code() == 406) {
      markReloadPending(null);
    }
    // The request is finished before any error handling, so reload and done hooks run even on
    // failure.
    finishRequest();

    if (e instanceof HttpException) {
      HttpException he = (HttpException) e;
      ResponseBody errorBody = he.response().errorBody();
      int code = he.code();
      String body = null;

      try {
        // The error body can be read only once; it is read here and passed along as a string.
        body = errorBody.string();
        switch (code) {
          case 401: // UNAUTHORIZED
            redirectToLogin(body);
            break;
          case 406:
            showError(code, body);
            break;
          case 410:
            onServerError(code, body);
            break;
          case 503:
            showServiceUnavailable(body);
            break;
          default:
            showError(code, body);
            break;
        }
      } catch (Exception ex) {
        AppLog.exception(TAG, "unable to get body of error " + e, e);
        showError(code, null);
      }
    } else if (e instanceof IOException) {
      showNetworkError();
    } else {
      // Code 0 marks an error that is neither an HTTP reply nor an I/O failure.
      showError(0, "An unknown error has occurred.");
    }
  }

  protected void onRequestDone() {
    onDone();
    onFinished();
  }

  protected void registerReceiver() {
    LocalBroadcastManager.getInstance(MakeShiftApp.instance)
        .registerReceiver(dataReceiver, new IntentFilter("core_data_downloaded"));
    onStart();
  }

  /**
   * The request succeeded and its answer is stored (the name is historical): runs onBeforeSync,
   * then the success hooks (onSuccess, onLoaded, onComplete).
   */
  protected void onRetryRequired() {
    onBeforeSync();
    onSuccess();
    onSuccess("");
    onLoaded();
    onComplete();
  }

  protected boolean shouldShowToast() {
    return shouldShowProgress() && reportsErrors() && shouldShowErrors() && isUserRequested() && isUserInitiated();
  }

  /*
   * Hooks that tasks and screens override, under the names the different screens use. Start:
   * onStart when the request is sent. Success: onBeforeSync once the answer is stored, then
   * onSuccess, onLoaded and onComplete. Failure: onError(Throwable) for any failure, and
   * onError(code, body) then onFailure for one the user is told about. After either outcome:
   * onDone and onFinished. A background task returns false from one of shouldShowProgress,
   * reportsErrors, shouldShowErrors, isUserRequested or isUserInitiated and runs without toasts.
   */
  protected void onStart() {}

  protected void onBeforeSync() {}

  protected void onSuccess() {}

  protected void onSuccess(String content) {}

  protected void onLoaded() {}

  protected void onComplete() {}

  public void onError(Throwable e) {}

  protected void onError(int code, String content) {
    onFailure();
  }

  protected void onFailure() {}

  protected void onDone() {}

  protected void onFinished() {}

  protected boolean shouldShowProgress() {
    return true;
  }

  protected boolean reportsErrors() {
    return true;
  }

  protected boolean shouldShowErrors() {
    return true;
  }

  protected boolean isUserRequested() {
    return true;
  }

  protected boolean isUserInitiated() {
    return true;
  }

  /** Tells the user the request failed and to try again later. */
  protected void showMessage() {
    Toast.makeText(
            MakeShiftApp.instance,
            MakeShiftApp.instance.getString(R.string.toast_please_try_again_later),
            Toast.LENGTH_LONG)
        .show();
  }

  /** A failure the user is told about (see shouldShowToast); a screen overrides this or showMessage. */
  protected void showFeedback() {
    showMessage();
  }
}
