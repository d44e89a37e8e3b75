/*
 * Turns a push payload handed over by WorkManager into a device notification, often after running
 * a chain of sync helpers first. doWork parses the NOTIFICATION_DATA JSON and splits the message
 * into a title and a body. It then turns other_attributes into a GcmPayload and then into a
 * Bundle, and passes that Bundle to dispatchByType. Each type picks a date range and a helper
 * chain, and the chain's last link calls handOffNotification to reach the private
 * showNotification. showNotification checks consent and the title, posts the notification, and may
 * send a local broadcast named by the action string.
 */
package ca.zalvorio.makeshift.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MainActivity;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Notification;
import ca.zalvorio.makeshift.data.PushSettings;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.roster.util.AppLog;
import app.roster.util.AppUtils;

import app.advertisements.ShiftAdsLoader;
import notifications.NotificationSync;

/**
 * The class is responsible for creating user friendly push notifications out of the data payload
 * received from the FCM service. It also takes care of triggering certain sync steps related
 * to the notification type
 */
public class NotificationWorker extends Worker {

    private static final String LOG_TAG = NotificationWorker.class.getSimpleName();

    public NotificationWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Returns FALSE for a null payload as well as for exchange_rejected. doWork stores the result
     * under gcm_service_invoke_intent, and showNotification reads it to choose the PendingIntent.
     */
    private Boolean shouldInvokeIntent(GcmPayload data) {
        // every payload except the type exchange_rejected opens the app on click
        return data == null || "exchange_rejected".equals(data.mType) ? Boolean.FALSE : Boolean.TRUE;
    }

    /**
     * Static bridge that lets the step and result classes in this package call the private
     * showNotification on a given worker. A null or empty action posts the notification without
     * any broadcast.
     */
    static void handOffNotification(NotificationWorker context, Bundle bundle, String action) {
        context.showNotification(bundle,action);
    }

    /**
     * A null bundle or an unrecognized type returns without any notification. When
     * loadAuthenticatedUser fails, the notification is shown with no sync and no broadcast.
     */
    private void dispatchByType(final Bundle bundle) {
        if (bundle == null) return;
        Notification.Type type = Notification.Type.getTypeFromKey(bundle.getString("type"));

        if (type == null) return;
        if (!AppUtils.loadAuthenticatedUser()) {
            // Don't perform any additional operations
            showNotification(bundle,null);
            return;
        }

        // Bundle.getLong gives 0 for a missing key, so a payload without a date yields new Date(0)
        // instead of failing. The same holds for start date, end date and old_date below.
        Date date = new Date(bundle.getLong("date"));

        switch (type) {
            // Both time off outcomes run the ShiftBroadcastTask chain over the start date and end
            // date keys and broadcast the time off update.
            case TIME_OFF_APPROVED:
            case TIME_OFF_DECLINED:
                Date startDate = new Date(bundle.getLong("start date"));
                Date endDate = new Date(bundle.getLong("end date"));
                scheduleBroadcast(startDate, endDate, bundle, "broadcast updated time off data");
                break;
            case SCHEDULED_UPDATED:
                scheduleShiftCheck(new Date(bundle.getLong("start date")), new Date(bundle.getLong("end date")), bundle);
                break;
            // SHIFT and OFFER both sync one day on either side of date through
            // ShiftAroundDateTask.
            case SHIFT:
                scheduleAroundDate(date, bundle);
                break;
            case OFFER:
                scheduleAroundDate(date, bundle);
                break;
            case PICKUP_APPROVED:
                schedulePickupCheck(date, bundle);
                break;
            // A drop covers a single day, so its range is date to date. An exchange spans date and
            // old_date, in whichever order scheduleDateRange finds them.
            case DROP_APPROVED:
                scheduleDateRange(date, date, bundle);
                break;
            case EXCHANGE_APPROVED:
                Date oldDate = new Date(bundle.getLong("old_date"));
                scheduleDateRange(date, oldDate, bundle);
                break;
            case EXCHANGE_BID_RECEIVED:
            case EXCHANGE_BID_ACCEPTED:
            case EXCHANGE_DECLINED:
            case OFFER_DROP:
                // These four types skip the range sync and only load advertisements before the
                // hand-off.
                new ShiftAdsLoader(){
                    @Override
                    protected boolean shouldShowProgress() {
                        return false;
                    }
                    @Override
                    protected void onBeforeSync() {
                        super.onBeforeSync();
                        // Shows the notification and broadcasts the exchange update
                        handOffNotification(NotificationWorker.this, bundle, "broadcast updated exchange data");
                    }
                }.loadAdvertisements();
                break;
            // A declined offer refreshes only the day of date and sends the shift data broadcast.
            case OFFER_DECLINED:
                scheduleShiftCheck(date, date, bundle);
                break;
            case COMPANY_MESSAGE:
                // Shows the notification and broadcasts the message update
                showNotification(bundle, "broadcast updated message");
                break;
            // Recognized types not listed above, such as OTHER, are shown directly with no sync
            // and no broadcast.
            default:
                showNotification(bundle, null);
        }
    }

    /**
     * Creates a push notification based on the notification data received from the FCM service
     *
     * @param data   data to display in the notification
     * @param action (if any) to broadcast the message
     */
    private void showNotification(Bundle data, String action) {
        // Check push consent setting
        PushSettings pushSettings = MakeShiftApp.instance.daoSession.getPushSettingsDao().load(MakeShiftApp.instance.currentUserId);

        // With no PushSettings row, the notification goes ahead. A row whose consent is null or
        // false stops it, and the NotificationSync fetch and any broadcast below are skipped as
        // well.
        if ((pushSettings != null && (pushSettings.getPushConsent() == null || !pushSettings.getPushConsent()))) {
            return;
        }

        String message = data.getString("gcm_service_message");
        String title = data.getString("gcm_service_title");

        // doWork fills the title from the app label, but a message with a leading colon leaves it
        // empty: ":Hello" gives the title "" after trim, so nothing is shown.
        if (title == null || "".equals(title)) return;

        Date date = new Date(MakeShiftApp.getClock().now());
        // intValue keeps only the low 32 bits of the clock in milliseconds, so 1,700,000,000,000
        // becomes -807,049,216. This id serves both as the notification id and as the
        // PendingIntent request code.
        int notificationID = Long.valueOf(date.getTime()).intValue();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext())
                .setSmallIcon(R.drawable.ic_stat_icon)
                .setContentText(message)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(message))
                .setAutoCancel(true);

        applyNotificationGroup(builder, data);

        Intent i = new Intent(getApplicationContext(), MainActivity.class);

        // NEW_TASK is required to start an activity from a non-activity context. SINGLE_TOP lets
        // an existing top MainActivity receive the extras instead of a new copy being created.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        i.putExtras(data);

        boolean invokeIntent = data.getBoolean("gcm_service_invoke_intent", false);

        // When false, the intent is a placeholder built on an empty Intent, so a tap carries
        // neither MainActivity nor the extras. When true, the request code for each notification
        // stops FLAG_UPDATE_CURRENT from overwriting another notification's extras.
        PendingIntent pendingIntent = invokeIntent
                ? PendingIntent.getActivity(getApplicationContext(), notificationID, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
                : PendingIntent.getActivity(getApplicationContext(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);

        builder.setContentIntent(pendingIntent);

        // builder, message, title, date, notificationID and action are captured by this anonymous
        // class, so they must stay effectively final.
        new NotificationSync() {
            @Override
            protected boolean shouldShowProgress() {
                return false;
            }

            @Override
            protected void onBeforeSync() {
                NotificationManager mNotificationManager = (NotificationManager) NotificationWorker.this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                // The notification is posted, and the broadcast sent, in onBeforeSync, that is,
                // once the NotificationSync fetch has stored the notifications.
                mNotificationManager.notify(notificationID, AppUtils.buildNotification(builder, message, title, date, NotificationWorker.this.getApplicationContext()));
                // A non-empty action becomes a LocalBroadcastManager broadcast, which reaches only
                // receivers registered inside this app.
                if (action != null && !action.isEmpty()) {
                    // Send an intent to Main Activity to update views
                    Intent updateIntent = new Intent(action);
                    LocalBroadcastManager.getInstance(NotificationWorker.this.getApplicationContext()).sendBroadcast(updateIntent);
                }
            }
        }.fetch();

    }

    /**
     * Orders the two dates and runs the sync task over the range between them
     *
     * @param d1 date 1
     * @param d2 date 2
     */
    private void scheduleDateRange(Date d1, Date d2, Bundle bundle) {
        Date dStart;
        Date dEnd;

        // Swaps the dates so dStart is never after dEnd: d1 at 5,000 ms and d2 at 2,000 ms give
        // the range 2,000 to 5,000. Equal dates take the else branch.
        if (d1.after(d2)) {
            dStart = d2;
            dEnd = d1;
        } else {
            dStart = d1;
            dEnd = d2;
        }

        // DROP_APPROVED and EXCHANGE_APPROVED both come here, so both end with the shift data
        // broadcast.
        DropApprovedTask task = new DropApprovedTask(NotificationWorker.this, bundle);
        task.syncRange(dStart, dEnd);
    }

    /**
     * Syncs only the pickup day, with dateC as both ends.
     */
    private void schedulePickupCheck(Date dateC, Bundle bundle) {
        PickupApprovedTask task = new PickupApprovedTask(NotificationWorker.this, bundle);
        task.syncRange(dateC, dateC);
    }

    private void scheduleShiftCheck(Date d1, Date d2, Bundle bundle) {
        scheduleBroadcast(d1, d2, bundle, "broadcast updated shift data");
    }

    /**
     * The same d1 and d2 go to the constructor, which keeps them for the later steps, and to run
     * as its arguments.
     */
    private void scheduleBroadcast(Date d1, Date d2, Bundle bundle, String action) {
        ShiftBroadcastTask task = new ShiftBroadcastTask(NotificationWorker.this, d1, d2, bundle, action);
        task.run(d1, d2);
    }

    /**
     * Builds a three-day window in UTC calendars. For day D, calendar1 becomes D minus one day and
     * calendar2 D plus one, at the same time of day; Calendar.add rolls across year ends. The task
     * reads these calendars again in ShiftAroundDateStep, so they must not be changed afterwards.
     */
    private void scheduleAroundDate(Date date, Bundle bundle) {
        Calendar calendar1 = AppUtils.currentUtcCalendar();
        Calendar calendar2 = AppUtils.currentUtcCalendar();

        calendar1.setTime(date);
        calendar2.setTime(date);

        calendar1.add(Calendar.DAY_OF_YEAR, -1);
        calendar2.add(Calendar.DAY_OF_YEAR, 1);

        ShiftAroundDateTask task = new ShiftAroundDateTask(NotificationWorker.this, date, bundle, calendar1, calendar2);
        task.run(calendar1.getTime(),calendar2.getTime());

    }

    /**
     * A null bundle, an unknown type, or any type not listed below leaves the builder without a
     * group. Drops and pickups share the exchange group.
     */
    private void applyNotificationGroup(NotificationCompat.Builder builder, Bundle data) {
        if (data == null) return;
        Notification.Type type = Notification.Type.getTypeFromKey(data.getString("type"));
        if (type == null) return;
        switch (type) {
            case EXCHANGE_BID_RECEIVED:
            case EXCHANGE_BID_ACCEPTED:
            case EXCHANGE_DECLINED:
            case OFFER_DROP:
            case DROP_APPROVED:
            case EXCHANGE_APPROVED:
            case PICKUP_APPROVED:
                builder.setGroup(
                        "exchange"
                );
                break;
            case SHIFT:
            case OFFER:
            case OFFER_DECLINED:
                builder.setGroup(
                        "available shifts"
                );
                break;
            case SCHEDULED_UPDATED:
            case TIME_OFF_APPROVED:
            case TIME_OFF_DECLINED:
                builder.setGroup(
                        "schedule"
                );
                break;
            case COMPANY_MESSAGE:
                builder.setGroup(
                        "company message"
                );
                break;
            case OTHER:
                builder.setGroup(
                        "other"
                );
                break;
            case MEAL_BREAK_WAIVER:
                builder.setGroup(
                        "meal break waiver"
                );
                break;
        }
    }

    /**
     * Returns success on every path, including missing input, JSON errors and a missing message
     * key, so WorkManager does not retry a push.
     */
    @Override
    public ListenableWorker.Result doWork() {
        AppLog.info(LOG_TAG, "Push notification handling started");

        ObjectMapper mapper = new ObjectMapper();

        // Retrieve inputData
        Data inputData = getInputData();

        if (inputData != null) {
            // Extract data payload에 String 형태로 전달된 NOTIFICATION_DATA 객체
            String NOTIFICATION_DATA = inputData.getString("NOTIFICATION_DATA");
            if (NOTIFICATION_DATA != null) {
                try {
                    // map으로 사용할 수 있는 objectMapper 객체
                    Map<String, String> map = mapper.readValue(NOTIFICATION_DATA, HashMap.class);

                    // 기본 push 제목 (디폴트는 어플리케이션 이름)
                    int stringId = getApplicationContext().getApplicationInfo().labelRes;
                    String title = getApplicationContext().getString(stringId);
                    // 푸시 메시지 본문
                    String message = map.get("message");

                    // Without a message key, nothing is synced or shown, and control falls through
                    // to the final success return.
                    if (message != null) {
                        AppLog.info(LOG_TAG, "Push data: " + map);
                        // 올바른 message, title 분리
                        String[] split = message.split(":", 2);
                        // The limit of 2 keeps any later colons in the body: "A: b: c" gives the
                        // title "A" and the body " b: c", which is trimmed to "b: c".
                        if (split.length > 1) {
                            title = split[0];
                            message = split[1];
                        }
                        // data payload의 "other_attributes" 문자열을 객체로 전환
                        GcmPayload data = mapper.readValue(map.get("other_attributes"), GcmPayload.class);
                        // data를 포함한 bundle 생성
                        Bundle bundle = data.createBundle();
                        // 푸시 메시지에 앞뒤로 붙은 공백 제거 후 전달
                        bundle.putString("gcm_service_message", message.trim());
                        // 푸시 제목에 앞뒤로 붙은 공백 제거 후 전달
                        bundle.putString("gcm_service_title", title.trim());
                        // 푸시 알림 클릭시 앱 실행 여부를 나타내는 boolean 값 전달
                        bundle.putBoolean("gcm_service_invoke_intent", shouldInvokeIntent(data));
                        // 푸시 메시지 타입에 따라 적절하게 처리
                        dispatchByType(bundle);
                        // 정상적으로 푸시 처리
                        return ListenableWorker.Result.success();
                    }
                } catch (JsonParseException | JsonMappingException e) {
                    // Parse and mapping errors are only logged, and the worker still reports
                    // success below.
                    AppLog.error(LOG_TAG, e.getMessage(), e);
                } catch (IOException e) {
                    AppLog.error(LOG_TAG, e.getMessage(), e);
                }
            } else {
                // No data for the current push notification
                AppLog.warn(LOG_TAG, "No NOTIFICATION_DATA for the push notification");
            }

        } else {
            // No data for the current push notification
            AppLog.warn(LOG_TAG, "No input data for the push notification");
        }
        return ListenableWorker.Result.success();
    }
}
