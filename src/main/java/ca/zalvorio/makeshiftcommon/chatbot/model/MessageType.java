/*
 * Marks a chat message as received or sent. Its entries list is built once when the class loads.
 */
package ca.zalvorio.makeshiftcommon.chatbot.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MessageType {
    RECEIVED,
    SENT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
