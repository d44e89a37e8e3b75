/*
 * A DayState for an unselected day, built the same way as SelectedDayState: an optional Unit alone
 * drives equality, and a null Unit hashes to 0.
 */
package calendar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class UnselectedDayState extends DayState {
    private final Unit unit;

    public UnselectedDayState(Unit unit) {
        super(null);
        this.unit = unit;
    }

    /**
     * mask & 1 replaces unit with null; the other bits and the marker have no effect.
     */
    public UnselectedDayState(Unit unit, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : unit);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class test means an UnselectedDayState never equals a SelectedDayState, even when
        // both hold the same Unit.
        if (!(other instanceof UnselectedDayState)) {
            return false;
        }
        return Intrinsics.areEqual(this.unit, ((UnselectedDayState) other).unit);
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
        return "UnselectedDayState(unit=" + this.unit + ")";
    }
}
