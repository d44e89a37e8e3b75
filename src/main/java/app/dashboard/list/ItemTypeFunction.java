package app.dashboard.list;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

// Maps a grid index to the content type of the shift at that position.
public final class ItemTypeFunction extends Lambda implements Function1 {
    final Function1 typeSelector;
    final List shifts;

    /**
     * Lambda arity 1 is passed to the superclass after the fields are assigned.
     */
    public ItemTypeFunction(Function1 function1, List list) {
        super(1);
        this.typeSelector = function1;
        this.shifts = list;
    }

    /**
     * The index must be below shifts.size(), the same count given to the grid.
     */
    public final Object itemTypeAt(int it) {
        return this.typeSelector.invoke(this.shifts.get(it));
    }

    @Override
    public Object invoke(Object obj) {
        return itemTypeAt(((Number) obj).intValue());
    }
}
