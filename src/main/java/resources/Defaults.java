/*
 * Holds one static field that copies the raw id of the typing indicator animation.
 */
package resources;

/**
 * Default resources of the chat bubbles: the typing indicator's animation.
 */
public final class Defaults {
    public static final int typingIndicator = R.raw.typing_indicator;

    private Defaults() {
    }
}
