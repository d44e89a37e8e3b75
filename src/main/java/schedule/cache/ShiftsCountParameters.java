/*
 * Three-field value key for ShiftsCountCache: two range strings and a user id. equals and hashCode
 * agree on the same fields, which the LinkedHashMap lookup in the cache depends on.
 */
package schedule.cache;

import kotlin.jvm.internal.Intrinsics;

public final class ShiftsCountParameters {
    private final String startsAfter;
    private final String startsBefore;
    private final long userId;

    /**
     * Null strings are rejected here, so hashCode needs no null handling.
     */
    public ShiftsCountParameters(String startsAfter, String startsBefore, long userId) {
        Intrinsics.checkNotNullParameter(startsAfter, "startsAfter");
        Intrinsics.checkNotNullParameter(startsBefore, "startsBefore");
        this.startsAfter = startsAfter;
        this.startsBefore = startsBefore;
        this.userId = userId;
    }

    /**
     * Returns early on the first differing field, checking startsAfter, startsBefore, then userId.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShiftsCountParameters)) {
            return false;
        } else {
            ShiftsCountParameters otherParams = (ShiftsCountParameters)other;
            if (!Intrinsics.areEqual(this.startsAfter, otherParams.startsAfter)) {
                return false;
            } else if (!Intrinsics.areEqual(this.startsBefore, otherParams.startsBefore)) {
                return false;
            } else {
                return this.userId == otherParams.userId;
            }
        }
    }

    public int hashCode() {
        int startsAfterHash = this.startsAfter.hashCode();
        int startsBeforeHash = this.startsBefore.hashCode();
        // Computes (hash(startsAfter)*31 + hash(startsBefore))*31 + Long.hashCode(userId) in int
        // arithmetic, wrapping on overflow.
        return (startsAfterHash * 31 + startsBeforeHash) * 31 + Long.hashCode(this.userId);
    }

    public String toString() {
        return "ShiftsCountParameters(startsAfter=" + this.startsAfter + ", startsBefore=" + this.startsBefore + ", userId=" + this.userId + ")";
    }
}
