/*
 * Holds DialogViewModel's class name as a string constant, equal to DialogViewModelKey.KEY.
 */
package dialog;

/** Key of DialogViewModel in the activity component's set of view model keys. */
public final class DialogViewModelClassKey {
    public static final String KEY = "app.dialog.DialogViewModel";

    private DialogViewModelClassKey() {
    }
}
