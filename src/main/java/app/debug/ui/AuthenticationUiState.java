/*
 * Holds one fixed snapshot of login form state: the typed email and password, validation and touch
 * flags, the screen mode shown, and the states of the sign-in and send-email buttons. Changes are
 * made by building a new snapshot with copy, or with copy$default, which keeps each field whose
 * mask bit is set. Defaults come from the mask-taking constructor. equals and hashCode cover all
 * nine fields, so two snapshots with the same values count as equal.
 */
package app.debug.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationUiState {

    private final String email;

    private final String password;
    private final boolean isValidEmail;
    private final boolean isEmailFieldTouched;
    private final boolean isValidPassword;
    private final boolean isSendEmailButtonEnabled;

    /**
     * Starts as LoginScreenMode.Email when defaulted.
     */
    private final LoginScreenMode loginScreenMode;

    /**
     * Both button states default to ButtonState.DISABLED.
     */
    private final ButtonState signInButtonState;

    private final ButtonState sendEmailButtonState;

    public AuthenticationUiState(String email, String password, boolean isValidEmail, boolean isEmailFieldTouched, boolean isValidPassword, boolean isSendEmailButtonEnabled, LoginScreenMode loginScreenMode, ButtonState signInButtonState, ButtonState sendEmailButtonState) {
        // Throws if any of the five reference arguments is null. The four booleans need no check.
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(loginScreenMode, "loginScreenMode");
        Intrinsics.checkNotNullParameter(signInButtonState, "signInButtonState");
        Intrinsics.checkNotNullParameter(sendEmailButtonState, "sendEmailButtonState");
        this.email = email;
        this.password = password;
        this.isValidEmail = isValidEmail;
        this.isEmailFieldTouched = isEmailFieldTouched;
        this.isValidPassword = isValidPassword;
        this.isSendEmailButtonEnabled = isSendEmailButtonEnabled;
        this.loginScreenMode = loginScreenMode;
        this.signInButtonState = signInButtonState;
        this.sendEmailButtonState = sendEmailButtonState;
    }

    // All defaults, as a Kotlin caller's AuthenticationUiState() gets them.
    public AuthenticationUiState() {
        // Mask 511 sets all nine bits. The result has "" for email and password, isValidEmail
        // true, the other three flags false, Email mode and both buttons DISABLED.
        this(null, null, false, false, false, false, null, null, null, 511, null);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public AuthenticationUiState(String email, String password, boolean isValidEmail, boolean isEmailFieldTouched, boolean isValidPassword, boolean isSendEmailButtonEnabled, LoginScreenMode loginScreenMode, ButtonState signInButtonState, ButtonState sendEmailButtonState, int mask, DefaultConstructorMarker marker) {
        // Some ternaries test == 0 and pick the argument first, others test != 0 and pick the
        // default first; both forms apply the same rule. Bit values run 1, 2, 4 up to 256 in
        // parameter order. Example: mask 3 sets email and password to "" and keeps the rest.
        this((mask & 1) != 0 ? "" : email, (mask & 2) == 0 ? password : "", (mask & 4) != 0 ? true : isValidEmail, (mask & 8) != 0 ? false : isEmailFieldTouched, (mask & 16) != 0 ? false : isValidPassword, (mask & 32) == 0 ? isSendEmailButtonEnabled : false, (mask & 64) != 0 ? LoginScreenMode.Email : loginScreenMode, (mask & 128) != 0 ? ButtonState.DISABLED : signInButtonState, (mask & 256) == 0 ? sendEmailButtonState : ButtonState.DISABLED);
    }

    // Each set bit in mask keeps the current value of the matching field.
    public static AuthenticationUiState copy$default(AuthenticationUiState authenticationUiState, String email, String password, boolean isValidEmail, boolean isEmailFieldTouched, boolean isValidPassword, boolean isSendEmailButtonEnabled, LoginScreenMode loginScreenMode, ButtonState signInButtonState, ButtonState sendEmailButtonState, int mask, Object unused) {
        // Example: mask 510 (511 minus 1) keeps every field except email, which takes the passed
        // value. This lets a caller change one field and keep the other eight.
        return authenticationUiState.copy((mask & 1) != 0 ? authenticationUiState.email : email, (mask & 2) != 0 ? authenticationUiState.password : password, (mask & 4) != 0 ? authenticationUiState.isValidEmail : isValidEmail, (mask & 8) != 0 ? authenticationUiState.isEmailFieldTouched : isEmailFieldTouched, (mask & 16) != 0 ? authenticationUiState.isValidPassword : isValidPassword, (mask & 32) != 0 ? authenticationUiState.isSendEmailButtonEnabled : isSendEmailButtonEnabled, (mask & 64) != 0 ? authenticationUiState.loginScreenMode : loginScreenMode, (mask & 128) != 0 ? authenticationUiState.signInButtonState : signInButtonState, (mask & 256) != 0 ? authenticationUiState.sendEmailButtonState : sendEmailButtonState);
    }

    public final AuthenticationUiState copy(String email, String password, boolean isValidEmail, boolean isEmailFieldTouched, boolean isValidPassword, boolean isSendEmailButtonEnabled, LoginScreenMode loginScreenMode, ButtonState signInButtonState, ButtonState sendEmailButtonState) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(loginScreenMode, "loginScreenMode");
        Intrinsics.checkNotNullParameter(signInButtonState, "signInButtonState");
        Intrinsics.checkNotNullParameter(sendEmailButtonState, "sendEmailButtonState");
        // Always a new instance; the receiver stays as it was.
        return new AuthenticationUiState(email, password, isValidEmail, isEmailFieldTouched, isValidPassword, isSendEmailButtonEnabled, loginScreenMode, signInButtonState, sendEmailButtonState);
    }

    public final String getEmail() {
        return this.email;
    }

    public final LoginScreenMode getLoginScreenMode() {
        return this.loginScreenMode;
    }

    public final String getPassword() {
        return this.password;
    }

    public final ButtonState getSendEmailButtonState() {
        return this.sendEmailButtonState;
    }

    public final ButtonState getSignInButtonState() {
        return this.signInButtonState;
    }

    public final boolean isEmailFieldTouched() {
        return this.isEmailFieldTouched;
    }

    public final boolean isValidEmail() {
        return this.isValidEmail;
    }

    public final boolean isValidPassword() {
        return this.isValidPassword;
    }

    public final boolean isSendEmailButtonEnabled() {
        return this.isSendEmailButtonEnabled;
    }

    public String toString() {
        return "AuthenticationUiState(email=" + this.email + ", password=" + this.password + ", isValidEmail=" + this.isValidEmail + ", isEmailFieldTouched=" + this.isEmailFieldTouched + ", isValidPassword=" + this.isValidPassword + ", isSendEmailButtonEnabled=" + this.isSendEmailButtonEnabled + ", loginScreenMode=" + this.loginScreenMode + ", signInButtonState=" + this.signInButtonState + ", sendEmailButtonState=" + this.sendEmailButtonState + ')';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthenticationUiState)) {
            return false;
        }
        AuthenticationUiState authenticationUiState = (AuthenticationUiState) obj;
        // Enum fields are compared with ==, which is enough because each enum constant is a single
        // instance. The strings go through Intrinsics.areEqual.
        return Intrinsics.areEqual(this.email, authenticationUiState.email) && Intrinsics.areEqual(this.password, authenticationUiState.password) && this.isValidEmail == authenticationUiState.isValidEmail && this.isEmailFieldTouched == authenticationUiState.isEmailFieldTouched && this.isValidPassword == authenticationUiState.isValidPassword && this.isSendEmailButtonEnabled == authenticationUiState.isSendEmailButtonEnabled && this.loginScreenMode == authenticationUiState.loginScreenMode && this.signInButtonState == authenticationUiState.signInButtonState && this.sendEmailButtonState == authenticationUiState.sendEmailButtonState;
    }

    public int hashCode() {
        // Folds the nine fields with factor 31 in declaration order. Enum hashCode is the identity
        // hash, so this value can differ between runs of the process.
        return (((((((((((((((this.email.hashCode() * 31) + this.password.hashCode()) * 31) + Boolean.hashCode(this.isValidEmail)) * 31) + Boolean.hashCode(this.isEmailFieldTouched)) * 31) + Boolean.hashCode(this.isValidPassword)) * 31) + Boolean.hashCode(this.isSendEmailButtonEnabled)) * 31) + this.loginScreenMode.hashCode()) * 31) + this.signInButtonState.hashCode()) * 31) + this.sendEmailButtonState.hashCode();
    }
}
