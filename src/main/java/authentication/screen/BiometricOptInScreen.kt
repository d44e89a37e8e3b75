/*
 * Shows a full-screen prompt that offers to turn on biometrics, with an enable button and a
 * decline link. BiometricOptInScreen sends both clicks to the view model. While it is on screen,
 * it calls onEvent once for each item the view model's events flow emits. BiometricOptInContent
 * holds no state and only lays out the icon, title, description and the two actions, so it can
 * also be shown with its default no-op callbacks.
 */
package authentication.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import authentication.component.AuthButton
import app.debug.ui.ButtonState
import app.auth2.BiometricOptInViewModel

@Composable
fun BiometricOptInScreen(
    viewModel: BiometricOptInViewModel,
    onEvent: () -> Unit = {},
) {
    // Forward every event emitted by the view model to the caller.
    LaunchedEffect(viewModel) {
        // The emitted value is ignored, so the caller cannot tell one kind of event from another.
        // The effect is keyed on viewModel: a new instance restarts collection, and leaving
        // composition cancels it.
        viewModel.events.collect { event ->
            onEvent()
        }
    }
    // These are bound method references, so each click goes to this viewModel instance.
    BiometricOptInContent(
        onEnableClick = viewModel::onEnableBiometricClick,
        onDeclineClick = viewModel::onDeclineBiometricClick,
    )
}

@Composable
fun BiometricOptInContent(
    onEnableClick: () -> Unit = {},
    onDeclineClick: () -> Unit = {},
) {
    // White is used for the icon, the title and both actions; the description uses the same colour
    // at 60% alpha.
    val foregroundColor = Color.White
    // Background comes before padding, so the colour fills the whole screen while the content
    // keeps 32dp from each side.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(backgroundColor)
                .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = Icons.Filled.Fingerprint,
            contentDescription = "Biometrics Icon",
            modifier = Modifier.size(100.dp),
            tint = foregroundColor,
        )
        Spacer(modifier = Modifier.height(100.dp))
        Text(
            text = stringResource(id = R.string.biometric_opt_in_title),
            modifier = Modifier.padding(6.dp),
            color = foregroundColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.SansSerif,
        )
        // Capping the width at 400dp stops the centred description from stretching across wide
        // screens.
        Text(
            text = stringResource(id = R.string.biometric_opt_in_description),
            modifier =
                Modifier
                    .padding(6.dp)
                    .widthIn(max = 400.dp),
            color = foregroundColor.copy(alpha = 0.6f),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.SansSerif,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(44.dp))
        // These are minimums only, so the button can still grow to fit its text.
        AuthButton(
            modifier = Modifier.defaultMinSize(minWidth = 160.dp, minHeight = 200.dp),
            contentColor = foregroundColor,
            text = stringResource(id = R.string.biometric_opt_in_enable),
            onClick = onEnableClick,
            state = ButtonState.ENABLED,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Clickable is applied before padding, so the 6dp padding around the decline text also
        // responds to taps.
        Text(
            text = stringResource(id = R.string.biometric_opt_in_decline),
            modifier =
                Modifier
                    .clickable(onClick = onDeclineClick)
                    .padding(6.dp),
            color = foregroundColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.SansSerif,
        )
    }
}

/**
 * Used as the Column's full-screen background above.
 */
private val backgroundColor = Color(0xFF48C2DA)
private val accentColor = Color(0xFF42829C)
