/*
 * Passes each privacy URL string it receives straight on to the wrapped handler.
 */
package authentication.screen

private class PrivacyUrlForwarder(private val onPrivacyUrl: (String) -> Unit) : (String) -> Unit {

    override fun invoke(privacyUrl: String) {
        onPrivacyUrl(privacyUrl)
    }
}
