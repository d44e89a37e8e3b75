/*
 * Cannot be instantiated; its static provide always returns true, as a marker.
 */
package logs;

/** Marks LogViewModel as one the app's view model factory makes. */
public final class LogViewModelKeyModule {
    private LogViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
