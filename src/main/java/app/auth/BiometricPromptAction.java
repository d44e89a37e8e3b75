/*
 * Enumerates two biometric prompt actions; entries holds them as an EnumEntries list.
 */
package app.auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BiometricPromptAction {
    ENROLL,
    CANCEL;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
