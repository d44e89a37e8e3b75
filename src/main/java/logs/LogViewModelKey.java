/*
 * Holds the same class name string as LogViewModelClassKey.
 */
package logs;

/** Key of LogViewModel in the view model component's map of view models. */
public final class LogViewModelKey {
    public static final String KEY = "logs.LogViewModel";

    private LogViewModelKey() {
    }
}
