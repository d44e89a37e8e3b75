/*
 * KEY matches ScheduleViewModelClassKey.KEY and differs from the ScheduleViewModel2 key only by
 * its last character.
 */
package scheduleui;

/** Key of ScheduleViewModel in the view model component's map of view models. */
public final class ScheduleViewModelKey {
    public static final String KEY = "schedule.ui.ScheduleViewModel";

    private ScheduleViewModelKey() {
    }
}
