/*
 * Two suspend calls to the public meal-break waiver API over the shared clientInstance and
 * hostUrl. Each one builds and runs the request, then reads the body as MealBreakWaiverResponse.
 * If that read fails, it calls throwApiError on the response; its use as a value here means it
 * never returns normally. submitBreakWaiver returns the parsed waiver, and fetchInitials checks
 * the stored initials against the given ones.
 */
package app.network2

import agreement.CreateMealWaiverBody
import agreement.MealBreakWaiverResponse
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

/**
 * Signs a meal-break waiver for the punch: POST {host}/api/public/v3/meal_break_waivers with the
 * initials for the first or the second break. Throws with the API's message when it is refused.
 */
public suspend fun submitBreakWaiver(
    punchId: Long,
    templateId: Long,
    firstInitials: String?,
    secondInitials: String?,
    breakDate: String,
    employeeName: String,
    departmentName: String,
): MealBreakWaiverResponse {
    val builder = HttpRequestBuilder()
    builder.url(hostUrl + "/api/public/v3/meal_break_waivers")
    builder.method = HttpMethod.Post
    // The attributes sit inside the JSON:API resource type "meal_break_waiver". Both initials are
    // nullable, so one call can carry the first break's, the second break's, or both.
    builder.setBody(
        CreateMealWaiverBody(
            CreateMealWaiverBody.CreateMealWaiverBodyData(
                "meal_break_waiver",
                CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataAttributes(
                    punchId, templateId, firstInitials, secondInitials, breakDate, employeeName, departmentName,
                ),
            )
        )
    )
    val response = HttpStatement(
        builder = builder,
        client = clientInstance,
    ).execute()
    // The status code is not checked here. Only a body that can't be read as
    // MealBreakWaiverResponse leads to throwApiError.
    return try {
        response.body<MealBreakWaiverResponse>()
    } catch (e: Exception) {
        response.throwApiError()
    }
}

/**
 * Checks that the waiver of the given id carries these initials (for either break); throws when it
 * does not, or when the waiver can't be read.
 */
public suspend fun fetchInitials(id: Long, initials: String): Boolean {
    val builder = HttpRequestBuilder()
    builder.url(hostUrl + "/api/public/v3/meal_break_waivers/" + id)
    builder.method = HttpMethod.Get
    val response = HttpStatement(
        builder = builder,
        client = clientInstance,
    ).execute()
    val fields = try {
        response.body<MealBreakWaiverResponse>().data.attributes.agreement.fields
    } catch (e: Exception) {
        response.throwApiError()
    }
    // The comparison ignores case, so "ab" matches a stored "AB". Waiver fields that are null, or
    // initials that match neither break, count as not found. The function never returns false: a
    // mismatch throws instead.
    val found = fields != null && (initials.equals(fields.firstMealBreakInitials, ignoreCase = true) ||
        initials.equals(fields.secondMealBreakInitials, ignoreCase = true))
    if (!found) throw Exception("Initials not found.")
    return true
}
