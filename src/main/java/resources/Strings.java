package resources;

/**
 * String resource ids that the chat bubbles name without R.
 */
public final class Strings {
    public static final int copiedToClipboard = R.string.copied_to_clipboard;

    private Strings() {
    }
}
