/*
 * Turns a Throwable into a message string for the user. For HTTP errors it reads the error_message
 * field of the JSON error body. For other errors it uses the throwable's own message, falling back
 * to the generic_error string from the Context's resources.
 */
package app.core;

import android.content.Context;

import commonui.CommonStrings;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ErrorMessageMapper {
    private final Context context;

    public ErrorMessageMapper(Context context) {
        this.context = context;
    }

    public final String toUserMessage(Throwable error) {
        try {
            String message;
            if (error instanceof HttpException) {
                try {
                    Response<?> response = ((HttpException) error).response();
                    ResponseBody body = response != null ? response.errorBody() : null;
                    // Peeked, not consumed: the request's own error handling reads the body after this.
                    String errorBody = body != null ? body.source().peek().readUtf8() : null;
                    if (errorBody != null) {
                        // getString throws JSONException when the body is not a JSON object or has
                        // no error_message key, which sends control to the generic_error fallback
                        // below.
                        message = new JSONObject(errorBody).getString("error_message");
                    } else {
                        // An HTTP error with no response or no error body yields an empty string,
                        // not the generic message.
                        message = "";
                    }
                } catch (JSONException e) {
                    String fallback = this.context.getString(CommonStrings.generic_error);
                    return fallback;
                }
            } else {
                message = error.getMessage();
                if (message == null) {
                    message = this.context.getString(CommonStrings.generic_error);
                }
            }
            return message;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable, such as the IOException from reading the body, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
