/*
 * Captures nineteen values and replays them into LoginScreenKt.LoginScreenContent whenever it is
 * invoked with a Composer. Every field is final and set once by the constructor, so repeated
 * invocations pass the same objects each time. invoke casts only its first argument and never
 * reads the second.
 */
package authentication.screen;

import app.debug.ui.AuthenticationUiConfig;
import app.debug.ui.AuthenticationUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Bundles every argument for LoginScreenKt.LoginScreenContent so that the call can run again later with
 * the same inputs.
 */
public final class NoAccountContentLambda implements Function2 {
    /**
     * These fields are public and final, so code outside the class can read them but cannot change
     * them after construction.
     */
    public final AuthenticationUiState uiConfig;
    public final AuthenticationUiConfig onBackClick;
    public final Function0 onCreateAccountClick;
    public final Function0 onSignInClick;
    public final Function0 onForgotPasswordClick;
    public final Function0 onHelpClick;
    public final Function0 onTermsClick;
    public final Function0 onPrivacyClick;
    public final Function0 onContactClick;
    public final Function0 onRetryClick;
    public final Function1 onLinkClick;
    public final Function1 onEmailClick;
    public final Function1 onPhoneClick;
    public final Function0 onDismissError;
    public final Function1 onWebLinkClick;
    /**
     * isLoading is passed as the last value before the Composer in the call.
     */
    public final boolean isLoading;
    /**
     * maxLines is not forwarded as stored: invoke ORs in 1 and passes the result through
     * updateChangedFlags into the slot right after the Composer.
     */
    public final int maxLines;
    /**
     * spacing and flags go through unchanged as the final two arguments.
     */
    public final int spacing;
    public final int flags;

    /**
     * Arguments are stored in the order LoginScreenContent expects them. Reordering either side silently
     * swaps callbacks of the same type.
     */
    public NoAccountContentLambda(AuthenticationUiState uiConfig, AuthenticationUiConfig onBackClick, Function0 onCreateAccountClick, Function0 onSignInClick, Function0 onForgotPasswordClick, Function0 onHelpClick, Function0 onTermsClick, Function0 onPrivacyClick, Function0 onContactClick, Function0 onRetryClick, Function1 onLinkClick, Function1 onEmailClick, Function1 onPhoneClick, Function0 onDismissError, Function1 onWebLinkClick, boolean isLoading, int maxLines, int spacing, int flags) {
        this.uiConfig = uiConfig;
        this.onBackClick = onBackClick;
        this.onCreateAccountClick = onCreateAccountClick;
        this.onSignInClick = onSignInClick;
        this.onForgotPasswordClick = onForgotPasswordClick;
        this.onHelpClick = onHelpClick;
        this.onTermsClick = onTermsClick;
        this.onPrivacyClick = onPrivacyClick;
        this.onContactClick = onContactClick;
        this.onRetryClick = onRetryClick;
        this.onLinkClick = onLinkClick;
        this.onEmailClick = onEmailClick;
        this.onPhoneClick = onPhoneClick;
        this.onDismissError = onDismissError;
        this.onWebLinkClick = onWebLinkClick;
        this.isLoading = isLoading;
        this.maxLines = maxLines;
        this.spacing = spacing;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // maxLines | 1 sets the lowest bit, so for maxLines = 6 the value 7 goes to
        // updateChangedFlags. If maxLines is already odd, it is unchanged before that call.
        LoginScreenKt.LoginScreenContent(this.uiConfig, this.onBackClick, this.onCreateAccountClick, this.onSignInClick, this.onForgotPasswordClick, this.onHelpClick, this.onTermsClick, this.onPrivacyClick, this.onContactClick, this.onRetryClick, this.onLinkClick, this.onEmailClick, this.onPhoneClick, this.onDismissError, this.onWebLinkClick, this.isLoading, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.maxLines | 1), this.spacing, this.flags);
        return Unit.INSTANCE;
    }
}
