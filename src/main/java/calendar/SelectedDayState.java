/*
 * A DayState for a selected day holding an optional Unit. Equality and hashing depend only on that
 * Unit, and a null Unit hashes to 0.
 */
package calendar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class SelectedDayState extends DayState {
    private final Unit unit;

    public SelectedDayState(Unit unit) {
        super(null);
        this.unit = unit;
    }

    /**
     * When bit 0 of mask is set, the unit argument is replaced by null, so a mask of 1 always
     * builds a state with no Unit; higher bits and the marker are ignored.
     */
    public SelectedDayState(Unit unit, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : unit);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectedDayState)) {
            return false;
        }
        return Intrinsics.areEqual(this.unit, ((SelectedDayState) other).unit);
    }

    @Override
    public int hashCode() {
        Unit unit = this.unit;
        if (unit == null) {
            return 0;
        }
        return unit.hashCode();
    }

    @Override
    public String toString() {
        return "SelectedDayState(unit=" + this.unit + ")";
    }
}
