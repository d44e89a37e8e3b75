package notifications;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.network.ApiClientFactory;

import app.request.RequestErrorHandler;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ca.zalvorio.makeshift.api.calls.getnotifications.NotificationsResponseBody;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Notification;
import ca.zalvorio.makeshift.data.NotificationDao;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.HttpException;

import org.threeten.bp.temporal.ChronoUnit;

import app.roster.util.AppLog;
import app.roster.util.AppUtils;

/**
 * Fetches notifications for a date window, stores them locally and refreshes the unread counts.
 * Subclasses supply onSuccess; failures go through handleError.
 */
public abstract class NotificationSync extends RequestErrorHandler {
  private final boolean incremental;

  private final Date startDate;
  private final Date endDate;
  private Callback<NotificationsResponseBody> callback = new Callback<NotificationsResponseBody>() {
    @Override
    public void onResponse(Call<NotificationsResponseBody> call, Response<NotificationsResponseBody> response) {
      if (response.isSuccessful()) {
        List<Notification> notifications = response.body().getNotifications();
        // A full-range sync stores brand-new notifications as already read, so only incremental
        // syncs raise the unread counts.
        storeNotifications(notifications, !incremental);
        // Runs after the store and count update, so the success hooks see the refreshed database and
        // preferences.
        finishRequest();
        onRetryRequired();
      } else {
        // A non-2xx reply is wrapped so it takes the same error path as a transport failure.
        handleError(new HttpException(response));
      }
    }

    @Override
    public void onFailure(Call<NotificationsResponseBody> call, Throwable throwable) {
      AppLog.error(TAG, "error from retrofit " + throwable, throwable);
      handleError(throwable);
    }
  };

  /**
   * non-incremental sync over the given range
   */
  public NotificationSync(Date startDate, Date endDate) {
    // The caller fixes the window, and new notifications found in it are stored as read.
    incremental = false;
    this.startDate = startDate;
    this.endDate = endDate;
  }

  /**
   * incremental sync
   */
  public NotificationSync() {
    // The window runs from the date of the row the query returns, or from now minus one day when
    // none is stored, up to now plus one day.
    incremental = true;
    NotificationDao dao = MakeShiftApp.instance.daoSession.getNotificationDao();
    List<Notification> notifications = dao.queryBuilder()
      .orderDesc(NotificationDao.Properties.Date)
      .limit(1)
      .list();
    // The query can yield an empty list on a fresh install, so both null and empty fall back to
    // the one-day lookback.
    if (notifications != null && notifications.size() != 0) {
      // resume from the stored notification's date
      startDate = notifications.get(0).getDate();
    } else { // one day before now
      startDate = DateTimeUtils.toDate(Instant.now(MakeShiftApp.getClock())
        .minus(1, ChronoUnit.DAYS));
    }
    // one day after now
    endDate = DateTimeUtils.toDate(Instant.now(MakeShiftApp.getClock())
      .plus(1, ChronoUnit.DAYS));
  }

  public void fetch() {
    // Both bounds are sent as UTC timestamps. For example, a Date at 09:30 UTC on some day becomes
    // that day's date followed by "T09:30:00Z".
    DateFormat format = AppUtils.createUtcDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    HashMap<String, String> params = new HashMap<>();
    params.put("start", format.format(startDate));
    params.put("end", format.format(endDate));

    // The call is asynchronous and the result arrives in callback, not in this method.
    ApiClientFactory.getApi()
      .getNotifications(params)
      .enqueue(callback);
  }

  private static final String TAG = "l3.a";

  /**
   * Merges fetched notifications with the rows stored in the same window. Notifications seen
   * before keep their stored read flag, and new ones are marked read only when silently is true.
   */
  private void storeNotifications(List<Notification> notifications, boolean silently) {
    NotificationDao dao = MakeShiftApp.instance.daoSession.getNotificationDao();
    // Only stored rows inside [startDate, endDate] are compared, so a fetched row that is stored
    // outside the window counts as new.
    List<Notification> existing = dao.queryBuilder()
        .where(NotificationDao.Properties.Date.ge(startDate),
            NotificationDao.Properties.Date.le(endDate))
        .list();

    Set<Long> previousIds = new HashSet<>();
    for (Notification notification : existing) {
      previousIds.add(notification.getId());
    }

    // If an id appears twice in the response, the later object is the one whose read flag is
    // restored. Both are still inserted, and insert-or-replace leaves the last one.
    Map<Long, Notification> newIds = new HashMap<>();
    for (Notification notification : notifications) {
      newIds.put(notification.getId(), notification);

      assignCategory(notification);

      // This must run before the restore loop below, which overwrites the flag of every previously
      // stored id.
      if (!previousIds.contains(notification.getId())) {
        notification.setIsRead(silently);
      }
    }

    // keep the read state of notifications that were already stored
    for (Notification notification : existing) {
      if (newIds.containsKey(notification.getId())) {
        Boolean isRead = notification.getIsRead();
        // A null stored flag counts as unread.
        newIds.get(notification.getId()).setIsRead(isRead != null && isRead);
      }
    }

    // This replaces stored rows with the same id. Stored rows missing from the response are kept,
    // not deleted.
    dao.insertOrReplaceInTx(notifications);

    updateCounts();
  }

  private void assignCategory(Notification notification) {
    // Only the exact type "company" maps to COMPANY. Null or any other type, including other
    // casing, falls into SHIFT.
    if (notification.getType() != null && notification.getType().equals("company")) {
      notification.setCategory(Notification.Category.COMPANY.getKey());
    } else {
      notification.setCategory(Notification.Category.SHIFT.getKey());
    }
  }

  /**
   * Writes the unread counts per category into default preferences, counting every stored row, not
   * just this sync's window.
   */
  private void updateCounts() {
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MakeShiftApp.instance);
    SharedPreferences.Editor appSettings = sharedPreferences.edit();

    NotificationDao dao = MakeShiftApp.instance.daoSession.getNotificationDao();

    // The count is a long cast to int.
    appSettings.putInt("notifications count",
        (int) dao.queryBuilder()
            .where(NotificationDao.Properties.Category.eq(Notification.Category.SHIFT
                    .getKey()),
                NotificationDao.Properties.IsRead.eq(false))
            .count())
        .commit();

    appSettings.putInt("notifications company count",
        (int) dao.queryBuilder()
            .where(NotificationDao.Properties.Category.eq(Notification.Category.COMPANY
                    .getKey()),
                NotificationDao.Properties.IsRead.eq(false))
            .count())
        .commit();
  }
}
