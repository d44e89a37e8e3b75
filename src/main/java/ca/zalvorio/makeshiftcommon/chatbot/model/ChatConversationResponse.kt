/*
 * Pairs one conversation's data with the included list of ChatAiResponseData records.
 */
package ca.zalvorio.makeshiftcommon.chatbot.model

data class ChatConversationResponse(
    val data: ChatConversationData,
    val included: List<ChatAiResponseData>
)
