/*
 * The two button outcomes DialogViewModel posts to its events: DISMISS and CONFIRM.
 */
package app.dialog;

public enum DialogAction {
    DISMISS,
    CONFIRM;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
