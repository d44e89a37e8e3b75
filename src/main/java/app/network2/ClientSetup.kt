/*
 * Holds the module's single HTTP client, host and tokens, which configure fills in; clientInstance
 * and hostUrl read them, so configure must run before either is used, or the lateinit fields
 * throw. The client it builds sends JSON:API headers and a bearer token on every request, logs all
 * traffic with the Authorization header masked, and turns failed responses into exceptions through
 * throwApiError.
 */
package app.network2

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.Json

// Resets both headers to the JSON:API media type right before the request body is sent.
private val contentNegotiationPlugin = createClientPlugin("RemoveContentNegotiationAccept") {
    // Returning null leaves the body untouched; the hook only rewrites headers, after content
    // negotiation may have added its own Accept values.
    transformRequestBody { request, _, _ ->
        request.headers.remove(HttpHeaders.Accept)
        request.headers.append(HttpHeaders.Accept, "application/vnd.api+json")
        request.headers.remove(HttpHeaders.ContentType)
        request.headers.append(HttpHeaders.ContentType, "application/vnd.api+json")
        null
    }
}

/**
 * Decoding tolerates unknown keys and lenient syntax, and coerceInputValues replaces nulls or
 * unknown enum values with a property's default; with explicitNulls off, missing nullable fields
 * read as null and null ones are left out when encoding.
 */
private val jsonSerializer: Json = Json {
    ignoreUnknownKeys = true
    isLenient = true
    encodeDefaults = true
    coerceInputValues = true
    explicitNulls = false
}

private lateinit var authToken: String

private lateinit var refreshToken: String

private lateinit var host: String

private lateinit var client: HttpClient

val clientInstance get() = client

val hostUrl get() = host

internal fun setAuthToken(value: String) {
    authToken = value
}

internal fun setRefreshToken(value: String) {
    refreshToken = value
}

internal fun setHost(value: String) {
    host = value
}

internal fun setClient(value: HttpClient) {
    client = value
}

/**
 * The lambdas below capture this function's parameters, which shadow the file-level fields of the
 * same names, so the tokens come from these arguments.
 */
internal fun configure(authToken: String, refreshToken: String, host: String) {
    setAuthToken(authToken)
    setRefreshToken(refreshToken)
    setHost(host)
    setClient(
        value = HttpClient {
            // With expectSuccess, a non-2xx status makes the call throw a ResponseException, which
            // the validator below converts.
            expectSuccess = true
            install(ContentNegotiation) {
                json(jsonSerializer, ContentType.Application.Json)
                register(
                    contentType = ContentType.parse("application/vnd.api+json"),
                    converter = KotlinxSerializationConverter(jsonSerializer),
                )
            }
            install(Auth) {
                bearer {
                    // Always true, so the bearer header goes on the first request rather than only
                    // after a 401 challenge.
                    sendWithoutRequest { request ->
                        true
                    }
                    loadTokens {
                        BearerTokens(
                            accessToken = authToken,
                            refreshToken = refreshToken,
                        )
                    }
                }
            }
            install(Logging) {
                logger = Logger.DEFAULT
                // ALL logs headers and bodies, hence the Authorization sanitizer on the next line.
                level = LogLevel.ALL
                sanitizeHeader { header -> header.equals("Authorization", ignoreCase = true) }
            }
            defaultRequest {
                header(HttpHeaders.ContentType, "application/vnd.api+json")
                header(HttpHeaders.Accept, "application/vnd.api+json")
            }
            install(contentNegotiationPlugin)
            HttpResponseValidator {
                // A response error becomes an exception carrying the API's message. A cancellation
                // is passed on as it is; any other failure gets a generic message, with its cause.
                handleResponseExceptionWithRequest { exception, _ ->
                    if (exception is ResponseException) {
                        exception.response.throwApiError()
                    } else if (exception is CancellationException) {
                        throw exception
                    } else {
                        throw Exception("Something went wrong.", exception)
                    }
                }
            }
        }
    )
}
