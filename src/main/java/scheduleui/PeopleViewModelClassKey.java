package scheduleui;

/** Key of PeopleViewModel in the activity component's set of view model keys. */
public final class PeopleViewModelClassKey {
    public static final String KEY = "scheduleui.PeopleViewModel";

    private PeopleViewModelClassKey() {
    }
}
