/*
 * A plain holder whose time-off list starts empty, so entries can be added without creating the
 * list first.
 */
package ca.zalvorio.makeshift.component.calendar;

import ca.zalvorio.makeshift.data.Unavailability;

import java.util.ArrayList;
import java.util.List;

/**
 * What a day screen shows besides its shifts: the day's time off.
 */
public class DayDetails {
    public List<Unavailability> unavailabilities = new ArrayList<>();
}
