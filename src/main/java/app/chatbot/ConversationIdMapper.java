/*
 * One static method maps a name to uppercase initials; an empty or blank name trims to one empty
 * word and gives an empty string.
 */
package app.chatbot;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

/**
 * Turns the stored user name into the initials the chat shows in the user's avatar: the first
 * letters of the first two words, or the first two letters of a single word ("SM" stays "SM").
 */
public final class ConversationIdMapper {

    private ConversationIdMapper() {
    }

    public static String map(String userName) {
        Intrinsics.checkNotNullParameter(userName, "userName");
        String[] words = userName.trim().split("\\s+");
        String initials;
        if (words.length > 1) {
            initials = words[0].substring(0, 1) + words[1].substring(0, 1);
        } else {
            // A word of two letters or fewer is kept whole, so "Al" gives "AL" and "Sam" gives
            // "SA".
            initials = words[0].length() > 2 ? words[0].substring(0, 2) : words[0];
        }
        // Locale.ROOT keeps the uppercasing the same whatever the device locale is.
        return initials.toUpperCase(Locale.ROOT);
    }
}
