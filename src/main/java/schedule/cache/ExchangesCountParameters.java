/*
 * Value key for ExchangesCountCache made of two range strings and an excluded user id. equals and
 * hashCode both use exactly these three fields, so keys that compare equal always hash equal.
 */
package schedule.cache;

import kotlin.jvm.internal.Intrinsics;

public final class ExchangesCountParameters {
    private final String startsAfter;
    private final String startsBefore;
    private final long userIdNotEqualTo;

    /**
     * Null strings are rejected here, so hashCode can call their hashCode without a check.
     */
    public ExchangesCountParameters(String startsAfter, String startsBefore, long userIdNotEqualTo) {
        Intrinsics.checkNotNullParameter(startsAfter, "startsAfter");
        Intrinsics.checkNotNullParameter(startsBefore, "startsBefore");
        this.startsAfter = startsAfter;
        this.startsBefore = startsBefore;
        this.userIdNotEqualTo = userIdNotEqualTo;
    }

    /**
     * Compares startsAfter, then startsBefore, then the id, returning false at the first
     * difference.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ExchangesCountParameters)) {
            return false;
        } else {
            ExchangesCountParameters otherParams = (ExchangesCountParameters)other;
            if (!Intrinsics.areEqual(this.startsAfter, otherParams.startsAfter)) {
                return false;
            } else if (!Intrinsics.areEqual(this.startsBefore, otherParams.startsBefore)) {
                return false;
            } else {
                return this.userIdNotEqualTo == otherParams.userIdNotEqualTo;
            }
        }
    }

    public int hashCode() {
        int startsAfterHash = this.startsAfter.hashCode();
        int startsBeforeHash = this.startsBefore.hashCode();
        // With string hashes a and b and id hash c, the result is (a*31 + b)*31 + c, wrapping on
        // int overflow.
        return (startsAfterHash * 31 + startsBeforeHash) * 31 + Long.hashCode(this.userIdNotEqualTo);
    }

    public String toString() {
        return "ExchangesCountsParameters(startsAfter=" + this.startsAfter + ", startsBefore=" + this.startsBefore + ", userIdNotEqualTo=" + this.userIdNotEqualTo + ")";
    }
}
