package app.model;

import androidx.annotation.NonNull;

/**
 * Details about a shift selected by a user.
 */
public final class ShiftSelectionDetails {

    /**
     * Identifier of the selected shift.
     */
    private final long id;

    /**
     * Date the shift occurs on.
     */
    @NonNull private final String date;

    /**
     * Constructor that sets the shift identifier and date.
     *
     * @param shiftId   shift identifier
     * @param shiftDate shift date
     */
    public ShiftSelectionDetails(final long shiftId, @NonNull final String shiftDate) {
        this.id = shiftId;
        this.date = shiftDate;
    }

    @NonNull
    public String getDate() {
        return date;
    }

    public long getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShiftSelectionDetails)) {
            return false;
        }
        ShiftSelectionDetails other = (ShiftSelectionDetails) o;
        // Equality needs both the id and the date to match, so the same shift selected on another
        // date counts as a different selection.
        return id == other.id && date.equals(other.date);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal selections always hash
        // alike.
        return Long.hashCode(id) * 31 + date.hashCode();
    }

    @Override
    public String toString() {
        return "ShiftSelectionDetails(id=" + id + ", date=" + date + ")";
    }
}
