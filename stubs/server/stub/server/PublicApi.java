// Stand-in for the app's REST server, which can't be had here: the JSON:API endpoints under
// /api/public/v3 (schedule, dashboard, open-shift replies, punch transfers, meal-break waivers, chat).
package stub.server;

import static stub.server.StubServer.error;
import static stub.server.Store.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import stub.server.StubServer.Req;
import stub.server.StubServer.Res;
import stub.server.Store.*;

/**
 * Registers JSON:API handlers under P on a StubServer, which read and change the shared Store held
 * in server.store. Shift, open-shift and exchange lists pass through filters(), which turns keys
 * like filter[shift][date](ge) into "date(ge)", and dateIn() compares such bounds to each shift's
 * start day; page() then sorts and slices the list while meta.total keeps the full count. Replies,
 * waivers and conversations go into Store maps keyed by st.id(). A punch transfer closes the open
 * punch at the new punch's clock-in time, and chat text comes from answer(), which picks a topic
 * by keywords in the lowercased prompt.
 */
final class PublicApi {
    private static final String P = "/api/public/v3/";
    private static final Pattern FILTER = Pattern.compile("filter\\[\\w+]\\[(\\w+)](\\(\\w+\\))?");

    private PublicApi() { }

    static void register(StubServer server) {
        Store st = server.store;

        // ---- schedule: my shifts, people working, open shifts, exchanges, departments ----
        server.on("GET", P + "shifts", r -> page(r, shiftsFor(st, r).stream().map(s -> st.apiShift(s, "shift")).toList()));
        server.on("GET", P + "shifts/count", r -> counts(shiftsFor(st, r).stream().map(s -> st.date(s.start))));
        server.on("GET", P + "available_shifts", r -> page(r, openShifts(st, r).stream().map(s -> {
            JsonObject o = st.apiShift(s, "available_shift");
            Reply reply = st.replyOf(s.id, r.uid());
            o.getAsJsonObject("attributes").addProperty("requested", reply != null);
            o.getAsJsonObject("attributes").addProperty("available_shift_reply_id", reply == null ? null : reply.id);
            return o;
        }).toList()));
        server.on("GET", P + "available_shifts/count", r -> counts(openShifts(st, r).stream().map(s -> st.date(s.start))));
        server.on("GET", P + "exchanges", r -> page(r, exchanges(st, r).stream().map(e -> st.apiExchange(e, r.uid())).toList()));
        server.on("GET", P + "exchanges/count", r -> counts(exchanges(st, r).stream().map(e -> st.date(st.shifts.get(e.shiftId).start))));
        server.on("GET", P + "departments", r -> {
            Map<String, String> f = filters(r);
            List<Long> ids = f.get("id") != null ? Arrays.stream(f.get("id").split(",")).map(String::trim).filter(x -> x.matches("\\d+")).map(Long::valueOf).toList()
                    : st.ids(r.user, "department_ids");
            JsonArray out = new JsonArray();
            for (long id : ids) {
                JsonObject d = st.departments.get(id);
                if (d == null || "true".equals(f.get("schedulable")) && !st.inDepts(r.user, id)) continue;
                if ("true".equals(f.get("on_shift")) && !st.inDepts(r.user, id)) continue;
                out.add(Store.res(String.valueOf(id), "department", obj("name", d.get("name"), "location", obj("name", st.name(st.locations, d.get("location_id").getAsLong())))));
            }
            return obj("data", out);
        });

        // ---- open-shift replies ----
        server.on("GET", P + "available_shift_replies", r -> {
            String ids = filters(r).get("available_shift_id");
            List<String> wanted = ids == null ? null : Arrays.asList(ids.split(","));
            return obj("data", st.replies.values().stream().filter(x -> x.userId == r.uid() && (wanted == null || wanted.contains(String.valueOf(x.shiftId))))
                    .map(PublicApi::replyJson).toList());
        });
        server.on("POST", P + "available_shift_replies", r -> {
            JsonObject a = r.attributes();
            Long shiftId = Store.lng(a, "available_shift_id"), userId = Store.lng(a, "user_id");
            if (shiftId == null) throw error(422, "invalid_body", "available_shift_id is required.");
            if (userId != null && userId != r.uid()) throw error(422, "invalid_user", "You can only reply for yourself.");
            Shift s = st.shifts.get(shiftId);
            if (s == null || s.userId != null) throw error(404, "not_found", "This shift is no longer available.");
            LegacyApi.checkReply(st, r, s);
            boolean ignore = a.has("ignore_conflict") && a.get("ignore_conflict").getAsBoolean();
            Shift clash = st.overlappingShift(r.uid(), s.start, s.end, null);
            if (!ignore && (clash != null || st.approvedTimeOff(r.uid(), s.start, s.end) != null)) {
                throw error(422, "schedule_conflict_manager_required", clash != null ? "You are already scheduled on " + st.describe(clash)
                        + ". A manager will need to approve this request." : "You have approved time off during this shift. A manager will need to approve this request.");
            }
            Reply reply = new Reply(st.id(), s.id, r.uid());
            st.replies.put(reply.id, reply);
            return Res.json(201, obj("data", replyJson(reply)));
        });
        server.on("DELETE", P + "available_shift_replies/{id}", r -> deleteReplies(st, r, List.of(r.id(1)), null));
        server.on("DELETE", P + "available_shift_replies", r -> {
            String ids = filters(r).get("available_shift_id");
            if (ids == null) throw error(422, "invalid_body", "filter[available_shift_reply][available_shift_id] is required.");
            return deleteReplies(st, r, null, Arrays.asList(ids.split(",")));
        });

        // ---- dashboard ----
        server.on("GET", P + "notifications", r -> obj("data", st.notes.values().stream().filter(n -> n.userId == r.uid())
                .sorted(Comparator.comparing((Note n) -> n.date).reversed())
                .map(n -> Store.res(n.id, "notification", obj("body", n.message, "created_at", Store.iso(n.date), "title", n.fromName)))
                .toList()));
        server.on("GET", P + "announcements", r -> {
            List<JsonObject> list = new ArrayList<>(st.announcements.values().stream().map(a -> Store.res(a.get("id").getAsLong(), "announcement",
                    obj("sender", a.get("sender"), "body", a.get("body"), "created_at", a.get("created_at")))).toList());
            sort(r.q("sort") == null ? "-created_at" : r.q("sort"), list);
            return obj("data", list);
        });
        server.on("GET", P + "weekly_summary", r -> {
            LocalDate start = st.weekStart(st.today()), end = start.plusDays(6);
            Instant now = Instant.now();
            List<Shift> week = st.shiftsOf(r.uid()).stream().filter(s -> !st.date(s.start).isBefore(start) && !st.date(s.start).isAfter(end)).toList();
            List<Shift> done = week.stream().filter(s -> s.end.isBefore(now)).toList();
            long all = week.stream().mapToLong(s -> s.end.getEpochSecond() - s.start.getEpochSecond()).sum();
            long worked = done.stream().mapToLong(s -> s.end.getEpochSecond() - s.start.getEpochSecond()).sum();
            return obj("data", Store.res(String.valueOf(r.uid()), "weekly_summary", obj("user_id", r.uid(), "user_name", Store.str(r.user, "name"),
                    "start_date", st.isoLocal(st.midnight(start)), "end_date", st.isoLocal(st.midnight(end)),
                    "number_of_shifts_scheduled", week.size(), "number_of_shifts_worked", done.size(), "number_of_shifts_remaining", week.size() - done.size(),
                    "number_of_hours_scheduled", Math.round(all / 3600.0), "number_of_hours_worked", Math.round(worked / 3600.0),
                    "number_of_hours_remaining", Math.round((all - worked) / 3600.0))));
        });

        // ---- punch transfers (time clock) ----
        server.on("POST", P + "punch/transfer/scheduled", r -> transfer(st, r, true));
        server.on("POST", P + "punch/transfer/unscheduled", r -> transfer(st, r, false));

        // ---- meal-break waivers ----
        server.on("GET", P + "meal_break_waiver_templates", r -> {
            Instant now = Instant.now();
            List<JsonObject> list = st.templates.values().stream().filter(t -> !st.time(Store.str(t, "effective_from")).isAfter(now))
                    .sorted(Comparator.comparing((JsonObject t) -> Store.str(t, "effective_from"))).collect(Collectors.toCollection(ArrayList::new));
            if (!"effective_from".equals(r.q("sort"))) java.util.Collections.reverse(list);
            int size = num(r.q("page[size]"), 20), number = Math.max(1, num(r.q("page[number]"), 1));
            return obj("data", list.stream().skip((long) (number - 1) * size).limit(size)
                    .map(t -> obj("id", t.get("id").getAsLong(), "attributes", st.agreement(t, t.getAsJsonObject("fields")))).toList());
        });
        server.on("GET", P + "meal_break_waivers/{id}", r -> st.waiverJson(waiver(st, r)));
        server.on("POST", P + "meal_break_waivers", r -> {
            JsonObject a = r.attributes();
            Long punchId = Store.lng(a, "punch_id"), templateId = Store.lng(a, "meal_break_waiver_template_id");
            Punch p = punchId == null ? null : st.punches.get(punchId);
            if (p == null || p.userId != r.uid()) throw error(422, "invalid_punch", "The punch was not found.");
            if (templateId == null || !st.templates.containsKey(templateId)) throw error(422, "invalid_template", "The waiver template was not found.");
            String first = initials(a, "first_meal_break_initials"), second = initials(a, "second_meal_break_initials");
            if (first == null && second == null) throw error(422, "initials_required", "Enter your initials.");
            Waiver w = st.waivers.values().stream().filter(x -> x.punchId == p.id).findFirst().orElse(null);
            if (w == null) {
                w = new Waiver();
                w.id = st.id();
                w.punchId = p.id;
                w.userId = r.uid();
                w.fields = Store.fields(null);
                st.waivers.put(w.id, w);
            }
            if (first != null && !Store.str(w.fields, "first_meal_break_initials").isEmpty()
                    || second != null && !Store.str(w.fields, "second_meal_break_initials").isEmpty()) throw error(422, "already_signed", "This meal break waiver is already signed.");
            w.templateId = templateId;
            w.status = "requested";
            String dept = st.name(st.departments, p.dept);
            for (String[] kv : new String[][] {{"first_meal_break_initials", first}, {"second_meal_break_initials", second},
                    {"employee_name", Store.str(a, "employee_name") != null ? Store.str(a, "employee_name") : Store.str(r.user, "name")},
                    {"department_name", Store.str(a, "department_name") != null ? Store.str(a, "department_name") : dept},
                    {"break_date", Store.str(a, "break_date") != null ? Store.str(a, "break_date") : longDate(st, st.today())}}) {
                if (kv[1] != null) w.fields.addProperty(kv[0], kv[1]);
            }
            return Res.json(201, st.waiverJson(w));
        });

        // ---- chatbot ----
        server.on("POST", P + "chat_conversations", r -> {
            Convo c = new Convo();
            c.id = st.id();
            c.userId = r.uid();
            c.created = c.updated = Instant.now();
            st.convos.put(c.id, c);
            String first = Store.str(r.user, "name").split(" ")[0];
            return Res.json(201, chat(st, c, null, "Hi " + first + "! I can tell you about your next shift, your hours this week, open shifts, exchanges and time off. What would you like to know?"));
        });
        server.on("POST", P + "chat_conversations/{id}/chat_user_prompts", r -> {
            Convo c = st.convos.get(r.id(1));
            if (c == null || c.userId != r.uid()) throw error(404, "not_found", "Conversation not found.");
            String prompt = null;
            for (String k : new String[] {"user_prompt", "prompt", "content", "message"}) {
                JsonElement e = r.body.has("data") ? r.attributes().get(k) : r.find(k);
                if (e != null && !e.isJsonNull() && !e.getAsString().isBlank()) { prompt = e.getAsString(); break; }
            }
            if (prompt == null) throw error(422, "invalid_body", "The message can't be empty.");
            c.updated = Instant.now();
            return Res.json(201, chat(st, c, st.id(), answer(st, r.user, prompt)));
        });
    }

    // ---- schedule queries ----

    /** filter[resource][field](op)=value as "field(op)" -> value. */
    private static Map<String, String> filters(Req r) {
        Map<String, String> f = new HashMap<>();
        for (Map.Entry<String, String> e : r.query.entrySet()) {
            Matcher m = FILTER.matcher(e.getKey());
            if (m.matches()) f.put(m.group(1) + (m.group(2) == null ? "" : m.group(2)), e.getValue());
        }
        return f;
    }

    private static boolean dateIn(Store st, Map<String, String> f, String field, LocalDate d) {
        String ge = day(f.get(field + "(ge)")), le = day(f.get(field + "(le)")), gt = day(f.get(field + "(gt)")), lt = day(f.get(field + "(lt)")), eq = day(f.get(field));
        return (ge == null || !d.isBefore(st.day(ge))) && (le == null || !d.isAfter(st.day(le))) && (gt == null || d.isAfter(st.day(gt)))
                && (lt == null || d.isBefore(st.day(lt))) && (eq == null || d.equals(st.day(eq)));
    }

    /** The schedule names a day by its UTC midnight (2026-03-10T00:00:00Z): that is the day 2026-03-10. */
    private static String day(String v) {
        return v != null && v.trim().matches("\\d{4}-\\d{2}-\\d{2}T00:00:00(\\.0+)?Z") ? v.trim().substring(0, 10) : v;
    }

    /** Scheduled shifts; filter[shift][user_id] picks a user, (ne) leaves one out, neither means mine. */
    private static List<Shift> shiftsFor(Store st, Req r) {
        Map<String, String> f = filters(r);
        String eq = f.get("user_id"), ne = f.get("user_id(ne)");
        long who = eq != null ? Long.parseLong(eq) : r.uid();
        return st.shifts.values().stream().filter(s -> s.userId != null && (ne != null ? s.userId != Long.parseLong(ne) : s.userId == who)
                        && dateIn(st, f, "date", st.date(s.start)))
                .sorted(Comparator.comparing((Shift s) -> s.start)).toList();
    }

    private static List<Shift> openShifts(Store st, Req r) {
        Map<String, String> f = filters(r);
        Instant now = Instant.now();
        return st.shifts.values().stream().filter(s -> s.userId == null && s.end.isAfter(now) && dateIn(st, f, "date", st.date(s.start))
                && ("false".equals(f.get("as_schedulable")) || st.inDepts(r.user, s.dept))).sorted(Comparator.comparing((Shift s) -> s.start)).toList();
    }

    private static List<Exchange> exchanges(Store st, Req r) {
        Map<String, String> f = filters(r);
        String state = f.get("state"), ne = f.get("user_id(ne)");
        boolean eligible = "true".equals(f.get("eligible"));
        Instant now = Instant.now();
        return st.exchanges.values().stream().filter(e -> {
            Shift s = st.shifts.get(e.shiftId);
            return !e.state.equals("deleted") && (state == null || state.equals(e.state)) && (ne == null || e.userId != Long.parseLong(ne))
                    && (!eligible || e.userId != r.uid() && st.inDepts(r.user, s.dept) && s.start.isAfter(now))
                    && dateIn(st, f, "shift_date", st.date(s.start));
        }).sorted(Comparator.comparing((Exchange e) -> st.shifts.get(e.shiftId).start)).toList();
    }

    private static JsonObject counts(java.util.stream.Stream<LocalDate> dates) {
        Map<String, Integer> m = new TreeMap<>();
        dates.forEach(d -> m.merge(d.toString(), 1, Integer::sum));
        return obj("data", obj("id", "counts", "type", "counts", "attributes", obj("counts_by_date", toJson(m))));
    }

    private static JsonObject toJson(Map<String, Integer> m) {
        JsonObject o = new JsonObject();
        m.forEach(o::addProperty);
        return o;
    }

    /** Sorts, then pages by page[number]/page[size] or page[offset]/page[limit]; meta.total counts all. */
    private static JsonObject page(Req r, List<JsonObject> list) {
        List<JsonObject> items = new ArrayList<>(list);
        sort(r.q("sort"), items);
        boolean offset = r.q("page[offset]") != null || r.q("page[limit]") != null;
        int size = num(r.q(offset ? "page[limit]" : "page[size]"), 20);
        if (size <= 0) size = 20;
        int from = offset ? Math.max(0, num(r.q("page[offset]"), 0)) : (Math.max(1, num(r.q("page[number]"), 1)) - 1) * size;
        return obj("data", items.stream().skip(from).limit(size).toList(), "meta", obj("total", items.size()));
    }

    /** Sort keys are attribute names (or id); "-" reverses; shift_x reads attributes.shift.x. */
    private static void sort(String spec, List<JsonObject> items) {
        if (spec == null || spec.isBlank()) return;
        Comparator<JsonObject> c = null;
        for (String field : spec.split(",")) {
            boolean desc = field.startsWith("-");
            String k = desc ? field.substring(1) : field;
            Function<JsonObject, String> key = o -> {
                JsonObject a = o.getAsJsonObject("attributes");
                JsonElement v = k.equals("id") ? o.get("id") : a.has(k) ? a.get(k)
                        : k.startsWith("shift_") && a.has("shift") ? a.getAsJsonObject("shift").get(k.substring(6)) : null;
                String s = v == null || v.isJsonNull() ? "" : v.getAsString();
                return s.matches("\\d+") ? String.format("%20s", s) : s;
            };
            Comparator<JsonObject> one = Comparator.comparing(key);
            if (desc) one = one.reversed();
            c = c == null ? one : c.thenComparing(one);
        }
        items.sort(c);
    }

    private static int num(String v, int dflt) {
        try { return v == null ? dflt : Integer.parseInt(v.trim()); } catch (NumberFormatException e) { return dflt; }
    }

    private static JsonObject replyJson(Reply x) { return Store.res(String.valueOf(x.id), "available_shift_reply", obj("available_shift_id", x.shiftId, "user_id", x.userId, "created_at", Store.iso(x.created))); }

    private static Res deleteReplies(Store st, Req r, List<Long> ids, List<String> shiftIds) {
        boolean removed = st.replies.values().removeIf(x -> x.userId == r.uid() && (ids != null ? ids.contains(x.id) : shiftIds.contains(String.valueOf(x.shiftId))));
        if (!removed) throw error(404, "not_found", "Shift request not found.");
        return Res.empty(204);
    }

    // ---- transfers, waivers ----

    private static JsonObject transfer(Store st, Req r, boolean scheduled) {
        JsonObject a = r.body.has("data") ? r.attributes() : r.body;
        Long userId = Store.lng(a, "user_id"), fromId = Store.lng(a, "from_punch_id");
        if (userId != null && userId != r.uid()) throw error(422, "invalid_user", "You can only transfer your own punch.");
        Punch from = fromId != null ? st.punches.get(fromId) : st.openPunch(r.uid());
        if (from == null || from.userId != r.uid() || from.out != null) throw error(422, "no_open_punch", "You are not clocked in.");
        Long shiftId = Store.lng(a, "shift_id");
        if (scheduled && shiftId == null) throw error(422, "shift_required", "Choose the shift to transfer to.");
        Punch to = scheduled ? LegacyApi.newPunch(st, r, null, null, null, shiftId)
                : LegacyApi.newPunch(st, r, Store.lng(a, "department_id"), Store.lng(a, "job_site_id"), Store.lng(a, "position_id"), null);
        from.out = to.in;
        for (Brk b : from.breaks) if (b.end == null) b.end = from.out;
        to.inPhoto = Store.str(a, "photo_url");
        return obj("data", obj("type", "punch_transfer", "attributes", obj("from_punch", st.clockPunch(from), "to_punch", st.clockPunch(to))));
    }

    private static Waiver waiver(Store st, Req r) {
        long id = r.id(1);
        Waiver w = st.waivers.get(id);
        if (w == null) w = st.waivers.values().stream().filter(x -> x.punchId == id).reduce((x, y) -> y).orElse(null);
        if (w == null || w.userId != r.uid()) throw error(404, "not_found", "Meal break waiver not found.");
        return w;
    }

    private static String initials(JsonObject a, String key) {
        String v = Store.str(a, key);
        if (v == null || v.isBlank()) return null;
        if (!v.trim().matches("[A-Za-z]{2,3}")) throw error(422, "invalid_initials", "Initials must be 2 or 3 letters.");
        return v.trim().toUpperCase(Locale.ROOT);
    }

    private static String longDate(Store st, LocalDate d) { return DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US).format(d); }

    // ---- chatbot ----

    private static JsonObject chat(Store st, Convo c, Long promptId, String content) {
        long id = st.id();
        String now = Store.iso(Instant.now());
        int words = content.split("\\s+").length;
        JsonObject reply = Store.res(String.valueOf(id), "chat_ai_response", obj("chat_conversation_id", c.id, "chat_user_prompt_id",
                promptId == null ? null : String.valueOf(promptId), "content", content, "open_ai_model", "schedule-rules", "finish_reason", "stop",
                "prompt_tokens", 0, "completion_tokens", words, "total_cost", "0.00", "error", false, "created_at", now, "updated_at", now));
        JsonObject convo = Store.res(String.valueOf(c.id), "chat_conversation", obj("user_id", c.userId, "created_at", Store.iso(c.created), "updated_at", Store.iso(c.updated)));
        convo.add("relationships", obj("chat_ai_responses", obj("data", List.of(reply))));
        return obj("data", convo, "included", List.of(reply));
    }

    /** A reply computed from the user's data for the topic the prompt names. */
    static String answer(Store st, JsonObject user, String prompt) {
        String p = prompt.toLowerCase(Locale.ROOT);
        long me = Store.id(user);
        Instant now = Instant.now();
        List<Shift> mine = st.shiftsOf(me).stream().filter(s -> s.end.isAfter(now)).toList();
        if (p.contains("today") || p.contains("tomorrow")) {
            String when = p.contains("tomorrow") ? "tomorrow" : "today";
            LocalDate d = st.today().plusDays(when.equals("today") ? 0 : 1);
            List<String> day = mine.stream().filter(s -> st.date(s.start).equals(d)).map(st::describe).toList();
            return day.isEmpty() ? "You have no shifts " + when + "." : "You work " + when + ": " + String.join("; ", day) + ".";
        }
        if (p.contains("shift") && (p.contains("next") || p.contains("when")) || p.contains("when do i work")) {
            if (mine.isEmpty()) return "You have no upcoming shifts scheduled.";
            return (mine.get(0).start.isAfter(now) ? "Your next shift is " : "You are scheduled now, ") + st.describe(mine.get(0)) + ".";
        }
        if (p.contains("open") || p.contains("available") || p.contains("pick up")) {
            List<Shift> open = st.shifts.values().stream().filter(s -> s.userId == null && s.start.isAfter(now) && st.inDepts(user, s.dept))
                    .sorted(Comparator.comparing((Shift s) -> s.start)).toList();
            return open.isEmpty() ? "There are no open shifts in your departments right now."
                    : "You can request " + open.size() + " open shift(s). The first is " + st.describe(open.get(0)) + ".";
        }
        if (p.contains("exchange") || p.contains("swap") || p.contains("trade")) {
            long n = st.exchanges.values().stream().filter(e -> e.state.equals("new") && e.userId != me && st.shifts.get(e.shiftId).start.isAfter(now)
                    && st.inDepts(user, st.shifts.get(e.shiftId).dept)).count();
            return "Coworkers have posted " + n + " shift(s) you could take.";
        }
        if (p.contains("time off") || p.contains("vacation") || p.contains("leave")) {
            List<String> list = st.timeOffs.values().stream().filter(t -> t.userId == me && !t.endDate.isBefore(st.today())).sorted(Comparator.comparing((TimeOff t) -> t.startDate))
                    .map(t -> st.name(st.types, t.typeId) + " from " + t.startDate + " to " + t.endDate + " (" + t.state + ")").toList();
            return list.isEmpty() ? "You have no upcoming time off." : "Your time off: " + String.join("; ", list) + ".";
        }
        if (p.contains("week") || p.contains("hours")) {
            LocalDate start = st.weekStart(st.today());
            List<Shift> week = st.shiftsOf(me).stream().filter(s -> !st.date(s.start).isBefore(start) && st.date(s.start).isBefore(start.plusDays(7))).toList();
            long secs = week.stream().mapToLong(s -> s.end.getEpochSecond() - s.start.getEpochSecond()).sum();
            return "This week you have " + week.size() + " shift(s) for " + String.format(Locale.US, "%.1f", secs / 3600.0) + " hours.";
        }
        return "I can answer questions about your next shift, today or tomorrow, your hours this week, open shifts, exchanges and time off.";
    }
}
