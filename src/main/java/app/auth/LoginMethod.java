/*
 * Enumerates three login methods, SSO, email and biometric, with entries holding them as an
 * EnumEntries list.
 */
package app.auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoginMethod {
    SSO,
    EMAIL,
    BIOMETRIC;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
