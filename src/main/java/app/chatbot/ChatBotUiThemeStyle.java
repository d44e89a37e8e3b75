/*
 * The two styles, LIVE and EMPLOYEE, that the chat color getters switch on.
 */
package app.chatbot;

public enum ChatBotUiThemeStyle {
    LIVE,
    EMPLOYEE;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
