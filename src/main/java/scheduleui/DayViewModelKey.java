/*
 * KEY holds the same text as DayViewModelClassKey.KEY and is also a compile-time constant.
 */
package scheduleui;

/** Key of DayViewModel in the view model component's map of view models. */
public final class DayViewModelKey {
    public static final String KEY = "scheduleui.DayViewModel";

    private DayViewModelKey() {
    }
}
