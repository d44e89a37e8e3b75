package app.chatbot;

/**
 * Chat theme styles, and each one needs a case in every colour switch.
 */
public enum ChatBotUiThemeStyle {
    LIVE,
    EMPLOYEE;

    private static final Ba.a_2 entries = Ba.b_2.a(values());
}
