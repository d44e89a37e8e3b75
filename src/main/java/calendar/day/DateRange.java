/*
 * Holds a start and an end date in final fields, set once by the constructor with no check of
 * their order or for null.
 */
package calendar.day;

import java.util.Date;

public class DateRange {

    private final Date start;
    private final Date end;

    public DateRange(Date start, Date end) {
        this.start = start;
        this.end = end;
    }

    public Date getEnd() {
        return end;
    }

    public Date getStart() {
        return start;
    }
}
