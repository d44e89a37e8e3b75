/*
 * Replaces each response body with the value of its top-level 'data' member when the body is a
 * JSON object that has one; otherwise the body text passes through unchanged.
 */
package app.network;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.roster.util.AppLog;

/**
 * Unwraps the 'data' field in the JSON responses.
 */
public class JsonDataUnwrapInterceptor implements Interceptor {

    private final static String logTag = "L2.a";

    public JsonDataUnwrapInterceptor() { }

    /**
     * For {"data":{"id":1},"meta":{}} this returns {"id":1}, dropping sibling fields. A body
     * without 'data', or one that is not a JSON object, is returned as given.
     */
    public static String unwrapDataField(String json) {
        try {
            final JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("data")) {
                return jsonObject.getString("data");
            }
        } catch (JSONException e) {
            // Only report a parsing error when there was a body to parse.
            if (json != null && !json.isEmpty()) {
                AppLog.logException(logTag, e.getLocalizedMessage() + " for JSON body: " + json, e);
            }
        }
        return json;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Response originalResponse = chain.proceed(chain.request());

        // Responses without a body are passed through unchanged.
        final ResponseBody body = originalResponse.body();
        if (body == null) {
            return originalResponse;
        }

        // string() consumes the original body, so a new body with the same content type is built
        // from the text. The 406 error body from CoreDataSyncInterceptor has no 'data' and passes
        // through unchanged.
        final ResponseBody newBody = ResponseBody.create(
                body.contentType(),
                unwrapDataField(body.string())
        );

        final Response.Builder newResponseBuilder = originalResponse.newBuilder();
        return OkHttp3Instrumentation.body(newResponseBuilder, newBody).build();
    }

}
