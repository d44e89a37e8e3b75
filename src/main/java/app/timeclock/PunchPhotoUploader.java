/*
 * Clocks in a punch by id, with optional parent and group ids, after an optional photo upload.
 * With no photo bytes, ClockInTask runs at once with a null picture URL. Otherwise PhotoUploadTask
 * gets a ticket, RetryingImageUpload PUTs the bytes to the stored ticket URL, and the clock-in
 * gets that URL without its query. Error text is posted to the main looper before onError runs.
 * onDone is called directly from ClockInTask's onRetryRequired, on whatever thread that callback
 * uses.
 */
package app.timeclock;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;

import java.net.URI;
import java.net.URISyntaxException;

import app.request.RequestErrorHandler;
import app.roster.util.AppLog;
import app.roster.util.AppUtils;
import app.photo.PhotoUploadTask;
import timeclock.punch2.ClockInTask;

public class PunchPhotoUploader{

    private static final String TAG = "u5.c";
    interface PunchUploadListener {
        void onDone();
        void onError(String message);
    }
    private PunchUploadListener listener;
    private long punchId;
    /**
     * Either may be null; both pass unchanged to ClockInTask.
     */
    private Long parentId, groupId;
    private byte[] photoBytes;

    public PunchPhotoUploader(long punchId, Long parentId, Long groupId, byte[] picBytes){
        this.punchId = punchId;
        this.parentId = parentId;
        this.groupId = groupId;
        this.photoBytes = picBytes;
    }

    /**
     * Posts to the main looper so onError runs on the UI thread whichever network thread failed.
     * When no listener is set, nothing is posted.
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
     * Reached only from the runnable that postMessage posts, after its listener check. Falls back
     * to photo_process_error_msg when no message can be extracted, e.g. for the null passed on
     * upload failure.
     */
    private void deliverMessage(String responseMessage){
        String message = RequestErrorHandler.extractErrorMessage(responseMessage);
        if (TextUtils.isEmpty(message)){
            message = MakeShiftApp.instance.getResources().getString(R.string.photo_process_error_msg);
        }
        listener.onError(message);
    }

    private void submitPunch(long punchId, Long parentId, Long groupId, String pictureUrl){
        new ClockInTask(punchId, parentId, groupId, pictureUrl){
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
                // Unlike errors, completion is not posted; onDone runs on the thread that calls
                // onRetryRequired.
                if (listener != null) listener.onDone();
            }

            // Returns false; errors still reach the listener through postMessage.
            @Override
            protected boolean shouldShowToast() {
                return false;
            }
        }.clockIn();
    }

    public void upload(){
        if (photoBytes == null){
            // No photo: clock in with a null picture URL and skip the ticket and image steps.
            submitPunch(punchId, parentId, groupId, null);
            return;
        }
        new PhotoUploadTask(){
            @Override
            protected void onRetryRequired() {
                super.onRetryRequired();

                // Looked up when the ticket callback fires; a null URL makes each PUT attempt fail
                // to build until retries run out.
                final String ticketUrl = AppUtils.getDefaultPrefs().getString("photo upload ticket url key", null);

                new RetryingImageUpload(ticketUrl, photoBytes) {

                    @Override
                    protected void onSuccess() {
                        super.onSuccess();
                        try {
                            URI ticketUri = new URI(ticketUrl);

                            // Keeps scheme, authority, path and fragment and drops the query, so
                            // ...img.jpg?token=t becomes ...img.jpg.
                            URI newUrl = new URI(ticketUri.getScheme(), ticketUri.getAuthority(),
                                    ticketUri.getPath(), null, ticketUri.getFragment());

                            submitPunch(punchId, parentId, groupId, newUrl.toString());
                        } catch (URISyntaxException e) {
                            AppLog.error(TAG, e.getLocalizedMessage(), e);
                            postMessage(null);
                        }
                    }

                    @Override
                    protected void onFailure2(Exception e) {
                        super.onFailure2(e);
                        // Reached only after the retry budget is spent; null selects the fallback
                        // message.
                        postMessage(null);
                    }
                }.send();
            }

            // A body passed here is parsed as an error response and reported through onError.
            @Override
            public void setTicketUrl(String body) {
                postMessage(body);
            }
        }.fetchUploadTicket();
    }

    public void setListener(PunchUploadListener l){
        listener = l;
    }
}
