/*
 * provide always returns true, reads no state and builds nothing.
 */
package scheduleui;

/** Marks ListViewModel as one the app's view model factory makes. */
public final class ListViewModelKeyModule {
    private ListViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
