/*
 * Copies three string ids into static fields; zenvaVanEmpty points at the empty available-shifts
 * text.
 */
package resources;

/**
 * String resource ids that the chat bubbles name without R.
 */
public final class Strings {
    public static final int copiedToClipboard = R.string.copied_to_clipboard;
    public static final int listLoadError = R.string.error_loading;
    public static final int zenvaVanEmpty = R.string.empty_available_shifts;

    private Strings() {
    }
}
