package ca.zalvorio.makeshiftcommon.chatbot.model

// AI Response Data
data class ChatAiResponseData(
    val id: String,
    val type: String,
    val attributes: ChatAiResponseAttributes
)
