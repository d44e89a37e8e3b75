/*
 * Fetches the newest waiver template through the shared client and host from configure and maps it
 * into an AgreementData; any decoding failure is turned into an API error exception.
 */
package app.network2

import agreement.AgreementResult
import agreement.Data
import agreement.data.AgreementData
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

public suspend fun fetchAgreement(): AgreementData {
    val builder = HttpRequestBuilder()
    // The leading minus sorts by effective_from descending, and a page size of one keeps only the
    // newest template.
    builder.url(hostUrl + "/api/public/v3/meal_break_waiver_templates/?sort=-effective_from&page[size]=1")
    builder.method = HttpMethod.Get
    val response = HttpStatement(
        builder = builder,
        client = clientInstance,
    ).execute()
    return try {
        val agreement = response.body<AgreementResult>()
        val data = agreement.data.first() as Data
        AgreementData(
            data.id,
            "new",
            "none",
            data.attributes.content,
            data.attributes.fields!!,
        )
    } catch (e: Exception) {
        response.throwApiError()
    }
}
