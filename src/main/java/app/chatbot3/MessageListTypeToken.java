/*
 * Captures the generic type List<MessageData> so that Gson can parse the stored message log back
 * into that type.
 */
package app.chatbot3;

import ca.zalvorio.makeshiftcommon.chatbot.model.MessageData;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class MessageListTypeToken extends TypeToken<List<MessageData>> {
    MessageListTypeToken() {
    }
}
