/*
 * Holds three device flags, for secure lock screen, biometric hardware and biometric setup, as an
 * immutable value set once in the constructor. Only the lock-screen flag has a getter. The other
 * two are read only by toString, hashCode and equals. Together these give value semantics, so two
 * instances with the same three flags compare equal and hash alike.
 */
package app.auth;

public final class AuthCapabilitiesStatus {
    private final boolean isSecureLockScreenEnabled;
    private final boolean isBiometricHardwareAvailable;
    private final boolean isBiometricSetup;

    public AuthCapabilitiesStatus(boolean isSecureLockScreenEnabled, boolean isBiometricHardwareAvailable, boolean isBiometricSetup) {
        this.isSecureLockScreenEnabled = isSecureLockScreenEnabled;
        this.isBiometricHardwareAvailable = isBiometricHardwareAvailable;
        this.isBiometricSetup = isBiometricSetup;
    }

    public final boolean getSecureLockScreenEnabled() {
        return this.isSecureLockScreenEnabled;
    }

    public String toString() {
        return "AuthenticationCapabilitiesStatus(isSecureLockScreenEnabled="
                + this.isSecureLockScreenEnabled + ", isBiometricHardwareAvailable="
                + this.isBiometricHardwareAvailable + ", isBiometricSetup="
                + this.isBiometricSetup + ')';
    }

    public int hashCode() {
        // Folds the flags in declaration order with multiplier 31. Boolean.hashCode gives 1231 for
        // true and 1237 for false, so (true, false, false) gives (1231*31+1237)*31+1237 = 1222575.
        var lockScreenHash = Boolean.hashCode(this.isSecureLockScreenEnabled);
        return (
                lockScreenHash * 31
                        + Boolean.hashCode(this.isBiometricHardwareAvailable)
        ) * 31
                + Boolean.hashCode(this.isBiometricSetup);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AuthCapabilitiesStatus)) {
            return false;
        } else {
            AuthCapabilitiesStatus other = (AuthCapabilitiesStatus) o;
            // Compares the flags one by one and returns false at the first mismatch. Because the
            // class is final, the instanceof check above admits only this exact type.
            if (this.isSecureLockScreenEnabled
                    != other.isSecureLockScreenEnabled) {
                return false;
            } else if (this.isBiometricHardwareAvailable
                    != other.isBiometricHardwareAvailable) {
                return false;
            } else {
                return this.isBiometricSetup == other.isBiometricSetup;
            }
        }
    }
}
