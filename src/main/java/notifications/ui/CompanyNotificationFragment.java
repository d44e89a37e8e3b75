/*
 * Sets up the company tab of the notifications screen for the NotificationFragment base. It
 * supplies the category, the texts and the count key, loads company notifications from the
 * database and wraps them in a CompanyNotificationAdapter. Tapping a row opens
 * CompanyNotificationActivity for that notification's id with custom transition animations.
 */
package notifications.ui;

import ca.zalvorio.makeshift.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Notification;
import ca.zalvorio.makeshift.data.NotificationDao;
import ca.zalvorio.makeshift.notifications.CompanyNotificationActivity;

import java.util.List;

public class CompanyNotificationFragment extends NotificationFragment {
   @Override
   protected NotificationListAdapter createAdapter(List notifications) {
      return new CompanyNotificationAdapter(notifications, this.activity);
   }

   @Override
   protected void onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
   }

   @Override
   protected Notification.Category getCategory() {
      return Notification.Category.COMPANY;
   }

   @Override
   protected int getEmptyMessageRes() {
      return R.string.company_notifications_empty;
   }

   @Override
   protected String getCountKey() {
      return "notifications company count";
   }

   @Override
   protected int getTitleRes() {
      return R.string.company_notifications_title;
   }

   @Override
   protected List loadNotifications() {
      // Filters on the stored category key, so only rows saved with COMPANY's key are returned;
      // the result may be an empty list.
      return MakeShiftApp.instance.daoSession.getNotificationDao().queryBuilder().where(NotificationDao.Properties.Category.eq(Notification.Category.COMPANY.getKey())).list();
   }

   @Override
   protected void onNotificationClicked(NotificationItem item, View view) {
      Intent intent = new Intent(this.getActivity(), CompanyNotificationActivity.class);
      intent.putExtra("notification_id", item.getNotification().getId());
      this.startActivity(intent);
      this.getActivity().overridePendingTransition(2130771982, 2130771983);
   }
}
