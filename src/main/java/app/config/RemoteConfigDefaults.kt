/*
 * One map of Remote Config key names to fallback values, read-only.
 */
package app.config

/** In-app defaults of the Remote Config keys the app reads: no single sign-on provider is offered until the service lists one. */
object RemoteConfigDefaults {
    val defaults: Map<String, Any> = mapOf("sso_providers" to "")
}
