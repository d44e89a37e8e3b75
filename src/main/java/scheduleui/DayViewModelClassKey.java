/*
 * KEY is a compile-time constant String, so code that reads it gets its text inlined.
 */
package scheduleui;

/** Key of DayViewModel in the activity component's set of view model keys. */
public final class DayViewModelClassKey {
    public static final String KEY = "scheduleui.DayViewModel";

    private DayViewModelClassKey() {
    }
}
