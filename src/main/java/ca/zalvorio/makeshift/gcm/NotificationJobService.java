/*
 * Turns a push job's JSON extras into an Android notification, first refreshing the cached data
 * that the push concerns. The job entry point parses the payload into a Bundle of title, message
 * and flags. It hands that Bundle, with a JobFinisher, to handleNotification, which picks a
 * refresh chain by notification type. Each chain is a set of nested API call subclasses that keep
 * a reference to their parent and pass the Bundle, an action name and the finisher down to
 * showNotification. showNotification checks push consent and the title, builds the notification,
 * and runs a notifications call; when that call completes it posts the notification, sends the
 * action and finishes the job.
 */
package ca.zalvorio.makeshift.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import ca.zalvorio.makeshift.android.R;
import ca.zalvorio.makeshift.api.calls.getavailabilities.AvailabilitiesCall;
import ca.zalvorio.makeshift.api.calls.getnotifications.NotificationsCall;
import ca.zalvorio.makeshift.api.calls.getshiftadvertisements.RefreshTask;
import ca.zalvorio.makeshift.api.calls.getshifts.ShiftsCall;
import ca.zalvorio.makeshift.api.calls.getunavailabilities.UnavailabilitiesCall;
import ca.zalvorio.makeshift.core.MainActivity;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Notification;
import ca.zalvorio.makeshift.data.PushSettings;
import app.roster.util.AppLog;
import app.roster.util.AppUtils;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Each job gets one JobFinisher created with reschedule set to false, so finishing a job never
 * asks for it to run again.
 */
public class NotificationJobService extends JobService
{
    private static final String LOG_TAG = NotificationJobService.class.getSimpleName();

    @Override
    public boolean a(final JobParameters job)
    {
        AppLog.log(LOG_TAG, "Job started: " + job);

        ObjectMapper mapper = new ObjectMapper();
        Bundle bundle = job.getExtras();

        if(bundle != null) {
            String extra = bundle.getString("NOTIFICATION_DATA");

            if (extra != null) {
                try {
                    Map<String, Object> pushData = mapper.readValue(extra, HashMap.class);
                    // Without a title prefix in the message, the title is the application's label
                    // resource.
                    String title = getString(getApplicationInfo().labelRes);
                    String message = (String) pushData.get("message");

                    if(message != null) {
                        AppLog.log(LOG_TAG, "Push data: " + pushData);
                        // "title:message" form overrides the default app-label title
                        String[] parsedMessage = message.split(":", 2);
                        // With a limit of 2, only the first colon splits. For example,
                        // "Shift:Cover at 5:30" gives the title "Shift" and the message "Cover at
                        // 5:30".
                        if(parsedMessage.length > 1) {
                            title = parsedMessage[0];
                            message = parsedMessage[1];
                        }

                        // other_attributes holds a second JSON document stored as a string, so it
                        // is parsed again into GcmPayload. A failure here lands in the catch
                        // blocks and the job returns false.
                        GcmPayload payload = mapper.readValue((String) pushData.get("other_attributes"),GcmPayload.class);
                        // The job extras are replaced by the payload's bundle, so the type and
                        // date keys read later come from the payload. The display text is added
                        // under the gcm_service keys.
                        bundle = payload.createBundle();
                        bundle.putString("gcm_service_message", message.trim());
                        // Trimming means a whitespace-only title becomes empty, and
                        // showNotification then ends the job without posting anything.
                        bundle.putString("gcm_service_title", title.trim());
                        bundle.putBoolean("gcm_service_invoke_intent",shouldInvokeIntent(payload));

                        handleNotification(bundle, new JobFinisher(job, false));

                        return true;
                    }

                } catch (JsonParseException e) {
                    // JsonParseException and JsonMappingException both extend IOException, so
                    // their catches must come before the IOException catch. All three only log,
                    // then fall through to return false.
                    AppLog.log(LOG_TAG, e.getMessage(), e);
                }
                catch (JsonMappingException e) {
                    AppLog.log(LOG_TAG, e.getMessage(), e);
                }
                catch (IOException e) {
                    AppLog.log(LOG_TAG, e.getMessage(), e);
                }
            }
            else {
                AppLog.warn(LOG_TAG, "No NOTIFICATION_DATA for for push in job " + job);
            }
        }
        else {
            AppLog.warn(LOG_TAG, "No bundle for for push in job " + job);
        }

        return false;
    }

    // Rejected exchanges get a notification that opens nothing
    private Boolean shouldInvokeIntent(GcmPayload payload) {
        // A null payload also gives false, so such a notification opens nothing either.
        return payload != null && !"exchange_rejected".equals(payload.mType);
    }

    /**
     * Chooses which cached data to reload before notifying. Inside the null check, every branch
     * either finishes the job directly or passes the finisher to a chain that ends in
     * showNotification.
     */
    private void handleNotification(final Bundle bundle, final JobFinisher finisher) {
        if (bundle != null) {
            Notification.Type type = Notification.Type.getTypeFromKey(bundle.getString("type"));
            // An unknown or missing type ends the job without posting a notification.
            if(type == null) { finisher.finish(); return; }
            // Logged-out users get the notification at once, with no refresh and no action to
            // broadcast.
            if(!AppUtils.isLoggedIn()) {
                showNotification(bundle, null, finisher);
                return;
            }

            final Date date;
            switch(type) {
                case SHIFT:
                    // Dates travel as epoch milliseconds; a missing key reads as 0, which is the
                    // epoch itself.
                    date = new Date(bundle.getLong("date"));
                    broadcastShiftsAroundDate(date, bundle, finisher);
                    break;
                case EXCHANGE_DECLINED:
                case EXCHANGE_BID_RECEIVED:
                case EXCHANGE_BID_ACCEPTED:
                case OFFER_DROP:
                    // These exchange and drop events only run the advertisement refresh, with no
                    // shift fetch. They notify once that refresh completes.
                    new RefreshTask() {
                        @Override
                        protected boolean isInteractive() {
                            return false;
                        }

                        @Override
                        protected void onCompleted() {
                            super.onCompleted();
                            showNotification(bundle, "broadcast updated exchange data", finisher);
                        }
                    }.execute();
                    break;
                case OFFER_DECLINED:
                    date = new Date(bundle.getLong("date"));
                    // A declined offer concerns one day, so the range starts and ends on the same
                    // date.
                    broadcastShiftsInRange(date, date, bundle, finisher);
                    break;
                case SCHEDULED_UPDATED:
                    broadcastShiftsInRange(new Date(bundle.getLong("start date")),
                            new Date(bundle.getLong("end date")), bundle, finisher);
                    break;
                case OFFER:
                    date = new Date(bundle.getLong("date"));
                    broadcastShiftsAroundDate(date, bundle, finisher);
                    break;
                case TIME_OFF_APPROVED:
                case TIME_OFF_DECLINED:
                    // Time-off results reload the same three kinds of data as a range update, but
                    // broadcast the time-off action instead of the shift-data one.
                    broadcastRangeUpdate(new Date(bundle.getLong("start date")), new Date(bundle.getLong("end date")), bundle, "broadcast updated time off data", finisher);
                    break;
                case COMPANY_MESSAGE:
                    showNotification(bundle, "broadcast updated message", finisher);
                    break;
                case PICKUP_APPROVED:
                    date = new Date(bundle.getLong("date"));
                    broadcastDateUpdate(date, bundle, finisher);
                    break;
                case DROP_APPROVED:
                    date = new Date(bundle.getLong("date"));
                    // Passing the same date twice makes the ordering step a no-op and fetches a
                    // single day.
                    broadcastOrderedRange(date, date, bundle, finisher);
                    break;
                case EXCHANGE_APPROVED:
                    // An approved exchange changes both the new and the old shift days, so the
                    // fetched range spans both.
                    final Date newDate = new Date(bundle.getLong("date"));
                    final Date oldDate = new Date(bundle.getLong("old_date"));
                    broadcastOrderedRange(newDate, oldDate, bundle, finisher);
                    break;
                default:
                    // Types not listed above, such as OTHER, are shown with no refresh and no
                    // action.
                    showNotification(bundle, null, finisher);
            }
        }
    }

    // Reloads shifts from the day before to the day after the given date
    private void broadcastShiftsAroundDate(final Date date, final Bundle bundle, final JobFinisher finisher) {
        // For a date of 10 March 14:00, the shift fetch covers 9 March 14:00 to 11 March 14:00.
        // DAY_OF_YEAR arithmetic rolls across month and year ends, and the two calendars are kept
        // for the availability step.
        Calendar back = AppUtils.newCalendar();
        Calendar forward = AppUtils.newCalendar();
        back.setTime(date);
        forward.setTime(date);
        back.add(Calendar.DAY_OF_YEAR, -1);
        forward.add(Calendar.DAY_OF_YEAR, 1);

        new ShiftDayBroadcast(NotificationJobService.this, date, bundle, finisher, back, forward).fetch(back.getTime(), forward.getTime());
    }

    private void broadcastDateUpdate(Date date, Bundle bundle, JobFinisher finisher) {
        // Start and end are the same date, so one day of shifts is fetched before the
        // advertisement refresh.
        new ShiftsUpdateBroadcast(NotificationJobService.this, bundle, finisher).fetch(date, date);
    }

    private void broadcastShiftsInRange(final Date start, final Date end, final Bundle bundle, final JobFinisher finisher) {
        broadcastRangeUpdate(start, end, bundle, "broadcast updated shift data", finisher);
    }

    /**
     * updateAction is not used for the fetch. It is the intent action sent after the notification
     * is posted.
     */
    private void broadcastRangeUpdate(Date start, Date end, final Bundle bundle, String updateAction, final JobFinisher finisher) {
        new ShiftRangeBroadcast(NotificationJobService.this, start, end, bundle, updateAction, finisher).fetch(start, end);
    }

    // The two dates may come in either order; the fetch needs the earlier one first
    private void broadcastOrderedRange(Date first, Date second, Bundle bundle, final JobFinisher finisher) {
        final Date start, end;
        if(first.after(second)) {
            start = second;
            end = first;
        }
        else{
            start = first;
            end = second;
        }

        // For example, with a new date of 5 March and an old date of 2 March, the fetch covers 2
        // March to 5 March.
        new ExchangeBroadcast(NotificationJobService.this, bundle, finisher).fetch(start, end);
    }

    /**
     * Static so it holds no hidden outer reference; the service is passed in explicitly. It runs
     * the shift fetch, then the advertisement refresh on completion, then showNotification with
     * the shift-data action.
     */
    static class ExchangeBroadcast extends ShiftsCall {
        final NotificationJobService service;

        final Bundle bundle;

        final JobFinisher finisher;

        ExchangeBroadcast(NotificationJobService service, Bundle bundle, JobFinisher finisher) {
            this.service = service;
            this.bundle = bundle;
            this.finisher = finisher;
        }

        @Override
        protected boolean isInteractive() {
            return false;
        }

        @Override
        protected void onCompleted() {
            super.onCompleted();
            // The refresh starts only from onCompleted, so it waits for the shift call to finish.
            new ExchangeAdvertisementBroadcast(this).execute();
        }

        static class ExchangeAdvertisementBroadcast extends RefreshTask {
            final ExchangeBroadcast parent;

            ExchangeAdvertisementBroadcast(ExchangeBroadcast parent) {
                this.parent = parent;
            }

            @Override
            protected boolean isInteractive() {
                return false;
            }

            @Override
            protected void onCompleted() {
                super.onCompleted();
                // The parent reference reaches the service, bundle and finisher captured when the
                // chain began.
                parent.service.showNotification(parent.bundle, "broadcast updated shift data", parent.finisher);
            }
        }
    }

    /**
     * Unlike the exchange chain, each step here starts the next one right after its super call
     * returns rather than from onCompleted. This class also does not override isInteractive.
     */
    static class ShiftDayBroadcast extends ShiftsCall {
        final NotificationJobService service;

        final Date date;

        final Bundle bundle;

        final JobFinisher finisher;

        final Calendar dayBefore;

        final Calendar dayAfter;

        ShiftDayBroadcast(NotificationJobService service, Date date, Bundle bundle, JobFinisher finisher, Calendar dayBefore, Calendar dayAfter) {
            this.service = service;
            this.date = date;
            this.bundle = bundle;
            this.finisher = finisher;
            this.dayBefore = dayBefore;
            this.dayAfter = dayAfter;
        }

        @Override
        public void fetch(Date... dates) {
            super.fetch(dates);

            // Unavailabilities are requested for the notified day only, while the next step asks
            // for availabilities over the day before to the day after.
            new UnavailabilityDayBroadcast(this, date, date).execute();
        }

        static class UnavailabilityDayBroadcast extends UnavailabilitiesCall {
            final ShiftDayBroadcast parent;

            UnavailabilityDayBroadcast(ShiftDayBroadcast parent, Date start, Date end) {
                super(start, end);
                this.parent = parent;
            }

            @Override
            public void execute() {
                super.execute();

                // parent is the ShiftDayBroadcast, so this window matches the three-day shift
                // fetch.
                new AvailabilityDayBroadcast(this).fetch(parent.dayBefore.getTime(), parent.dayAfter.getTime());
            }

            static class AvailabilityDayBroadcast extends AvailabilitiesCall {
                final UnavailabilityDayBroadcast parent;

                AvailabilityDayBroadcast(UnavailabilityDayBroadcast parent) {
                    super();
                    this.parent = parent;
                }

                @Override
                public void fetch(Date... date) {
                    super.fetch(date);
                    // Two parent hops reach the ShiftDayBroadcast that holds the service, bundle
                    // and finisher.
                    parent.parent.service.showNotification(parent.parent.bundle, "broadcast updated shift data", parent.parent.finisher);
                }
            }
        }
    }

    /**
     * Used for pickup approvals. It has the same sequence as ExchangeBroadcast: fetch shifts,
     * refresh advertisements on completion, then notify.
     */
    static class ShiftsUpdateBroadcast extends ShiftsCall {
        final NotificationJobService service;

        final Bundle bundle;

        final JobFinisher finisher;

        ShiftsUpdateBroadcast(NotificationJobService service, Bundle bundle, JobFinisher finisher) {
            this.service = service;
            this.bundle = bundle;
            this.finisher = finisher;
        }

        @Override
        protected boolean isInteractive() {
            return false;
        }

        @Override
        protected void onCompleted() {
            super.onCompleted();
            new ShiftAdvertisementsUpdateBroadcast(this).execute();
        }

        static class ShiftAdvertisementsUpdateBroadcast extends RefreshTask {
            final ShiftsUpdateBroadcast parent;

            ShiftAdvertisementsUpdateBroadcast(ShiftsUpdateBroadcast parent) {
                this.parent = parent;
            }

            @Override
            protected boolean isInteractive() {
                return false;
            }

            @Override
            protected void onCompleted() {
                super.onCompleted();
                parent.service.showNotification(parent.bundle, "broadcast updated shift data", parent.finisher);
            }
        }
    }

    /**
     * start and end are stored so the unavailability and availability steps request the same range
     * as the shift fetch. action is whichever update name the caller chose.
     */
    static class ShiftRangeBroadcast extends ShiftsCall {
        final NotificationJobService service;
        final Date start;
        final Date end;
        final Bundle bundle;
        final String action;

        final JobFinisher finisher;

        ShiftRangeBroadcast(NotificationJobService service, Date start, Date end, Bundle bundle, String action, JobFinisher finisher) {
            this.service = service;
            this.start = start;
            this.end = end;
            this.bundle = bundle;
            this.action = action;
            this.finisher = finisher;
        }

        @Override
        public void fetch(Date... dates) {
            super.fetch(dates);
            // The unavailability step starts right after super.fetch returns, not from a
            // completion callback.
            new UnavailabilityRangeBroadcast(this, start, end).execute();
        }

        static class UnavailabilityRangeBroadcast extends UnavailabilitiesCall {
            final ShiftRangeBroadcast parent;

            UnavailabilityRangeBroadcast(ShiftRangeBroadcast parent, Date start, Date end) {
                super(start, end);
                this.parent = parent;
            }

            @Override
            public void execute() {
                super.execute();
                new AvailabilityRangeBroadcast(this).fetch(parent.start, parent.end);
            }

            static class AvailabilityRangeBroadcast extends AvailabilitiesCall {
                final UnavailabilityRangeBroadcast parent;

                AvailabilityRangeBroadcast(UnavailabilityRangeBroadcast parent) {
                    super();
                    this.parent = parent;
                }

                @Override
                public void fetch(Date... date) {
                    super.fetch(date);
                    // Unlike the day chain, the broadcast action comes from the
                    // ShiftRangeBroadcast, so time-off and shift updates share this path.
                    parent.parent.service.showNotification(parent.parent.bundle, parent.parent.action, parent.parent.finisher);
                }
            }
        }
    }

    /**
     * Consent acts as an opt-in once settings exist: a null or false consent ends the job
     * silently. A user with no stored settings row still gets the notification.
     */
    private void showNotification(final Bundle bundle, String action, final JobFinisher finisher) {
        PushSettings settings = MakeShiftApp.instance.database.getPushSettingsDao().load(MakeShiftApp.instance.currentUserId);

        if(settings != null && (settings.getPushConsent() == null || !settings.getPushConsent())) {
            finisher.finish();
            return;
        }

        String message = bundle.getString("gcm_service_message");
        String title = bundle.getString("gcm_service_title");

        // Without a title nothing is posted, but the job is still finished so it does not stay
        // open.
        if(title == null || "".equals(title)) {
            finisher.finish();
            return;
        }

        final Date timestamp = new Date(MakeShiftApp.getClock().currentTimeMillis());
        // intValue keeps the low 32 bits of the milliseconds; for example, 4294967297 becomes 1.
        // Two pushes handled in the same millisecond share an id, and notify with a repeated id
        // replaces the earlier notification.
        final int notificationId = Long.valueOf(timestamp.getTime()).intValue();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.e(R.drawable.makeshiftnotification);
        builder.a((CharSequence) message);
        builder.b(title);
        NotificationCompat.c_2 style = new NotificationCompat.c_2();
        style.a(message);
        builder.a(style);
        builder.a(true);

        // Reads the type from the same bundle again to pick a label; unknown types add none.
        applyNotificationCategory(builder, bundle);

        Intent notifyIntent = new Intent(this, MainActivity.class);
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // All payload keys, including type and dates, reach MainActivity as extras when the
        // notification is tapped.
        notifyIntent.putExtras(bundle);
        PendingIntent pendingIntent;
        if(bundle.getBoolean("gcm_service_invoke_intent", false)) {
            // Using notificationId as the request code keeps each notification's PendingIntent
            // separate, because extras alone do not make two PendingIntents differ.
            // FLAG_UPDATE_CURRENT refreshes the extras if a request code repeats.
            pendingIntent = PendingIntent.getActivity(this, notificationId, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        else {
            // An empty Intent with request code 0 gives a tap target that launches nothing.
            pendingIntent = PendingIntent.getActivity(this, 0, new Intent(), 0);
        }
        builder.a(pendingIntent);

        final String actionToBroadcast = action;

        // The notification is posted only after this call completes. The finisher runs last, after
        // posting and broadcasting.
        new NotificationsCall() {
            @Override
            protected boolean isInteractive() {
                return false;
            }

            @Override
            protected void onCompleted() {
                NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
                // The same timestamp used for the id is passed along with the builder, message and
                // title.
                notificationManager.notify(notificationId, AppUtils.buildNotification(builder, message, title, timestamp, NotificationJobService.this));

                // Only a non-empty action produces an Intent; the logged-out and default paths
                // pass null and skip it.
                if(actionToBroadcast != null && !actionToBroadcast.isEmpty()) {
                    Intent intent = new Intent(actionToBroadcast);
                    a.m.a.a_2.a(NotificationJobService.this).a(intent);
                }

                finisher.finish();
            }
        }.execute();
    }

    /**
     * Maps each known type to one of five label strings for the builder. A missing bundle or
     * unknown type leaves the builder unchanged.
     */
    private void applyNotificationCategory(NotificationCompat.Builder builder, Bundle bundle) {
        if (bundle != null) {
            Notification.Type type = Notification.Type.getTypeFromKey(bundle.getString("type"));
            if(type == null) return;

            switch(type) {
                case SHIFT:
                case OFFER:
                case OFFER_DECLINED:
                    builder.a("available shifts");
                    break;
                case SCHEDULED_UPDATED:
                case TIME_OFF_APPROVED:
                case TIME_OFF_DECLINED:
                    builder.a("schedule");
                    break;
                case COMPANY_MESSAGE:
                    builder.a("company message");
                    break;
                case EXCHANGE_BID_RECEIVED:
                case EXCHANGE_BID_ACCEPTED:
                case EXCHANGE_DECLINED:
                case OFFER_DROP:
                case DROP_APPROVED:
                case EXCHANGE_APPROVED:
                case PICKUP_APPROVED:
                    builder.a("exchange");
                    break;
                case OTHER:
                    builder.a("other");
            }
        }
    }

    @Override
    public boolean b(JobParameters job) {
        return false;
    }

    /**
     * Lets the asynchronous chains end the job without each one handling JobParameters. The
     * reschedule choice is fixed when the finisher is built.
     */
    class JobFinisher {
        JobParameters job;
        boolean reschedule;
        JobFinisher(JobParameters job, boolean reschedule) {
            this.job = job;
            this.reschedule = reschedule;
        }
        void finish() {
            // Paths that reach showNotification call this once, which releases the job.
            jobFinished(job, reschedule);
        }
    }
}
