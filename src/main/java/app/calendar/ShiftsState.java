/*
 * Represents the content of a shift list as one of three permitted subclasses, MyShifts, ZenvaVan
 * and Exchanges, each wrapping a Compose SnapshotStateList. The wrapped list is mutable and
 * observed by Compose, so callers can change its contents in place while the holder itself stays
 * the same object. copy builds a new holder around whatever list it is given. Equality and hashing
 * in each subclass defer to the wrapped list.
 */
package app.calendar;

import androidx.compose.runtime.SnapshotStateKt;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract sealed class ShiftsState permits ShiftsState.MyShifts, ShiftsState.ZenvaVan, ShiftsState.Exchanges {
    /**
     * Lets the nested subclasses reach the private constructor through super(null); the argument
     * is ignored.
     */
    public ShiftsState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private ShiftsState() {
    }

    public static final class MyShifts extends ShiftsState {
        private final androidx.compose.runtime.snapshots.SnapshotStateList myShifts;

        /**
         * Wraps exactly the list passed in; the current holder's list is not carried over.
         */
        public final MyShifts copy(androidx.compose.runtime.snapshots.SnapshotStateList myShifts) {
            return new MyShifts(myShifts);
        }

        public final androidx.compose.runtime.snapshots.SnapshotStateList getMyShifts() {
            return this.myShifts;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MyShifts)) {
                return false;
            }
            // Two MyShifts are equal when Objects.equals holds for their lists; a MyShifts never
            // equals a ZenvaVan or Exchanges, even one holding the same list, because of the
            // instanceof check.
            return Objects.equals(this.myShifts, ((MyShifts) other).myShifts);
        }

        public int hashCode() {
            return this.myShifts.hashCode();
        }

        public String toString() {
            return "MyShifts(myShifts=" + this.myShifts + ")";
        }

        public MyShifts(androidx.compose.runtime.snapshots.SnapshotStateList myShifts) {
            super(null);
            this.myShifts = myShifts;
        }

        /**
         * When bit 1 of the mask is set, a fresh list from SnapshotStateKt.mutableStateListOf() is used instead of the
         * argument.
         */
        public MyShifts(androidx.compose.runtime.snapshots.SnapshotStateList myShifts, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // For example, a mask of 1 ignores the passed list, even a non-null one, and starts
            // from an empty observable list, while a mask of 0 keeps the argument.
            this((i & 1) != 0 ? SnapshotStateKt.mutableStateListOf() : myShifts);
        }
    }

    /**
     * Has no masked constructor, so a list must be supplied when one is built.
     */
    public static final class ZenvaVan extends ShiftsState {
        private final androidx.compose.runtime.snapshots.SnapshotStateList zenvaVan;

        public ZenvaVan(androidx.compose.runtime.snapshots.SnapshotStateList zenvaVan) {
            super(null);
            this.zenvaVan = zenvaVan;
        }

        /**
         * Same contract as MyShifts.copy: the result wraps exactly the list passed in.
         */
        public final ZenvaVan copy(androidx.compose.runtime.snapshots.SnapshotStateList zenvaVan) {
            return new ZenvaVan(zenvaVan);
        }

        public final androidx.compose.runtime.snapshots.SnapshotStateList getZenvaVan() {
            return this.zenvaVan;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ZenvaVan)) {
                return false;
            }
            return Objects.equals(this.zenvaVan, ((ZenvaVan) other).zenvaVan);
        }

        public int hashCode() {
            return this.zenvaVan.hashCode();
        }

        public String toString() {
            return "ZenvaVan(zenvaVan=" + this.zenvaVan + ")";
        }
    }

    public static final class Exchanges extends ShiftsState {
        private final androidx.compose.runtime.snapshots.SnapshotStateList exchanges;

        public Exchanges(androidx.compose.runtime.snapshots.SnapshotStateList exchanges) {
            super(null);
            this.exchanges = exchanges;
        }

        public final Exchanges copy(androidx.compose.runtime.snapshots.SnapshotStateList exchanges) {
            return new Exchanges(exchanges);
        }

        public final androidx.compose.runtime.snapshots.SnapshotStateList getExchanges() {
            return this.exchanges;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Exchanges)) {
                return false;
            }
            return Objects.equals(this.exchanges, ((Exchanges) other).exchanges);
        }

        public int hashCode() {
            return this.exchanges.hashCode();
        }

        public String toString() {
            return "Exchanges(exchanges=" + this.exchanges + ")";
        }
    }
}
