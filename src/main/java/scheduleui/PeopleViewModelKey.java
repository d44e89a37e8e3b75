package scheduleui;

/** Key of PeopleViewModel in the view model component's map of view models. */
public final class PeopleViewModelKey {
    public static final String KEY = "scheduleui.PeopleViewModel";

    private PeopleViewModelKey() {
    }
}
