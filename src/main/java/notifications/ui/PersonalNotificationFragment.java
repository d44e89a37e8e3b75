package notifications.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ca.zalvorio.makeshift.R;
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
      return MakeShiftApp.instance.daoSession.getNotificationDao().queryBuilder().where(NotificationDao.Properties.Category.eq(Notification.Category.SHIFT.getKey())).list();
   }

   @Override
   protected void onNotificationClicked(NotificationItem item, View view) {
   }
}
