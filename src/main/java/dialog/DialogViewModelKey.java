/*
 * Holds the same DialogViewModel class name string as DialogViewModelClassKey.
 */
package dialog;

/** Key of DialogViewModel in the view model component's map of view models. */
public final class DialogViewModelKey {
    public static final String KEY = "app.dialog.DialogViewModel";

    private DialogViewModelKey() {
    }
}
