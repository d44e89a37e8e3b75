package app.auth

/** A server address picked in the debug settings screen. */
data class BaseUrlEvent(val baseUrl: String)
