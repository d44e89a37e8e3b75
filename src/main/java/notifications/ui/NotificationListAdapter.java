/*
 * Base list adapter for the notification tabs that keeps its items newest first and puts month
 * headers between them. getView builds or reuses a row and compares each item's month with the
 * item above to choose a header or a divider. It then hands the row container to the subclass's
 * bindView. markAllRead marks every item read in memory and in the database. It also lowers a
 * counter in shared preferences stored under the subclass's getPreferenceKey.
 */
package notifications.ui;

import ca.zalvorio.makeshift.R;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Notification;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import app.roster.util.AppUtils;
import app.roster.util.DateFormatUtils;
import app.roster.util.FontUtils;

public abstract class NotificationListAdapter extends BaseAdapter {
   protected Activity activity;
   protected List notifications;

   /**
    * Sorts the caller's list in place, so the caller sees the new order; every element must be a
    * NotificationItem with a non-null date or the sort throws.
    */
   public NotificationListAdapter(List notifications, Activity activity) {
      this.notifications = notifications;
      Collections.sort(notifications, new NotificationListAdapter.NewestFirstComparator());
      this.activity = activity;
   }

   protected abstract void bindView(View container, NotificationItem item, Activity activity);

   @Override
   public int getCount() {
      return this.notifications.size();
   }

   @Override
   public NotificationItem getItem(int position) {
      return (NotificationItem)this.notifications.get(position);
   }

   @Override
   public long getItemId(int position) {
      // Every row reports id 0, so ids cannot tell rows apart.
      return 0L;
   }

   protected abstract String getPreferenceKey();

   /**
    * A future date gets the upcoming string, so formatTimeAgo only ever sees dates that are not
    * after now.
    */
   protected String getRelativeDate(Notification notification) {
      Calendar now = AppUtils.currentUtcCalendar();
      return notification.getDate().after(now.getTime()) ? this.activity.getString(R.string.notification_date_upcoming) : DateFormatUtils.formatTimeAgo(notification.getDate(), now.getTime());
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      NotificationListAdapter.ViewHolder holder;
      // A recycled row carries its ViewHolder in its tag, so the view lookups and setFont run only
      // when a row is first inflated.
      if (convertView == null) {
         convertView = ((LayoutInflater)MakeShiftApp.instance.getSystemService("layout_inflater")).inflate(R.layout.notification_list_row, parent, false);
         holder = new NotificationListAdapter.ViewHolder();
         holder.container = (RelativeLayout)convertView.findViewById(R.id.container);
         holder.divider = convertView.findViewById(R.id.notification_list_adapter_divider);
         holder.headerText = (TextView)convertView.findViewById(R.id.header_text);
         FontUtils.setFont(holder.headerText, FontUtils.getFont(5));
         convertView.setTag(holder);
      } else {
         holder = (NotificationListAdapter.ViewHolder)convertView.getTag();
      }

      NotificationItem item = (NotificationItem)this.notifications.get(position);
      String monthHeader = DateFormatUtils.formatDateUtc(item.getNotification().getDate(), DateFormatUtils.DatePattern.MONTH_YEAR);
      // Both views are reset first because a recycled row may still show the header of the item it
      // held before.
      holder.divider.setVisibility(View.VISIBLE);
      holder.headerText.setVisibility(View.GONE);
      // The first item of each month shows a month header instead of the divider.
      if (position > 0) {
         NotificationItem previous = (NotificationItem)this.notifications.get(position - 1);
         Calendar calendar = AppUtils.currentUtcCalendar();
         calendar.setTime(previous.getNotification().getDate());
         // Calendar field 2 is MONTH and 1 is YEAR; comparing both keeps the same month of
         // different years apart. For example, with a May item above an April item, the April row
         // gets a header, while two May items in a row share one header.
         int previousMonth = calendar.get(2);
         int previousYear = calendar.get(1);
         calendar.setTime(item.getNotification().getDate());
         if (previousMonth != calendar.get(2) || previousYear != calendar.get(1)) {
            holder.headerText.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.GONE);
            holder.headerText.setText(monthHeader);
         }
      } else {
         holder.headerText.setVisibility(View.VISIBLE);
         holder.divider.setVisibility(View.GONE);
         holder.headerText.setText(monthHeader);
      }

      this.bindView(holder.container, item, this.activity);
      return convertView;
   }

   /**
    * Each item not yet read lowers unreadCount by one before all items are saved as read. REPLIED
    * keeps its status, and any other status becomes READ. For example, a stored count of 5 with
    * two unread items writes back 3.
    */
   public void markAllRead() {
      int unreadCount = PreferenceManager.getDefaultSharedPreferences(MakeShiftApp.instance).getInt(this.getPreferenceKey(), 0);
      Iterator iterator = this.notifications.iterator();

      int remaining;
      while(true) {
         // remaining is copied at the top of each pass, so after the loop ends it holds the final
         // unreadCount.
         remaining = unreadCount;
         if (!iterator.hasNext()) {
            break;
         }

         NotificationItem item = (NotificationItem)iterator.next();
         Notification notification = item.getNotification();
         if (!notification.getIsRead()) {
            --unreadCount;
         }

         notification.setIsRead(Boolean.TRUE);
         if (item.getStatus() != NotificationItem.NotificationStatus.REPLIED) {
            item.setStatus(NotificationItem.NotificationStatus.READ);
         }

         // One insertOrReplace call per item, each writing that notification's new read flag.
         MakeShiftApp.instance.daoSession.getNotificationDao().insertOrReplace(notification);
      }

      this.notifyDataSetChanged();
      PreferenceManager.getDefaultSharedPreferences(MakeShiftApp.instance).edit().putInt(this.getPreferenceKey(), remaining).commit();
   }

   public void setActivity(Activity activity) {
      this.activity = activity;
   }

   /**
    * Copies into the adapter's existing list rather than adopting the argument, so the list first
    * passed to the constructor is the one that changes; the argument stays unsorted.
    */
   public void setNotifications(List notifications) {
      this.notifications.clear();
      this.notifications.addAll(notifications);
      Collections.sort(this.notifications, new NotificationListAdapter.NewestFirstComparator());
      this.notifyDataSetChanged();
   }

   public class NewestFirstComparator implements Comparator {
      /**
       * Comparing second against first reverses the natural date order, giving newest first.
       */
      public int compare(NotificationItem first, NotificationItem second) {
         return second.getNotification().getDate().compareTo(first.getNotification().getDate());
      }

      @Override
      public int compare(Object first, Object second) {
         return this.compare((NotificationItem)first, (NotificationItem)second);
      }
   }

   private class ViewHolder {
      RelativeLayout container;
      View divider;
      TextView headerText;
   }
}
