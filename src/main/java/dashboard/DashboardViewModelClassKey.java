/*
 * Holds one constant key string, equal to DashboardViewModelKey.KEY; no instances can exist.
 */
package dashboard;

/** Key of DashboardViewModel in the activity component's set of view model keys. */
public final class DashboardViewModelClassKey {
    public static final String KEY = "dashboard.DashboardViewModel";

    private DashboardViewModelClassKey() {
    }
}
