/*
 * An int-backed value type for input modes, where 1 is touch and 2 is keyboard. The static methods
 * ending in Impl work on the raw int, while boxImpl wraps it in an instance when an object is
 * needed, as in a state holder. equals, hashCode and toString on a box delegate to those static
 * forms.
 */
package input;

import Ja.DefaultConstructorMarker;

public final class InputType {
    public static final Companion Companion = new Companion(null);
    private static final int TOUCH = constructorImpl(1);
    private static final int KEYBOARD = constructorImpl(2);
    private final int value;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final int getKeyboard() {
            return InputType.getKeyboard();
        }

        public final int getTouch() {
            return InputType.getTouch();
        }
    }

    private InputType(int value) {
        this.value = value;
    }

    public static final int getKeyboard() {
        return KEYBOARD;
    }

    public static final int getTouch() {
        return TOUCH;
    }

    public static final InputType boxImpl(int value) {
        return new InputType(value);
    }

    public static int constructorImpl(int value) {
        return value;
    }

    /**
     * Matches only another InputType box with the same int; a plain Integer 1 is not equal to the
     * touch box.
     */
    public static boolean equalsImpl(int value, Object other) {
        if (!(other instanceof InputType)) {
            return false;
        }
        return value == ((InputType) other).unboxImpl();
    }

    public static final boolean equalsImpl0(int first, int second) {
        return first == second;
    }

    public static int hashCodeImpl(int value) {
        return Integer.hashCode(value);
    }

    public static String toStringImpl(int value) {
        // Any value other than 1 or 2, such as 0 or 3, prints "Error".
        return equalsImpl0(value, TOUCH) ? "Touch" : equalsImpl0(value, KEYBOARD) ? "Keyboard" : "Error";
    }

    @Override
    public boolean equals(Object other) {
        return equalsImpl(this.value, other);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.value);
    }

    public final int unboxImpl() {
        return this.value;
    }

    @Override
    public String toString() {
        return toStringImpl(this.value);
    }
}
