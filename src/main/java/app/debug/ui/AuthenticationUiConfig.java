/*
 * Holds the fixed settings for an authentication screen (sign-in button text, an optional logo, a
 * user name and five on/off flags) and lets an instance travel through an Android Parcel.
 * Instances come from the full constructor, from the mask-taking constructor that fills in
 * defaults, or from copy and copy$default, which build a new object and leave the receiver
 * unchanged. writeToParcel and AuthenticationUiConfigCreator.createFromParcel must agree on field
 * order. equals, hashCode and toString all cover the same eight fields.
 */
package app.debug.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthenticationUiConfig implements Parcelable {

    /**
     * Android finds this creator through the public static field named CREATOR when it rebuilds an
     * instance from a Parcel.
     */
    public static final Parcelable.Creator<AuthenticationUiConfig> CREATOR = new AuthenticationUiConfigCreator();

    public static final int SERIAL_VERSION = 8;

    private final String signInButtonText;

    /**
     * Null means no logo. writeToParcel marks that case with a single 0 instead of writing a
     * value.
     */
    private final Integer appLogo;

    private final String userName;

    private final boolean isNoAccountVisible;
    private final boolean isBambooSsoEnabled;
    private final boolean isAdpSsoEnabled;
    private final boolean isCognitoSsoEnabled;
    private final boolean isDebugSettingsEnabled;

    public AuthenticationUiConfig(String signInButtonText, Integer appLogo, String userName, boolean isNoAccountVisible, boolean isBambooSsoEnabled, boolean isAdpSsoEnabled, boolean isCognitoSsoEnabled, boolean isDebugSettingsEnabled) {
        // Throws at once if either string is null, so the getters never return null and hashCode
        // can call hashCode on both strings directly.
        Intrinsics.checkNotNullParameter(signInButtonText, "signInButtonText");
        Intrinsics.checkNotNullParameter(userName, "userName");
        this.signInButtonText = signInButtonText;
        this.appLogo = appLogo;
        this.userName = userName;
        this.isNoAccountVisible = isNoAccountVisible;
        this.isBambooSsoEnabled = isBambooSsoEnabled;
        this.isAdpSsoEnabled = isAdpSsoEnabled;
        this.isCognitoSsoEnabled = isCognitoSsoEnabled;
        this.isDebugSettingsEnabled = isDebugSettingsEnabled;
    }

    // All defaults, as a Kotlin caller's AuthenticationUiConfig() gets them.
    public AuthenticationUiConfig() {
        // Mask 255 sets all eight bits, so every passed value is ignored. The result has "" text,
        // no logo, a "" user name, isNoAccountVisible true and the other four flags false. The
        // nulls never reach the null checks because the mask replaces them first.
        this(null, null, null, false, false, false, false, false, 255, null);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public AuthenticationUiConfig(String signInButtonText, Integer appLogo, String userName, boolean isNoAccountVisible, boolean isBambooSsoEnabled, boolean isAdpSsoEnabled, boolean isCognitoSsoEnabled, boolean isDebugSettingsEnabled, int mask, DefaultConstructorMarker marker) {
        // The default for bit 8 is true, unlike the other flags. Example: mask 9 (1 + 8) gives ""
        // for signInButtonText and true for isNoAccountVisible, while the other six arguments pass
        // through unchanged.
        this((mask & 1) != 0 ? "" : signInButtonText, (mask & 2) != 0 ? null : appLogo, (mask & 4) != 0 ? "" : userName, (mask & 8) != 0 ? true : isNoAccountVisible, (mask & 16) != 0 ? false : isBambooSsoEnabled, (mask & 32) != 0 ? false : isAdpSsoEnabled, (mask & 64) != 0 ? false : isCognitoSsoEnabled, (mask & 128) == 0 ? isDebugSettingsEnabled : false);
    }

    // Each set bit in mask keeps the current value of the matching field.
    public static AuthenticationUiConfig copy$default(AuthenticationUiConfig authenticationUiConfig, String signInButtonText, Integer appLogo, String userName, boolean isNoAccountVisible, boolean isBambooSsoEnabled, boolean isAdpSsoEnabled, boolean isCognitoSsoEnabled, boolean isDebugSettingsEnabled, int mask, Object unused) {
        // Bits run in parameter order, from 1 for signInButtonText to 128 for
        // isDebugSettingsEnabled. Example: mask 254 keeps every field except signInButtonText,
        // which takes the passed value.
        return authenticationUiConfig.copy((mask & 1) != 0 ? authenticationUiConfig.signInButtonText : signInButtonText, (mask & 2) != 0 ? authenticationUiConfig.appLogo : appLogo, (mask & 4) != 0 ? authenticationUiConfig.userName : userName, (mask & 8) != 0 ? authenticationUiConfig.isNoAccountVisible : isNoAccountVisible, (mask & 16) != 0 ? authenticationUiConfig.isBambooSsoEnabled : isBambooSsoEnabled, (mask & 32) != 0 ? authenticationUiConfig.isAdpSsoEnabled : isAdpSsoEnabled, (mask & 64) != 0 ? authenticationUiConfig.isCognitoSsoEnabled : isCognitoSsoEnabled, (mask & 128) != 0 ? authenticationUiConfig.isDebugSettingsEnabled : isDebugSettingsEnabled);
    }

    public final AuthenticationUiConfig copy(String signInButtonText, Integer appLogo, String userName, boolean isNoAccountVisible, boolean isBambooSsoEnabled, boolean isAdpSsoEnabled, boolean isCognitoSsoEnabled, boolean isDebugSettingsEnabled) {
        Intrinsics.checkNotNullParameter(signInButtonText, "signInButtonText");
        Intrinsics.checkNotNullParameter(userName, "userName");
        // Always a new instance, which is how callers change a field of this immutable object.
        return new AuthenticationUiConfig(signInButtonText, appLogo, userName, isNoAccountVisible, isBambooSsoEnabled, isAdpSsoEnabled, isCognitoSsoEnabled, isDebugSettingsEnabled);
    }

    public final Integer getAppLogo() {
        return this.appLogo;
    }

    public final String getSignInButtonText() {
        return this.signInButtonText;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final boolean isAdpSsoEnabled() {
        return this.isAdpSsoEnabled;
    }

    public final boolean isBambooSsoEnabled() {
        return this.isBambooSsoEnabled;
    }

    public final boolean isCognitoSsoEnabled() {
        return this.isCognitoSsoEnabled;
    }

    public final boolean isDebugSettingsEnabled() {
        return this.isDebugSettingsEnabled;
    }

    public final boolean isNoAccountVisible() {
        return this.isNoAccountVisible;
    }

    public String toString() {
        return "AuthenticationUiConfig(signInButtonText=" + this.signInButtonText + ", appLogo=" + this.appLogo + ", userName=" + this.userName + ", isNoAccountVisible=" + this.isNoAccountVisible + ", isBambooSsoEnabled=" + this.isBambooSsoEnabled + ", isAdpSsoEnabled=" + this.isAdpSsoEnabled + ", isCognitoSsoEnabled=" + this.isCognitoSsoEnabled + ", isDebugSettingsEnabled=" + this.isDebugSettingsEnabled + ')';
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int i) {
        // Writes in a fixed order that createFromParcel reads back: signInButtonText, then a
        // presence int and, if present, the logo, then userName, then the five flags.
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.signInButtonText);
        Integer num = this.appLogo;
        // Example: a null logo writes just 0, while logo 7 writes 1 and then 7, so the reader must
        // check the flag before it reads the logo.
        if (num == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(num.intValue());
        }
        dest.writeString(this.userName);
        // Each flag goes out as int 1 or 0 and comes back as true for any nonzero int.
        dest.writeInt(this.isNoAccountVisible ? 1 : 0);
        dest.writeInt(this.isBambooSsoEnabled ? 1 : 0);
        dest.writeInt(this.isAdpSsoEnabled ? 1 : 0);
        dest.writeInt(this.isCognitoSsoEnabled ? 1 : 0);
        dest.writeInt(this.isDebugSettingsEnabled ? 1 : 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthenticationUiConfig)) {
            return false;
        }
        AuthenticationUiConfig authenticationUiConfig = (AuthenticationUiConfig) obj;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal, which matters
        // for the nullable appLogo. The flags are compared directly.
        return Intrinsics.areEqual(this.signInButtonText, authenticationUiConfig.signInButtonText) && Intrinsics.areEqual(this.appLogo, authenticationUiConfig.appLogo) && Intrinsics.areEqual(this.userName, authenticationUiConfig.userName) && this.isNoAccountVisible == authenticationUiConfig.isNoAccountVisible && this.isBambooSsoEnabled == authenticationUiConfig.isBambooSsoEnabled && this.isAdpSsoEnabled == authenticationUiConfig.isAdpSsoEnabled && this.isCognitoSsoEnabled == authenticationUiConfig.isCognitoSsoEnabled && this.isDebugSettingsEnabled == authenticationUiConfig.isDebugSettingsEnabled;
    }

    public int hashCode() {
        // Folds each field into the running value with factor 31, in declaration order, so equal
        // objects give equal hashes. A null appLogo contributes 0.
        int hashCode = this.signInButtonText.hashCode() * 31;
        Integer num = this.appLogo;
        return ((((((((((((hashCode + (num == null ? 0 : num.hashCode())) * 31) + this.userName.hashCode()) * 31) + Boolean.hashCode(this.isNoAccountVisible)) * 31) + Boolean.hashCode(this.isBambooSsoEnabled)) * 31) + Boolean.hashCode(this.isAdpSsoEnabled)) * 31) + Boolean.hashCode(this.isCognitoSsoEnabled)) * 31) + Boolean.hashCode(this.isDebugSettingsEnabled);
    }

    /**
     * Reader half of the parcel format, paired with writeToParcel.
     */
    public static final class AuthenticationUiConfigCreator implements Parcelable.Creator<AuthenticationUiConfig> {
        @Override // android.os.Parcelable.Creator
        public AuthenticationUiConfig createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads consume the parcel in the order
            // writeToParcel wrote it. The logo readInt runs only when the presence int is nonzero.
            return new AuthenticationUiConfig(parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override // android.os.Parcelable.Creator
        public AuthenticationUiConfig[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
            // expects.
            return new AuthenticationUiConfig[size];
        }
    }
}
