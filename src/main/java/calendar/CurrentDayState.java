/*
 * Day state whose equality and hash depend only on its optional Unit value. A null unit hashes to
 * 0, so every instance built with null equals every other. calendarButton draws it with a border
 * derived from the caller's color.
 */
package calendar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class CurrentDayState extends DayState {
    private final Unit unit;

    public CurrentDayState(Unit unit) {
        super(null);
        this.unit = unit;
    }

    /**
     * Bit 1 of defaults replaces unit with null, e.g. defaults 1 yields null whatever unit was
     * passed.
     */
    public CurrentDayState(Unit unit, int defaults, DefaultConstructorMarker marker) {
        this((defaults & 1) != 0 ? null : unit);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrentDayState)) {
            return false;
        }
        return Intrinsics.areEqual(this.unit, ((CurrentDayState) obj).unit);
    }

    public int hashCode() {
        Unit unit = this.unit;
        if (unit == null) {
            return 0;
        }
        return unit.hashCode();
    }

    public String toString() {
        return "CurrentDayState(unit=" + this.unit + ")";
    }
}
