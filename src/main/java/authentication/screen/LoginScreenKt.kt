/*
 * Builds the sign-in screen in Compose and connects it to an AuthViewModel. LoginScreen collects
 * the view model's UI state and config flows and listens to two one-shot flows. It hands plain
 * callbacks to LoginScreenContent, which lays out the header, the input area, the biometric
 * section and the terms in a ConstraintLayout. Email and password text are held locally in
 * saveable state, and each change is pushed back through the validate callbacks, so the view model
 * sees every edit. The login screen mode in the UI state picks which input groups are shown;
 * single sign-on buttons appear only for providers the config enables.
 */
@file:JvmName("LoginScreenKt")

package authentication.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import authentication.R
import authentication.component.TermsOfUse
import authentication.component.TextSeparator
import authentication.component.LoginScreenBiometricMode
import authentication.component.LoginScreenForgotPasswordMode
import authentication.component.MSButton
import authentication.component.MSEmailInputField
import authentication.component.MSPasswordInputField
import authentication.component.signInButtonModifier
import app.auth.SsoProvider
import app.debug.ui.AuthenticationUiConfig
import app.debug.ui.AuthenticationUiState
import app.debug.ui.ButtonState
import app.debug.ui.LoginScreenMode
import app.auth2.AuthViewModel
import app.util.LogoSizeCalculator
import app.util.SsoManager

/**
 * Background shared by the outer Box and the ConstraintLayout so the area outside the 400dp-wide
 * column matches the form.
 */
private val DefaultPrimaryBackground = Color(0xFF48C2DA)
/**
 * Used as the text colour of the forgot-password and no-account links rather than as a background.
 */
private val DefaultSecondaryBackground = Color(0xFF42829C)

/**
 * Stateful entry point: owns the view model subscriptions and turns each UI event into a view
 * model call, while LoginScreenContent stays free of view model types.
 */
@Composable
fun LoginScreen(
    viewModel: AuthViewModel,
    onForgotPasswordClick: () -> Unit = {},
    onLoginClick: () -> Unit = {},
    onHelpClick: () -> Unit = {},
) {
    // Both flows are read with collectAsState, so any new emission recomposes the whole screen
    // with the latest state and config.
    val uiState by viewModel.uiStateFlow.collectAsState()
    val uiConfig by viewModel.authConfigFlow.collectAsState()
    // Holds the most recent value emitted by enableBiometricFlow, starting at false; it reaches
    // the content as isPasswordVisibleDefault.
    val isEmailInputFocused = remember { mutableStateOf(false) }

    // Keyed on viewModel, so this collector restarts only if a different view model instance is
    // passed; each confirmFlow emission calls onHelpClick once.
    LaunchedEffect(viewModel) {
        viewModel.confirmFlow.collect {
            onHelpClick()
        }
    }

    // Keyed on Unit, so this collector starts once per composition entry and keeps running across
    // recompositions.
    LaunchedEffect(Unit) {
        viewModel.enableBiometricFlow.collect { enabled ->
            isEmailInputFocused.value = enabled
        }
    }

    // The screen-level onForgotPasswordClick and onLoginClick parameters are routed to the
    // debug-settings and no-account slots, while the in-form forgot-password action goes to the
    // view model.
    LoginScreenContent(
        uiState = uiState,
        uiConfig = uiConfig,
        onBiometricSignInClick = {
            viewModel.onBiometricSignInClick()
        },
        onEmailSignInClick = {
            viewModel.onEmailSignInClick()
        },
        onLoginWithUserNameClicked = {
            viewModel.onLoginWithUserNameClicked()
        },
        onForgotPasswordClick = {
            viewModel.onForgotPasswordClick()
        },
        onCancelClick = {
            viewModel.onCancelClick()
        },
        onSendEmailClick = {
            viewModel.onSendEmailClick()
        },
        onDebugSettingsClick = onForgotPasswordClick,
        onNoAccountClick = onLoginClick,
        onUrlClick = { url ->
            viewModel.openUrl(url)
        },
        validateEmailInput = { email ->
            viewModel.onEmailChanged(email)
        },
        validatePasswordInput = { password ->
            viewModel.onPasswordChanged(password)
        },
        onFocusChange = {
            viewModel.onEmailFieldFocused()
        },
        onSsoLoginClicked = { ssoType ->
            viewModel.onSsoLogin(ssoType)
        },
        isPasswordVisibleDefault = isEmailInputFocused.value,
    )
}

/**
 * Stateless apart from the saved email text; callers supply state, config and callbacks, which
 * keeps the layout usable in previews and tests.
 */
@Composable
fun LoginScreenContent(
    uiState: AuthenticationUiState,
    uiConfig: AuthenticationUiConfig,
    onBiometricSignInClick: () -> Unit = {},
    onEmailSignInClick: () -> Unit = {},
    onLoginWithUserNameClicked: () -> Unit = {},
    onForgotPasswordClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
    onSendEmailClick: () -> Unit,
    onDebugSettingsClick: () -> Unit = {},
    onNoAccountClick: () -> Unit = {},
    onUrlClick: (String) -> Unit = {},
    validateEmailInput: (String) -> Unit,
    validatePasswordInput: (String) -> Unit,
    onFocusChange: () -> Unit,
    onSsoLoginClicked: (SsoProvider) -> Unit,
    isPasswordVisibleDefault: Boolean,
) {
    // Seeded from uiState.email only on first composition and restored after recreation; later
    // changes to uiState.email do not overwrite what the user typed.
    var email by rememberSaveable { mutableStateOf(uiState.email) }

    // Re-launched whenever email changes, including the first composition, so the view model
    // validates the seeded value as well as each edit; typing "a" then "ab" triggers two
    // validations in order.
    LaunchedEffect(email) {
        validateEmailInput(email)
    }

    // The Box fills the screen and centres its child at the top, so on wide screens the 400dp form
    // sits centred with background on both sides.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(DefaultPrimaryBackground),
        contentAlignment = Alignment.TopCenter,
    ) {
        // Caps the form at 400dp wide while still filling the height, so the bottom-anchored
        // sections reach the screen bottom.
        ConstraintLayout(
            modifier = Modifier
                .widthIn(max = 400.dp)
                .fillMaxSize()
                .background(DefaultPrimaryBackground)
        ) {
            // The weighted Spacer pushes the debug icon to the end of the row.
            Row(modifier = Modifier.padding(top = 16.dp, end = 16.dp)) {
                Spacer(modifier = Modifier.weight(1f))
                // The debug icon is composed only when the config enables debug settings;
                // otherwise the row holds just the spacer.
                if (uiConfig.isDebugSettingsEnabled()) {
                    Icon(
                        painter = painterResource(R.drawable.ic_debug_settings),
                        contentDescription = "Debug Settings",
                        modifier = Modifier
                            .size(26.dp)
                            .clickable(onClick = onDebugSettingsClick),
                        tint = Color.White,
                    )
                }
            }

            // Four references position the header, the input column, the biometric section and the
            // terms block relative to each other.
            val (header, content, bottomSection, terms) = createRefs()

            // BoxWithConstraints exposes the width available to the header, which becomes the
            // input to the logo size calculation.
            BoxWithConstraints(
                modifier = Modifier.constrainAs(header) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                contentAlignment = Alignment.TopCenter,
            ) {
                // maxWidth.value passes the width as a raw Float in dp units, e.g. 400f when the
                // form is at its cap.
                LogoAndTitle(uiConfig = uiConfig, logoSize = maxWidth.value)
            }

            // Email/Password input fields
            Column(
                modifier = Modifier
                    .constrainAs(content) {
                        // The input column always starts directly below the header, so a taller
                        // logo pushes the fields down.
                        top.linkTo(header.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(horizontal = 32.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The email field is hidden only in Biometric mode and is kept in every other
                // mode, including forgot-password.
                if (uiState.loginScreenMode != LoginScreenMode.Biometric) {
                    MSEmailInputField.Content(
                        Modifier,
                        stringResource(R.string.email_label),
                        email,
                        uiState.isValidEmail,
                        { newEmail: Any? ->
                            email = newEmail as String
                            // Every edit also reports the field as focused, so the view model
                            // hears about focus on each keystroke rather than on a focus event.
                            onFocusChange()
                        },
                        currentComposer, 0, 0
                    )
                }

                // Stacking both groups in one Box lets the forgot-password block and the sign-in
                // options overlap in the same space while their own visibility rules switch
                // between them.
                Box {
                    LoginScreenForgotPasswordMode.forgotPasswordMode(
                        uiState,
                        isPasswordVisibleDefault,
                        onCancelClick,
                        onSendEmailClick,
                        600,
                        currentComposer, 0, 0
                    )
                    // SignInOptions keeps its own saved password text, separate from the email
                    // text held here.
                    SignInOptions(
                        uiState = uiState,
                        uiConfig = uiConfig,
                        onLoginWithUserNameClicked = onLoginWithUserNameClicked,
                        validatePasswordInput = validatePasswordInput,
                        onForgotPasswordClick = onForgotPasswordClick,
                        onNoAccountClick = onNoAccountClick,
                        onSsoLoginClicked = { ssoType -> onSsoLoginClicked(ssoType) },
                        isPasswordVisibleDefault = isPasswordVisibleDefault,
                    )
                }
            }

            // Anchored above the terms block rather than below the inputs, so it stays near the
            // bottom regardless of header height.
            LoginScreenBiometricMode.biometricMode(
                uiConfig,
                uiState,
                { onBiometricSignInClick() },
                { onEmailSignInClick() },
                600,
                Modifier.constrainAs(bottomSection) {
                    // Linking to terms.top stacks this section directly on top of the terms of
                    // use.
                    bottom.linkTo(terms.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                currentComposer, 0, 0
            )

            // Both link callbacks forward to onUrlClick, so every URL opens through the same view
            // model call.
            TermsOfUse.termsOfUse(
                Modifier.constrainAs(terms) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                { url: Any? -> onUrlClick(url as String) },
                { url: Any? -> onUrlClick(url as String) },
                currentComposer, 0, 0
            )
        }
    }
}

/**
 * Groups everything shown only in Email mode: password field, sign-in button, links and optional
 * single sign-on buttons.
 */
@Composable
private fun SignInOptions(
    uiState: AuthenticationUiState,
    uiConfig: AuthenticationUiConfig,
    onLoginWithUserNameClicked: () -> Unit = {},
    validatePasswordInput: (String) -> Unit,
    onForgotPasswordClick: () -> Unit = {},
    onNoAccountClick: () -> Unit = {},
    onSsoLoginClicked: (SsoProvider) -> Unit = {},
    isPasswordVisibleDefault: Boolean,
) {
    // Like the email text, seeded once from uiState.password and then owned locally.
    var signInText by rememberSaveable { mutableStateOf(uiState.password) }

    // Each password change, and the initial value, is sent for validation, which presumably drives
    // signInButtonState.
    LaunchedEffect(signInText) {
        validatePasswordInput(signInText)
    }

    // Visible only in Email mode; it slides in from a full height above and fades in over 600ms,
    // and leaves the same way in reverse.
    AnimatedVisibility(
        visible = uiState.loginScreenMode == LoginScreenMode.Email,
        enter = slideInVertically(animationSpec = tween(600), initialOffsetY = { -it }) +
            fadeIn(animationSpec = tween(600)),
        exit = slideOutVertically(animationSpec = tween(600), targetOffsetY = { -it }) +
            fadeOut(animationSpec = tween(600)),
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            MSPasswordInputField.Content(
                Modifier,
                stringResource(R.string.password_label),
                signInText,
                { p: Any? -> signInText = p as String },
                currentComposer, 0, 0
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Active styling follows isPasswordVisibleDefault, while clickability follows
            // signInButtonState alone; Kotlin's uppercase() is locale-independent, so the label
            // does not change with the device locale.
            MSButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(signInButtonModifier(active = isPasswordVisibleDefault)),
                textColor = Color.White,
                text = uiConfig.getSignInButtonText().uppercase(),
                onClick = onLoginWithUserNameClicked,
                enabled = uiState.signInButtonState == ButtonState.ENABLED,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // A fresh remembered interaction source with null indication makes the text clickable
            // without a ripple.
            Text(
                text = stringResource(R.string.forgot_password).uppercase(),
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onForgotPasswordClick,
                    )
                    .padding(6.dp),
                color = DefaultSecondaryBackground,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif,
            )

            // No Account section
            if (uiConfig.isNoAccountVisible()) {
                // Shown only when the config allows it and styled the same as the forgot-password
                // link.
                Text(
                    text = stringResource(R.string.no_account).uppercase(),
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onNoAccountClick,
                        )
                        .padding(6.dp),
                    color = DefaultSecondaryBackground,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.SansSerif,
                )
            }

            // Single sign-on options
            if (uiConfig.isBambooSsoEnabled() || uiConfig.isAdpSsoEnabled() || uiConfig.isCognitoSsoEnabled()) {
                // The section, including its separator, appears when at least one of the three
                // providers is enabled; disabled providers inside it render nothing.
                SingleSignOnOptions(
                    uiConfig = uiConfig,
                    onSsoClicked = { ssoType -> onSsoLoginClicked(ssoType) },
                )
            }
        }
    }
}

/**
 * Orders the provider buttons by preference: the preferred one first, then the remaining ones in
 * fixed ADP, BAMBOO, COGNITO order.
 */
@Composable
private fun SingleSignOnOptions(
    uiConfig: AuthenticationUiConfig,
    onSsoClicked: (ssoType: SsoProvider) -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.Companion.height(12.dp))
        TextSeparator.textSeparator(stringResource(R.string.sso_separator), currentComposer, 0)
        Spacer(modifier = Modifier.Companion.height(12.dp))

        // The preferred provider is listed first, the remaining ones follow
        val ssoProvider = SsoManager.getPreferredProvider(LocalContext.current)
        // Example: if the preferred provider is BAMBOO, the result is Bamboo, then ADP, then
        // Cognito; if it is null, the fixed order ADP, Bamboo, Cognito is used.
        when (ssoProvider) {
            SsoProvider.ADP -> {
                AdpCard(
                    uiConfig = uiConfig,
                    onSsoClicked = onSsoClicked,
                )
                Spacer(modifier = Modifier.height(8.dp))
            }

            SsoProvider.BAMBOO -> {
                BambooCard(
                    uiConfig = uiConfig,
                    onSsoClicked = onSsoClicked,
                )
                Spacer(modifier = Modifier.height(8.dp))
            }

            SsoProvider.COGNITO -> {
                CognitoCard(
                    uiConfig = uiConfig,
                    onSsoClicked = onSsoClicked,
                )
                Spacer(modifier = Modifier.height(8.dp))
            }

            // With no preferred provider nothing is placed first, and all three conditions below
            // hold.
            null -> { /* Do Nothing */ }
        }

        // Each check skips only the provider already placed first, so no button is composed twice.
        // The 8dp spacers are added even when a card is hidden by config.
        if (ssoProvider != SsoProvider.ADP) {
            AdpCard(
                uiConfig = uiConfig,
                onSsoClicked = onSsoClicked,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        if (ssoProvider != SsoProvider.BAMBOO) {
            BambooCard(
                uiConfig = uiConfig,
                onSsoClicked = onSsoClicked,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        if (ssoProvider != SsoProvider.COGNITO) {
            CognitoCard(
                uiConfig = uiConfig,
                onSsoClicked = onSsoClicked,
            )
        }
    }
}

/**
 * Shows the ADP button only when the config enables it; the same pattern is repeated for the other
 * two providers.
 */
@Composable
private fun AdpCard(uiConfig: AuthenticationUiConfig, onSsoClicked: (ssoType: SsoProvider) -> Unit) {
    GenericSSOButton(
        isVisible = uiConfig.isAdpSsoEnabled(),
        ssoType = SsoProvider.ADP,
        onSsoClicked = onSsoClicked,
        buttonText = { Text(text = "ADP") },
    )
}

@Composable
private fun BambooCard(uiConfig: AuthenticationUiConfig, onSsoClicked: (ssoType: SsoProvider) -> Unit) {
    GenericSSOButton(
        isVisible = uiConfig.isBambooSsoEnabled(),
        ssoType = SsoProvider.BAMBOO,
        onSsoClicked = onSsoClicked,
        buttonText = { Text(text = "Bamboo") },
    )
}

@Composable
private fun CognitoCard(uiConfig: AuthenticationUiConfig, onSsoClicked: (ssoType: SsoProvider) -> Unit) {
    GenericSSOButton(
        isVisible = uiConfig.isCognitoSsoEnabled(),
        ssoType = SsoProvider.COGNITO,
        onSsoClicked = onSsoClicked,
        buttonText = { Text(text = "Cognito") },
    )
}

/**
 * When isVisible is false nothing is composed, not even an empty Surface. Otherwise the whole 40dp
 * surface is clickable and reports its own ssoType.
 */
@Composable
private fun GenericSSOButton(
    isVisible: Boolean = true,
    ssoType: SsoProvider,
    onSsoClicked: (ssoType: SsoProvider) -> Unit,
    buttonText: @Composable () -> Unit,
) {
    if (isVisible) {
        // The loading marker is compared with the enum constant's name, so only the button whose
        // name matches shows a spinner and the others keep their labels.
        val loadingProvider = SsoManager.loadingProvider
        // The click handler stays attached while the spinner is showing, so taps still reach
        // onSsoClicked during loading.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .clickable { onSsoClicked(ssoType) },
            shape = MaterialTheme.shapes.medium,
            color = Color.White,
            elevation = 2.dp,
        ) {
            // A spinner replaces the content while this provider's sign-in is running
            if (loadingProvider.value == ssoType.name) {
                // The centred spinner replaces the text label rather than being drawn over it.
                Box(contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = Color.Gray,
                        strokeWidth = 1.dp,
                    )
                }
            } else {
                buttonText()
            }
        }
    }
}

/**
 * Draws the app logo scaled from the available width, with height capped at 200dp.
 */
@Composable
private fun LogoAndTitle(uiConfig: AuthenticationUiConfig, logoSize: Float) {
    // When the config returns no logo the header is empty, and the input column moves up to the
    // top of the form.
    uiConfig.getAppLogo()?.let { logo ->
        Image(
            painter = painterResource(logo),
            contentDescription = "Logo",
            modifier = Modifier
                .fillMaxWidth()
                .size(LogoSizeCalculator().calculate(logoSize))
                .sizeIn(maxHeight = 200.dp),
            contentScale = ContentScale.Fit,
        )
    }
}
