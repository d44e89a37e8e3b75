/*
 * KEY is a compile-time constant String, inlined into every class that reads it.
 */
package scheduleui;

/** Key of ScheduleViewModel in the activity component's set of view model keys. */
public final class ScheduleViewModelClassKey {
    public static final String KEY = "schedule.ui.ScheduleViewModel";

    private ScheduleViewModelClassKey() {
    }
}
