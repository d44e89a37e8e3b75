/*
 * Holds a chat screen's state as four values: theme style, a waiting flag, a user name and a
 * message list. Equality, hashing and text output are all built from these four. New states come
 * from the checked constructor, from the default-marker constructor that fills masked arguments
 * with defaults, or from copy and copy$default. Every one of these paths ends in the checked
 * constructor, so the non-null rules hold for all of them.
 */
package chatbot.ui;

import app.chatbot.ChatBotUiThemeStyle;
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ChatBotUiState {

    // Each bit set in mask keeps the matching value of chatBotUiState instead of the given one
    public static ChatBotUiState copy$default(ChatBotUiState chatBotUiState, ChatBotUiThemeStyle chatBotUiThemeStyle, boolean isWaitingResponse, String str, List list, int mask, Object obj) {
        // Example: mask 5 (bits 1 and 4) takes uiThemeStyle and userName from chatBotUiState and
        // uses the passed flag and list. Mask 15 yields a state equal to the original, and mask 0
        // uses every passed value.
        if ((mask & 1) != 0) {
            chatBotUiThemeStyle = chatBotUiState.uiThemeStyle;
        }
        if ((mask & 2) != 0) {
            isWaitingResponse = chatBotUiState.isWaitingResponse;
        }
        if ((mask & 4) != 0) {
            str = chatBotUiState.userName;
        }
        if ((mask & 8) != 0) {
            list = chatBotUiState.messages;
        }
        return chatBotUiState.copy(chatBotUiThemeStyle, isWaitingResponse, str, list);
    }

    /**
     * A null theme, userName or messages throws before any state is built. The list is stored as
     * given, so passing the source's list makes both states share it.
     */
    public final ChatBotUiState copy(ChatBotUiThemeStyle uiThemeStyle, boolean isWaitingResponse, String userName, List messages) {
        Intrinsics.checkNotNullParameter(uiThemeStyle, "uiThemeStyle");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(messages, "messages");
        return new ChatBotUiState(uiThemeStyle, isWaitingResponse, userName, messages);
    }

    public final String getUserName() {
        return this.userName;
    }

    /**
     * Returns the stored list itself, not a copy; any change made through it, where the list
     * allows one, is seen by every state holding it.
     */
    public final List<MessageData> getMessages() {
        return this.messages;
    }

    public final ChatBotUiThemeStyle getUiThemeStyle() {
        return this.uiThemeStyle;
    }

    public final boolean isWaitingResponse() {
        return this.isWaitingResponse;
    }

    @Override
    public String toString() {
        return "ChatBotUiState(uiThemeStyle=" + this.uiThemeStyle + ", isWaitingResponse=" + this.isWaitingResponse + ", userName=" + this.userName + ", messages=" + this.messages + ")";
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields that equals compares, in a fixed order with multiplier 31, so
        // equal states hash alike.
        return (((((this.uiThemeStyle.hashCode() * 31) + Boolean.hashCode(this.isWaitingResponse)) * 31) + this.userName.hashCode()) * 31) + this.messages.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatBotUiState)) {
            return false;
        }
        ChatBotUiState chatBotUiState = (ChatBotUiState) obj;
        // Theme styles are compared by reference, while userName and messages use
        // Intrinsics.areEqual. Two distinct lists holding equal elements in the same order
        // therefore give equal states.
        if (this.uiThemeStyle != chatBotUiState.uiThemeStyle || this.isWaitingResponse != chatBotUiState.isWaitingResponse || !Intrinsics.areEqual(this.userName, chatBotUiState.userName) || !Intrinsics.areEqual(this.messages, chatBotUiState.messages)) {
            return false;
        }
        return true;
    }

    private final ChatBotUiThemeStyle uiThemeStyle;

    private final boolean isWaitingResponse;

    private final String userName;

    private List messages;

    /**
     * Rejects null for the three reference parameters before assigning anything; the primitive
     * flag needs no check.
     */
    public ChatBotUiState(ChatBotUiThemeStyle uiThemeStyle,
                          boolean isWaitingResponse,
                          String userName,
                          List messages) {
        Intrinsics.checkNotNullParameter(uiThemeStyle, "uiThemeStyle");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(messages, "messages");
        this.uiThemeStyle = uiThemeStyle;
        this.isWaitingResponse = isWaitingResponse;
        this.userName = userName;
        this.messages = messages;
    }

    // Each bit set in mask replaces the matching argument with its default value
    public ChatBotUiState(ChatBotUiThemeStyle chatBotUiThemeStyle, boolean isWaitingResponse, String str, List list, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 6 with (LIVE, true, null, list) gives isWaitingResponse false and userName
        // "". Mask 8 creates a new ArrayList on each call, so states built from the default never
        // share a list.
        this((mask & 1) != 0 ? ChatBotUiThemeStyle.LIVE : chatBotUiThemeStyle, (mask & 2) != 0 ? false : isWaitingResponse, (mask & 4) != 0 ? "" : str, (mask & 8) != 0 ? new ArrayList() : list);
    }
}
