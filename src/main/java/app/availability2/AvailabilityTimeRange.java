/*
 * Turns a stored Availability record into a pair of epoch-second timestamps, which Jackson
 * serializes as starts_at and ends_at. The no-argument constructor pulls the CalendarClock in
 * through the app component. The Availability constructor relies on that clock to turn the
 * record's date into a zoned day, then applies the start and end hours and minutes to that day.
 */
package app.availability2;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZonedDateTime;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Availability;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.concurrent.TimeUnit;

import app.roster.util.CalendarClock;

public class AvailabilityTimeRange {
   @JsonProperty("starts_at")
   private long mStartsAt;
   @JsonProperty("ends_at")
   private long mEndsAt;
   CalendarClock component;

   public AvailabilityTimeRange() {
      MakeShiftApp.instance.getAppComponent().inject(this);
   }

   public AvailabilityTimeRange(Availability availability) {
      // this() must run first so that component is set before the date conversions below use it.
      this();
      LocalDate day = this.component.toDay(availability.getDate());
      ZonedDateTime dateTime = this.component.toDateTime(day);
      ZonedDateTime start = dateTime.withHour(availability.getStartHours()).withMinute(availability.getStartMinutes());
      // Both times start on the same day. For a start of 22:30 and an end of 06:00, the end moves
      // to the next day below. Equal times such as 09:00 to 09:00 become a full 24-hour span.
      ZonedDateTime end = dateTime.withHour(availability.getEndHours()).withMinute(availability.getEndMinutes());
      // An end that is not after the start is treated as overnight and shifted forward.
      ZonedDateTime adjustedEnd = availability.getEndHours().intValue() < availability.getStartHours().intValue()
            || availability.getEndHours().equals(availability.getStartHours())
            && availability.getEndMinutes().intValue() <= availability.getStartMinutes().intValue() ? end.plusDays(1L)
            : end;
      // toSeconds truncates, so 90500 milliseconds become 90 seconds and any sub-second part is
      // dropped.
      TimeUnit unit = TimeUnit.MILLISECONDS;
      this.mStartsAt = unit.toSeconds(start.toInstant().toEpochMilli());
      this.mEndsAt = unit.toSeconds(adjustedEnd.toInstant().toEpochMilli());
   }
}
