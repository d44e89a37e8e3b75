// Stand-in for the app's REST server, which can't be had here: the in-memory data loaded from the
// seed file at start, and the rules and JSON shapes that several endpoints share.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class Store {
    static final class Shift { long id; Long userId, jobSite, position; long dept; Instant start, end; long[] breaks = {}; String notes, userNotes, offerDesc; boolean hideEnd; }
    static final class Exchange { long id, shiftId, userId; boolean drop; String notes, state = "new"; Long acceptedShiftId, acceptedUserId; Instant created, updated; }
    static final class Bid { long id, exchangeId, userId; Long shiftId; Bid(long i, long e, long u, Long s) { id = i; exchangeId = e; userId = u; shiftId = s; } }
    static final class Reply { long id, shiftId, userId; Instant created = Instant.now(); Reply(long i, long s, long u) { id = i; shiftId = s; userId = u; } }
    static final class Avail { long id, userId; Instant start, end; Avail(long i, long u, Instant s, Instant e) { id = i; userId = u; start = s; end = e; } }
    static final class Recur { long id, userId; List<Integer> on; long startTime, endTime; LocalDate from, to; final Set<LocalDate> except = new TreeSet<>(); }
    static final class TimeOff { long id, userId, typeId; LocalDate startDate, endDate; String notes, state = "pending"; boolean partial; Instant startsAt, endsAt, created; }
    static final class Punch { long id, userId, dept; Long jobSite, position, shiftId; Instant in, out; String inPhoto, outPhoto; boolean approved; final List<Brk> breaks = new ArrayList<>(); }
    static final class Brk { long id, punchId; Instant start, end; Brk(long i, long p, Instant s, Instant e) { id = i; punchId = p; start = s; end = e; } }
    static final class Share { long id, userId; String email, token; Share(long i, long u, String e, String t) { id = i; userId = u; email = e; token = t; } }
    static final class Waiver { long id, punchId, templateId, userId; String status = "requested"; JsonObject fields; }
    static final class Note { long id, userId; String type, message, fromName; Long refId; Instant date; }
    static final class Convo { long id, userId; Instant created, updated; }

    final Map<Long, JsonObject> users = new LinkedHashMap<>(), locations = new LinkedHashMap<>(), departments = new LinkedHashMap<>(),
            jobSites = new LinkedHashMap<>(), positions = new LinkedHashMap<>(), types = new LinkedHashMap<>(),
            templates = new LinkedHashMap<>(), announcements = new LinkedHashMap<>();
    final Map<Long, Shift> shifts = new LinkedHashMap<>();
    final Map<Long, Exchange> exchanges = new LinkedHashMap<>();
    final Map<Long, Bid> bids = new LinkedHashMap<>();
    final Map<Long, Reply> replies = new LinkedHashMap<>();
    final Map<Long, Avail> avails = new LinkedHashMap<>();
    final Map<Long, Recur> recurs = new LinkedHashMap<>();
    final Map<Long, TimeOff> timeOffs = new LinkedHashMap<>();
    final Map<Long, Punch> punches = new LinkedHashMap<>();
    final Map<Long, Share> shares = new LinkedHashMap<>();
    final Map<Long, Waiver> waivers = new LinkedHashMap<>();
    final Map<Long, Note> notes = new LinkedHashMap<>();
    final Map<Long, Convo> convos = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>(), refreshTokens = new HashMap<>();
    final Map<String, String> refreshOf = new HashMap<>(), tickets = new HashMap<>();
    final Map<String, byte[]> photos = new HashMap<>();
    final Map<Long, JsonObject> devices = new HashMap<>();
    final Map<Long, Instant> resetRequests = new HashMap<>();
    JsonObject company, remoteConfig;
    String minAppVersion, appUrl, baseUrl;
    long userUpdatedAt;
    ZoneId zone;
    private long nextId = 100000;
    private final SecureRandom random = new SecureRandom();

    static Store load(Path seed) throws IOException {
        Store s = new Store();
        s.read(JsonParser.parseString(Files.readString(seed)).getAsJsonObject());
        return s;
    }

    @SuppressWarnings("unchecked")
    private void read(JsonObject s) {
        company = s.getAsJsonObject("company");
        minAppVersion = str(s, "min_app_version");
        appUrl = str(s, "app_url");
        remoteConfig = s.has("remote_config") ? s.getAsJsonObject("remote_config") : new JsonObject();
        userUpdatedAt = s.get("user_updated_at").getAsLong();
        for (Object[] k : new Object[][] {{"locations", locations}, {"departments", departments}, {"job_sites", jobSites},
                {"positions", positions}, {"unavailable_types", types}}) {
            for (JsonElement e : arr(s, (String) k[0])) ((Map<Long, JsonObject>) k[1]).put(id(e.getAsJsonObject()), e.getAsJsonObject());
        }
        zone = ZoneId.of(str(locations.values().iterator().next(), "time_zone"));
        Instant now = Instant.now();
        LocalDate today = LocalDate.now(zone);
        for (JsonObject u : objs(s, "users")) {
            JsonObject tos = u.has("tos") ? u.remove("tos").getAsJsonObject() : null;
            if (tos != null) u.add("tos", obj("last_updated_at", iso(midnight(today.plusDays(num(tos, "last_updated_days")))),
                    "accepted_at", tos.has("accepted_days") ? iso(midnight(today.plusDays(num(tos, "accepted_days")))) : null));
            if (!u.has("push_settings")) u.add("push_settings", obj("id", id(u), "push_consent", true));
            users.put(id(u), u);
        }
        for (JsonObject o : objs(s, "shifts", "open_shifts")) {
            Shift x = new Shift();
            x.id = id(o);
            x.userId = lng(o, "user_id");
            x.dept = num(o, "department_id");
            x.jobSite = lng(o, "job_site_id");
            x.position = lng(o, "position_id");
            x.start = o.has("from_now_hours") ? now.truncatedTo(ChronoUnit.HOURS).plusSeconds((long) (o.get("from_now_hours").getAsDouble() * 3600))
                    : at(today.plusDays(num(o, "day")), str(o, "start"));
            x.end = x.start.plusSeconds((long) (o.get("hours").getAsDouble() * 3600));
            x.breaks = arr(o, "breaks").asList().stream().mapToLong(JsonElement::getAsLong).toArray();
            x.notes = str(o, "notes");
            x.offerDesc = str(o, "offer_desc");
            x.hideEnd = o.has("hide_end_time") && o.get("hide_end_time").getAsBoolean();
            shifts.put(x.id, x);
        }
        for (JsonObject o : objs(s, "exchanges")) {
            Exchange x = new Exchange();
            x.id = id(o);
            x.shiftId = num(o, "shift_id");
            x.userId = num(o, "user_id");
            x.drop = o.get("drop").getAsBoolean();
            x.notes = str(o, "notes");
            x.created = x.updated = now.minusSeconds(num(o, "created_hours_ago") * 3600);
            exchanges.put(x.id, x);
        }
        for (JsonObject o : objs(s, "bids")) bids.put(id(o), new Bid(id(o), num(o, "exchange_id"), num(o, "user_id"), lng(o, "shift_id")));
        for (JsonObject o : objs(s, "availabilities")) {
            Avail x = new Avail(id(o), num(o, "user_id"), at(today.plusDays(num(o, "day")), str(o, "start")), at(today.plusDays(num(o, "day")), str(o, "end")));
            if (!x.end.isAfter(x.start)) x.end = x.end.plus(1, ChronoUnit.DAYS);
            avails.put(x.id, x);
        }
        for (JsonObject o : objs(s, "recurring_availabilities")) {
            Recur x = new Recur();
            x.id = id(o);
            x.userId = num(o, "user_id");
            x.on = arr(o, "on").asList().stream().map(JsonElement::getAsInt).toList();
            x.startTime = LocalTime.parse(str(o, "start")).toSecondOfDay();
            x.endTime = LocalTime.parse(str(o, "end")).toSecondOfDay() + (str(o, "end").compareTo(str(o, "start")) <= 0 ? 86400 : 0);
            x.from = today.plusDays(num(o, "from_day"));
            x.to = o.has("to_day") ? today.plusDays(num(o, "to_day")) : null;
            recurs.put(x.id, x);
        }
        for (JsonObject o : objs(s, "time_off_requests")) {
            TimeOff x = new TimeOff();
            x.id = id(o);
            x.userId = num(o, "user_id");
            x.typeId = num(o, "unavailable_type_id");
            x.startDate = today.plusDays(num(o, "start_day"));
            x.endDate = today.plusDays(num(o, "end_day"));
            x.state = str(o, "state");
            x.notes = str(o, "notes");
            x.created = now.minus(2, ChronoUnit.DAYS);
            timeOffs.put(x.id, x);
        }
        for (JsonObject o : objs(s, "notifications")) {
            Note x = new Note();
            x.id = id(o);
            x.userId = num(o, "user_id");
            x.type = str(o, "type");
            x.message = str(o, "message");
            x.fromName = str(o, "from_name");
            x.refId = lng(o, "ref_id");
            x.date = now.minusSeconds(num(o, "hours_ago") * 3600).truncatedTo(ChronoUnit.SECONDS);
            notes.put(x.id, x);
        }
        for (JsonObject o : objs(s, "announcements")) {
            o.addProperty("created_at", iso(now.minusSeconds(o.remove("hours_ago").getAsLong() * 3600)));
            announcements.put(id(o), o);
        }
        for (JsonObject o : objs(s, "punches")) {
            Punch x = new Punch();
            x.id = id(o);
            x.userId = num(o, "user_id");
            x.shiftId = lng(o, "shift_id");
            x.dept = num(o, "department_id");
            x.jobSite = lng(o, "job_site_id");
            x.position = lng(o, "position_id");
            LocalDate d = today.plusDays(num(o, "day"));
            x.in = at(d, str(o, "in"));
            x.out = o.has("out") ? at(d, str(o, "out")) : null;
            for (JsonElement b : arr(o, "breaks")) x.breaks.add(new Brk(id(), x.id, at(d, b.getAsJsonArray().get(0).getAsString()), at(d, b.getAsJsonArray().get(1).getAsString())));
            punches.put(x.id, x);
        }
        for (JsonObject o : objs(s, "schedule_shares")) shares.put(id(o), new Share(id(o), num(o, "user_id"), str(o, "email"), randomHex(16)));
        for (JsonObject o : objs(s, "meal_break_waiver_templates")) {
            o.addProperty("effective_from", iso(midnight(today.plusDays(o.remove("effective_days").getAsLong()))));
            o.add("fields", fields(o.getAsJsonObject("fields")));
            templates.put(id(o), o);
        }
    }

    /** Copies of the objects in the named seed arrays. */
    private static List<JsonObject> objs(JsonObject s, String... keys) {
        List<JsonObject> out = new ArrayList<>();
        for (String k : keys) for (JsonElement e : arr(s, k)) out.add(e.getAsJsonObject().deepCopy());
        return out;
    }

    private static long num(JsonObject o, String k) { return o.get(k).getAsLong(); }

    // ---- ids, tokens, time ----

    long id() { return ++nextId; }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    JsonObject issueTokens(long userId) {
        String token = randomHex(20), refresh = randomHex(20);
        tokens.put(token, userId);
        refreshTokens.put(refresh, userId);
        refreshOf.put(token, refresh);
        JsonObject o = new JsonObject();
        o.addProperty("id", userId);
        o.addProperty("authentication_token", token);
        o.addProperty("refresh_token", refresh);
        return o;
    }

    static String iso(Instant t) { return t == null ? null : t.truncatedTo(ChronoUnit.SECONDS).toString(); }
    String isoLocal(Instant t) { return t == null ? null : OffsetDateTime.ofInstant(t.truncatedTo(ChronoUnit.SECONDS), zone).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME); }
    static Long secs(Instant t) { return t == null ? null : t.getEpochSecond(); }
    LocalDate date(Instant t) { return LocalDate.ofInstant(t, zone); }
    Instant midnight(LocalDate d) { return d.atStartOfDay(zone).toInstant(); }
    Instant at(LocalDate d, String hhmm) { return d.atTime(LocalTime.parse(hhmm)).atZone(zone).toInstant(); }
    LocalDate today() { return LocalDate.now(zone); }
    LocalDate weekStart(LocalDate d) { return d.with(TemporalAdjusters.previousOrSame(java.time.DayOfWeek.MONDAY)); }

    /** Reads epoch seconds (or ms), ISO date-times with or without offset, or a plain date. */
    Instant time(String v) {
        if (v == null || v.isBlank()) return null;
        v = v.trim();
        if (v.matches("-?\\d+(\\.\\d+)?")) {
            double d = Double.parseDouble(v);
            return d > 1e11 ? Instant.ofEpochMilli((long) d) : Instant.ofEpochMilli((long) (d * 1000));
        }
        for (DateTimeFormatter f : new DateTimeFormatter[] {DateTimeFormatter.ISO_OFFSET_DATE_TIME,
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS][XXX][XX]")}) {
            try { return OffsetDateTime.parse(v, f).toInstant(); } catch (Exception ignored) { }
        }
        try { return LocalDateTime.parse(v).atZone(zone).toInstant(); } catch (Exception ignored) { }
        try { return midnight(LocalDate.parse(v)); } catch (Exception ignored) { }
        throw new StubServer.ApiError(422, "invalid_date", "Unreadable date: " + v);
    }

    LocalDate day(String v) {
        if (v == null || v.isBlank()) return null;
        return v.trim().matches("\\d{4}-\\d{2}-\\d{2}") ? LocalDate.parse(v.trim()) : date(time(v));
    }

    static boolean overlaps(Instant a1, Instant b1, Instant a2, Instant b2) { return a1.isBefore(b2) && a2.isBefore(b1); }

    // ---- JSON helpers ----

    static String str(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
    static Long lng(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? null : e.getAsLong(); }
    static JsonArray arr(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray(); }
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }
    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Number n) return new com.google.gson.JsonPrimitive(n);
        if (v instanceof Boolean b) return new com.google.gson.JsonPrimitive(b);
        if (v instanceof long[] a) { JsonArray j = new JsonArray(); for (long x : a) j.add(x); return j; }
        if (v instanceof Iterable<?> it) { JsonArray j = new JsonArray(); for (Object x : it) j.add(json(x)); return j; }
        return new com.google.gson.JsonPrimitive(v.toString());
    }
    /** JSON:API resource object; a numeric id stays a number, any other id becomes a string. */
    static JsonObject res(Object id, String type, JsonObject attributes) {
        return obj("id", id instanceof Number ? id : String.valueOf(id), "type", type, "attributes", attributes);
    }
    static JsonObject named(String name) { return name == null ? null : obj("name", name); }

    String name(Map<Long, JsonObject> m, Long id) { JsonObject o = id == null ? null : m.get(id); return o == null ? null : str(o, "name"); }
    JsonObject user(long id) { return users.get(id); }
    static long id(JsonObject o) { return o.get("id").getAsLong(); }
    List<Long> ids(JsonObject user, String key) { return arr(user, key).asList().stream().map(JsonElement::getAsLong).toList(); }
    boolean inDepts(JsonObject user, long dept) { return ids(user, "department_ids").contains(dept); }
    boolean flag(String key) { return company.has(key) && company.get(key).getAsBoolean(); }

    /** Waiver fields: the nine strings the agreement reads, empty where not given. */
    static JsonObject fields(JsonObject given) {
        JsonObject f = new JsonObject();
        for (String k : new String[] {"employee_name", "department_name", "break_date", "first_meal_break_initials", "second_meal_break_initials",
                "supervisor_name", "supervisor_initials", "revocation_initials", "revocation_date"}) {
            String v = str(given, k);
            f.addProperty(k, v == null ? "" : v);
        }
        return f;
    }

    // ---- rules ----

    List<Shift> shiftsOf(long userId) {
        return shifts.values().stream().filter(s -> s.userId != null && s.userId == userId)
                .sorted(Comparator.comparing((Shift s) -> s.start)).toList();
    }

    Shift overlappingShift(long userId, Instant a, Instant b, Long skipShift) {
        for (Shift s : shiftsOf(userId)) if ((skipShift == null || s.id != skipShift) && overlaps(s.start, s.end, a, b)) return s;
        return null;
    }

    Instant[] span(TimeOff t) {
        return t.partial && t.startsAt != null ? new Instant[] {t.startsAt, t.endsAt} : new Instant[] {midnight(t.startDate), midnight(t.endDate.plusDays(1))};
    }

    TimeOff approvedTimeOff(long userId, Instant a, Instant b) {
        for (TimeOff t : timeOffs.values()) {
            Instant[] sp = span(t);
            if (t.userId == userId && "approved".equals(t.state) && overlaps(sp[0], sp[1], a, b)) return t;
        }
        return null;
    }

    Reply replyOf(long shiftId, long userId) {
        return replies.values().stream().filter(r -> r.shiftId == shiftId && r.userId == userId).findFirst().orElse(null);
    }

    /** The shift under way, or else the next one within a day, of the user. */
    Shift upcomingShift(long userId) {
        Instant now = Instant.now();
        return shiftsOf(userId).stream().filter(s -> s.end.isAfter(now) && s.start.isBefore(now.plus(1, ChronoUnit.DAYS))).findFirst().orElse(null);
    }

    Punch openPunch(long userId) {
        return punches.values().stream().filter(p -> p.userId == userId && p.out == null).findFirst().orElse(null);
    }

    String describe(Shift s) {
        DateTimeFormatter day = DateTimeFormatter.ofPattern("EEEE, MMMM d", java.util.Locale.US), hm = DateTimeFormatter.ofPattern("h:mm a", java.util.Locale.US);
        String pos = name(positions, s.position);
        return day.format(s.start.atZone(zone)) + " from " + hm.format(s.start.atZone(zone)) + " to " + hm.format(s.end.atZone(zone))
                + (pos != null ? " as " + pos : "") + " in " + name(departments, s.dept) + (s.jobSite != null ? " at " + name(jobSites, s.jobSite) : "");
    }

    // ---- entity JSON ----

    /** A shift as the api/v3 bodies read it (scheduled, offered or others' shift). */
    JsonObject legacyShift(Shift s, long me) {
        String pos = name(positions, s.position), dept = name(departments, s.dept);
        JsonObject o = obj("id", s.id, "name", pos != null ? pos : dept, "position", pos,
                "short_name", dept == null ? null : dept.replaceAll("[^A-Z]", ""), "date", date(s.start).toString(),
                "start_time", iso(s.start), "end_time", iso(s.end), "department_id", s.dept, "job_site_id", s.jobSite,
                "position_id", s.position, "shift_notes", s.notes, "hide_end_time", s.hideEnd, "time_zone", zone.getId(),
                "overtime_multiplier", "1.0", "breaks", s.breaks);
        if (s.userId == null) {
            Reply r = replyOf(s.id, me);
            o.addProperty("offer_desc", s.offerDesc);
            o.addProperty("replied", r != null);
            o.addProperty("available_shift_reply_id", r == null ? null : r.id);
        } else if (s.userId == me) {
            o.addProperty("user_notes", s.userNotes);
        } else {
            o.addProperty("user_id", s.userId);
        }
        return o;
    }

    /** A shift as the JSON:API schedule and dashboard bodies read it. */
    JsonObject apiShift(Shift s, String type) {
        JsonObject a = obj("position", named(name(positions, s.position)), "job_site", named(name(jobSites, s.jobSite)),
                "department_id", s.dept, "date", date(s.start).toString(), "starts_at", iso(s.start), "ends_at", iso(s.end),
                "time_zone", zone.getId(), "hide_ends_at", s.hideEnd, "notes", s.userId == null ? s.offerDesc : s.notes);
        if (s.userId != null) {
            a.addProperty("user_id", s.userId);
            a.add("user", obj("id", s.userId, "name", name(users, s.userId)));
        }
        return res(String.valueOf(s.id), type, a);
    }

    JsonObject apiExchange(Exchange e, long me) {
        Shift s = shifts.get(e.shiftId);
        JsonObject u = user(e.userId);
        JsonObject shift = obj("id", String.valueOf(s.id), "date", date(s.start).toString(), "department_id", s.dept,
                "starts_at", iso(s.start), "ends_at", iso(s.end), "hide_ends_at", s.hideEnd, "position", named(name(positions, s.position)),
                "job_site", named(name(jobSites, s.jobSite)), "time_zone", zone.getId());
        JsonObject user = obj("id", e.userId, "name", str(u, "name"), "employment_type", str(u, "employment_type"),
                "current_wage", str(u, "current_wage"), "skills", arr(u, "skills"));
        Shift acc = e.acceptedShiftId == null ? null : shifts.get(e.acceptedShiftId);
        JsonObject accUser = e.acceptedUserId == null ? null : user(e.acceptedUserId);
        List<Bid> bs = bids.values().stream().filter(b -> b.exchangeId == e.id).toList();
        return res(String.valueOf(e.id), "exchange", obj("state", e.state, "drop", e.drop, "notes", e.notes, "created_at", iso(e.created),
                "updated_at", iso(e.updated), "shift", shift, "user", user,
                "acceptedShift", acc == null ? null : obj("date", date(acc.start).toString(), "starts_at", iso(acc.start), "ends_at", iso(acc.end),
                        "position", named(name(positions, acc.position)), "jobSite", named(name(jobSites, acc.jobSite))),
                "acceptedUser", accUser == null ? null : obj("name", str(accUser, "name"), "employmentType", str(accUser, "employment_type"),
                        "potentialWage", str(accUser, "current_wage")),
                "bids_count", bs.size(), "bid_by_me", bs.stream().anyMatch(b -> b.userId == me)));
    }

    JsonObject legacyAd(Exchange e) {
        return obj("id", e.id, "shift_id", e.shiftId, "user_id", e.userId, "accepted_shift_id", e.acceptedShiftId,
                "accepted_user_id", e.acceptedUserId, "notes", e.notes, "drop", e.drop, "state", e.state, "created_at", iso(e.created));
    }

    JsonObject legacyBid(Bid b) { return obj("id", b.id, "exchange_id", b.exchangeId, "shift_id", b.shiftId, "user_id", b.userId); }

    /** Another user, as the exchange list sends it. */
    JsonObject coworker(long id) {
        JsonObject u = user(id);
        return obj("id", id, "name", str(u, "name"), "employment_type", str(u, "employment_type"), "phone_number", str(u, "phone_number"),
                "job_site_ids", arr(u, "job_site_ids"));
    }

    /** The signed-in user with departments, locations, job sites, positions, settings and company flags. */
    JsonObject fullUser(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        List<Long> depts = ids(u, "department_ids");
        JsonArray d = new JsonArray(), l = new JsonArray(), j = new JsonArray(), p = new JsonArray();
        Set<Long> locs = new TreeSet<>();
        for (long id : depts) { JsonObject x = departments.get(id); d.add(x); locs.add(x.get("location_id").getAsLong()); }
        for (long id : locs) l.add(locations.get(id));
        for (long id : ids(u, "job_site_ids")) j.add(jobSites.get(id));
        for (long id : ids(u, "position_ids")) p.add(positions.get(id));
        o.add("departments", d);
        o.add("locations", l);
        o.add("job_sites", j);
        o.add("positions", p);
        o.add("company", company);
        return o;
    }

    /** A time-clock punch: epoch seconds, with waiver eligibility and the transfer flag. */
    JsonObject clockPunch(Punch p) {
        Shift s = p.shiftId == null ? null : shifts.get(p.shiftId);
        long length = s != null ? s.end.getEpochSecond() - s.start.getEpochSecond() : 8 * 3600;
        Waiver w = waivers.values().stream().filter(x -> x.punchId == p.id).findFirst().orElse(null);
        boolean firstDone = w != null && !str(w.fields, "first_meal_break_initials").isEmpty();
        boolean secondDone = w != null && !str(w.fields, "second_meal_break_initials").isEmpty();
        JsonObject elig = obj("first_waiver", obj("eligible", length > 5 * 3600 && !firstDone, "request_deadline", iso(p.in.plusSeconds(5 * 3600))),
                "second_waiver", obj("eligible", length > 10 * 3600 && !secondDone, "request_deadline", iso(p.in.plusSeconds(10 * 3600))));
        return obj("id", p.id, "user_id", p.userId, "department_id", p.dept, "job_site_id", p.jobSite, "shift_id", p.shiftId,
                "position_id", p.position, "punched_in_at", secs(p.in), "punched_out_at", secs(p.out),
                "punch_photo", obj("mugshot_url", p.inPhoto), "eligible_for_transfer", p.out == null,
                "meal_break_waiver_eligibility", elig, "meal_break_waiver_id", w == null ? null : w.id);
    }

    JsonObject clockBreak(Brk b) { return obj("id", b.id, "punch_id", b.punchId, "starts_at", secs(b.start), "ends_at", secs(b.end)); }

    long breakSeconds(Punch p, Instant now) {
        return p.breaks.stream().mapToLong(b -> (b.end == null ? now : b.end).getEpochSecond() - b.start.getEpochSecond()).sum();
    }

    long workSeconds(Punch p, Instant now) {
        return Math.max(0, (p.out == null ? now : p.out).getEpochSecond() - p.in.getEpochSecond() - breakSeconds(p, now));
    }

    /** Timesheets: the user's punches grouped by location and week (Monday to Sunday). */
    JsonObject timesheets(long userId) {
        Instant now = Instant.now();
        Map<Long, List<Punch>> groups = new LinkedHashMap<>();
        JsonArray ps = new JsonArray(), bs = new JsonArray(), ts = new JsonArray(), ls = new JsonArray();
        Set<Long> locs = new TreeSet<>();
        for (Punch p : punches.values().stream().filter(p -> p.userId == userId).sorted(Comparator.comparing((Punch p) -> p.in)).toList()) {
            long loc = departments.get(p.dept).get("location_id").getAsLong();
            locs.add(loc);
            groups.computeIfAbsent(weekStart(date(p.in)).toEpochDay() * 100 + loc, k -> new ArrayList<>()).add(p);
            Shift s = p.shiftId == null ? null : shifts.get(p.shiftId);
            JsonObject js = p.jobSite == null ? null : jobSites.get(p.jobSite);
            ps.add(obj("id", p.id, "punched_in_at", iso(p.in), "punched_out_at", iso(p.out), "shift_starts_at", s == null ? null : iso(s.start),
                    "shift_ends_at", s == null ? null : iso(s.end), "wage", str(user(userId), "current_wage"), "work_duration", workSeconds(p, now),
                    "break_duration", breakSeconds(p, now), "position", name(positions, p.position), "department", name(departments, p.dept),
                    "job_site", str(js, "name"), "job_site_address", str(js, "address"), "scheduled_breaks", s == null ? new long[0] : s.breaks,
                    "approved", p.approved));
            for (Brk b : p.breaks) bs.add(obj("id", b.id, "punch_id", p.id, "starts_at", iso(b.start), "ends_at", iso(b.end)));
        }
        for (Map.Entry<Long, List<Punch>> g : groups.entrySet()) {
            LocalDate start = LocalDate.ofEpochDay(g.getKey() / 100);
            List<Punch> list = g.getValue();
            boolean approvable = list.stream().allMatch(p -> p.out != null) && list.stream().anyMatch(p -> !p.approved);
            ts.add(obj("id", g.getKey(), "location_id", g.getKey() % 100, "starts_at", iso(midnight(start)), "ends_at", iso(midnight(start.plusDays(7))),
                    "total_work_duration", list.stream().mapToLong(p -> workSeconds(p, now)).sum(), "approvable", approvable,
                    "approved", list.stream().allMatch(p -> p.approved), "punch_ids", list.stream().map(p -> p.id).toList()));
        }
        for (long id : locs) ls.add(locations.get(id));
        return obj("timesheets", ts, "punches", ps, "break_punches", bs, "locations", ls);
    }

    // ---- availability and time off ----

    /** Single availabilities and recurring occurrences starting in [from, to); excepted ones apart. */
    JsonArray[] availabilities(long userId, Instant from, Instant to) {
        JsonArray on = new JsonArray(), off = new JsonArray();
        for (Avail a : avails.values()) {
            if (a.userId == userId && !a.start.isBefore(from) && a.start.isBefore(to))
                on.add(obj("id", a.id, "starts_at", secs(a.start), "ends_at", secs(a.end)));
        }
        for (Recur r : recurs.values()) {
            if (r.userId != userId) continue;
            for (LocalDate d = date(from).minusDays(1); !d.isAfter(date(to)); d = d.plusDays(1)) {
                if (!occurs(r, d)) continue;
                Instant s = d.atStartOfDay(zone).plusSeconds(r.startTime).toInstant();
                if (s.isBefore(from) || !s.isBefore(to)) continue;
                (r.except.contains(d) ? off : on).add(obj("id", 1_000_000_000L + r.id * 100_000 + d.toEpochDay() % 100_000,
                        "starts_at", s.getEpochSecond(), "ends_at", s.getEpochSecond() + r.endTime - r.startTime, "recurring_availability_id", r.id));
            }
        }
        return new JsonArray[] {on, off};
    }

    boolean occurs(Recur r, LocalDate d) {
        return r.on.contains(d.getDayOfWeek().getValue() % 7) && !d.isBefore(r.from) && (r.to == null || !d.isAfter(r.to));
    }

    JsonObject recurJson(Recur r) {
        return obj("id", r.id, "user_id", r.userId, "on", r.on, "start_time", r.startTime, "end_time", r.endTime,
                "recurrence_start", isoLocal(midnight(r.from)), "recurrence_end", r.to == null ? null : isoLocal(midnight(r.to)),
                "exceptions", r.except.stream().map(LocalDate::toString).toList());
    }

    JsonObject timeOffJson(TimeOff t) {
        return obj("id", t.id, "user_id", t.userId, "unavailable_type_id", t.typeId, "start_date", t.startDate.toString(),
                "end_date", t.endDate.toString(), "notes", t.notes, "partial", t.partial, "starts_at", isoLocal(t.startsAt),
                "ends_at", isoLocal(t.endsAt), "state", t.state, "created_at", iso(t.created));
    }

    /** One unavailability a day of a request. */
    List<JsonObject> unavailables(TimeOff t) {
        List<JsonObject> out = new ArrayList<>();
        int i = 0;
        for (LocalDate d = t.startDate; !d.isAfter(t.endDate); d = d.plusDays(1), i++) {
            Instant s = t.partial && t.startsAt != null ? d.atTime(LocalTime.ofInstant(t.startsAt, zone)).atZone(zone).toInstant() : midnight(d);
            Instant e = t.partial && t.endsAt != null ? s.plusSeconds(t.endsAt.getEpochSecond() - t.startsAt.getEpochSecond()) : midnight(d.plusDays(1));
            out.add(obj("id", t.id * 1000 + i, "user_id", t.userId, "unavailable_type_id", t.typeId, "unavailable_request_id", t.id,
                    "date", d.toString(), "starts_at", isoLocal(s), "ends_at", isoLocal(e), "partial", t.partial, "source", "ms", "state", t.state));
        }
        return out;
    }

    // ---- meal-break waivers ----

    JsonObject agreement(JsonObject template, JsonObject fields) {
        return obj("content", str(template, "content"), "fields", fields, "template_fields", template.getAsJsonObject("fields"));
    }

    JsonObject waiverJson(Waiver w) {
        boolean first = !str(w.fields, "first_meal_break_initials").isEmpty(), second = !str(w.fields, "second_meal_break_initials").isEmpty();
        return obj("data", obj("type", "meal_break_waiver", "attributes", obj("punch_id", w.punchId, "meal_break_waiver_template_id", w.templateId,
                "status", w.status, "break_number", first && second ? "both" : second ? "second" : "first",
                "agreement", agreement(templates.get(w.templateId), w.fields))));
    }
}
