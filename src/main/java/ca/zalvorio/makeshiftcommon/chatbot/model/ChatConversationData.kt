/*
 * Describes one conversation by id and type tag, with its attributes and its chat_ai_responses
 * relationship.
 */
package ca.zalvorio.makeshiftcommon.chatbot.model

data class ChatConversationData(
    val id: String,
    val type: String,
    val attributes: ChatConversationAttributes,
    val relationships: ChatConversationRelationships
)
