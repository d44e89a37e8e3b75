/*
 * PUTs JPEG bytes to a URL with OkHttp and retries failed attempts. A failure is a network error,
 * a non-2xx response or an exception while building the request. Each failure goes through
 * retryOrFail, which resends until maxRetries resends are used and then calls onFailure2.
 * Subclasses override onSuccess and onFailure2 and should call super. Nothing resets retryCount,
 * so one instance carries a single retry budget.
 */
package app.timeclock;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.roster.util.AppLog;

public abstract class RetryingImageUpload {

    private String uploadUrl;
    private int maxRetries;
    private int retryCount;
    private byte[] photoBytes;
    private static final String TAG = "u5.x";

    public RetryingImageUpload(final String uploadUrl, final byte[] photoBytes) {
        // Five retries means up to six PUT attempts: the first plus five resends.
        this(uploadUrl, photoBytes, 5); // Default to 5 retries
    }

    public RetryingImageUpload(final String uploadUrl, final byte[] photoBytes, int maxRetries) {
        this.uploadUrl = uploadUrl;
        this.photoBytes = photoBytes;
        this.maxRetries = maxRetries;
        this.retryCount = 0;
    }

    /**
     * retryCount counts resends. With maxRetries 5, failures one to five each resend and log (1/5)
     * through (5/5); the sixth failure calls onFailure2.
     */
    private void retryOrFail(final Exception e) {
        if (retryCount < maxRetries) {
            retryCount++;
            send();
            AppLog.error(TAG, "Request failed, retrying... (" + retryCount + "/" + maxRetries + ")", e);
        } else {
            onFailure2(e);
        }
    }

    public void send() {
        try {
            // Building throws for a null or malformed URL. The catch passes that to retryOrFail,
            // so send re-enters itself on the same thread until the budget runs out.
            final Request request = OkHttp3Instrumentation.build(new Request.Builder()
                    .url(uploadUrl)
                    .put(RequestBody.create(MediaType.parse("image/jpeg"), photoBytes))
                    .header("Content-Type", "image/jpeg"));

            final OkHttpClient client = new OkHttpClient.Builder()
                    .build();

            // enqueue returns at once, and OkHttp runs these callbacks on its own background
            // threads, so onSuccess and onFailure2 usually run off the main thread.
            OkHttp3Instrumentation.newCall(client, request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    retryOrFail(e);
                }

                @Override
                public void onResponse(final Call call, final Response response) {
                    // isSuccessful is true only for 2xx codes; any other status counts as a failed
                    // attempt.
                    if (response.isSuccessful()) {
                        onSuccess();
                    } else {
                        retryOrFail(new IOException("Request failed " + response));
                    }
                }
            });
        } catch (Exception e) {
            retryOrFail(e);
        }
    }

    protected void onFailure2(final Exception e) {
        AppLog.error(TAG, e.getLocalizedMessage(),e);
        // Handle the final failure after all retries
    }

    protected void onSuccess() {
        // Handle the successful upload
    }
}
