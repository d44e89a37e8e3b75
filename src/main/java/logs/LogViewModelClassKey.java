/*
 * Holds LogViewModel's class name, equal to LogViewModelKey.KEY.
 */
package logs;

/** Key of LogViewModel in the activity component's set of view model keys. */
public final class LogViewModelClassKey {
    public static final String KEY = "logs.LogViewModel";

    private LogViewModelClassKey() {
    }
}
