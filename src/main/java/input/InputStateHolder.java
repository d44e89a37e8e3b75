/*
 * Keeps the current input type boxed as an InputType inside a MutableState. getInputType unboxes
 * the held value, and setInputType boxes a new value and replaces the old one; the starting value
 * comes from the constructor.
 */
package input;

import Ia.Function1;

import Ja.DefaultConstructorMarker;

import W.MutableState;
import W.SnapshotStateKt;

public final class InputStateHolder implements InputTypeProvider {
    private final Function1 owner;
    private final MutableState state;

    private InputStateHolder(int inputType, Function1 owner) {
        this.owner = owner;
        this.state = SnapshotStateKt.i(InputType.boxImpl(inputType), null, 2, null);
    }

    public InputStateHolder(int inputType, Function1 owner, DefaultConstructorMarker marker) {
        this(inputType, owner);
    }

    @Override
    public int getInputType() {
        return ((InputType) this.state.getValue()).unboxImpl();
    }

    public void setInputType(int inputType) {
        this.state.setValue(InputType.boxImpl(inputType));
    }
}
