/*
 * Immutable cache key for ExchangesCache holding two range strings, an excluded user id and paging
 * values. equals and hashCode compare and mix the same five fields, so two keys built from equal
 * arguments find the same map entry.
 */
package schedule.cache;

import kotlin.jvm.internal.Intrinsics;

public final class ExchangeParameters {
    private final String startsAfter;
    private final String startsBefore;
    private final long userIdNotEqualTo;
    private final int pageSize;
    private final int pageNumber;

    /**
     * Both strings are checked for null here, which lets hashCode call their hashCode without a
     * null check.
     */
    public ExchangeParameters(String startsAfter, String startsBefore, long userIdNotEqualTo, int pageSize, int pageNumber) {
        Intrinsics.checkNotNullParameter(startsAfter, "startsAfter");
        Intrinsics.checkNotNullParameter(startsBefore, "startsBefore");
        this.startsAfter = startsAfter;
        this.startsBefore = startsBefore;
        this.userIdNotEqualTo = userIdNotEqualTo;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false;
     * Intrinsics.areEqual does the string comparison.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ExchangeParameters)) {
            return false;
        } else {
            ExchangeParameters otherParams = (ExchangeParameters)other;
            if (!Intrinsics.areEqual(this.startsAfter, otherParams.startsAfter)) {
                return false;
            } else if (!Intrinsics.areEqual(this.startsBefore, otherParams.startsBefore)) {
                return false;
            } else if (this.userIdNotEqualTo != otherParams.userIdNotEqualTo) {
                return false;
            } else if (this.pageSize != otherParams.pageSize) {
                return false;
            } else {
                return this.pageNumber == otherParams.pageNumber;
            }
        }
    }

    public int hashCode() {
        int startsAfterHash = this.startsAfter.hashCode();
        int startsBeforeHash = this.startsBefore.hashCode();
        int userIdHash = Long.hashCode(this.userIdNotEqualTo);
        // Each step multiplies the running value by 31 and adds the next field's hash, with int
        // overflow wrapping; two keys differing only in pageNumber by 1 differ in hash by exactly
        // 1.
        return (((startsAfterHash * 31 + startsBeforeHash) * 31 + userIdHash) * 31 + Integer.hashCode(this.pageSize)) * 31 + Integer.hashCode(this.pageNumber);
    }

    public String toString() {
        return "ExchangeParameters(startsAfter=" + this.startsAfter + ", startsBefore=" + this.startsBefore + ", userIdNotEqualTo=" + this.userIdNotEqualTo + ", pageSize=" + this.pageSize + ", pageNumber=" + this.pageNumber + ")";
    }
}
