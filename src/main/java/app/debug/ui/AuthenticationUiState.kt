package app.debug.ui

/**
 * State of the sign-in screen: the typed email and password, their validation, the shown mode and
 * the states of the sign-in and send-email buttons.
 */
data class AuthenticationUiState(
    val email: String = "",
    val password: String = "",
    val isValidEmail: Boolean = true,
    val isEmailFieldTouched: Boolean = false,
    val isValidPassword: Boolean = false,
    val isSendEmailButtonEnabled: Boolean = false,
    val loginScreenMode: LoginScreenMode = LoginScreenMode.Email,
    val signInButtonState: ButtonState = ButtonState.DISABLED,
    val sendEmailButtonState: ButtonState = ButtonState.DISABLED,
)
