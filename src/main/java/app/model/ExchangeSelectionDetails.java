/*
 * An immutable pair of posting id and user id, with hand-written equals, hashCode and toString.
 * Two details are equal exactly when both ids match.
 */
package app.model;

import java.util.Objects;

/**
 * The exchange a user tapped on the dashboard: the posting (advertisement) and the user who
 * offered the shift.
 */
public final class ExchangeSelectionDetails {
    private final long advertisementId;
    private final long userId;

    public ExchangeSelectionDetails(long advertisementId, long userId) {
        this.advertisementId = advertisementId;
        this.userId = userId;
    }

    public final long getAdvertisementId() {
        return this.advertisementId;
    }

    public final long getUserId() {
        return this.userId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is also false for null, and the class is final, so no subclass can make
        // equals lose its symmetry.
        if (!(other instanceof ExchangeSelectionDetails)) {
            return false;
        }
        ExchangeSelectionDetails details = (ExchangeSelectionDetails) other;
        return this.advertisementId == details.advertisementId && this.userId == details.userId;
    }

    public int hashCode() {
        // Equal id pairs always give equal hashes, which keeps hashCode consistent with equals in
        // sets and map keys.
        return Objects.hash(this.advertisementId, this.userId);
    }

    public String toString() {
        return "ExchangeSelectionDetails(advertisementId=" + this.advertisementId + ", userId=" + this.userId + ")";
    }
}
