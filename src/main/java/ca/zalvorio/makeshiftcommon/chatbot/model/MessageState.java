/*
 * Lists the states a chat message can be in, each with a string value. SUCCESS carries "sent"
 * rather than its own name.
 */
package ca.zalvorio.makeshiftcommon.chatbot.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MessageState {
    ERROR("error"),
    FAILED("failed"),
    SENDING("sending"),
    SUCCESS("sent"),
    TYPING("typing");

    /**
     * Built once from values() when the class loads and then returned by getEntries.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    MessageState(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
