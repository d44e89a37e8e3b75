/*
 * Immutable key for PeopleWorkingCache built from two range strings, an excluded user id, a size
 * and a page number. equals and hashCode use the same five fields in the same order, so a key
 * rebuilt from equal arguments finds the stored entry.
 */
package schedule.cache;

import kotlin.jvm.internal.Intrinsics;

public final class PeopleWorkingParameters {
    private final String startsAfter;
    private final String startsBefore;
    private final long userIdNotEqualTo;
    private final int size;
    private final int pageNumber;

    /**
     * Both range strings must be non-null; the check throws at once, which lets hashCode skip null
     * handling.
     */
    public PeopleWorkingParameters(String startsAfter, String startsBefore, long userIdNotEqualTo, int size, int pageNumber) {
        Intrinsics.checkNotNullParameter(startsAfter, "startsAfter");
        Intrinsics.checkNotNullParameter(startsBefore, "startsBefore");
        this.startsAfter = startsAfter;
        this.startsBefore = startsBefore;
        this.userIdNotEqualTo = userIdNotEqualTo;
        this.size = size;
        this.pageNumber = pageNumber;
    }

    /**
     * Identity shortcut first, then a type check, then field by field with an early false on the
     * first difference.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PeopleWorkingParameters)) {
            return false;
        } else {
            PeopleWorkingParameters otherParams = (PeopleWorkingParameters)other;
            if (!Intrinsics.areEqual(this.startsAfter, otherParams.startsAfter)) {
                return false;
            } else if (!Intrinsics.areEqual(this.startsBefore, otherParams.startsBefore)) {
                return false;
            } else if (this.userIdNotEqualTo != otherParams.userIdNotEqualTo) {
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
        int userIdHash = Long.hashCode(this.userIdNotEqualTo);
        // Combined as (((h1*31 + h2)*31 + h3)*31 + h4)*31 + h5 over the fields in declaration
        // order, wrapping on int overflow.
        return (((startsAfterHash * 31 + startsBeforeHash) * 31 + userIdHash) * 31 + Integer.hashCode(this.size)) * 31 + Integer.hashCode(this.pageNumber);
    }

    public String toString() {
        return "PeopleWorkingParameters(startsAfter=" + this.startsAfter + ", startsBefore=" + this.startsBefore + ", userIdNotEqualTo=" + this.userIdNotEqualTo + ", size=" + this.size + ", pageNumber=" + this.pageNumber + ")";
    }
}
