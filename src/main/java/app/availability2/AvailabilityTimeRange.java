package app.availability2;

import Bb.s_2;

import Cb.d_2;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Availability;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.concurrent.TimeUnit;

import app.roster.util.CalendarClock;

/**
 * Request body of start and end as epoch seconds, computed from the availability's date and hours.
 */
public class AvailabilityTimeRange {
   @JsonProperty("starts_at")
   private long mStartsAt;
   @JsonProperty("ends_at")
   private long mEndsAt;
   CalendarClock component;

   public AvailabilityTimeRange() {
      // Injection must run first, as the other constructor needs component.
      MakeShiftApp.instance.getAppComponent().inject(this);
   }

   public AvailabilityTimeRange(Availability availability) {
      this();
      Bb.e_2 day = this.component.toDay(availability.getDate());
      s_2 dateTime = this.component.toDateTime(day);
      d_2 start = dateTime.c0(availability.getStartHours()).d0(availability.getStartMinutes());
      s_2 end = dateTime.c0(availability.getEndHours()).d0(availability.getEndMinutes());
      // An end that is not after the start is treated as overnight and shifted forward.
      s_2 adjustedEnd = availability.getEndHours().intValue() < availability.getStartHours().intValue()
            || availability.getEndHours().equals(availability.getStartHours())
            && availability.getEndMinutes().intValue() <= availability.getStartMinutes().intValue() ? end.T(1L)
            : end;
      TimeUnit unit = TimeUnit.MILLISECONDS;
      // Milliseconds are cut to whole seconds, as starts_at and ends_at are sent in seconds.
      this.mStartsAt = unit.toSeconds(start.x().L());
      this.mEndsAt = unit.toSeconds(adjustedEnd.x().L());
   }
}
