/*
 * Wraps the conversation's single chat_ai_responses link, which is typed as
 * ChatAiResponseRelationship.
 */
package ca.zalvorio.makeshiftcommon.chatbot.model

data class ChatConversationRelationships(
    val chat_ai_responses: ChatAiResponseRelationship
)
