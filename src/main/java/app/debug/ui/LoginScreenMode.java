/*
 * Which of three login views is shown: email entry, forgotten password or biometric.
 */
package app.debug.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoginScreenMode {
    Email,
    ForgotPassword,
    Biometric;

    private static final EnumEntries<LoginScreenMode> entries = EnumEntriesKt.enumEntries(values());
}
