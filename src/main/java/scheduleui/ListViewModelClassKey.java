/*
 * KEY names the view model under the package path schedule.ui, not under this class's own package.
 */
package scheduleui;

/** Key of ListViewModel in the activity component's set of view model keys. */
public final class ListViewModelClassKey {
    public static final String KEY = "schedule.ui.ListViewModel";

    private ListViewModelClassKey() {
    }
}
