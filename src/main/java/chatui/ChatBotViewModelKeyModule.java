/*
 * provide always returns true and reads no state; the class cannot be instantiated.
 */
package chatui;

/** Marks ChatBotViewModel as one the app's view model factory makes. */
public final class ChatBotViewModelKeyModule {
    private ChatBotViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
