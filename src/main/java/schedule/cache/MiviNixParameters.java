/*
 * Immutable key used by ZenvaVanCache, combining a size, a schedulable flag, two range strings and
 * a page number. All five fields take part in both equals and hashCode, so a lookup only hits when
 * every argument matches, the flag included.
 */
package schedule.cache;

import kotlin.jvm.internal.Intrinsics;

public final class MiviNixParameters {

    private final int size;
    private final boolean schedulable;
    private final String startsAfter;
    private final String startsBefore;
    private final int pageNumber;

    /**
     * Only the two strings are null-checked; the primitives need no check.
     */
    public MiviNixParameters(int size, boolean schedulable, String startsAfter, String startsBefore, int pageNumber) {
        Intrinsics.checkNotNullParameter(startsAfter, "startsAfter");
        Intrinsics.checkNotNullParameter(startsBefore, "startsBefore");
        this.size = size;
        this.schedulable = schedulable;
        this.startsAfter = startsAfter;
        this.startsBefore = startsBefore;
        this.pageNumber = pageNumber;
    }

    /**
     * size and schedulable are compared first as cheap primitive checks, before the string
     * comparisons.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MiviNixParameters)) {
            return false;
        } else {
            MiviNixParameters otherParams = (MiviNixParameters)other;
            if (this.size != otherParams.size) {
                return false;
            } else if (this.schedulable != otherParams.schedulable) {
                return false;
            } else if (!Intrinsics.areEqual(this.startsAfter, otherParams.startsAfter)) {
                return false;
            } else if (!Intrinsics.areEqual(this.startsBefore, otherParams.startsBefore)) {
                return false;
            } else {
                return this.pageNumber == otherParams.pageNumber;
            }
        }
    }

    public int hashCode() {
        int sizeHash = Integer.hashCode(this.size);
        // Boolean.hashCode gives 1231 for true and 1237 for false, so two keys differing only in
        // the flag get different hashes.
        int schedulableHash = Boolean.hashCode(this.schedulable);
        int startsAfterHash = this.startsAfter.hashCode();
        int startsBeforeHash = this.startsBefore.hashCode();
        // Fields are folded in declaration order, each step multiplying the running value by 31
        // before adding the next hash.
        return (((sizeHash * 31 + schedulableHash) * 31 + startsAfterHash) * 31 + startsBeforeHash) * 31 + Integer.hashCode(this.pageNumber);
    }

    public String toString() {
        return "MiviNixParameters(size=" + this.size + ", schedulable=" + this.schedulable + ", startsAfter=" + this.startsAfter + ", startsBefore=" + this.startsBefore + ", pageNumber=" + this.pageNumber + ")";
    }
}
