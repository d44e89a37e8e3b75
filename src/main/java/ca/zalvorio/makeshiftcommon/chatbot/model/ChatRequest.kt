/*
 * Request payload whose type defaults to chat_conversation when omitted, carrying caller-supplied
 * ChatAttributes.
 */
package ca.zalvorio.makeshiftcommon.chatbot.model

data class ChatRequest(
    val type: String = "chat_conversation",
    val attributes: ChatAttributes
)
