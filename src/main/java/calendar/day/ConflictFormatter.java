/*
 * Builds localized text that describes how a start/end window clashes with a day's shifts and
 * unavailabilities. buildConflictMessage checks which lists are empty and calls spansMultipleDays
 * to choose which collectors run. Those collectors append strings to one shared list, and
 * joinConflictMessages turns that list into a single sentence chosen by ViewContext.
 * buildConflictSummary is a simpler path that lists every overlap under one template. The class
 * keeps no fields, so each call depends only on its arguments and the resources.
 */
package calendar.day;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import android.content.res.Resources;

import app.roster.util.AppUtils;
import app.roster.util.DateFormatUtils;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.data.Shift;
import ca.zalvorio.makeshift.data.ShiftInterface;
import ca.zalvorio.makeshift.data.Unavailability;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class ConflictFormatter {

    /**
     * Appends shift conflict strings to conflictStrings, which is both input and output. Callers
     * build that list and pass it on to joinConflictMessages afterwards.
     */
    public final void collectShiftConflicts(
            List conflictStrings,
            List shifts,
            Date startDate,
            Date endDate,
            Resources resources,
            String timeZoneId,
            boolean includeDate) {

        // With two or more shifts, one generic message stands for all of them and no overlap check
        // is made. Past this point the list holds zero or one shift.
        if (shifts.size() >= 2) {
            String message = resources.getString(R.string.days_block_shift);
            conflictStrings.add(message);
            return;
        }

        Iterator it = shifts.iterator();
        while (it.hasNext()) {
            // Each element is cast to Shift, so the list must hold Shift objects or a
            // ClassCastException is thrown.
            ShiftInterface shift = (Shift) it.next();
            // A message is added only when AppUtils.overlapsRange reports that the shift overlaps
            // the window. A shift that does not overlap adds nothing.
            if (AppUtils.overlapsRange(shift.getStartDate(), shift.getEndDate(), startDate, endDate)) {
                String message;
                // With includeDate set, the shift's date is formatted in UTC with the
                // year-month-day pattern, while start and end times use timeZoneId. Otherwise only
                // the time range is shown.
                if (includeDate) {
                    message = resources.getString(
                            R.string.days_block_title_formatter,
                            DateFormatUtils.formatDateUtc(shift.getDate(), DateFormatUtils.DatePattern.DEFAULT_FORMAT_YEAR_MONTH_DAY),
                            AppUtils.formatTime(shift.getStartDate(), timeZoneId),
                            AppUtils.formatTime(shift.getEndDate(), timeZoneId));
                } else {
                    message = resources.getString(
                            R.string.days_block_range_formatter,
                            AppUtils.formatTime(shift.getStartDate(), timeZoneId),
                            AppUtils.formatTime(shift.getEndDate(), timeZoneId));
                }
                conflictStrings.add(message);
            }
        }
    }

    /**
     * Works like collectShiftConflicts for unavailabilities, but always uses the time-range
     * template and never adds a date.
     */
    public final void collectUnavailabilityConflicts(
            List conflictStrings,
            List unavailabilities,
            Date startDate,
            Date endDate,
            Resources resources,
            String timeZoneId) {

        // Two or more unavailabilities collapse into one generic time-off message, and their
        // overlaps are not checked.
        if (unavailabilities.size() >= 2) {
            String message = resources.getString(R.string.days_block_timeoff);
            conflictStrings.add(message);
            return;
        }

        for (Unavailability unavailability : (List<Unavailability>) unavailabilities) {
            if (AppUtils.overlapsRange(unavailability.getStartsAt(), unavailability.getEndsAt(), startDate, endDate)) {
                String message = resources.getString(
                        R.string.days_block_unavailability_formatter,
                        AppUtils.formatTime(unavailability.getStartsAt(), timeZoneId),
                        AppUtils.formatTime(unavailability.getEndsAt(), timeZoneId));
                conflictStrings.add(message);
            }
        }
    }

    /**
     * Joins the collected strings into one sentence, then picks the wrapping template from what
     * kinds of items exist and from viewContext. The shift and unavailability lists are used only
     * for their emptiness.
     */
    public final String joinConflictMessages(
            List conflictStrings,
            List shifts,
            List unavailabilities,
            Resources resources,
            ViewContext viewContext) {

        // No collected strings means no conflict, and the result is an empty string in every
        // context.
        if (conflictStrings.isEmpty()) {
            return "";
        }

        String separator = resources.getString(R.string.generic_list_recipient_join);
        String lastSeparator = resources.getString(R.string.generic_list_last_recipient_join);
        StringBuilder sb = new StringBuilder();

        int size = conflictStrings.size();
        // Every item but the last gets a separator, and the item before the last gets
        // lastSeparator instead. For [A, B, C] the result is A + separator + B + lastSeparator +
        // C. A single item gets no separator at all.
        for (int i = 0; i < size; i++) {
            sb.append((String) conflictStrings.get(i));
            if (i < conflictStrings.size() - 2) {
                sb.append(separator);
            } else if (i == conflictStrings.size() - 2) {
                sb.append(lastSeparator);
            }
        }

        // When only unavailabilities are present, the unavailable template wraps the joined list,
        // whatever the viewContext.
        if (!unavailabilities.isEmpty() && shifts.isEmpty()) {
            String message = resources.getString(R.string.days_block_unavailable, sb.toString());
            return message;
        }

        switch (viewContext) {
            case CALENDAR:
                // In CALENDAR the joined list is not used; the result is two fixed strings joined
                // by a space.
                return resources.getString(R.string.drop_shift_drag_block) + " " + resources.getString(R.string.generic_block_try_again);
            case DETAILS:
                String message = resources.getString(R.string.schedulemetadialog_shift_on_block_multiple, sb.toString());
                return message;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Entry point for a window check. It collects shift and unavailability conflicts into a fresh
     * list and hands that list to joinConflictMessages.
     */
    public final String buildConflictMessage(
            Date startDate,
            Date endDate,
            Resources resources,
            String timeZoneId,
            List scheduledShifts,
            List unavailabilities,
            ViewContext viewContext) {

        ArrayList conflictStrings = new ArrayList<>();
        Collection collection = scheduledShifts;
        // The shift list is copied before the collectors run, and only that copy's emptiness
        // reaches joinConflictMessages.
        ArrayList shiftsCopy = new ArrayList<>(collection);
        boolean spansMultipleDays = spansMultipleDays(startDate, endDate, timeZoneId, viewContext);
        boolean shiftsEmpty = collection.isEmpty();
        boolean unavailabilitiesEmpty = unavailabilities.isEmpty();

        // With shifts present, no unavailabilities and one day, shift lines include the date. On
        // multi-day windows shift lines show times only, whether or not unavailabilities exist.
        // With shifts and unavailabilities on a single day, neither branch runs, so only
        // unavailability lines are collected.
        if (!shiftsEmpty && unavailabilitiesEmpty && !spansMultipleDays) {
            collectShiftConflicts(conflictStrings, scheduledShifts, startDate, endDate, resources, timeZoneId, true);
        } else if (!shiftsEmpty && spansMultipleDays) {
            collectShiftConflicts(conflictStrings, scheduledShifts, startDate, endDate, resources, timeZoneId, false);
        }

        if (!unavailabilities.isEmpty()) {
            collectUnavailabilityConflicts(conflictStrings, unavailabilities, startDate, endDate, resources, timeZoneId);
        }

        return joinConflictMessages(conflictStrings, shiftsCopy, unavailabilities, resources, viewContext);
    }

    /**
     * Unlike buildConflictMessage, there is no collapse at two or more items: every overlapping
     * shift and unavailability gets its own time-range line. The result always uses the
     * unavailable template, or is empty when nothing overlaps.
     */
    public final String buildConflictSummary(
            Date startDate,
            Date endDate,
            Resources resources,
            String timeZoneId,
            List scheduledShifts,
            List unavailabilities) {

        ArrayList conflictStrings = new ArrayList<>();

        Iterator it = scheduledShifts.iterator();
        while (it.hasNext()) {
            ShiftInterface shift = (Shift) it.next();
            if (AppUtils.overlapsRange(shift.getStartDate(), shift.getEndDate(), startDate, endDate)) {
                String shiftText = resources.getString(
                        R.string.days_block_range_formatter,
                        AppUtils.formatTime(shift.getStartDate(), timeZoneId),
                        AppUtils.formatTime(shift.getEndDate(), timeZoneId));
                conflictStrings.add(shiftText);
            }
        }

        for (Unavailability unavailability : (List<Unavailability>) unavailabilities) {
            if (AppUtils.overlapsRange(unavailability.getStartsAt(), unavailability.getEndsAt(), startDate, endDate)) {
                String unavailabilityText = resources.getString(
                        R.string.days_block_unavailability_formatter,
                        AppUtils.formatTime(unavailability.getStartsAt(), timeZoneId),
                        AppUtils.formatTime(unavailability.getEndsAt(), timeZoneId));
                conflictStrings.add(unavailabilityText);
            }
        }

        // Uses the same joining rule as joinConflictMessages. For two items the result is A +
        // lastSeparator + B.
        if (conflictStrings.size() > 0) {
            StringBuilder sb = new StringBuilder();
            int size = conflictStrings.size();
            for (int i = 0; i < size; i++) {
                sb.append((String) conflictStrings.get(i));
                if (i == conflictStrings.size() - 2) {
                    sb.append(resources.getString(R.string.generic_list_last_recipient_join));
                } else if (i < conflictStrings.size() - 2) {
                    sb.append(resources.getString(R.string.generic_list_recipient_join));
                }
            }
            String message = resources.getString(R.string.days_block_unavailable, sb.toString());
            return message;
        }
        return "";
    }

    // Compares the local dates of start and end in the given time zone; DETAILS shifts the start first.
    public final boolean spansMultipleDays(Date start, Date end, String timeZoneId, ViewContext viewContext) {
        // An end before the start is treated as a single day rather than an error.
        if (end.before(start)) {
            return false;
        }

        Instant startInstant;
        switch (viewContext) {
            case CALENDAR:
                startInstant = Instant.ofEpochMilli(start.getTime());
                break;
            case DETAILS:
                // In DETAILS the start moves 1 ms later. A start at 23:59:59.999 therefore falls
                // on the next date, and a window from then until the following midnight does not
                // count as spanning days.
                startInstant = Instant.ofEpochMilli(start.getTime()).plusMillis(1L);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // ZoneId.of throws a DateTimeException for an unknown zone id.
        ZoneId zone = ZoneId.of(timeZoneId);
        // The end is pulled back 1 ms so an end at exactly midnight belongs to the day before. For
        // example, 09:00 on day 1 to 00:00 on day 2 compares day 1 with day 1 and returns false.
        Instant endInstant = Instant.ofEpochMilli(end.getTime() - 1L);
        return ZonedDateTime.ofInstant(startInstant, zone).toLocalDate().isBefore(ZonedDateTime.ofInstant(endInstant, zone).toLocalDate());
    }
}
