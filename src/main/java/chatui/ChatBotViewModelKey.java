/*
 * It holds the same string as ChatBotViewModelClassKey.KEY, and its private constructor blocks
 * instances.
 */
package chatui;

/** Key of ChatBotViewModel in the view model component's map of view models. */
public final class ChatBotViewModelKey {
    public static final String KEY = "chatbot.viewmodel.ChatBotViewModel";

    private ChatBotViewModelKey() {
    }
}
