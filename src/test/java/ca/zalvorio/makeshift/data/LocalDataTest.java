/*
 * Exercises the app's local database through MakeShiftApp.daoSession. JSON bodies are parsed with
 * Jackson, persisted for a one-week window and read back as rows and derived values. SHIFTS_JSON
 * holds four scheduled shifts, three in department 10 and one in department 20, plus one offered
 * shift, and syncShifts persists it. The other tests persist exchange and availability bodies, or
 * build entities by hand, to check overlap counts, pending exchanges per day and time-off
 * conflicts.
 */
package ca.zalvorio.makeshift.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ca.zalvorio.makeshift.api.calls.getavailabilities.AvailabilitiesResponseBody;
import ca.zalvorio.makeshift.api.calls.getshiftadvertisements.ShiftAdvertisementsResponseBody;
import ca.zalvorio.makeshift.api.calls.getshifts.ShiftsResponseBody;
import ca.zalvorio.makeshift.core.MakeShiftApp;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local database as the app opens it, a shift sync into it, and the shift rules read from it. */
@RunWith(RobolectricTestRunner.class)
public class LocalDataTest {

    private static final String SHIFTS_JSON = "{"
            + "\"scheduled_shifts\": ["
            + " {\"id\": 1, \"name\": \"Cashier\", \"department_id\": 10, \"date\": \"2024-05-01\", \"time_zone\": \"UTC\","
            + "  \"start_time\": \"2024-05-01T09:00:00Z\", \"end_time\": \"2024-05-01T17:00:00Z\", \"breaks\": [1800, 900]},"
            + " {\"id\": 2, \"name\": \"Stock\", \"department_id\": 10, \"date\": \"2024-05-01\", \"time_zone\": \"UTC\","
            + "  \"start_time\": \"2024-05-01T16:00:00Z\", \"end_time\": \"2024-05-01T20:00:00Z\"},"
            + " {\"id\": 3, \"name\": \"Close\", \"department_id\": 10, \"date\": \"2024-05-01\", \"time_zone\": \"UTC\","
            + "  \"start_time\": \"2024-05-01T18:00:00Z\", \"end_time\": \"2024-05-01T22:00:00Z\"},"
            + " {\"id\": 4, \"name\": \"Kitchen\", \"department_id\": 20, \"date\": \"2024-05-01\", \"time_zone\": \"UTC\","
            + "  \"start_time\": \"2024-05-01T17:30:00Z\", \"end_time\": \"2024-05-01T19:00:00Z\"}],"
            + "\"offered_shifts\": ["
            + " {\"id\": 7, \"name\": \"Cashier\", \"department_id\": 10, \"date\": \"2024-05-01\", \"time_zone\": \"UTC\","
            + "  \"start_time\": \"2024-05-01T15:00:00Z\", \"end_time\": \"2024-05-01T18:00:00Z\", \"offer_desc\": \"cover\"}]}";

    /**
     * Turns an ISO-8601 instant into a java.util.Date with the same epoch milliseconds.
     */
    private static Date at(String iso) {
        return new Date(org.threeten.bp.Instant.parse(iso).toEpochMilli());
    }

    private ShiftsResponseBody syncShifts(MakeShiftApp app) throws Exception {
        ShiftsResponseBody body = new ObjectMapper().readValue(SHIFTS_JSON, ShiftsResponseBody.class);
        // The window passed to persist covers the shifts' day, so all rows are stored.
        body.persist(app, at("2024-04-28T00:00:00Z"), at("2024-05-05T00:00:00Z"));
        return body;
    }

    @Test
    public void shiftSyncPersistsIntoTheDatabaseTheAppOpens() throws Exception {
        MakeShiftApp app = (MakeShiftApp) RuntimeEnvironment.getApplication();
        assertNotNull(app.daoSession);
        syncShifts(app);

        // Department 10 holds Cashier, Stock and Close. Ordered by start, Cashier at 09:00 comes
        // first.
        List<GalveRio> stored = app.daoSession.getGalveRioDao().queryBuilder()
                .where(GalveRioDao.Properties.DepartmentId.eq(10L))
                .orderAsc(GalveRioDao.Properties.StartDate)
                .list();
        assertEquals(3, stored.size());
        GalveRio first = stored.get(0);
        assertEquals("Cashier", first.getName());
        // The stored date is the shift's day at midnight UTC, not its start time.
        assertEquals(at("2024-05-01T00:00:00Z"), first.getDate());
        // Breaks of 1800 and 900 seconds are shown as 30 and 15 minutes.
        assertEquals("30m, 15m", first.getBreaksString());
        assertEquals(Short.valueOf((short) 1), first.getDayOfMonth());
        assertNotNull(first.getFormattedShiftTime());

        OfferedShift offered = app.daoSession.getOfferedShiftDao().load(7L);
        assertEquals("cover", offered.getOfferNotes());

        // a second sync of the same range replaces the rows instead of adding to them
        syncShifts(app);
        // Four scheduled rows and one offered row, the same counts a single sync gives.
        assertEquals(4, app.daoSession.getGalveRioDao().count());
        assertEquals(1, app.daoSession.getOfferedShiftDao().count());
    }

    @Test
    public void exchangeAndAvailabilitySyncsPersist() throws Exception {
        MakeShiftApp app = (MakeShiftApp) RuntimeEnvironment.getApplication();
        // The current user is set so the exchange sync can tell which posts are mine: post 101
        // belongs to user 5.
        app.currentUserId = 5L;
        String exchanges = "{\"users\": [{\"id\": 5, \"name\": \"Me\"}, {\"id\": 6, \"name\": \"Sam\", \"job_site_ids\": [3]},"
                + " {\"id\": 7, \"name\": \"Left\"}],"
                + "\"others_shift_details\": [{\"id\": 60, \"user_id\": 6, \"department_id\": 10, \"date\": \"2024-05-02\","
                + " \"time_zone\": \"UTC\", \"start_time\": \"2024-05-02T09:00:00Z\", \"end_time\": \"2024-05-02T17:00:00Z\"}],"
                + "\"advertisements\": [{\"id\": 100, \"shift_id\": 60, \"user_id\": 6, \"state\": \"open\"},"
                + " {\"id\": 101, \"shift_id\": 1, \"user_id\": 5, \"state\": \"open\"}],"
                + "\"bids\": [{\"id\": 900, \"exchange_id\": 101, \"shift_id\": 60, \"user_id\": 6}]}";
        new ObjectMapper().readValue(exchanges, ShiftAdvertisementsResponseBody.class).persist();

        assertEquals("Sam", app.daoSession.getOthersShiftDao().load(60L).getUser().getName());
        // The only job site link is Sam's single entry, job_site_ids [3].
        assertEquals(1, app.daoSession.getUserToJobSiteDao().count());
        // a co-worker no stored shift, post or bid refers to is not kept
        assertNull(app.daoSession.getUserDao().load(7L));
        assertTrue(app.daoSession.getAdvertisementDao().load(101L).getIsMine());
        // my post, with no shift exchanged for it yet, has no other side's date
        assertEquals("", Advertisement.getExchangeShortDate(1L));
        // the other user's new post and the new bid on my post are both counted as unseen
        assertEquals(1, prefsInt("EXCHANGE_ALL_POSTS_DIRTY_COUNT"));
        // Post 100 by user 6 counts toward all posts, and bid 900 on my post 101 counts toward my
        // posts, one each.
        assertEquals(1, prefsInt("EXCHANGE_MY_POSTS_DIRTY_COUNT"));

        String availabilities = "{\"availabilities\": [{\"id\": 1, \"starts_at\": 1714554000, \"ends_at\": 1714582800}],"
                + "\"excepted_availabilities\": [{\"id\": 2, \"starts_at\": 1714640400, \"ends_at\": 1714669200}]}";
        new ObjectMapper().readValue(availabilities, AvailabilitiesResponseBody.class)
                .persist(at("2024-04-28T00:00:00Z"), at("2024-05-05T00:00:00Z"));
        List<Availability> stored = app.daoSession.getAvailabilityDao().queryBuilder()
                .orderAsc(AvailabilityDao.Properties.Date).list();
        assertEquals(2, stored.size());
        // Sorted by date, the regular availability comes first, and its date is the day at
        // midnight UTC.
        assertEquals(at("2024-05-01T00:00:00Z"), stored.get(0).getDate());
        // The entry from excepted_availabilities is stored flagged as an exception.
        assertTrue(stored.get(1).getIsException());
    }

    @Test
    public void anAvailabilityBodyWithoutExceptedAvailabilitiesIsStored() throws Exception {
        MakeShiftApp app = (MakeShiftApp) RuntimeEnvironment.getApplication();
        String availabilities = "{\"availabilities\": [{\"id\": 1, \"starts_at\": 1714554000, \"ends_at\": 1714582800}]}";
        new ObjectMapper().readValue(availabilities, AvailabilitiesResponseBody.class)
                .persist(at("2024-04-28T00:00:00Z"), at("2024-05-05T00:00:00Z"));
        // The body lacks the excepted_availabilities key, yet persist still stores the one regular
        // entry.
        List<Availability> stored = app.daoSession.getAvailabilityDao().queryBuilder().list();
        assertEquals(1, stored.size());
        assertEquals(Long.valueOf(1), stored.get(0).getId());
    }

    private static int prefsInt(String key) {
        return app.roster.util.AppUtils.getDefaultPrefs().getInt(key, 0);
    }

    @Test
    public void overlapCountSplitsByDepartmentAndIgnoresTouchingShifts() throws Exception {
        MakeShiftApp app = (MakeShiftApp) RuntimeEnvironment.getApplication();
        // Both departments are stored so the shifts' departments resolve when overlap is counted.
        app.daoSession.getDepartmentDao().insertOrReplaceInTx(
                new Department(10L, "Front", 1L, null, null, null, null),
                new Department(20L, "Back", 1L, null, null, null, null));
        syncShifts(app);

        OfferedShift offered = app.daoSession.getOfferedShiftDao().load(7L);
        // 15:00-18:00 meets Cashier 9-17 and Stock 16-20; Close starts at 18:00 and so only touches
        assertEquals(2, offered.getNumberOfOverlappingScheduledShifts(true));
        // With false the count is 1, matching Kitchen 17:30–19:00 in department 20, the only
        // overlapping shift outside department 10.
        assertEquals(1, offered.getNumberOfOverlappingScheduledShifts(false));
    }

    @Test
    public void pendingExchangeIsSentOnMyShiftsDayAndReceivedOnTheOtherShiftsDay() throws Exception {
        MakeShiftApp app = (MakeShiftApp) RuntimeEnvironment.getApplication();
        syncShifts(app);
        OthersShift theirs = new OthersShift();
        theirs.setId(60L);
        theirs.setUserId(6L);
        theirs.setDate(at("2024-05-02T00:00:00Z"));
        app.daoSession.getOthersShiftDao().insert(theirs);
        Advertisement accepted = new Advertisement(101L, 60L, true, false, 5L, null, false, Advertisement.ACCEPTED, 6L, 1L);
        Advertisement open = new Advertisement(102L, null, true, false, 5L, null, false, "open", null, 2L);
        List<Advertisement> ads = Arrays.asList(accepted, open);
        for (Advertisement ad : ads) {
            // These entities were made by hand, not loaded through a DAO, so each is given the
            // session so its related shifts can be loaded.
            ad.__setDaoSession(app.daoSession);
        }

        // Each wrapper covers one UTC day, from one midnight to the next.
        PendingExchangeDataWrapper mayFirst = new PendingExchangeDataWrapper(ads, utcDay("2024-05-01"), utcDay("2024-05-02"));
        // On my shift's day, the accepted post maps my shift 1 to user 6 as sent. The open post
        // 102 adds nothing.
        assertEquals(Collections.singletonMap(1L, 6L), mayFirst.getSentShifts());
        assertTrue(mayFirst.getReceivedShifts().isEmpty());
        PendingExchangeDataWrapper maySecond = new PendingExchangeDataWrapper(ads, utcDay("2024-05-02"), utcDay("2024-05-03"));
        assertTrue(maySecond.getSentShifts().isEmpty());
        // On the other shift's day, their shift 60 is the received one, mapped to user 6.
        assertEquals(Long.valueOf(6L), maySecond.getReceivedShifts().get(theirs));
    }

    private static java.util.Calendar utcDay(String date) {
        // Starts from the app's UTC calendar so the day boundaries fall at UTC midnight.
        java.util.Calendar calendar = app.roster.util.AppUtils.currentUtcCalendar();
        calendar.setTime(at(date + "T00:00:00Z"));
        return calendar;
    }

    @Test
    public void conflictsCountOnlyTimeOffThatIsNotPending() {
        Unavailability approved = new Unavailability();
        approved.setStartsAt(at("2024-05-01T12:00:00Z"));
        approved.setEndsAt(at("2024-05-01T13:00:00Z"));
        approved.setState("approved");
        Unavailability pending = new Unavailability();
        pending.setStartsAt(at("2024-05-01T10:00:00Z"));
        pending.setEndsAt(at("2024-05-01T11:00:00Z"));
        pending.setState("pending");
        Unavailability after = new Unavailability();
        after.setStartsAt(at("2024-05-01T17:00:00Z"));
        after.setEndsAt(at("2024-05-01T18:00:00Z"));

        GalveRio shift = new GalveRio();
        shift.setStartDate(at("2024-05-01T09:00:00Z"));
        shift.setEndDate(at("2024-05-01T17:00:00Z"));

        // The shift runs 09:00–17:00. The pending 10:00–11:00 entry is skipped, while the approved
        // 12:00–13:00 one falls inside the shift and conflicts.
        assertTrue(shift.conflicts(Arrays.asList(pending, approved)));
        // The pending entry is skipped, and the other starts at 17:00, just as the shift ends,
        // with no state set, so no conflict is found.
        assertFalse(shift.conflicts(Arrays.asList(pending, after)));
        // An empty list never conflicts.
        assertFalse(shift.conflicts(Collections.<Unavailability>emptyList()));
    }
}
