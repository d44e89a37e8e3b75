/*
 * Uploads a TimeClockPunch through PunchSubmitTask, first sending an optional photo. Without photo
 * bytes the punch is submitted with a null picture URL. With bytes, PhotoUploadTask fetches a
 * ticket, RetryingImageUpload PUTs the image to the URL stored in default preferences, and the
 * punch is then submitted with that URL stripped of its query string. Error text is delivered to
 * the listener on the main thread. onDone is called straight from PunchSubmitTask's
 * onRetryRequired.
 */
package app.timeclock;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.TimeClockPunch;

import java.net.URI;
import java.net.URISyntaxException;

import app.request.RequestErrorHandler;
import app.roster.util.AppLog;
import app.roster.util.AppUtils;
import app.photo.PhotoUploadTask;
import app.punch.PunchSubmitTask;

public class TimePunchUploader {

    private static final String TAG = "u5.e";
    private TimeClockPunch punch;
    private byte[] photoBytes;
    interface TimePunchUploadListener {
        void onDone();
        void onError(String message);
    }
    /**
     * Checked only when an error is posted or completion is reported; set it before calling upload
     * so no result is lost.
     */
    private TimePunchUploadListener listener;

    public TimePunchUploader(TimeClockPunch punch, byte[] photoBytes){
        this.punch = punch;
        this.photoBytes = photoBytes;
    }

    /**
     * Switches to the main thread before onError. A missing listener means the message is dropped
     * without posting.
     */
    private void postMessage(String message) {
        if (listener != null){
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                deliverMessage(message);
            });
        }
    }

    /**
     * The listener is not null-checked here because only postMessage's runnable calls this. An
     * empty or null extraction yields photo_process_error_msg.
     */
    private void deliverMessage(String responseMessage){
        String message = RequestErrorHandler.extractErrorMessage(responseMessage);
        if (TextUtils.isEmpty(message)){
            message = MakeShiftApp.instance.getResources().getString(R.string.photo_process_error_msg);
        }
        listener.onError(message);
    }

    private void submitPunch(String pictureUrl){
        new PunchSubmitTask(punch, pictureUrl){
            @Override
            protected void showError(int code, String message) {
                super.showError(code, message);
                postMessage(message);
            }

            @Override
            protected void showServiceUnavailable(String message) {
                super.showServiceUnavailable(message);
                postMessage(message);
            }

            @Override
            protected void onRetryRequired() {
                super.onRetryRequired();
                // Completion signal for the whole flow, delivered on the callback's own thread
                // rather than posted.
                if (listener != null) listener.onDone();
            }

            // Returns false; failures are still sent to the listener through postMessage.
            @Override
            protected boolean shouldShowToast() {
                return false;
            }
        }.upload();
    }

    public void upload(){
        if (photoBytes == null){
            submitPunch(null);
            return;
        }
        new PhotoUploadTask(){
            @Override
            protected void onRetryRequired() {
                super.onRetryRequired();

                // Fetched when this callback runs; if it is null, the upload fails on every
                // attempt and ends in onFailure2.
                final String ticketUrl = AppUtils.getDefaultPrefs().getString("photo upload ticket url key", null);

                new RetryingImageUpload(ticketUrl, photoBytes) {

                    @Override
                    protected void onSuccess() {
                        super.onSuccess();
                        try {
                            URI ticketUri = new URI(ticketUrl);

                            URI newUrl = new URI(ticketUri.getScheme(), ticketUri.getAuthority(),
                                    ticketUri.getPath(), null, ticketUri.getFragment());

                            submitPunch(newUrl.toString());
                        } catch (URISyntaxException e) {
                            AppLog.error(TAG, e.getLocalizedMessage(), e);
                            postMessage(null);
                        }
                    }

                    @Override
                    protected void onFailure2(Exception e) {
                        super.onFailure2(e);
                        // Final failure after the retries; null selects the fallback text in
                        // deliverMessage.
                        postMessage(null);
                    }
                }.send();
            }

            // A body received here is reported as an error, after error-message extraction.
            @Override
            public void setTicketUrl(String body) {
                postMessage(body);
            }
        }.fetchUploadTicket();
    }

    public void setListener(TimePunchUploadListener l){
        listener = l;
    }
}
