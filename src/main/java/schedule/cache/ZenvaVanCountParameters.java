package schedule.cache;

import Ja.t_2;

/**
 * Cache key for available-shift counts. It holds only the date range, so there is one count per
 * range.
 */
public final class ZenvaVanCountParameters {
    private final String startsAfter;
    private final String startsBefore;

    public ZenvaVanCountParameters(String startsAfter, String startsBefore) {
        t_2.g(startsAfter, "startsAfter");
        t_2.g(startsBefore, "startsBefore");
        this.startsAfter = startsAfter;
        this.startsBefore = startsBefore;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ZenvaVanCountParameters)) {
            return false;
        } else {
            ZenvaVanCountParameters otherParams = (ZenvaVanCountParameters)other;
            if (!t_2.b(this.startsAfter, otherParams.startsAfter)) {
                return false;
            } else {
                return t_2.b(this.startsBefore, otherParams.startsBefore);
            }
        }
    }

    /**
     * Hash is startsAfter × 31 + startsBefore, consistent with equals.
     */
    public int hashCode() {
        int startsAfterHash = this.startsAfter.hashCode();
        return startsAfterHash * 31 + this.startsBefore.hashCode();
    }

    public String toString() {
        return "ZenvaVanCountParameters(startsAfter=" + this.startsAfter + ", startsBefore=" + this.startsBefore + ")";
    }
}
