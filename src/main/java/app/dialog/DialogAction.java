package app.dialog;

/**
 * Two actions a dialog can emit, either confirm or dismiss.
 */
public enum DialogAction {
    DISMISS,
    CONFIRM;

    private static final Ba.a_2 entries = Ba.b_2.a(values());
}
