/*
 * Always throws an Exception whose message is the first error's detail, else its title, else the
 * raw body; an unreadable error body is thrown as raw text.
 */
package app.network2

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import agreement.ErrorResponse
import agreement.ErrorDetail2

public suspend fun HttpResponse.throwApiError(): Nothing {
    val data = try {
        body<ErrorResponse>().errors.first() as ErrorDetail2
    } catch (e: Exception) {
        throw Exception(bodyAsText())
    }
    val message = data.detail ?: data.title ?: bodyAsText()
    throw Exception(message)
}
