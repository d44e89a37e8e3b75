/*
 * Turns one server JSON availability, whose start and end are epoch seconds, into an unsaved
 * Availability in the DEFAULT state. The calendar date and the clock times are read in the time
 * zone of the first stored Location, or in the default calendar's zone when none is stored. The
 * date is then kept as midnight UTC of that local day.
 */
package ca.zalvorio.makeshift.data;

import app.roster.util.AppUtils;

import ca.zalvorio.makeshift.core.MakeShiftApp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class AvailabilityDeserializer extends JsonDeserializer<Availability> {
    @Override
    public Availability deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        Root rootAvailability = jp.readValueAs(Root.class);
        Availability availability = new Availability();

        // Set before the null check, so even an empty result carries the DEFAULT state.
        availability.setState(Availability.State.DEFAULT.name());

        if (rootAvailability != null) {
            availability.setId(rootAvailability.id);

            // Seconds to milliseconds, e.g. 1800 becomes 1800000.
            long startTimeMs = TimeUnit.SECONDS.toMillis(rootAvailability.startTime);
            long endTimeMs = TimeUnit.SECONDS.toMillis(rootAvailability.endTime);

            // use the timezone of the first stored location, if any
            TimeZone availabilityTimeZone;
            List<Location> locations = MakeShiftApp.instance.daoSession.getLocationDao().loadAll();

            Calendar calendar = AppUtils.currentCalendar();
            availabilityTimeZone = calendar.getTimeZone();

            if (locations != null && locations.size() > 0) {
                Location location = locations.get(0);
                // TimeZone.getTimeZone falls back to GMT for an id it does not recognise.
                availabilityTimeZone = TimeZone.getTimeZone(location.getTimeZone());
                calendar.setTimeZone(availabilityTimeZone);
            }

            // read the calendar date of the start time in the location's timezone
            calendar.setTimeInMillis(startTimeMs);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // store the date as midnight UTC
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            calendar.set(year, month, day, 0, 0, 0);
            availability.setDate(calendar.getTime());

            // use the location timezone when getting the hours and minutes
            calendar.setTimeZone(availabilityTimeZone);
            updateHoursAndMinutes(availability, startTimeMs, endTimeMs, calendar);

            availability.setRepeatingAvailabilityId(rootAvailability.repeatingAvailabilityId);
        }

        return availability;
    }

    /**
     * Reads only hour and minute, so an end at 00:30 on the next day gives endHours 0 and
     * endMinutes 30, with no day change recorded.
     */
    public static void updateHoursAndMinutes(Availability availability, long startTimeMs, long endTimeMs, Calendar calendar) {
        calendar.setTimeInMillis(startTimeMs);
        availability.setStartHours(calendar.get(Calendar.HOUR_OF_DAY));
        availability.setStartMinutes(calendar.get(Calendar.MINUTE));

        calendar.setTimeInMillis(endTimeMs);
        availability.setEndHours(calendar.get(Calendar.HOUR_OF_DAY));
        availability.setEndMinutes(calendar.get(Calendar.MINUTE));
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    private static class Root {
        public long id;
        @JsonProperty("starts_at")
        public long startTime;
        @JsonProperty("ends_at")
        public long endTime;
        /**
         * A primitive long stays 0 when the key is absent, which isRepeatingAvailability treats as
         * not repeating.
         */
        @JsonProperty("recurring_availability_id")
        public long repeatingAvailabilityId;
    }
}
