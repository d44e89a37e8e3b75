/*
 * Assigns each of a SettingsFragment's three dependencies straight to its field, one static method
 * per field. The methods do no checks, can run in any order, and each overwrites whatever its
 * field held.
 */
package settings;

import auth.AuthSessionManager;

import biometric.BiometricPromptManager;

import session.SessionManager;

public abstract class ComponentFieldInjector {

    public static void injectAuthenticationSessionManager(SettingsFragment originalInstance, AuthSessionManager sessionManager) {
        originalInstance.authenticationSessionManager = sessionManager;
    }

    public static void injectBiometricPromptManager(SettingsFragment originalInstance, BiometricPromptManager biometricPromptManager) {
        originalInstance.biometricPromptManager = biometricPromptManager;
    }

    public static void injectSessionManager(SettingsFragment originalInstance, SessionManager sessionManager) {
        originalInstance.sessionManager = sessionManager;
    }
}
