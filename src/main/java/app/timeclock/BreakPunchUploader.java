/*
 * Submits a break punch, with an optional photo, and reports the outcome to a listener. With no
 * photo bytes the punch goes straight to PunchUploadTask with a null URL. With a photo,
 * PhotoUploadTask fetches an upload ticket, RetryingImageUpload PUTs the JPEG to the stored ticket
 * URL, and the punch is then submitted with that URL minus its query string. Failures caught by
 * these overrides end in onError. Success ends in onDone, from the punch task's onRetryRequired.
 */
package app.timeclock;

import android.text.TextUtils;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.TimeClockBreakPunch;

import java.net.URI;
import java.net.URISyntaxException;

import app.request.RequestErrorHandler;
import app.roster.util.AppLog;
import app.roster.util.AppUtils;
import app.photo.PhotoUploadTask;
import timeclock.punch.PunchUploadTask;

public class BreakPunchUploader {

    private static final String TAG = "u5.a";
    private TimeClockBreakPunch breakPunch;
    private byte[] photoBytes;
    /**
     * Read each time a callback fires, so it must be set before results arrive; while it is null,
     * results are dropped.
     */
    private BreakPunchUploadListener listener;

    interface BreakPunchUploadListener {
        void onDone();
        void onError(String message);
    }

    public BreakPunchUploader(TimeClockBreakPunch breakPunch, byte[] photoBytes) {
        this.breakPunch = breakPunch;
        this.photoBytes = photoBytes;
    }
    /**
     * Turns a raw response body into display text: extractErrorMessage first, then the generic
     * error string when that gives null or empty. It runs on whatever thread invoked the callback
     * and is not posted to the main thread.
     */
    private void notifyListener(String responseMessage){
        String message = RequestErrorHandler.extractErrorMessage(responseMessage);
        if (TextUtils.isEmpty(message)){
            message = MakeShiftApp.instance.getResources().getString(R.string.generic_error_message);
        }
        if (listener != null) listener.onError(message);
    }
    private void uploadToUrl(String url){
        // url is null when upload found no photo bytes.
        new PunchUploadTask(breakPunch, url){
            @Override
            protected void showError(int code, String message) {
                super.showError(code, message);
                notifyListener(message);
            }

            @Override
            protected void showServiceUnavailable(String message) {
                super.showServiceUnavailable(message);
                notifyListener(message);
            }

            // Here onRetryRequired is the hook that reports completion, so the listener gets
            // onDone after the task's own handling.
            @Override
            protected void onRetryRequired() {
                super.onRetryRequired();
                if (listener != null) listener.onDone();
            }
        }.submitPunch();
    }

    public void upload(){
        if (photoBytes == null) {
            uploadToUrl(null);
            return;
        }
        new PhotoUploadTask(){
            @Override
            protected void onRetryRequired() {
                super.onRetryRequired();

                // Read when this callback fires. A null value makes the PUT request fail to build,
                // and that goes through the retry path.
                final String ticketUrl = AppUtils.getDefaultPrefs().getString("photo upload ticket url key", null);

                new RetryingImageUpload(ticketUrl, photoBytes) {

                    @Override
                    protected void onSuccess() {
                        super.onSuccess();
                        try {
                            URI ticketUri = new URI(ticketUrl);

                            URI newUrl = new URI(ticketUri.getScheme(), ticketUri.getAuthority(),
                                    ticketUri.getPath(), null, ticketUri.getFragment());

                            uploadToUrl(newUrl.toString());
                        } catch (URISyntaxException e) {
                            AppLog.error(TAG, e.getLocalizedMessage(), e);
                            // A null body makes notifyListener fall back to the generic message.
                            notifyListener(null);
                        }
                    }

                    @Override
                    protected void onFailure2(Exception e) {
                        super.onFailure2(e);
                        notifyListener(null);
                    }
                }.send();
            }

            // Any body passed to setTicketUrl is treated as an error response and goes to onError.
            @Override
            public void setTicketUrl(String body) {
                notifyListener(body);
            }
        }.fetchUploadTicket();
    }

    public void setListener(BreakPunchUploadListener l){
        listener = l;
    }
}
