/*
 * Loads one meal break waiver by id and maps its template id, status and embedded agreement into
 * an AgreementData.
 */
package app.network2

import agreement.data.AgreementData
import agreement.MealBreakWaiverResponse
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

public suspend fun fetchMealBreakWaiver(id: Long): AgreementData {
    val builder = HttpRequestBuilder()
    // The id is appended as a path segment, so id 42 gives hostUrl plus
    // /api/public/v3/meal_break_waivers/42.
    builder.url(hostUrl + "/api/public/v3/meal_break_waivers/" + id)
    builder.method = HttpMethod.Get
    val response = HttpStatement(
        builder = builder,
        client = clientInstance,
    ).execute()
    return try {
        val waiver = response.body<MealBreakWaiverResponse>()
        AgreementData(
            waiver.data.attributes.templateId,
            waiver.data.attributes.status!!,
            "none",
            waiver.data.attributes.agreement.content,
            waiver.data.attributes.agreement.fields!!,
        )
    } catch (e: Exception) {
        response.throwApiError()
    }
}
