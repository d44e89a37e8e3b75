/*
 * Re-exports three string ids from the generated R class as constants; the private constructor
 * keeps the holder from being created.
 */
package v4;

import ca.zalvorio.makeshift.R;

/**
 * String resource ids that the alert and error dialogs name without R.
 */
public final class StringIds {
    public static final int scheduleConflictCancel = R.string.cancel;
    public static final int scheduleConflictConfirm = R.string.error_dialog_conflict_confirm;
    public static final int errorDismiss = R.string.error_dialog_dismiss;

    private StringIds() {
    }
}
