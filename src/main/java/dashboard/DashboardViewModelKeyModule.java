/*
 * provide returns true unconditionally and touches no state; the class cannot be instantiated.
 */
package dashboard;

/** Marks DashboardViewModel as one the app's view model factory makes. */
public final class DashboardViewModelKeyModule {
    private DashboardViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
