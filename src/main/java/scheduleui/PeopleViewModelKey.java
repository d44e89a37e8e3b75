/*
 * KEY repeats the text of PeopleViewModelClassKey.KEY exactly, so both keys name the same view
 * model.
 */
package scheduleui;

/** Key of PeopleViewModel (schedule.ui.ScheduleViewModel2) in the view model component's map of view models. */
public final class PeopleViewModelKey {
    public static final String KEY = "schedule.ui.ScheduleViewModel2";

    private PeopleViewModelKey() {
    }
}
