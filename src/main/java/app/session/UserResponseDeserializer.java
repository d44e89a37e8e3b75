/*
 * Builds a UserResponseBody from the user JSON by converting the whole root object to User and
 * reading feature flags from its company object. Flags start from AppSettings defaults or fixed
 * values, and each is replaced only when the company node carries a value of the expected JSON
 * type. Some company settings are written straight into SessionManager as a side effect and never
 * reach the returned body, others go only into the body, and exchanges goes to both. Without a
 * company node, no SessionManager is touched and all the defaults are returned.
 */
package app.session;

import session.SessionManager;

import ca.zalvorio.makeshift.api.calls.getuser.UserResponseBody;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.User;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import app.roster.util.AppSettings;
import app.roster.util.AppUtils;

public class UserResponseDeserializer extends JsonDeserializer {

    @Override
    public UserResponseBody deserialize(JsonParser json, DeserializationContext context) throws IOException {
        // This is a fresh default ObjectMapper, so settings on the mapper that called this
        // deserializer do not apply to the User conversion.
        ObjectMapper mapper = new ObjectMapper();

        // Reads the whole current object as a tree so that it can feed both the User conversion
        // and the company lookups.
        JsonNode node = json.readValueAsTree();

        User user = mapper.convertValue(node, User.class);

        // These are the fallbacks used when the company node or the matching key is absent or has
        // the wrong type.
        boolean exchangesEnabled     = AppSettings.getDefaultExchangesEnabled();
        boolean whoIsWorkingEnabled  = AppSettings.getDefaultWhoIsWorkingEnabled();
        boolean shiftMateEnabled     = AppSettings.getDefaultShiftMateEnabled();
        int conflictingShifts        = AppSettings.getDefaultConflictingShifts();
        int conflictingTimeOff       = AppSettings.getDefaultConflictingTimeOff();
        boolean timeOffWithConflict  = AppSettings.getDefaultAllowTimeOffWithConflict();

        SessionManager sessionManager;

        JsonNode companyNode = node.get("company");
        // These start from fixed values rather than from AppSettings. timeOffRequests starts true,
        // but it keeps that value only when there is no company node at all.
        boolean timeClockEnabled            = false;
        boolean timeAndAttendanceEnabled    = false;
        boolean photoPunchEnabled           = false;
        boolean advancedCalloutEnabled      = false;
        boolean fullTimeOff                 = true;
        boolean partialTimeOff              = false;
        boolean timeOffRequests             = true;

        if (companyNode != null) {
            JsonNode timeAndAttendanceNode = companyNode.get("time_and_attendance");
            JsonNode withoutPersonalClockNode = companyNode.get("time_and_attendance_without_personal_clock");
            JsonNode photoPunchNode = companyNode.get("photo_punches_enabled");
            JsonNode advancedCalloutNode = companyNode.get("advanced_callout_options");
            JsonNode timeOffNode = companyNode.get("allow_time_off_requests");
            JsonNode exchangesEnabledNode = companyNode.get("allow_exchanges_and_drops");
            JsonNode whoIsWorkingEnabledNode = companyNode.get("allow_who_is_working");
            JsonNode timeOffModeNode = companyNode.get("time_off_mode");
            JsonNode shiftMateEnabledNode = companyNode.get("allow_makeshift_chat");
            JsonNode conflictingShiftsNode = companyNode.get("allow_shifts_with_scheduled_shift_conflict");
            JsonNode conflictingTimeOffNode = companyNode.get("allow_shifts_with_time_off_conflict");
            JsonNode timeOffWithConflictNode = companyNode.get("allow_time_off_request_with_conflict");

            // Each of these five is true only for a literal JSON true, so a missing key or the
            // string "true" yields false. This also holds for timeOffRequests, whose default is
            // true.
            timeClockEnabled = timeAndAttendanceNode != null && timeAndAttendanceNode.isBoolean() && timeAndAttendanceNode.asBoolean();
            timeAndAttendanceEnabled = withoutPersonalClockNode != null && withoutPersonalClockNode.isBoolean() && withoutPersonalClockNode.asBoolean();
            photoPunchEnabled = photoPunchNode != null && photoPunchNode.isBoolean() && photoPunchNode.asBoolean();
            advancedCalloutEnabled = advancedCalloutNode != null && advancedCalloutNode.isBoolean() && advancedCalloutNode.asBoolean();
            timeOffRequests = timeOffNode != null && timeOffNode.isBoolean() && timeOffNode.asBoolean();

            // The SessionManager is created only here, so its writes happen only when the response
            // has a company object.
            sessionManager = new SessionManager(MakeShiftApp.instance);

            // Exchanges is the only flag that is both saved to SessionManager and returned in the
            // body.
            if (exchangesEnabledNode != null && exchangesEnabledNode.isBoolean()) {
                exchangesEnabled = exchangesEnabledNode.asBoolean();
                sessionManager.setExchangesEnabled(exchangesEnabled);
            }

            if (whoIsWorkingEnabledNode != null && whoIsWorkingEnabledNode.isBoolean()) {
                whoIsWorkingEnabled = whoIsWorkingEnabledNode.asBoolean();
            }

            if (shiftMateEnabledNode != null && shiftMateEnabledNode.isBoolean()) {
                shiftMateEnabled = shiftMateEnabledNode.asBoolean();
            }

            if (conflictingShiftsNode != null && conflictingShiftsNode.isBoolean()) {
                // The boolean is stored as a ToggleState ordinal, so the int holds ENABLED's or
                // DISABLED's ordinal. An absent or non-boolean key keeps the AppSettings default.
                conflictingShifts = conflictingShiftsNode.asBoolean() ? AppUtils.ToggleState.ENABLED.ordinal() : AppUtils.ToggleState.DISABLED.ordinal();
            }

            if (conflictingTimeOffNode != null && conflictingTimeOffNode.isBoolean()) {
                conflictingTimeOff = conflictingTimeOffNode.asBoolean() ? AppUtils.ToggleState.ENABLED.ordinal() : AppUtils.ToggleState.DISABLED.ordinal();
            }

            if (timeOffWithConflictNode != null && timeOffWithConflictNode.isBoolean()) {
                timeOffWithConflict = timeOffWithConflictNode.asBoolean();
            }

            // Without a textual time_off_mode, the defaults stay as full day only.
            if(timeOffModeNode != null && timeOffModeNode.isTextual()) {
                String timeOffMode = timeOffModeNode.asText();

                switch (timeOffMode) {
                    // partial_day turns full-day time off off, while full_or_partial_day enables
                    // both.
                    case "partial_day":
                        partialTimeOff = true;
                        fullTimeOff = false;
                        break;
                    case "full_or_partial_day":
                        partialTimeOff = true;
                        fullTimeOff = true;
                        break;
                    // Unknown mode strings fall through to full day only, the same as an explicit
                    // full_day.
                    case "full_day":
                    default:
                        partialTimeOff = false;
                        fullTimeOff = true;
                        break;
                }
            }

            // Session timeout and the position and job-site settings below go only to
            // SessionManager and are absent from the returned body.
            JsonNode sessionTimeoutNode = companyNode.get("session_timeout");
            if (sessionTimeoutNode != null && sessionTimeoutNode.isBoolean()) {
                sessionManager.setSessionTimeoutEnabled(sessionTimeoutNode.asBoolean());
            }

            JsonNode sessionTimeoutThresholdNode = companyNode.get("session_timeout_threshold_in_seconds");
            // Only an integer node counts, so a string like "300" or a fractional number leaves
            // the stored threshold unchanged.
            if (sessionTimeoutThresholdNode != null && sessionTimeoutThresholdNode.isInt()) {
                sessionManager.setSessionTimeoutThreshold(sessionTimeoutThresholdNode.asInt());
            }

            JsonNode allowPositionTransferNode = companyNode.get("allow_position_transfer");
            if (allowPositionTransferNode != null && allowPositionTransferNode.isBoolean()) {
                sessionManager.setAllowPositionTransfer(allowPositionTransferNode.asBoolean());
            }

            JsonNode requirePositionNode = companyNode.get("require_position");
            if (requirePositionNode != null && requirePositionNode.isBoolean()) {
                sessionManager.setRequirePosition(requirePositionNode.asBoolean());
            }

            JsonNode requireJobSiteNode = companyNode.get("require_job_site");
            if (requireJobSiteNode != null && requireJobSiteNode.isBoolean()) {
                sessionManager.setRequireJobSite(requireJobSiteNode.asBoolean());
            }
        }

        // Built from the locals, so any value not set from the company node is one of the defaults
        // above.
        UserResponseBody userResponseBody = new UserResponseBody();
        userResponseBody.setUser(user);
        userResponseBody.setTimeClockEnabled(timeClockEnabled);
        userResponseBody.setTimeAndAttendanceEnabled(timeAndAttendanceEnabled);
        userResponseBody.setPhotoPunchesEnabled(photoPunchEnabled);
        userResponseBody.setAdvancedCalloutEnabled(advancedCalloutEnabled);
        userResponseBody.setExchangesEnabled(exchangesEnabled);
        userResponseBody.setPartialTimeOffEnabled(partialTimeOff);
        userResponseBody.setFullTimeOffEnabled(fullTimeOff);
        userResponseBody.setAllowTimeOffRequests(timeOffRequests);
        userResponseBody.setWhoIsWorkingEnabled(whoIsWorkingEnabled);
        // shiftMateEnabled, read from allow_makeshift_chat, is returned as the chat-bot flag.
        userResponseBody.setChatBotEnabled(shiftMateEnabled);
        userResponseBody.setAllowConflictingShiftsEnabled(conflictingShifts);
        userResponseBody.setAllowConflictingTimeOffEnabled(conflictingTimeOff);
        userResponseBody.setAllowTimeOffRequestWithConflict(timeOffWithConflict);

        return userResponseBody;
    }
}
