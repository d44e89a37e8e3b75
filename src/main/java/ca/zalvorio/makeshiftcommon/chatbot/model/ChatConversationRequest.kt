/*
 * Request body that nests exactly one ChatRequest under its data field.
 */
package ca.zalvorio.makeshiftcommon.chatbot.model

data class ChatConversationRequest(
    val data: ChatRequest
)
