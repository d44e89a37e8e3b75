/*
 * Four states a button can show: enabled, disabled, loading and error.
 */
package app.debug.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ButtonState {
    ENABLED,
    DISABLED,
    LOADING,
    ERROR;

    private static final EnumEntries<ButtonState> entries = EnumEntriesKt.enumEntries(values());
}
