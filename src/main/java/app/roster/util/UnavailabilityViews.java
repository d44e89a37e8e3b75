/*
 * Static helpers over Unavailability lists and a time-off row view. The two checks report whether
 * pending requests cover all or only some of a day's time off. bindView fills the row's title,
 * times, status and cancel button from an unavailability, its request and the clock's zone.
 */
package app.roster.util;

import android.view.View;
import android.widget.TextView;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.data.Unavailability;
import ca.zalvorio.makeshift.data.UnavailabilityRequest;
import ca.zalvorio.makeshift.data.UnavailableType;

import java.util.List;

/**
 * Time off (unavailability) rows: which ones still wait for a manager, and the row shown for one
 * on the calendar day (its type, its times or "all day", and the request's status).
 */
public class UnavailabilityViews {

    /** True when every time off of the list is a request still pending. */
    public static boolean allPendingRequests(List<Unavailability> unavailabilities) {
        // An empty list has no entry that isn't pending, so it counts as all pending.
        for (Unavailability unavailability : unavailabilities) {
            if (!unavailability.isPendingRequest()) {
                return false;
            }
        }
        return true;
    }

    /** True when one time off of the list is a request still pending. */
    public static boolean anyPendingRequest(List<Unavailability> unavailabilities) {
        // Stops at the first pending request; an empty list gives false.
        for (Unavailability unavailability : unavailabilities) {
            if (unavailability.isPendingRequest()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills a time-off row; the cancel button shows for a request of a day not yet past.
     */
    public static void bindView(Unavailability unavailability, UnavailabilityRequest request, View view,
                                boolean isPast, CalendarClock clock) {
        UnavailableType type = unavailability.getUnavailableType();
        TextView title = view.findViewById(R.id.status_title);
        // Each view is looked up and skipped when absent, so one method serves row layouts that
        // lack some of them.
        if (title != null) {
            title.setText(type != null ? type.getName() : "");
        }
        TextView time = view.findViewById(R.id.timeoff_time);
        if (time != null) {
            // A null partial flag counts as false, so the row shows all day.
            boolean partial = unavailability.getPartial() != null && unavailability.getPartial();
            // Partial time off shows its start and end formatted in the clock's zone, joined by a
            // dash.
            time.setText(partial
                    ? AppUtils.formatTime(unavailability.getStartsAt(), clock.getTimeZoneId()) + " - "
                            + AppUtils.formatTime(unavailability.getEndsAt(), clock.getTimeZoneId())
                    : view.getResources().getString(R.string.all_day));
        }
        TextView status = view.findViewById(R.id.timeoff_status);
        if (status != null) {
            status.setText(request != null ? request.getStatusText() : "");
        }
        View cancel = view.findViewById(R.id.cancel_request);
        if (cancel != null) {
            cancel.setVisibility(request != null && !isPast ? View.VISIBLE : View.GONE);
        }
    }
}
