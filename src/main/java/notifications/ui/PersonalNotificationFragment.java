/*
 * Fills the base tab with the SHIFT category, supplying the query, the texts, the count key and a
 * tap handler that relaunches MainActivity. It reuses CompanyNotificationAdapter, pointing that
 * adapter's preference key at this tab's own count.
 */
package notifications.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MainActivity;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Notification;
import ca.zalvorio.makeshift.data.NotificationDao;

import java.util.List;

/**
 * The "Personal" tab: notifications about the user's own shifts, exchanges and time off.
 */
public class PersonalNotificationFragment extends NotificationFragment {
   @Override
   protected NotificationListAdapter createAdapter(List notifications) {
      // The override hands the adapter the same counter key that the fragment uses.
      return new CompanyNotificationAdapter(notifications, this.activity) {
         @Override
         protected String getPreferenceKey() {
            return getCountKey();
         }
      };
   }

   @Override
   protected void onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
   }

   @Override
   protected Notification.Category getCategory() {
      return Notification.Category.SHIFT;
   }

   @Override
   protected int getEmptyMessageRes() {
      return R.string.personal_notifications_empty;
   }

   @Override
   protected String getCountKey() {
      return "notifications count";
   }

   @Override
   protected int getTitleRes() {
      return R.string.personal_notifications_title;
   }

   @Override
   protected List loadNotifications() {
      // Filters on the key of Category.SHIFT, the same category that getCategory returns, and
      // loads read and unread rows alike.
      return MakeShiftApp.instance.daoSession.getNotificationDao().queryBuilder().where(NotificationDao.Properties.Category.eq(Notification.Category.SHIFT.getKey())).list();
   }

   /**
    * Opens what the notification is about the way a tap on its push opens it: MainActivity gets the
    * push payload's extras (type; the stored reference id as the shift, offer or post id; the shift
    * date as its dates) and routes them by type.
    */
   @Override
   protected void onNotificationClicked(NotificationItem item, View view) {
      Notification notification = item.getNotification();
      Intent intent = new Intent(this.getActivity(), MainActivity.class);
      // SINGLE_TOP lets a MainActivity already on top receive the intent in onNewIntent instead of
      // starting a new copy.
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      intent.putExtra("type", notification.getType());
      // The same id goes under all three names because MainActivity picks the one that fits the
      // type. For example, a refID of 42 gives shift_id, offer_id and advertisement_id all equal
      // to 42.
      if (notification.getRefID() != null) {
         intent.putExtra("shift_id", notification.getRefID());
         intent.putExtra("offer_id", notification.getRefID());
         intent.putExtra("advertisement_id", notification.getRefID());
      }
      // The shift date, in epoch milliseconds, fills both the single-date extras and the range
      // extras, so the range starts and ends on that day. With no date, these extras are absent.
      if (notification.getShiftDate() != null) {
         long date = notification.getShiftDate().getTime();
         intent.putExtra("date", date);
         intent.putExtra("old_date", date);
         intent.putExtra("start date", date);
         intent.putExtra("end date", date);
      }
      this.startActivity(intent);
   }
}
