package ca.zalvorio.makeshiftcommon.chatbot.model

// Attributes Object
data class ChatAttributes(
    val user_prompt: String = "",
    val device: String
)
