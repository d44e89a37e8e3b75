/*
 * Cannot be instantiated; its static provide always returns true, serving as a marker.
 */
package dialog;

/** Marks DialogViewModel as one the app's view model factory makes. */
public final class DialogViewModelKeyModule {
    private DialogViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
