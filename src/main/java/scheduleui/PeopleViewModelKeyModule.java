/*
 * provide always returns true. The class carries no state and cannot be instantiated.
 */
package scheduleui;

/** Marks PeopleViewModel as one the app's view model factory makes. */
public final class PeopleViewModelKeyModule {
    private PeopleViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
