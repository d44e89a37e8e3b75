package app.model;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * State of a shift to display.
 */
public final class ShiftUiState {

    /**
     * Shift identifier
     */
    private final long id;
    /**
     * ID of the department the shift belongs to.
     */
    private final int departmentId;
    /**
     * String date to display on the shift card.
     */
    @NonNull private final String cardDate;

    /**
     * Time the shift takes place.
     */
    @NonNull private final String time;

    /**
     * Details of the shift to display.
     */
    @NonNull private final List details;

    /**
     * Shift date to display what calendar shift was selected.
     */
    @NonNull private final String calendarSelectionDate;

    /**
     * Constructor that sets the shift ui state.
     *
     * @param id          shift identifier
     * @param departmentId shift department identifier
     * @param cardDate    string card date
     * @param time        shift time
     * @param details     shift details
     * @param calendarSelectionDate shift date to display what calendar shift was selected
     */
    public ShiftUiState(final long id, final int departmentId,
                        @NonNull final String cardDate, @NonNull final String time, @NonNull final List details,
                        @NonNull final String calendarSelectionDate) {
        this.id = id;
        this.departmentId = departmentId;
        this.cardDate = cardDate;
        this.time = time;
        // The list is stored as passed, with no copy, so the caller's later changes show through
        // here.
        this.details = details;
        this.calendarSelectionDate = calendarSelectionDate;
    }

    @NonNull
    public String getCalendarSelectionDate() {
        return calendarSelectionDate;
    }

    @NonNull
    public String getCardDate() {
        return cardDate;
    }

    @NonNull
    public List getDetails() {
        // The list is returned as held, not copied, so a change a caller makes to it also changes
        // this state.
        return details;
    }

    public long getId() {
        return id;
    }

    @NonNull
    public String getTime() {
        return time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShiftUiState)) {
            return false;
        }
        ShiftUiState other = (ShiftUiState) o;
        // Every field takes part, including the details list, whose equals decides how the list
        // contents are compared.
        return id == other.id
                && departmentId == other.departmentId
                && cardDate.equals(other.cardDate)
                && time.equals(other.time)
                && details.equals(other.details)
                && calendarSelectionDate.equals(other.calendarSelectionDate);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, folded in with the multiplier 31 in the
        // same order.
        return ((((Long.hashCode(id) * 31 + Integer.hashCode(departmentId)) * 31 + cardDate.hashCode()) * 31
                + time.hashCode()) * 31 + details.hashCode()) * 31 + calendarSelectionDate.hashCode();
    }

    @Override
    public String toString() {
        return "ShiftUiState(id=" + id + ", departmentId=" + departmentId + ", cardDate=" + cardDate + ", time=" + time
                + ", details=" + details + ", calendarSelectionDate=" + calendarSelectionDate + ")";
    }
}
