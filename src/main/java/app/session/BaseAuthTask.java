/*
 * Fetches the user's profile from the API and turns failures into UI reactions through the
 * RequestErrorHandler hooks it overrides. fetchUser registers the receiver and enqueues the
 * request with the shared callback. On success that callback persists the body, stores the name
 * and id in SessionManager, saves a keep-device-key flag, finishes the request and signals a
 * retry. HTTP errors and transport failures go to handleError instead. fetchUserSync runs the same
 * request while blocking and only persists the body. The update dialog in onServerError needs an
 * activity set through setActivity.
 */
package app.session;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.network.ApiClientFactory;
import app.request.RequestErrorHandler;
import app.roster.ui.LoadingDialogFragment;
import app.roster.ui.MessageDialogBuilder;
import app.roster.util.AnalyticsTracker;
import app.roster.util.AppLog;
import app.roster.util.AppSettings;
import app.roster.util.AppUtils;

import session.SessionManager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.api.calls.getuser.UserResponseBody;
import ca.zalvorio.makeshift.core.MakeShiftApp;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class BaseAuthTask extends RequestErrorHandler {
    private static final String TAG = "v3.a";
    /**
     * Sent as device_token only when it is non-null. The no-arg constructor reads it from
     * permanent preferences.
     */
    private final String deviceToken;
    private LoadingDialogFragment loadingDialog;
    private Activity activity;
    private MakeShiftApp app = MakeShiftApp.instance;
    private Resources resources = app.getResources();

    public BaseAuthTask() {
        deviceToken = AppUtils.getPermanentPrefs().getString("firebase id key", null);
    }

    public BaseAuthTask(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /**
     * Reads options.app_url from a JSON error body. It returns null for a null body, for malformed
     * JSON, or when the options or app_url key is missing, and it logs the JSONException in those
     * last cases.
     */
    private String parseAppUrl(String responseBody ) {
        if(responseBody == null) return null;

        String appUrl = null;
        try
        {
            JSONObject jObject  = new JSONObject(responseBody);
            JSONObject options = jObject.getJSONObject("options");
            appUrl = options.getString("app_url");

        }
        catch (JSONException e)
        {
            AppLog.error(TAG, e.getLocalizedMessage(), e);
        }
        return appUrl;
    }

    /**
     * Collects the device fields sent with both user requests. When no token is held, device_token
     * is left out entirely rather than sent as null.
     */
    private Map buildRequestParams() {
        Map requestParams = new HashMap<String, String>();
        if(deviceToken != null) {
            requestParams.put("device_token", deviceToken);
        }
        requestParams.put("device_type", "android");
        requestParams.put("os_version", Build.VERSION.RELEASE);
        requestParams.put("app_version", ApiClientFactory.getAppVersion());
        requestParams.put("device_uuid", AppUtils.getDeviceId());

        return requestParams;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onServerError(int errorCode, final String errorMessage) {
        AnalyticsTracker.logEvent("app_version_lockout");
        if (loadingDialog != null) loadingDialog.onCancel();
        if(activity == null) return;

        String message = RequestErrorHandler.extractErrorMessage(errorMessage);
        final String appId = parseAppUrl(errorMessage);

        if(message != null && appId != null) {
            MessageDialogBuilder.showConfirmDialog(activity, message, R.string.title_update, R.string.action_update,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Tries the market URI first and falls back to the web store page when
                            // no activity can handle that URI.
                            try {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + appId)));
                            } catch (ActivityNotFoundException anfe) {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=" + appId)));
                            }
                            dialog.dismiss();
                        }
                    });
        }
    }

    @Override
    protected void redirectToLogin(String message) {
        if (loadingDialog != null) loadingDialog.onCancel();

        AppSettings.clearSecurePreferences();
        AppLog.log(TAG, message);
    }

    @Override
    protected void showNetworkError() {
        if (loadingDialog != null) loadingDialog.onCancel();
        super.showNetworkError();
    }

    @Override
    protected void showError(int errorCode, final String errorMessage) {
        super.showError(errorCode, errorMessage);
        String message = RequestErrorHandler.extractErrorMessage(errorMessage);

        if (loadingDialog != null){
            if (message != null) {
                loadingDialog.showError(message);
            }else{
                loadingDialog.showError(resources.getString(R.string.no_email_matched));
            }
        }
    }

    private Callback<UserResponseBody> callback =
            new Callback<UserResponseBody>() {
                @Override
                public void onResponse(Call<UserResponseBody> call, Response<UserResponseBody> response) {
                    if (response.isSuccessful()) {
                        response.body().persist(app);
                        String userName = response.body().getUser().getName();
                        Long userId = response.body().getUser().getId();

                        // Records in the app's private preferences that the device key should be
                        // kept.
                        MakeShiftApp.instance.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE).edit().putBoolean("keep user device key", true).apply();

                        SessionManager sessionManager = new SessionManager(MakeShiftApp.instance);
                        sessionManager.setUserName(userName);
                        sessionManager.setUserId(userId);

                        finishRequest();
                        onRetryRequired();
                    } else {
                        // Wrapping the non-2xx response as an HttpException sends it through the
                        // same handleError path as transport failures.
                        HttpException e = new HttpException(response);
                        handleError(e);
                    }
                }

                @Override
                public void onFailure(Call<UserResponseBody> call, Throwable t) {
                    AppLog.error(TAG, "error from retrofit " + t, t);
                    handleError(t);
                }
            };

    public void fetchUser() {
        registerReceiver();
        ApiClientFactory.getApi().getUser(buildRequestParams()).enqueue(callback);
    }

    /**
     * Blocking variant that must run off the main thread, since execute waits for the response. It
     * returns true only when the response is successful and has been persisted. An unsuccessful
     * status or an IOException gives false. Unlike the async path, it neither updates
     * SessionManager nor triggers the error hooks.
     */
    public boolean fetchUserSync() {
        try {
            Response<UserResponseBody> response = ApiClientFactory.getApi().getUser(buildRequestParams()).execute();

            if(response.isSuccessful()) {
                response.body().persist(app);
                return true;
            } else {
                return false;
            }
        }
        catch (IOException e) {
            AppLog.error(TAG, "error from retrofit " + e, e);
            return false;
        }
    }

}
