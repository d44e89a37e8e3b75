// Stand-in for the app's REST server, which can't be had here: the api/v3 and api/v5 endpoints of
// the app's Retrofit interface (sign-in, user, shifts, exchanges, availability, time off, time clock).
package stub.server;

import static stub.server.Store.obj;
import static stub.server.StubServer.conflict;
import static stub.server.StubServer.error;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.ToLongFunction;
import stub.server.Store.*;
import stub.server.StubServer.Req;
import stub.server.StubServer.Res;

/**
 * Registers the handlers for the api/v3 paths and the api/v5 availability paths on a StubServer.
 * Every handler closes over the one Store the server holds, so all routes read and change the same
 * maps. A handler validates its Req, then either returns a response value or throws what error or
 * conflict builds, with a code and a message for the user. Records that must belong to the caller
 * are fetched through mine, so another user's record answers 404 exactly as a missing one does.
 */
final class LegacyApi {
    private static final String V3 = "/api/v3/", EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";

    private LegacyApi() { }

    static void register(StubServer server) {
        Store st = server.store;
        // One 204 response with no body, returned as is by the DELETE handlers that succeed.
        Res gone = Res.empty(204);

        // ---- sign-in, tokens, password, user ----
        server.on("POST", V3 + "auth/sign_in", true, r -> {
            String email = r.str("email"), password = r.str("password");
            // A blank email is refused, but the password is only checked with isEmpty, so a
            // password of spaces goes on to the comparison.
            if (email == null || password == null || email.isBlank() || password.isEmpty()) throw error(422, "invalid_credentials", "Email and password are required.");
            JsonObject u = byEmail(st, email);
            // An unknown email and a wrong password give the same message. byEmail trims the email
            // and ignores case, while the password must equal the stored one exactly.
            if (u == null || !password.equals(Store.str(u, "password"))) throw error(422, "invalid_credentials", "Invalid email or password.");
            return st.issueTokens(Store.id(u));
        });
        server.on("PUT", V3 + "auth/exchange", true, r -> {
            String refresh = r.str("refresh_token");
            // The refresh token is only looked up, not removed, so it can be exchanged again
            // later; a missing or unknown one gives 401.
            Long uid = refresh == null ? null : st.refreshTokens.get(refresh);
            if (uid == null) throw error(401, "invalid_refresh_token", "Your session has expired. Please sign in again.");
            String token = st.randomHex(20);
            st.tokens.put(token, uid);
            // refreshOf ties the new access token to the refresh token it came from, which is how
            // sign_out later finds that refresh token.
            st.refreshOf.put(token, refresh);
            return obj("id", uid, "authentication_token", token);
        });
        // The single sign-on service's page (a sign-in service, so a plain stand-in): it asks for the account's
        // email and password and sends the app to its signin scheme with a token, or with the error.
        server.on("GET", V3 + "auth/sso/{s}", true, r -> {
            String email = r.q("email"), password = r.q("password"), page;
            // Without an email query the page is a form with no action, so it submits back to this
            // same URL by GET, with email and password as query parameters.
            if (email == null) {
                page = "<form method=\"get\"><input type=\"email\" name=\"email\"><input type=\"password\" name=\"password\"><button>Sign in</button></form>";
            } else {
                JsonObject u = byEmail(st, email);
                // A match issues fresh tokens and puts only the access token in the link. Any
                // failure, including a missing password, puts status 401 and a URL-encoded JSON
                // error_message in the link instead.
                String link = u != null && password != null && password.equals(Store.str(u, "password"))
                        ? "makeshift://signin?token=" + Store.str(st.issueTokens(Store.id(u)), "authentication_token")
                        : "makeshift://signin?status=401&error=" + java.net.URLEncoder.encode(obj("error_message", "Invalid email or password.").toString(), java.nio.charset.StandardCharsets.UTF_8);
                page = "<a href=\"" + link + "\">Continue</a>";
            }
            return new Res(200, null, ("<html><body>" + page + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html");
        });
        server.on("DELETE", V3 + "auth/sign_out", r -> {
            // The access token is removed first, and then the refresh token that refreshOf
            // recorded for it is removed, so that refresh token can't mint new access tokens.
            st.tokens.remove(r.token);
            st.refreshTokens.remove(st.refreshOf.remove(r.token));
            // The stored device record is dropped unless keep_user_device is exactly the string
            // true.
            if (!"true".equals(r.q("keep_user_device"))) st.devices.remove(r.uid());
            return gone;
        });
        server.on("POST", V3 + "password", true, r -> {
            String email = r.str("email");
            // The email is checked after trimming, and the same trimmed form goes into the reply;
            // byEmail trims it again for the lookup.
            if (email == null || !email.trim().matches(EMAIL)) throw error(422, "invalid_email", "Please enter a valid email address.");
            JsonObject u = byEmail(st, email);
            if (u == null) throw error(422, "email_not_found", "No account matches that email address.");
            // Only the time of the request is kept per user id, so a second request replaces the
            // first.
            st.resetRequests.put(Store.id(u), Instant.now());
            return obj("message", "Password reset instructions were sent to " + email.trim() + ".");
        });
        server.on("GET", V3 + "user", r -> {
            String version = r.q("app_version");
            // An empty app_version skips the check. compareVersions compares the numeric parts, so
            // 1.9 against a minimum of 1.10 is older and gets 410, with app_url added to the
            // error.
            if (version != null && !version.isEmpty() && compareVersions(version, st.minAppVersion) < 0) {
                throw error(410, "outdated_app_version", "This version of the app is no longer supported. Please update to continue.").option("app_url", st.appUrl);
            }
            JsonObject device = new JsonObject();
            // Every query parameter is copied into a new device object that replaces the user's
            // earlier one, so the record holds only what this request sent.
            r.query.forEach(device::addProperty);
            st.devices.put(r.uid(), device);
            return st.fullUser(r.user);
        });
        server.on("PUT", V3 + "user", r -> {
            String phone = r.str("phone_number"), email = r.str("email"), name = r.str("name"), locale = r.str("locale");
            // At least one of the four fields must be present; a field sent as an empty string
            // counts as present.
            if (phone == null && email == null && name == null && locale == null) throw error(422, "invalid_body", "Nothing to update.");
            // An empty phone passes, so a request can clear the number. Otherwise spaces,
            // parentheses, dots and dashes are stripped before the check: +1 (23) 456-7890 becomes
            // +1234567890, ten digits, inside the 7 to 15 allowed.
            if (phone != null && !phone.isEmpty() && !phone.replaceAll("[\\s().-]", "").matches("\\+?\\d{7,15}")) throw error(422, "invalid_phone_number", "Phone number is invalid.");
            if (email != null && !email.matches(EMAIL)) throw error(422, "invalid_email", "Email is invalid.");
            if (name != null && name.isBlank()) throw error(422, "invalid_name", "Name can't be blank.");
            // All checks run before this loop, so a request with one bad field changes nothing;
            // the values are stored as sent, not stripped.
            for (String k : new String[] {"phone_number", "email", "name", "locale"}) if (r.str(k) != null) r.user.addProperty(k, r.str(k));
            if (locale != null) r.user.getAsJsonObject("push_settings").addProperty("locale", locale); // the settings sync reads it there
            return st.fullUser(r.user);
        });
        server.on("PUT", V3 + "user_setting", r -> {
            // Settings may come wrapped in a user_setting object or as the whole body.
            JsonObject in = r.body.has("user_setting") && r.body.get("user_setting").isJsonObject() ? r.body.getAsJsonObject("user_setting") : r.body;
            if (in.size() == 0) throw error(422, "invalid_body", "No settings given.");
            // A key goes to push_settings when that object already has it or the key starts with
            // push, and to settings otherwise; settings is created when the user has none and is
            // written back after the loop.
            JsonObject push = r.user.getAsJsonObject("push_settings"), other = r.user.has("settings") ? r.user.getAsJsonObject("settings") : new JsonObject();
            for (Map.Entry<String, JsonElement> e : in.entrySet()) {
                // accepted_tos creates the tos object, stamped last_updated_at now, when the user
                // has none; true then sets accepted_at to now and false sets it to JSON null.
                if (e.getKey().equals("accepted_tos")) {
                    if (!r.user.has("tos")) r.user.add("tos", obj("last_updated_at", Store.iso(Instant.now())));
                    r.user.getAsJsonObject("tos").addProperty("accepted_at", e.getValue().getAsBoolean() ? Store.iso(Instant.now()) : null);
                } else (push.has(e.getKey()) || e.getKey().startsWith("push") ? push : other).add(e.getKey(), e.getValue());
            }
            r.user.add("settings", other);
            return obj("push_settings", push, "settings", other, "tos", r.user.get("tos"));
        });

        // ---- shifts and open shifts ----
        server.on("GET", V3 + "shifts", r -> {
            // range reads start and end with fallback keys; a shift is kept when its start lies in
            // [from, to).
            Instant[] range = range(st, r, "start", "end");
            JsonArray scheduled = new JsonArray(), offered = new JsonArray();
            for (Shift s : st.shifts.values()) {
                if (!in(s.start, range)) continue;
                // An open shift, one with no user, is offered only when it is in one of the
                // caller's departments; an assigned shift is listed only when the caller holds it,
                // so other people's shifts are left out.
                if (s.userId == null && st.inDepts(r.user, s.dept)) offered.add(st.legacyShift(s, r.uid()));
                else if (s.userId != null && s.userId == r.uid()) scheduled.add(st.legacyShift(s, r.uid()));
            }
            return obj("scheduled_shifts", scheduled, "offered_shifts", offered);
        });
        // find answers 404 for an unknown id; the shift itself is returned whoever holds it.
        server.on("GET", V3 + "shifts/{id}", r -> st.legacyShift(find(st.shifts, r.id(1), "Shift"), r.uid()));
        server.on("POST", V3 + "offers/{id}/offer_replies", r -> {
            Shift s = find(st.shifts, r.id(1), "Shift");
            // Only open shifts can be requested; checkReply then enforces the department and one
            // request per user and shift.
            if (s.userId != null) throw error(422, "not_open", "This shift is no longer open.");
            checkReply(st, r, s);
            // Both conflict messages end in a question, and a resend with ignore_conflict true
            // skips these two checks: an overlapping shift of the caller, and approved time off
            // during the shift.
            if (!r.bool("ignore_conflict")) {
                Shift other = st.overlappingShift(r.uid(), s.start, s.end, null);
                if (other != null) throw conflict("You are already scheduled on " + st.describe(other) + ". Request this shift anyway?");
                if (st.approvedTimeOff(r.uid(), s.start, s.end) != null) throw conflict("You have approved time off during this shift. Request it anyway?");
            }
            // The reply takes its id from st.id(), and the shift id is echoed as both offer_id and
            // available_shift_id.
            Reply reply = new Reply(st.id(), s.id, r.uid());
            st.replies.put(reply.id, reply);
            return obj("id", reply.id, "offer_id", s.id, "available_shift_id", s.id, "user_id", reply.userId);
        });
        server.on("DELETE", V3 + "offer_replies/{id}", r -> {
            // mine answers 404 when the reply belongs to someone else, just as when it does not
            // exist.
            st.replies.remove(mine(st.replies, r, x -> x.userId, "Shift request").id);
            return gone;
        });

        // ---- exchanges and bids ----
        server.on("GET", V3 + "exchanges", r -> {
            long me = r.uid();
            JsonArray ads = new JsonArray(), others = new JsonArray(), bids = new JsonArray(), people = new JsonArray();
            Set<Long> shiftIds = new LinkedHashSet<>(), userIds = new LinkedHashSet<>();
            for (Exchange e : st.exchanges.values()) {
                Shift s = st.shifts.get(e.shiftId);
                boolean mine = e.userId == me, myBid = st.bids.values().stream().anyMatch(b -> b.exchangeId == e.id && b.userId == me);
                // A post is shown when it is the caller's, or the caller bid on it, or it is still
                // new, in one of the caller's departments, and its shift has not ended; a deleted
                // post is left out even when it is the caller's.
                if (e.state.equals("deleted") || !(mine || myBid || e.state.equals("new") && st.inDepts(r.user, s.dept) && s.end.isAfter(Instant.now()))) continue;
                ads.add(st.legacyAd(e));
                shiftIds.add(s.id);
                userIds.add(e.userId);
                for (Bid b : st.bids.values()) {
                    // On the caller's own post every bid is listed, but on anyone else's post only
                    // the caller's own bid, so bidders don't see each other's bids.
                    if (b.exchangeId != e.id || !(mine || b.userId == me)) continue;
                    bids.add(st.legacyBid(b));
                    userIds.add(b.userId);
                    if (b.shiftId != null) shiftIds.add(b.shiftId);
                }
            }
            // shiftIds keeps insertion order and drops duplicates. Each collected shift not held
            // by the caller, open ones included, goes into others_shift_details, and its holder
            // joins the people list.
            for (long id : shiftIds) {
                Shift s = st.shifts.get(id);
                if (s.userId == null || s.userId != me) others.add(st.legacyShift(s, me));
                if (s.userId != null) userIds.add(s.userId);
            }
            // The caller is removed last, so users lists only other people, each once, since
            // userIds is a set.
            userIds.remove(me);
            for (long id : userIds) people.add(st.coworker(id));
            return obj("advertisements", ads, "others_shift_details", others, "users", people, "bids", bids);
        });
        server.on("POST", V3 + "shifts/{id}/exchanges", r -> {
            // The checks run in this order: company flag, shift exists, caller holds it, it has
            // not started, and no other new post for it.
            if (!st.flag("allow_exchanges_and_drops")) throw error(422, "exchanges_disabled", "Exchanges are turned off for your company.");
            Shift s = find(st.shifts, r.id(1), "Shift");
            if (s.userId == null || s.userId != r.uid()) throw error(422, "not_your_shift", "You can only post your own shifts.");
            if (!s.start.isAfter(Instant.now())) throw error(422, "shift_started", "This shift has already started.");
            if (st.exchanges.values().stream().anyMatch(e -> e.shiftId == s.id && e.state.equals("new"))) throw error(422, "already_posted", "This shift is already posted.");
            Exchange e = new Exchange();
            e.id = st.id();
            e.shiftId = s.id;
            e.userId = r.uid();
            e.drop = r.bool("drop");
            e.notes = r.str("notes");
            // created and updated start out equal.
            e.created = e.updated = Instant.now();
            st.exchanges.put(e.id, e);
            return st.legacyAd(e);
        });
        server.on("PUT", V3 + "exchanges/{id}", r -> {
            Exchange e = myExchange(st, r);
            // Only a new post can be edited; find has already turned a deleted post into 404.
            if (!e.state.equals("new")) throw error(422, "not_editable", "This post can no longer be changed.");
            // Only keys the body has, as r.find sees them, are changed; a body without notes keeps
            // the old text.
            if (r.find("notes") != null) e.notes = r.str("notes");
            if (r.find("drop") != null) e.drop = r.bool("drop");
            e.updated = Instant.now();
            return st.legacyAd(e);
        });
        server.on("DELETE", V3 + "exchanges/{id}", r -> {
            Exchange e = myExchange(st, r);
            // The post is marked deleted rather than removed, so find answers 404 for it
            // afterwards, and all bids on it are dropped.
            e.state = "deleted";
            e.updated = Instant.now();
            st.bids.values().removeIf(b -> b.exchangeId == e.id);
            return gone;
        });
        server.on("PUT", V3 + "exchanges/{id}/accept", r -> {
            Exchange e = myExchange(st, r);
            // The bid is chosen by bid_id if given, else by shift_id, else by user_id, else it is
            // the first bid on the post: with only user_id 7, the first bid by user 7 in the
            // iteration order of st.bids is taken.
            Long bidId = r.lng("bid_id"), shiftId = r.lng("shift_id"), userId = r.lng("user_id");
            Bid bid = st.bids.values().stream().filter(b -> b.exchangeId == e.id && (bidId != null ? b.id == bidId
                    : shiftId != null ? shiftId.equals(b.shiftId) : userId == null || b.userId == userId)).findFirst().orElse(null);
            Shift mine = st.shifts.get(e.shiftId), theirs = bid == null || bid.shiftId == null ? null : st.shifts.get(bid.shiftId);
            // Any change since the offer was made gives 412 stale_bid: the post is no longer new,
            // no bid matches, the caller no longer holds the posted shift, or the bidder no longer
            // holds the offered shift.
            if (!e.state.equals("new") || bid == null || !owns(mine, r.uid()) || bid.shiftId != null && !owns(theirs, bid.userId)) {
                throw error(412, "stale_bid", "This offer is no longer available. Refresh to see the latest offers.");
            }
            // On a drop the bidder just takes the shift; on a swap the two shifts change hands.
            mine.userId = bid.userId;
            if (theirs != null) theirs.userId = r.uid();
            e.state = "accepted";
            e.acceptedUserId = bid.userId;
            e.acceptedShiftId = bid.shiftId;
            e.updated = Instant.now();
            // Any other new post on either shift is cancelled, because that shift has just changed
            // hands.
            for (Exchange x : st.exchanges.values()) {
                if (x != e && x.state.equals("new") && (x.shiftId == mine.id || theirs != null && x.shiftId == theirs.id)) x.state = "cancelled";
            }
            return st.legacyAd(e);
        });
        server.on("POST", V3 + "exchanges/{id}/bids", r -> {
            Exchange e = find(st.exchanges, r.id(1), "Exchange");
            // Bidding requires a post that is not the caller's, that is still new and has no
            // earlier bid by the caller, and whose shift is in one of the caller's departments.
            if (e.userId == r.uid()) throw error(422, "own_exchange", "You can't respond to your own post.");
            if (!e.state.equals("new")) throw error(422, "exchange_closed", "This post is no longer available.");
            if (st.bids.values().stream().anyMatch(b -> b.exchangeId == e.id && b.userId == r.uid())) throw error(422, "already_offered", "You already responded to this post.");
            Shift wanted = st.shifts.get(e.shiftId);
            if (!st.inDepts(r.user, wanted.dept)) throw error(422, "not_eligible", "This shift is not in one of your departments.");
            // On a drop post shift_id is ignored; on a swap post it is required and must name a
            // shift of the caller's that has not started.
            Long offered = e.drop ? null : r.lng("shift_id");
            if (!e.drop && offered == null) throw error(422, "shift_required", "Choose one of your shifts to swap.");
            if (offered != null && (!owns(st.shifts.get(offered), r.uid()) || !st.shifts.get(offered).start.isAfter(Instant.now()))) {
                throw error(422, "not_your_shift", "You can only offer your own upcoming shifts.");
            }
            Shift clash = st.overlappingShift(r.uid(), wanted.start, wanted.end, offered);
            // Unlike the questions on other routes, a clash here is a plain 422 that no flag in
            // the body can skip.
            if (clash != null) throw error(422, "schedule_conflict", "You are already scheduled on " + st.describe(clash) + ".");
            Bid b = new Bid(st.id(), e.id, r.uid(), offered);
            st.bids.put(b.id, b);
            // A new bid bumps the post's updated time.
            e.updated = Instant.now();
            return st.legacyBid(b);
        });
        server.on("DELETE", V3 + "exchanges/{id}/bids/destroy_all", r -> {
            Exchange e = find(st.exchanges, r.id(1), "Exchange");
            if (!e.state.equals("new")) throw error(422, "exchange_closed", "This post is no longer open.");
            // Only the caller's bids on this post are removed; removeIf returning false means
            // there were none, which answers 404.
            if (!st.bids.values().removeIf(b -> b.exchangeId == e.id && b.userId == r.uid())) throw error(404, "not_found", "You have no offers on this post.");
            return gone;
        });

        // ---- availability ----
        server.on("GET", "/api/v5/availabilities", r -> {
            Instant[] range = range(st, r, "starts_at", "ends_at");
            // A missing bound defaults to store midnight 31 days before today or 185 days after
            // it. The store hands back two arrays: plain availabilities first, exceptions second.
            JsonArray[] a = st.availabilities(r.uid(), range[0] != null ? range[0] : st.midnight(st.today().minusDays(31)),
                    range[1] != null ? range[1] : st.midnight(st.today().plusDays(185)));
            return obj("availabilities", a[0], "excepted_availabilities", a[1]);
        });
        server.on("POST", "/api/v5/availabilities", r -> {
            Instant start = st.time(r.str("starts_at")), end = st.time(r.str("ends_at"));
            // The end must come after the start and at most one day later: 09:00 to 09:00 the next
            // day passes, one second more fails.
            if (start == null || end == null || !end.isAfter(start) || end.isAfter(start.plus(1, ChronoUnit.DAYS))) throw error(422, "invalid_range", "The availability must end after it starts, within 24 hours.");
            // An exact repeat of the same start and end for the same user is refused.
            if (st.avails.values().stream().anyMatch(a -> a.userId == r.uid() && a.start.equals(start) && a.end.equals(end))) throw error(422, "duplicate", "This availability already exists.");
            for (Shift s : r.bool("ignore_conflict") ? List.<Shift>of() : st.shiftsOf(r.uid())) {
                // A shift of the caller that starts on the same store date and begins before or
                // ends after the window conflicts: for a 09:00–17:00 window, an 08:00–12:00 shift
                // that day conflicts, a 10:00–15:00 one does not.
                if (st.date(s.start).equals(st.date(start)) && (s.start.isBefore(start) || s.end.isAfter(end))) throw conflict("You are scheduled on " + st.describe(s) + ", outside this availability.");
            }
            Avail a = new Avail(st.id(), r.uid(), start, end);
            st.avails.put(a.id, a);
            // The times go back as epoch seconds through Store.secs.
            return obj("availability", obj("id", a.id, "starts_at", Store.secs(start), "ends_at", Store.secs(end)));
        });
        server.on("DELETE", "/api/v5/availabilities/{id}", r -> {
            // Ids at or above 1_000_000_000 are answered as repeating availabilities and refused
            // before the ownership lookup.
            if (r.id(1) >= 1_000_000_000L) throw error(422, "recurring", "This availability repeats; skip the date instead.");
            st.avails.remove(mine(st.avails, r, a -> a.userId, "Availability").id);
            return gone;
        });
        // Only the caller's repeating availabilities are listed.
        server.on("GET", V3 + "recurring_availabilities", r -> obj("recurring_availabilities",
                st.recurs.values().stream().filter(x -> x.userId == r.uid()).map(st::recurJson).toList()));
        server.on("POST", V3 + "recurring_availabilities", r -> {
            Recur x = new Recur();
            x.id = st.id();
            x.userId = r.uid();
            // readRecur validates and fills the new record; if it throws, nothing is stored,
            // because the put comes after it.
            readRecur(st, r, x);
            st.recurs.put(x.id, x);
            return st.recurJson(x);
        });
        // Edits run readRecur on the stored record; all its checks come before its assignments, so
        // a rejected edit leaves the record as it was.
        server.on("PUT", V3 + "recurring_availabilities/{id}", r -> st.recurJson(readRecur(st, r, mine(st.recurs, r, x -> x.userId, "Repeating availability"))));
        server.on("DELETE", V3 + "recurring_availabilities/{id}", r -> {
            st.recurs.remove(mine(st.recurs, r, x -> x.userId, "Repeating availability").id);
            return gone;
        });
        server.on("POST", V3 + "recurring_availabilities/{id}/toggle_exception", r -> {
            Recur x = mine(st.recurs, r, y -> y.userId, "Repeating availability");
            if (r.find("except") == null) throw error(422, "invalid_body", "except is required.");
            // The app sends a time on the skipped date (noon in the store's zone).
            LocalDate d = st.date(st.time(r.str("except")));
            // The date must be one that the rule repeats on.
            if (!st.occurs(x, d)) throw error(422, "not_an_occurrence", "This availability doesn't repeat on " + d + ".");
            // If the date is already skipped, the call removes the skip and returns at once, with
            // no conflict check; otherwise a shift of the caller starting that date blocks adding
            // the skip unless ignore_conflict is set.
            if (x.except.remove(d)) return st.recurJson(x);
            for (Shift s : r.bool("ignore_conflict") ? List.<Shift>of() : st.shiftsOf(r.uid())) {
                if (st.date(s.start).equals(d)) throw conflict("You are scheduled on " + st.describe(s) + ".");
            }
            x.except.add(d);
            return st.recurJson(x);
        });

        // ---- time off ----
        // only the types that can be requested now (the app marks every type it gets valid)
        server.on("GET", V3 + "unavailable_types", r -> obj("unavailable_types", Store.json(st.types.values().stream().filter(t -> t.get("valid").getAsBoolean()).toList())));
        server.on("GET", V3 + "unavailables", r -> {
            Instant[] range = range(st, r, "start", "end");
            JsonArray un = new JsonArray(), req = new JsonArray();
            for (TimeOff t : st.timeOffs.values()) {
                Instant[] sp = st.span(t);
                // Other users' requests are skipped, and so is any whose span [sp[0], sp[1]) does
                // not overlap the query range; a null bound leaves that side open.
                if (t.userId != r.uid() || range[0] != null && !sp[1].isAfter(range[0]) || range[1] != null && !sp[0].isBefore(range[1])) continue;
                req.add(st.timeOffJson(t));
                // Declined requests are still listed but add no unavailable entries.
                if (!t.state.equals("declined")) st.unavailables(t).forEach(un::add);
            }
            // This list carries every type, while the unavailable_types route sends only the valid
            // ones.
            return obj("unavailables", un, "unavailable_requests", req, "unavailable_types", Store.json(st.types.values()));
        });
        server.on("POST", V3 + "unavailable_requests", r -> {
            // The company flag is checked first; readTimeOff then validates and fills t, which is
            // stored only if readTimeOff returns.
            if (!st.flag("allow_time_off_requests")) throw error(422, "time_off_disabled", "Time-off requests are turned off for your company.");
            TimeOff t = new TimeOff();
            t.id = st.id();
            t.userId = r.uid();
            t.created = Instant.now();
            readTimeOff(st, r, t);
            st.timeOffs.put(t.id, t);
            return st.timeOffJson(t);
        });
        server.on("PUT", V3 + "unavailable_requests/{id}", r -> {
            TimeOff t = mine(st.timeOffs, r, x -> x.userId, "Time-off request");
            // Only pending requests can be edited, and readTimeOff sets the state back to pending.
            if (!t.state.equals("pending")) throw error(422, "not_editable", "Only pending requests can be changed.");
            readTimeOff(st, r, t);
            return st.timeOffJson(t);
        });
        server.on("DELETE", V3 + "unavailable_requests/{id}", r -> {
            // Deletion is allowed in any state.
            st.timeOffs.remove(mine(st.timeOffs, r, x -> x.userId, "Time-off request").id);
            return gone;
        });

        // ---- notifications and schedule shares ----
        server.on("GET", V3 + "notifications", r -> {
            Instant[] range = range(st, r, "start", "end");
            JsonArray out = new JsonArray();
            for (Note n : st.notes.values()) {
                Shift s = n.refId == null ? null : st.shifts.get(n.refId);
                // The caller's own notes are kept when their date is in range; shift_date is the
                // store date of the referenced shift's start, or null when the note references no
                // known shift.
                if (n.userId == r.uid() && in(n.date, range)) out.add(obj("notification_id", n.id, "type", n.type, "message", n.message, "from_name", n.fromName,
                        "ref_id", n.refId, "shift_date", s == null ? null : st.date(s.start).toString(), "date", Store.iso(n.date)));
            }
            // Announcements have no owner, so every user gets each one whose created_at is in
            // range.
            for (JsonObject a : st.announcements.values()) {
                if (in(st.time(Store.str(a, "created_at")), range)) out.add(obj("notification_id", a.get("id"), "type", "company", "message", a.get("body"),
                        "from_name", a.get("sender"), "ref_id", null, "shift_date", null, "date", a.get("created_at")));
            }
            // The answer is a bare array, with notes first and announcements after them.
            return out;
        });
        server.on("GET", V3 + "schedule_shares", r -> Store.json(st.shares.values().stream().filter(s -> s.userId == r.uid()).map(LegacyApi::share).toList()));
        server.on("POST", V3 + "schedule_shares", r -> {
            String email = r.str("email");
            if (email == null || !email.matches(EMAIL)) throw error(422, "invalid_email", "Please enter a valid email address.");
            // The same email in another letter case counts as a duplicate for the same user.
            if (st.shares.values().stream().anyMatch(s -> s.userId == r.uid() && s.email.equalsIgnoreCase(email))) throw error(422, "duplicate", "Your schedule is already shared with " + email + ".");
            Share s = new Share(st.id(), r.uid(), email, st.randomHex(16));
            st.shares.put(s.id, s);
            return share(s);
        });
        server.on("DELETE", V3 + "schedule_shares/{id}", r -> {
            st.shares.remove(mine(st.shares, r, s -> s.userId, "Schedule share").id);
            return gone;
        });

        // ---- photo upload: the ticket URL is signed; the PUT to it needs no token ----
        server.on("POST", V3 + "upload_ticket", r -> {
            // The key names the upload, and the signature must come back as its query parameter;
            // tickets keeps the pair.
            String key = st.randomHex(12), signature = st.randomHex(16);
            st.tickets.put(key, signature);
            return obj("url", st.baseUrl + "uploads/" + key + ".jpg?signature=" + signature);
        });
        server.on("PUT", "/uploads/{s}", true, r -> {
            // The {s} part is read from the path match, and .jpg is removed to get the key.
            String key = r.match.group(1).replace(".jpg", "");
            // A missing or wrong signature gives 403 before the body is looked at; an empty body
            // then gives 422.
            if (r.q("signature") == null || !r.q("signature").equals(st.tickets.get(key))) throw error(403, "invalid_signature", "Invalid upload ticket.");
            if (r.raw.length == 0) throw error(422, "empty", "No photo was sent.");
            // The bytes are stored under the key, replacing any earlier upload for it.
            st.photos.put(key, r.raw);
            return Res.empty(200);
        });

        // ---- time clock and timesheets ----
        server.on("GET", V3 + "punches", r -> {
            Punch p = st.openPunch(r.uid());
            // With no open punch, shift is the caller's upcoming shift; with one, it is the shift
            // the punch was made for, or null if it was made for none.
            Shift s = p == null ? st.upcomingShift(r.uid()) : p.shiftId == null ? null : st.shifts.get(p.shiftId);
            // The latest waiver is the last of the caller's waivers in the map's iteration order.
            Waiver w = st.waivers.values().stream().filter(x -> x.userId == r.uid()).reduce((a, b) -> b).orElse(null);
            // With no open punch the reply holds an empty punch object and an empty break list,
            // not null.
            return obj("punch", p == null ? new JsonObject() : st.clockPunch(p), "shift", s == null ? null : st.legacyShift(s, r.uid()),
                    "break_punches", p == null ? List.of() : p.breaks.stream().map(st::clockBreak).toList(), "latest_meal_break_waiver", w == null ? null : obj("id", w.id));
        });
        server.on("GET", V3 + "punches/upcoming_shift", r -> {
            Shift s = st.upcomingShift(r.uid());
            return Res.raw(obj("upcoming_shift", s == null ? null : obj("id", s.id, "department_id", s.dept, "job_site_id", s.jobSite,
                    "position", st.name(st.positions, s.position), "start_time", Store.iso(s.start), "end_time", Store.iso(s.end))));
        });
        server.on("POST", V3 + "punches", r -> {
            // Clock-in needs the time_and_attendance flag and no open punch; newPunch does the
            // rest and stores the punch before the photo is set on it.
            if (!st.flag("time_and_attendance")) throw error(422, "time_clock_disabled", "The time clock is turned off for your company.");
            if (st.openPunch(r.uid()) != null) throw error(422, "already_clocked_in", "You are already clocked in.");
            Punch p = newPunch(st, r, r.lng("department_id"), r.lng("job_site_id"), r.lng("position_id"), r.lng("shift_id"));
            p.inPhoto = r.str("mugshot_url");
            return obj("punch", st.clockPunch(p));
        });
        server.on("PUT", V3 + "punches/{id}", r -> {
            Punch p = mine(st.punches, r, x -> x.userId, "Punch");
            // A second clock-out is refused.
            if (p.out != null) throw error(422, "already_clocked_out", "You are already clocked out.");
            p.out = Instant.now();
            p.outPhoto = r.str("mugshot_url");
            // Any open break ends at the clock-out instant, so no break is left open on a closed
            // punch.
            p.breaks.stream().filter(b -> b.end == null).forEach(b -> b.end = p.out);
            return obj("punch", st.clockPunch(p));
        });
        server.on("POST", V3 + "punches/{id}/start_break", r -> {
            Punch p = mine(st.punches, r, x -> x.userId, "Punch");
            if (p.out != null) throw error(422, "clocked_out", "You are not clocked in.");
            // Only one open break is allowed at a time, and only while clocked in.
            if (p.breaks.stream().anyMatch(b -> b.end == null)) throw error(422, "on_break", "You are already on a break.");
            Brk b = new Brk(st.id(), p.id, Instant.now(), null);
            p.breaks.add(b);
            return obj("break_punch", st.clockBreak(b));
        });
        server.on("POST", V3 + "punches/{id}/end_break", r -> {
            Punch p = mine(st.punches, r, x -> x.userId, "Punch");
            // The first open break is ended; with none, the route answers 422.
            Brk b = p.breaks.stream().filter(x -> x.end == null).findFirst().orElseThrow(() -> error(422, "not_on_break", "You are not on a break."));
            b.end = Instant.now();
            return obj("break_punch", st.clockBreak(b));
        });
        server.on("GET", V3 + "timesheets", r -> st.timesheets(r.uid()));
        server.on("POST", V3 + "punches/approvals", r -> {
            List<Long> ids = new ArrayList<>();
            // collectIds gathers ids from anywhere in the body.
            collectIds(r.body, ids, false);
            // A given id that is a timesheet's id adds all of that timesheet's punch ids as well.
            for (JsonElement t : st.timesheets(r.uid()).getAsJsonArray("timesheets")) {
                if (ids.contains(t.getAsJsonObject().get("id").getAsLong())) Store.arr(t.getAsJsonObject(), "punch_ids").forEach(x -> ids.add(x.getAsLong()));
            }
            // Ids that are not the caller's punches are dropped and duplicates removed, so a body
            // of [5, 5] approves punch 5 once.
            List<Punch> ps = ids.stream().map(st.punches::get).filter(p -> p != null && p.userId == r.uid()).distinct().toList();
            if (ps.isEmpty()) throw error(422, "invalid_body", "No punches of yours were given.");
            // Every punch given must be closed, or none is approved.
            if (ps.stream().anyMatch(p -> p.out == null)) throw error(422, "open_punch", "You can't approve a punch that is still open.");
            ps.forEach(p -> p.approved = true);
            return obj("approved_punch_ids", ps.stream().map(p -> p.id).toList());
        });
    }

    // ---- helpers (newPunch, range and in are shared with PublicApi) ----

    static Punch newPunch(Store st, Req r, Long dept, Long jobSite, Long position, Long shiftId) {
        Shift s = shiftId == null ? null : st.shifts.get(shiftId);
        // A given shift must be the caller's.
        if (shiftId != null && !owns(s, r.uid())) throw error(422, "not_your_shift", "That shift is not yours.");
        // Department, job site and position each fall back to the shift's value when not given;
        // the department is then required and must be one of the caller's.
        if (dept == null && s != null) dept = s.dept;
        if (dept == null || !st.inDepts(r.user, dept)) throw error(422, "invalid_department", "Choose one of your departments.");
        if (jobSite == null && s != null) jobSite = s.jobSite;
        if (position == null && s != null) position = s.position;
        // A job site must exist and belong to the chosen department.
        if (jobSite != null && (!st.jobSites.containsKey(jobSite) || st.jobSites.get(jobSite).get("department_id").getAsLong() != dept)) throw error(422, "invalid_job_site", "That job site is not in the department.");
        if (position != null && !st.positions.containsKey(position)) throw error(422, "invalid_position", "Unknown position.");
        // The position may stay empty unless require_position is set.
        if (position == null && st.flag("require_position")) throw error(422, "position_required", "Choose a position.");
        Punch p = new Punch();
        p.id = st.id();
        p.userId = r.uid();
        p.dept = dept;
        p.jobSite = jobSite;
        p.position = position;
        p.shiftId = shiftId;
        p.in = Instant.now();
        // The punch is stored here, so callers change it in place after this returns.
        st.punches.put(p.id, p);
        return p;
    }

    static void checkReply(Store st, Req r, Shift s) {
        if (!st.inDepts(r.user, s.dept)) throw error(422, "not_eligible", "This shift is not in one of your departments.");
        if (st.replyOf(s.id, r.uid()) != null) throw error(422, "already_requested", "You already requested this shift.");
    }

    static <T> T find(Map<Long, T> m, long id, String what) {
        T t = m.get(id);
        // Deleted exchanges count as missing, so every route that looks up an exchange through
        // find answers 404 for them.
        if (t == null || t instanceof Exchange e && e.state.equals("deleted")) throw error(404, "not_found", what + " not found.");
        return t;
    }

    /** The record with the path id if it belongs to the signed-in user, else 404. */
    static <T> T mine(Map<Long, T> m, Req r, ToLongFunction<T> owner, String what) {
        T t = m.get(r.id(1));
        // Not found and not yours give the same 404.
        if (t == null || owner.applyAsLong(t) != r.uid()) throw error(404, "not_found", what + " not found.");
        return t;
    }

    /**
     * False for a missing shift or an open one, so it also serves as an existence check.
     */
    private static boolean owns(Shift s, long userId) { return s != null && s.userId != null && s.userId == userId; }

    private static JsonObject byEmail(Store st, String email) {
        // The given email is trimmed and compared ignoring case; the first match wins.
        return st.users.values().stream().filter(x -> email.trim().equalsIgnoreCase(Store.str(x, "email"))).findFirst().orElse(null);
    }

    private static Exchange myExchange(Store st, Req r) {
        Exchange e = find(st.exchanges, r.id(1), "Exchange");
        // Unlike mine, another user's post gives 422 not_your_exchange, not 404.
        if (e.userId != r.uid()) throw error(422, "not_your_exchange", "This is not your post.");
        return e;
    }

    private static Recur readRecur(Store st, Req r, Recur x) {
        JsonElement on = r.find("on");
        Long start = r.lng("start_time"), end = r.lng("end_time");
        if (on == null || !on.isJsonArray() || on.getAsJsonArray().isEmpty() || start == null || end == null) throw error(422, "invalid_body", "on, start_time and end_time are required.");
        // The weekdays are deduplicated and sorted: [3, 1, 3] becomes [1, 3].
        List<Integer> days = on.getAsJsonArray().asList().stream().map(JsonElement::getAsInt).distinct().sorted().toList();
        if (days.stream().anyMatch(d -> d < 0 || d > 6)) throw error(422, "invalid_days", "Weekdays run from 0 (Sunday) to 6.");
        // The times are in seconds: the start is not negative, the end is after it, and the span
        // is at most 86400, so 32400 to 61200 passes and 0 to 86401 fails.
        if (start < 0 || end <= start || end - start > 86400) throw error(422, "invalid_range", "The availability must end after it starts, within 24 hours.");
        // A missing start date becomes today, a missing end leaves the rule open-ended, and an end
        // before the start is refused.
        LocalDate from = recurDate(st, r.str("recurrence_start")), to = recurDate(st, r.str("recurrence_end"));
        if (from != null && to != null && to.isBefore(from)) throw error(422, "invalid_range", "The end date is before the start date.");
        x.on = new ArrayList<>(days);
        x.startTime = start;
        x.endTime = end;
        x.from = from != null ? from : st.today();
        x.to = to;
        return x;
    }

    /** Recurrence dates come as epoch seconds already shifted to the local midnight, or as dates. */
    private static LocalDate recurDate(Store st, String v) {
        if (v == null || v.isEmpty()) return null;
        Instant t = st.time(v);
        // A string of digits whose seconds divide evenly by 86400 is read as a UTC calendar date;
        // anything else, including seconds at another time of day, becomes the store's date.
        return v.matches("\\d+") && t.getEpochSecond() % 86400 == 0 ? t.atZone(ZoneOffset.UTC).toLocalDate() : st.date(t);
    }

    private static void readTimeOff(Store st, Req r, TimeOff t) {
        Long type = r.lng("unavailable_type_id");
        LocalDate start = st.day(r.str("start_date")), end = st.day(r.str("end_date"));
        // The type must exist and be marked valid.
        if (type == null || !st.types.containsKey(type) || !st.types.get(type).get("valid").getAsBoolean()) throw error(422, "invalid_type", "Choose a type of time off.");
        if (start == null) throw error(422, "invalid_date", "start_date is required.");
        // A missing end date makes it a one-day request.
        if (end == null) end = start;
        if (end.isBefore(start)) throw error(422, "invalid_range", "The end date is before the start date.");
        boolean partial = r.bool("partial");
        Instant sa = partial ? st.time(r.str("starts_at")) : null, ea = partial ? st.time(r.str("ends_at")) : null;
        // The times are read only for a partial request, and there they must both be present and
        // in order.
        if (partial && (sa == null || ea == null || !ea.isAfter(sa))) throw error(422, "invalid_range", "A partial day needs a start and an end time.");
        // The span for the conflict check is the given times for a partial day, else store
        // midnight of the start date to midnight after the end date, so the whole last day is
        // covered.
        Instant[] sp = partial ? new Instant[] {sa, ea} : new Instant[] {st.midnight(start), st.midnight(end.plusDays(1))};
        Shift clash = st.overlappingShift(r.uid(), sp[0], sp[1], null);
        if (clash != null && !r.bool("ignore_conflict")) {
            String msg = "You are scheduled on " + st.describe(clash) + ".";
            // With allow_time_off_request_with_conflict the clash is a question that the app can
            // resend with ignore_conflict; without that flag it is a plain 422 schedule_conflict.
            throw st.flag("allow_time_off_request_with_conflict") ? conflict(msg + " Request time off anyway?") : error(422, "schedule_conflict", msg);
        }
        // Fields are assigned only after every check, so a failed edit changes nothing.
        t.typeId = type;
        t.startDate = start;
        t.endDate = end;
        t.partial = partial;
        t.startsAt = sa;
        t.endsAt = ea;
        t.notes = r.str("notes");
        t.state = "pending";
    }

    private static JsonObject share(Share s) { return obj("id", s.id, "user_id", s.userId, "email", s.email, "token", s.token); }

    /** Collects numbers under keys named like ids (punch_ids, ids, timesheet_id ...) anywhere in the body. */
    private static void collectIds(JsonElement e, List<Long> out, boolean take) {
        // Inside an object, take is set per key: a key ending in id or ids, in any case, marks its
        // value, and arrays pass the flag on. {"punch_ids": [3, "4"], "note": 5} yields 3 and 4,
        // since digit strings count too, but not 5.
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(kv -> collectIds(kv.getValue(), out, kv.getKey().matches("(?i).*ids?")));
        else if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> collectIds(x, out, take));
        else if (take && e.isJsonPrimitive() && e.getAsString().matches("\\d+")) out.add(e.getAsLong());
    }

    /** [from, to) from the query; a plain end date counts as a whole day. */
    static Instant[] range(Store st, Req r, String startKey, String endKey) {
        // Each bound takes the route's own key first, then the common alternatives, skipping empty
        // values.
        String s = first(r, startKey, "start", "starts_at", "start_date", "from"), e = first(r, endKey, "end", "ends_at", "end_date", "to");
        Instant to = st.time(e);
        // A plain yyyy-MM-dd end moves one day later, so the named day falls inside the half-open
        // range; an end with a time is used as it is.
        return new Instant[] {st.time(s), e != null && e.trim().matches("\\d{4}-\\d{2}-\\d{2}") ? to.plus(1, ChronoUnit.DAYS) : to};
    }

    private static String first(Req r, String... keys) {
        for (String k : keys) if (r.q(k) != null && !r.q(k).isEmpty()) return r.q(k);
        return null;
    }

    /**
     * The range is half-open: a t equal to the start is in, a t equal to the end is out, and a
     * null bound leaves that side open.
     */
    static boolean in(Instant t, Instant[] range) { return (range[0] == null || !t.isBefore(range[0])) && (range[1] == null || t.isBefore(range[1])); }

    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Parts are split on runs of non-digits, and a missing part counts as 0: 1.10 against
            // 1.9 is newer, and 1.2 against 1.2.0 is equal.
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }
}
