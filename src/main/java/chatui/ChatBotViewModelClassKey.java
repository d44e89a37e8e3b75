/*
 * A holder for one constant key string; its private constructor blocks instances.
 */
package chatui;

/** Key of ChatBotViewModel in the activity component's set of view model keys. */
public final class ChatBotViewModelClassKey {
    public static final String KEY = "chatbot.viewmodel.ChatBotViewModel";

    private ChatBotViewModelClassKey() {
    }
}
