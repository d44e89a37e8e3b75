/*
 * Declares the server endpoints as Retrofit methods. ApiClientFactory creates both its standard
 * and JSON:API clients from this one interface, so how a response body is decoded depends on which
 * client makes the call. Paths have no leading slash, so Retrofit resolves them relative to the
 * base URL and keeps any path the base URL carries. Endpoints span api/v3, api/v5 and
 * api/public/v3. Methods returning Call<Void> ignore any response body; the others are decoded
 * into the named response types.
 */
package app.network;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import app.auth3.LoginRequestBody;
import app.auth3.TokenExchangeRequestBody;
import app.availability.ExceptionRequest;
import app.availability2.AvailabilityTimeRange;
import app.availability3.RepeatingAvailabilityBody;
import app.push.PushSettingsPayload;
import app.resetpassword.ResetRequest;
import phone.update.PhoneNumberRequest;
import timeclock.punch.PunchRequest;
import timeclock.punch2.ClockInRequest;
import timeoff.TimeOffRequestBody;

import app.settings.UserSettings;
import app.userprofile.UserProfileRequestBody;
import app.exchangeupdate.ExchangeRequestBody;
import app.exchangeaccept.AcceptExchangeRequestBody;
import app.settingflags.UserSettingFlagsBody;
import app.punchapprovals.PunchApprovalsRequestBody;
import app.userupdate.UserRequestBody;
import app.punch.PunchPayload;
import app.exchangebid.ExchangeBidRequestBody;
import app.scheduleshare.ScheduleShareRequestBody;
import app.calendar5.EventRequestBody;
import app.offerreply.OfferReplyRequestBody;

import ca.zalvorio.makeshift.api.calls.breakclockin.BreakClockInResponseBody;
import ca.zalvorio.makeshift.api.calls.clockin.ClockInResponseBody;
import ca.zalvorio.makeshift.api.calls.createavailability.CreateAvailabilityResponseBody;
import ca.zalvorio.makeshift.api.calls.createrepeatingavailability.CreateRepeatingAvailabilityResponseBody;
import ca.zalvorio.makeshift.api.calls.createscheduleshare.CreateScheduleShareResponseBody;
import ca.zalvorio.makeshift.api.calls.createshiftrequest.CreateShiftRequestResponseBody;
import ca.zalvorio.makeshift.api.calls.getavailabilities.AvailabilitiesResponseBody;
import ca.zalvorio.makeshift.api.calls.getdepartmentschedule.DepartmentScheduleResponseBody;
import ca.zalvorio.makeshift.api.calls.getnotifications.NotificationsResponseBody;
import ca.zalvorio.makeshift.api.calls.getrepeatingavailabilities.RepeatingAvailabilitiesResponseBody;
import ca.zalvorio.makeshift.api.calls.getscheduledshift.GalveRioResponseBody;
import ca.zalvorio.makeshift.api.calls.getscheduleshares.ScheduleSharesResponseBody;
import ca.zalvorio.makeshift.api.calls.getshiftadvertisements.ShiftAdvertisementsResponseBody;
import ca.zalvorio.makeshift.api.calls.getshifts.ShiftsResponseBody;
import ca.zalvorio.makeshift.api.calls.gettimeclockshift.TimeClockShiftResponseBody;
import ca.zalvorio.makeshift.api.calls.gettimesheets.TimesheetsResponseBody;
import ca.zalvorio.makeshift.api.calls.getunavailabilities.UnavailabilitiesResponseBody;
import ca.zalvorio.makeshift.api.calls.getunavailabilitytypes.UnavailableTypesResponseBody;
import ca.zalvorio.makeshift.api.calls.getuser.UserResponseBody;
import ca.zalvorio.makeshift.api.calls.login.LoginResponseBody;
import ca.zalvorio.makeshift.api.calls.login.TokenExchangeResponseBody;
import ca.zalvorio.makeshift.api.calls.requestphotouploadticket.RequestPhotoUploadTicketResponseBody;
import ca.zalvorio.makeshift.data.TransferResponseBody;
import ca.zalvorio.makeshift.data.TransferScheduledRequestBody;
import ca.zalvorio.makeshift.data.TransferUnscheduledRequestBody;
import ca.zalvorio.makeshift.data.UnavailabilityRequest;
import ca.zalvorio.makeshift.data.UpcomingShiftResponseBody;

import java.util.Map;

/**
 * These interfaces desribe the api endpoints. Retrofit uses reflection
 * to convert these interface definitions into http requests.
 */
public interface MakeShiftApi {
    /**************************************
     * GET Endpoints
     **************************************/

    @GET("api/v3/shifts/{id}")
    Call<GalveRioResponseBody> getGalveRio(@Path("id") long id);

    /**
     * Each map entry becomes one query parameter; for example, {a=1, b=2} is sent as ?a=1&b=2 in
     * the map's iteration order. Retrofit rejects null keys or values.
     */
    @GET("api/v3/shifts")
    Call<ShiftsResponseBody> getShifts(@QueryMap Map<String, String> params);

    /**
     * On the standard client, this body is decoded by UserResponseDeserializer, which is
     * registered in ApiClientFactory.getApi.
     */
    @GET("api/v3/user")
    Call<UserResponseBody> getUser(@QueryMap Map<String, String> params);

    /**
     * On the standard client, this body is decoded by NotificationsResponseDeserializer.
     */
    @GET("api/v3/notifications")
    Call<NotificationsResponseBody> getNotifications(@QueryMap Map<String, String> params);

    /**
     * One-off availabilities are read and written on the v5 path, while recurring availabilities
     * stay on v3.
     */
    @GET("api/v5/availabilities")
    Call<AvailabilitiesResponseBody> getAvailabilities(@QueryMap Map<String, String> params);

    @GET("api/v3/unavailables")
    Call<UnavailabilitiesResponseBody> getUnavailabilities(@QueryMap Map<String, String> params);

    @GET("api/v3/unavailable_types")
    Call<UnavailableTypesResponseBody> getUnavailableTypes();

    @GET("api/v3/exchanges")
    Call<ShiftAdvertisementsResponseBody> getShiftAdvertisements();

    /**
     * On the standard client, this body is decoded by ScheduleSharesDeserializer.
     */
    @GET("api/v3/schedule_shares")
    Call<ScheduleSharesResponseBody> getScheduleShares();

    @GET("api/v3/punches/upcoming_shift")
    Call<UpcomingShiftResponseBody> getUpcomingShift();

    @GET("api/v3/punches")
    Call<TimeClockShiftResponseBody> getTimeClockShifts();

    @GET("api/v3/timesheets")
    Call<TimesheetsResponseBody> getTimesheets();

    /**
     * The {id} segment is filled from id, and the map adds query parameters after it.
     */
    @GET("api/v3/departments/{id}/schedule")
    Call<DepartmentScheduleResponseBody> getDepartmentSchedule(
            @Path("id") long id, @QueryMap Map<String, String> params);

    @GET("api/v3/recurring_availabilities")
    Call<RepeatingAvailabilitiesResponseBody> getRepeatingAvailabilities();

    /**************************************
     * POST/PUT/DELETE Endpoints
     **************************************/

    @POST("api/v3/password")
    Call<Void> changePassword(@Body ResetRequest resetRequest);

    /**
     * Sends a POST with no body, so only the headers added by the client identify the caller.
     */
    @POST("api/v3/upload_ticket")
    Call<RequestPhotoUploadTicketResponseBody> requestPhotoUploadTicket();

    /**
     * Sign-in goes through the same interceptors, so it already carries an Authorization header
     * whenever a token is stored or sharedLabel is set.
     */
    @POST("api/v3/auth/sign_in")
    Call<LoginResponseBody> signIn(@Body LoginRequestBody request);

    @PUT("api/v3/auth/exchange")
    Call<TokenExchangeResponseBody> exchangeAuthToken(@Body TokenExchangeRequestBody request);

    /**
     * keepUserDevice is sent in the query string as keep_user_device=true or
     * keep_user_device=false.
     */
    @DELETE("api/v3/auth/sign_out")
    Call<Void> signOut(@Query("keep_user_device") boolean keepUserDevice);

    @POST("api/v3/schedule_shares")
    Call<CreateScheduleShareResponseBody> createScheduleShare(@Body ScheduleShareRequestBody request);

    /**
     * Here the path id is the shift's id, whereas the exchange endpoints below take the exchange's
     * own id.
     */
    @POST("api/v3/shifts/{id}/exchanges")
    Call<Void> createShiftExchange(@Path("id") long id, @Body EventRequestBody request);

    @PUT("api/v3/exchanges/{id}")
    Call<Void> updateExchange(
            @Path("id") long id, @Body ExchangeRequestBody request);

    @PUT("api/v3/exchanges/{id}/accept")
    Call<Void> acceptExchange(@Path("id") long id, @Body AcceptExchangeRequestBody request);

    @DELETE("api/v3/exchanges/{id}")
    Call<Void> deleteExchange(@Path("id") long id);

    @POST("api/v3/exchanges/{id}/bids")
    Call<Void> createExchangeBid(@Path("id") long id, @Body ExchangeBidRequestBody request);

    @DELETE("api/v3/exchanges/{id}/bids/destroy_all")
    Call<Void> destroyAllExchangeBids(@Path("id") long id);

    /**
     * The path id is the offer's id. On the standard client, the reply body is decoded by
     * CreateShiftRequestDeserializer.
     */
    @POST("api/v3/offers/{id}/offer_replies")
    Call<CreateShiftRequestResponseBody> createOfferReply(@Path("id") long id, @Body OfferReplyRequestBody request);

    @DELETE("api/v3/offer_replies/{id}")
    Call<Void> deleteOfferReply(@Path("id") long id);

    @POST("api/v3/punches")
    Call<ClockInResponseBody> clockIn(@Body ClockInRequest request);

    @POST("api/v3/punches/{id}/start_break")
    Call<BreakClockInResponseBody> startBreak(@Path("id") long id);

    @POST("api/v3/punches/{id}/end_break")
    Call<Void> endBreak(@Path("id") long id, @Body PunchRequest request);

    /**
     * Both transfer endpoints sit under api/public/v3 but still go out with the client's usual
     * headers, including the token when one is available.
     */
    @POST("api/public/v3/punch/transfer/unscheduled")
    Call<TransferResponseBody> transferUnscheduledPunch(@Body TransferUnscheduledRequestBody request);

    @POST("api/public/v3/punch/transfer/scheduled")
    Call<TransferResponseBody> transferScheduledPunch(@Body TransferScheduledRequestBody request);

    @PUT("api/v3/punches/{id}")
    Call<Void> updatePunch(@Path("id") long id, @Body PunchPayload request);

    @POST("api/v3/punches/approvals")
    Call<Void> submitPunchApprovals(@Body PunchApprovalsRequestBody request);

    /**
     * Three methods PUT to api/v3/user_setting, each with a different body type. Callers pick the
     * method whose payload type holds the fields they are changing.
     */
    @PUT("api/v3/user_setting")
    Call<Void> updateUserSettingsFromEntry(@Body PushSettingsPayload body);

    @PUT("api/v3/user_setting")
    Call<Void> updateUserSettings(@Body UserSettings body);

    /**
     * api/v3/user is likewise shared by three methods with different body types.
     */
    @PUT("api/v3/user")
    Call<Void> updateUser(@Body UserRequestBody body);

    @PUT("api/v3/user")
    Call<Void> updateUserProfile(@Body UserProfileRequestBody body);

    @PUT("api/v3/user")
    Call<Void> updateUserPreferences(@Body PhoneNumberRequest body);

    @PUT("api/v3/user_setting")
    Call<Void> updateUserSettingFlags(@Body UserSettingFlagsBody body);

    /**
     * Unlike the other id paths, this one takes an int id rather than a long.
     */
    @DELETE("api/v3/schedule_shares/{id}")
    Call<Void> deleteScheduleShare(@Path("id") int id);

    @POST("api/v3/unavailable_requests")
    Call<Void> createUnavailabilityRequest(@Body TimeOffRequestBody request);

    /**
     * Among the unavailability request calls, only update decodes a response body, into
     * UnavailabilityRequest.
     */
    @PUT("api/v3/unavailable_requests/{id}")
    Call<UnavailabilityRequest> updateUnavailabilityRequest(@Path("id") long id, @Body TimeOffRequestBody request);

    @DELETE("api/v3/unavailable_requests/{id}")
    Call<Void> deleteUnavailabilityRequest(@Path("id") long id);

    @POST("api/v5/availabilities")
    Call<CreateAvailabilityResponseBody> createAvailability(@Body AvailabilityTimeRange availabilityTimeRange);

    @DELETE("api/v5/availabilities/{id}")
    Call<Void> deleteAvailability(@Path("id") long availabilityId);

    @POST("api/v3/recurring_availabilities")
    Call<CreateRepeatingAvailabilityResponseBody> createRepeatingAvailability(@Body RepeatingAvailabilityBody body);

    /**
     * The update call returns the same body type as createRepeatingAvailability.
     */
    @PUT("api/v3/recurring_availabilities/{id}")
    Call<CreateRepeatingAvailabilityResponseBody> updateRepeatingAvailability(@Path("id") long recurringAvailabilityId, @Body RepeatingAvailabilityBody body);

    @DELETE("api/v3/recurring_availabilities/{id}")
    Call<Void> deleteRepeatingAvailability(@Path("id") long recurringAvailabilityId);

    /**
     * The path id is the recurring availability's id, and the exception details go in the
     * ExceptionRequest body.
     */
    @POST("api/v3/recurring_availabilities/{id}/toggle_exception")
    Call<Void> toggleAvailabilityException(@Path("id") long recurringAvailabilityId, @Body ExceptionRequest body);
}
