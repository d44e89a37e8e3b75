/*
 * Submits a scheduled punch transfer for the given ids, first uploading a photo when photo bytes
 * were supplied. Without a photo, upload sends the transfer at once with a null ticket URL. With a
 * photo, it fetches an upload ticket, sends the bytes to the ticket URL read from default prefs,
 * and then sends the transfer with that URL minus its query. Every failure reaches the shared
 * callback through postMessage on the main thread. Success is reported when the transfer task
 * calls onRetryRequired.
 */
package app.timeclock.sync;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;

import java.net.URI;
import java.net.URISyntaxException;

import app.photo.PhotoUploadTask;
import app.request.RequestErrorHandler;
import app.roster.util.AppLog;
import app.roster.util.AppUtils;
import app.timeclock.RetryingImageUpload;

public class ScheduledTransferSubmitter {

    private static final String tag = "B3.c";

    private Long userId;
    private Long shiftId;
    private Long jobSiteId;
    private byte[] photoBytes;

    /**
     * Optional listener shared by every stage of upload; while it is null, neither success nor
     * failure is reported anywhere.
     */
    private Callback2 callback;

    public interface Callback2 {

        void onSuccess();

        void onFailure(String errorMessage);
    }

    public ScheduledTransferSubmitter(Long userId, Long shiftId, Long jobSiteId, byte[] photoBytes) {
        this.userId = userId;
        this.shiftId = shiftId;
        this.jobSiteId = jobSiteId;
        this.photoBytes = photoBytes;
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    /**
     * Reports a failure on the main looper, so the callback runs on the UI thread whatever thread
     * the network code finished on. Callers pass null when there is no server body to read. The
     * generic error string is used whenever the extracted message is null or empty.
     */
    private void postMessage(final String responseBody) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                String errorMessage = RequestErrorHandler.extractErrorMessage(responseBody);
                if (errorMessage == null || errorMessage.isEmpty()) {
                    errorMessage = MakeShiftApp.instance.getResources().getString(R.string.generic_error);
                }
                callback.onFailure(errorMessage);
            });
        }
    }

    /**
     * The arguments fill the task's constructor by position: userId, shiftId, jobSiteId and
     * photoTicketUrl become its sourceId, targetId, shiftId and note.
     */
    private void submitScheduled(long userId, Long shiftId, Long jobSiteId, String photoTicketUrl) {
        new ScheduledTransferTask(userId, shiftId, jobSiteId, photoTicketUrl) {
            // Toasts are turned off so errors reach the user only through the callback; each
            // override still calls super so the base handling runs.
            @Override
            protected boolean shouldShowToast() {
                return false;
            }

            @Override
            protected void showServiceUnavailable(String responseBody) {
                super.showServiceUnavailable(responseBody);
                postMessage(responseBody);
            }

            @Override
            protected void showError(int statusCode, String responseBody) {
                super.showError(statusCode, responseBody);
                postMessage(responseBody);
            }

            // The task calls onRetryRequired only after a successful response has been stored, so
            // here it serves as the success signal.
            @Override
            protected void onRetryRequired() {
                super.onRetryRequired();
                if (callback != null) callback.onSuccess();
            }
        }.submit();
    }

    public void upload() {
        if (photoBytes == null) {
            submitScheduled(userId, shiftId, jobSiteId, null);
            return;
        }

        // Photo path: the ticket fetch comes first, and the byte upload is started from
        // onRetryRequired, so the two steps always run in that order.
        new PhotoUploadTask() {
            @Override
            protected void onRetryRequired() {
                super.onRetryRequired();
                SharedPreferences defaultPrefs = AppUtils.getDefaultPrefs();
                // The ticket URL is read back from default prefs under this key rather than being
                // passed in directly.
                String ticketUrlString = defaultPrefs.getString("photo upload ticket url key", null);
                RetryingImageUpload retryingImageUpload = new RetryingImageUpload(ticketUrlString, photoBytes) {

                    @Override
                    protected void onSuccess() {
                        super.onSuccess();
                        try {
                            URI ticketUri = new URI(ticketUrlString);
                            // Drop the query part of the upload ticket URL
                            URI uri = new URI(ticketUri.getScheme(), ticketUri.getAuthority(), ticketUri.getPath(), null, ticketUri.getFragment());
                            String photoTicketUrl = uri.toString();
                            submitScheduled(userId, shiftId, jobSiteId, photoTicketUrl);
                        } catch (URISyntaxException e) {
                            AppLog.exception(tag, e.getLocalizedMessage(), e);
                            postMessage(null);
                        }
                    }

                    @Override
                    protected void onFailure2(Exception e) {
                        super.onFailure2(e);
                        postMessage(null);
                    }
                };
                retryingImageUpload.send();
            }

            @Override
            public void setTicketUrl(String responseBody) {
                postMessage(responseBody);
            }
        }.fetchUploadTicket();
    }
}
