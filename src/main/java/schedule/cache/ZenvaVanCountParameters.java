/*
 * Two-string key for ZenvaVanCountCache, holding startsAfter and startsBefore and comparing and
 * hashing them together.
 */
package schedule.cache;

import kotlin.jvm.internal.Intrinsics;

public final class ZenvaVanCountParameters {
    private final String startsAfter;
    private final String startsBefore;

    /**
     * Both strings are checked for null, so hashCode can call their hashCode directly.
     */
    public ZenvaVanCountParameters(String startsAfter, String startsBefore) {
        Intrinsics.checkNotNullParameter(startsAfter, "startsAfter");
        Intrinsics.checkNotNullParameter(startsBefore, "startsBefore");
        this.startsAfter = startsAfter;
        this.startsBefore = startsBefore;
    }

    /**
     * Equal only when both strings are equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ZenvaVanCountParameters)) {
            return false;
        } else {
            ZenvaVanCountParameters otherParams = (ZenvaVanCountParameters)other;
            if (!Intrinsics.areEqual(this.startsAfter, otherParams.startsAfter)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.startsBefore, otherParams.startsBefore);
            }
        }
    }

    public int hashCode() {
        int startsAfterHash = this.startsAfter.hashCode();
        // For example, startsAfter "a" (hash 97) and startsBefore "b" (hash 98) give 97*31 + 98 =
        // 3105.
        return startsAfterHash * 31 + this.startsBefore.hashCode();
    }

    public String toString() {
        return "ZenvaVanCountParameters(startsAfter=" + this.startsAfter + ", startsBefore=" + this.startsBefore + ")";
    }
}
