/*
 * Builds both maps once, in the constructor, and afterwards only hands them out. Each qualifying
 * advertisement can add at most one entry to each map.
 */
package ca.zalvorio.makeshift.data;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The pending exchanges of one calendar range (a day of the calendar): an advertisement whose bid
 * was accepted and that now waits for the schedule change. Sent shifts are the user's own shifts
 * that leave, by id, with the other party's user id; received shifts are the other party's shifts
 * that come in, with that party's user id. A shift counts when its date lies in [start, end).
 */
public class PendingExchangeDataWrapper {

    private final Map<Long, Long> sentShifts = new HashMap<>();
    private final Map<Shift, Long> receivedShifts = new HashMap<>();

    public PendingExchangeDataWrapper(List<Advertisement> advertisements, Calendar start, Calendar end) {
        for (Advertisement advertisement : advertisements) {
            // Skips advertisements that are not accepted, have no accepted shift id, or leave
            // unknown which side is the user's, since the other party cannot be chosen then.
            if (!Advertisement.ACCEPTED.equals(advertisement.getState())
                    || advertisement.getAcceptedShiftId() == null || advertisement.getIsMine() == null) {
                continue;
            }
            // When the advertisement is the user's, the other party is the accepted bidder;
            // otherwise it is the advertiser.
            Long otherUserId = advertisement.getIsMine() ? advertisement.getAcceptedUserId() : advertisement.getUserId();

            GalveRio myShift = advertisement.getMyExchangedShift();
            if (myShift != null && inRange(myShift.getDate(), start, end)) {
                // A later advertisement with the same shift id overwrites the earlier entry.
                sentShifts.put(myShift.getId(), otherUserId);
            }
            OthersShift otherShift = advertisement.getOtherUsersExchangedShift();
            if (otherShift != null && inRange(otherShift.getDate(), start, end)) {
                receivedShifts.put(otherShift, otherUserId);
            }
        }
    }

    private static boolean inRange(Date date, Calendar start, Calendar end) {
        // Half-open window: with start at midnight of one day and end at midnight of the next, a
        // shift dated exactly at that second midnight falls outside. A null date never counts.
        return date != null && date.getTime() >= start.getTimeInMillis() && date.getTime() < end.getTimeInMillis();
    }

    public Map<Long, Long> getSentShifts() {
        return sentShifts;
    }

    public Map<Shift, Long> getReceivedShifts() {
        return receivedShifts;
    }
}
