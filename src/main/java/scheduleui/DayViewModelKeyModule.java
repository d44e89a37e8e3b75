/*
 * provide does nothing but return true, and the private constructor keeps the class from being
 * instantiated.
 */
package scheduleui;

/** Marks DayViewModel as one the app's view model factory makes. */
public final class DayViewModelKeyModule {
    private DayViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
