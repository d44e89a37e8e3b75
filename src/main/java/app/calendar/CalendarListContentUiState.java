/*
 * Holds the five sections of the calendar list view, each as a Resource that can be loading,
 * loaded or failed. Instances are immutable, so changing one section means building a new holder
 * through copy. copy$default lets a caller replace some sections and keep the rest by naming the
 * kept ones in a bit mask. equals, hashCode and toString all walk the fields in the constructor's
 * order.
 */
package app.calendar;

import app.core.Resource;

import ca.zalvorio.makeshift.common.data.presentation.ExchangeExpandableCardUiState;
import ca.zalvorio.makeshift.common.data.presentation.PeopleWorkingCardUiState;
import ca.zalvorio.makeshift.schedule.model.domain.Page;

import java.util.Objects;

public final class CalendarListContentUiState {
    /**
     * Mirrors Resource.$stable so both classes report the same value.
     */
    public static final int $stable = Resource.$stable;
    private final Resource availability;
    private final Resource zenvaVan;
    private final Resource exchanges;
    private final Resource myShifts;
    private final Resource peopleWorking;

    /**
     * Argument order is myShifts, zenvaVan, exchanges, peopleWorking, availability, which differs
     * from the field declaration order; copy and copy$default pass them in this order.
     */
    public CalendarListContentUiState(Resource myShifts, Resource zenvaVan, Resource exchanges, Resource peopleWorking, Resource availability) {
        this.myShifts = myShifts;
        this.zenvaVan = zenvaVan;
        this.exchanges = exchanges;
        this.peopleWorking = peopleWorking;
        this.availability = availability;
    }

    /**
     * Each set bit keeps the current value from state instead of the argument: 1 myShifts, 2
     * zenvaVan, 4 exchanges, 8 peopleWorking, 16 availability. For example, a mask of 20 (4 plus
     * 16) keeps exchanges and availability and takes the other three from the arguments, while a
     * mask of 0 uses all five arguments; obj is not read.
     */
    public static CalendarListContentUiState copy$default(CalendarListContentUiState state, Resource myShifts, Resource zenvaVan, Resource exchanges, Resource peopleWorking, Resource availability, int i, Object obj) {
        if ((i & 1) != 0) {
            myShifts = state.myShifts;
        }
        if ((i & 2) != 0) {
            zenvaVan = state.zenvaVan;
        }
        if ((i & 4) != 0) {
            exchanges = state.exchanges;
        }
        if ((i & 8) != 0) {
            peopleWorking = state.peopleWorking;
        }
        if ((i & 16) != 0) {
            availability = state.availability;
        }
        return state.copy(myShifts, zenvaVan, exchanges, peopleWorking, availability);
    }

    public final CalendarListContentUiState copy(Resource myShifts, Resource zenvaVan, Resource exchanges, Resource peopleWorking, Resource availability) {
        return new CalendarListContentUiState(myShifts, zenvaVan, exchanges, peopleWorking, availability);
    }

    public final Resource getZenvaVan() {
        return this.zenvaVan;
    }

    /**
     * Only this getter and getPeopleWorking return a typed Resource of a Page of card states; the
     * other getters return the raw Resource.
     */
    public final Resource<Page<ExchangeExpandableCardUiState>> getExchanges() {
        return this.exchanges;
    }

    public final Resource getMyShifts() {
        return this.myShifts;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalendarListContentUiState)) {
            return false;
        }
        CalendarListContentUiState calendarListContentUiState = (CalendarListContentUiState) other;
        return Objects.equals(this.myShifts, calendarListContentUiState.myShifts) && Objects.equals(this.zenvaVan, calendarListContentUiState.zenvaVan) && Objects.equals(this.exchanges, calendarListContentUiState.exchanges) && Objects.equals(this.peopleWorking, calendarListContentUiState.peopleWorking) && Objects.equals(this.availability, calendarListContentUiState.availability);
    }

    public final Resource<Page<PeopleWorkingCardUiState>> getPeopleWorking() {
        return this.peopleWorking;
    }

    public final Resource getAvailability() {
        return this.availability;
    }

    /**
     * Folds the five hashes as h * 31 + next in constructor order, so two instances that are equal
     * field by field get the same hash.
     */
    public int hashCode() {
        return (((((((this.myShifts.hashCode() * 31) + this.zenvaVan.hashCode()) * 31) + this.exchanges.hashCode()) * 31) + this.peopleWorking.hashCode()) * 31) + this.availability.hashCode();
    }

    public String toString() {
        Resource myShifts = this.myShifts;
        Resource zenvaVan = this.zenvaVan;
        Resource exchanges = this.exchanges;
        Resource peopleWorking = this.peopleWorking;
        Resource availability = this.availability;
        return "CalendarListContentUiState(myShifts=" + myShifts + ", zenvaVan=" + zenvaVan + ", exchanges=" + exchanges + ", peopleWorking=" + peopleWorking + ", availability=" + availability + ")";
    }
}
