/*
 * Key for ShiftsCache identifying one page of results by two range strings, a user id, a size and
 * a page number. Equality and hashing run over all five fields, so a page of another size or
 * number is a different key.
 */
package schedule.cache;

import kotlin.jvm.internal.Intrinsics;

public final class ShiftParameters {
    private final String startsAfter;
    private final String startsBefore;
    private final long userId;
    private final int size;
    private final int pageNumber;

    /**
     * The non-null strings guaranteed here are what lets hashCode call their hashCode directly.
     */
    public ShiftParameters(String startsAfter, String startsBefore, long userId, int size, int pageNumber) {
        Intrinsics.checkNotNullParameter(startsAfter, "startsAfter");
        Intrinsics.checkNotNullParameter(startsBefore, "startsBefore");
        this.startsAfter = startsAfter;
        this.startsBefore = startsBefore;
        this.userId = userId;
        this.size = size;
        this.pageNumber = pageNumber;
    }

    /**
     * Returns true only when every field matches, checked in declaration order.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShiftParameters)) {
            return false;
        } else {
            ShiftParameters otherParams = (ShiftParameters)other;
            if (!Intrinsics.areEqual(this.startsAfter, otherParams.startsAfter)) {
                return false;
            } else if (!Intrinsics.areEqual(this.startsBefore, otherParams.startsBefore)) {
                return false;
            } else if (this.userId != otherParams.userId) {
                return false;
            } else if (this.size != otherParams.size) {
                return false;
            } else {
                return this.pageNumber == otherParams.pageNumber;
            }
        }
    }

    public int hashCode() {
        int startsAfterHash = this.startsAfter.hashCode();
        int startsBeforeHash = this.startsBefore.hashCode();
        // Long.hashCode folds the high and low 32 bits of the id together with XOR.
        int userIdHash = Long.hashCode(this.userId);
        // Fields are mixed in declaration order with multiplier 31, wrapping on int overflow.
        return (((startsAfterHash * 31 + startsBeforeHash) * 31 + userIdHash) * 31 + Integer.hashCode(this.size)) * 31 + Integer.hashCode(this.pageNumber);
    }

    public String toString() {
        return "ShiftParameters(startsAfter=" + this.startsAfter + ", startsBefore=" + this.startsBefore + ", userId=" + this.userId + ", size=" + this.size + ", pageNumber=" + this.pageNumber + ")";
    }
}
