/*
 * One chat message whose style, user name and text have defaults; only messageType must be given,
 * and the mutable state starts null.
 */
package ca.zalvorio.makeshiftcommon.chatbot.model

import app.chatbot.ChatBotUiThemeStyle

data class MessageData(
    val uiMessageStyle: ChatBotUiThemeStyle = ChatBotUiThemeStyle.LIVE,
    val userName: String = "" ,
    val message: String = "",
    val messageType: MessageType,
    var state: MessageState? = null
)
