/*
 * Forwards each chosen SsoProvider value unchanged to the wrapped handler callback.
 */
package authentication.screen

import app.auth.SsoProvider

private class SsoTypeForwarder(private val onSsoType: (SsoProvider) -> Unit) : (SsoProvider) -> Unit {

    override fun invoke(ssoType: SsoProvider) {
        onSsoType(ssoType)
    }
}
