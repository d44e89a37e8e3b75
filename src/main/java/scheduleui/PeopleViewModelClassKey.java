/*
 * KEY is a compile-time constant, so each class that reads it holds its own copy of the text.
 */
package scheduleui;

/** Key of PeopleViewModel (schedule.ui.ScheduleViewModel2) in the activity component's set of view model keys. */
public final class PeopleViewModelClassKey {
    public static final String KEY = "schedule.ui.ScheduleViewModel2";

    private PeopleViewModelClassKey() {
    }
}
