package app.dashboard.list;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

// Maps a grid index to the key of the shift at that position.
public final class ItemAtFunction extends Lambda implements Function1 {
    final Function1 keySelector;
    final List shifts;

    /**
     * Lambda arity 1 is passed to the superclass after the fields are assigned.
     */
    public ItemAtFunction(Function1 function1, List list) {
        super(1);
        this.keySelector = function1;
        this.shifts = list;
    }

    /**
     * Throws if the index falls outside the list, so the grid's item count must equal
     * shifts.size().
     */
    public final Object itemAt(int it) {
        return this.keySelector.invoke(this.shifts.get(it));
    }

    @Override
    public Object invoke(Object obj) {
        return itemAt(((Number) obj).intValue());
    }
}
