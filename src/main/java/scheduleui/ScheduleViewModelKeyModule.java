/*
 * provide returns true on every call, and the private constructor forbids instances.
 */
package scheduleui;

/** Marks ScheduleViewModel as one the app's view model factory makes. */
public final class ScheduleViewModelKeyModule {
    private ScheduleViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
