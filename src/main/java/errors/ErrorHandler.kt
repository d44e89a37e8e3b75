/*
 * Holds a Context for string lookups and one reusable Gson, and toErrorDetail is its single entry
 * point. Failures to read the body and JSON failures are turned into the generic text and do not
 * escape.
 */
package errors

import android.content.Context
import ca.zalvorio.makeshift.R
import ca.zalvorio.makeshift.common.data.ErrorDetail
import ca.zalvorio.makeshift.common.data.ErrorResponse
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import retrofit2.HttpException

/**
 * Turns a failed request of the JSON:API clients into the ErrorDetail the screens show: the first
 * entry of the server's "errors" list, else its "error_message", else a generic text; a request
 * that never reached the server gives the offline text.
 */
class ErrorHandler(private val context: Context) {
    private val gson = Gson()

    fun toErrorDetail(throwable: Throwable): ErrorDetail {
        if (throwable is HttpException) {
            // The HTTP code as text, for example "422". It is used as the status whenever the body
            // supplies none.
            val status = throwable.code().toString()
            // errorBody can be consumed only once, and reading it may fail midway, so a failed
            // read counts as no body.
            val body = try {
                throwable.response()?.errorBody()?.string()
            } catch (e: IOException) {
                null
            }
            if (!body.isNullOrBlank()) {
                try {
                    // Only the first errors entry is used, and only when its detail is non-blank.
                    // For example, a 422 body {"errors":[{"detail":"Shift taken","code":"taken"}]}
                    // gives ErrorDetail("Shift taken", "taken", "422").
                    val first = gson.fromJson(body, ErrorResponse::class.java)?.errors?.firstOrNull()
                    if (first != null && !first.detail.isNullOrBlank()) {
                        return ErrorDetail(first.detail, first.code, first.status ?: status)
                    }
                    // Reached only when there is no usable errors entry. The same body is parsed
                    // again as a plain map, and a non-string error_message is dropped by the safe
                    // cast.
                    val message = gson.fromJson(body, Map::class.java)?.get("error_message") as? String
                    if (!message.isNullOrBlank()) {
                        return ErrorDetail(message, null, status)
                    }
                } catch (e: JsonParseException) {
                    // not JSON: the generic text below
                }
            }
            // Blank, unreadable, non-JSON and unrecognised bodies all end here, still carrying the
            // HTTP code as the status.
            return ErrorDetail(context.getString(R.string.generic_error), null, status)
        }
        // Checked only after the HttpException branch, so failures with no HTTP response, such as
        // a timeout, get the offline text.
        if (throwable is IOException) {
            return ErrorDetail(context.getString(R.string.offline_network_error))
        }
        // Any other throwable keeps its own message, and only a null message falls back to the
        // generic text.
        return ErrorDetail(throwable.message ?: context.getString(R.string.generic_error))
    }
}
