/*
 * Passes each terms URL string it receives straight on to the wrapped handler.
 */
package authentication.screen

private class TermsUrlForwarder(private val onTermsUrl: (String) -> Unit) : (String) -> Unit {

    override fun invoke(termsUrl: String) {
        onTermsUrl(termsUrl)
    }
}
