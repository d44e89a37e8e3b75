/*
 * Holds the same constant string as DashboardViewModelClassKey.KEY; its private constructor blocks
 * instances.
 */
package dashboard;

/** Key of DashboardViewModel in the view model component's map of view models. */
public final class DashboardViewModelKey {
    public static final String KEY = "dashboard.DashboardViewModel";

    private DashboardViewModelKey() {
    }
}
