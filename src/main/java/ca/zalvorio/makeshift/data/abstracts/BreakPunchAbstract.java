/*
 * Holds Jackson bindings for a break punch's start, end and punch id, plus a static helper that
 * turns a punch's break list into display text. The helper formats each complete break as a time
 * range in the given time zone. It adds day labels only when the punch spans more than 24 hours,
 * and it logs breaks that lack a start or end.
 */
package ca.zalvorio.makeshift.data.abstracts;

import ca.zalvorio.makeshift.data.BreakPunch;
import ca.zalvorio.makeshift.data.Punch;
import ca.zalvorio.makeshift.data.serializers.CustomJsonDateTimeDeserializer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Date;
import java.util.List;

import app.roster.util.AppLog;
import app.roster.util.AppUtils;
import app.roster.util.DateFormatUtils;

@JsonIgnoreProperties(ignoreUnknown=true)
public abstract class BreakPunchAbstract {

    @JsonProperty("starts_at")
    @JsonDeserialize(using = CustomJsonDateTimeDeserializer.class)
    public abstract void setStartsAt(Date startsAt);

    @JsonProperty("ends_at")
    @JsonDeserialize(using = CustomJsonDateTimeDeserializer.class)
    public abstract void setEndsAt(Date endsAt);

    @JsonProperty("punch_id")
    public abstract void setPunchId(Long punchId);

    private static final String TAG = BreakPunchAbstract.class.getName();

    public static String getBreakPunchesString(Punch punch, String timeZone) {
        // A null punch, a null break list and an empty break list all give an empty string.
        if (punch == null) {
            return "";
        }

        List<BreakPunch> breakPunches = punch.getBreakPunchList();
        if (breakPunches == null || breakPunches.isEmpty()) {
            return "";
        }

        StringBuilder breakPunchesStr = new StringBuilder();
        for (int i = 0; i < breakPunches.size(); i++) {
            BreakPunch bp = breakPunches.get(i);
            if (bp.getStartsAt() != null && bp.getEndsAt() != null) {
                // The two dates are compared as formatted day text in timeZone, so times on the
                // same calendar day in that zone count as the same day.
                String startDate = DateFormatUtils.formatDate(
                        bp.getStartsAt(),
                        DateFormatUtils.DatePattern.SHORT_MONTH_DAY,
                        timeZone);
                String endDate = DateFormatUtils.formatDate(
                        bp.getEndsAt(),
                        DateFormatUtils.DatePattern.SHORT_MONTH_DAY,
                        timeZone);
                boolean is24Hours = punch.isLongerThan24Hours();
                boolean isSameDay = startDate.equals(endDate);
                breakPunchesStr.append(AppUtils.formatTime(bp.getStartsAt(), timeZone));
                // Example: for a punch over 24 hours with a break that crosses midnight, the text
                // is "start startDay - end endDay"; for a break within one day it is "start - end,
                // endDay"; for punches up to 24 hours no day is shown.
                if (is24Hours && !isSameDay) {
                    breakPunchesStr.append(" ");
                    breakPunchesStr.append(startDate);
                }
                breakPunchesStr.append(" - ");
                breakPunchesStr.append(AppUtils.formatTime(bp.getEndsAt(), timeZone));
                if (is24Hours) {
                    breakPunchesStr.append((isSameDay) ? ", " : " ");
                    breakPunchesStr.append(endDate);
                }
                // Entries are separated by newlines, with none added after the last index.
                if (i < breakPunches.size() - 1) {
                    breakPunchesStr.append("\n");
                }
            } else {
                // A break missing either time is left out of the text and only logged.
                AppLog.debuggable(TAG, "break punch with id " + bp.getId() + "is missing start or end date");
            }
        }

        return breakPunchesStr.toString();
    }

}
