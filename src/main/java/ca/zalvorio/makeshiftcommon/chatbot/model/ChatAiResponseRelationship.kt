package ca.zalvorio.makeshiftcommon.chatbot.model

// Relationship for AI Response
data class ChatAiResponseRelationship(
    val data: List<ChatAiResponseData>
)
