/*
 * KEY carries the same text as ListViewModelClassKey.KEY and is inlined wherever it is read.
 */
package scheduleui;

/** Key of ListViewModel in the view model component's map of view models. */
public final class ListViewModelKey {
    public static final String KEY = "schedule.ui.ListViewModel";

    private ListViewModelKey() {
    }
}
