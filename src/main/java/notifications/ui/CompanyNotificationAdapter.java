/*
 * Draws one company notification row with its message, sender and relative date, all tinted by
 * read state, and an icon chosen by status. NotificationListAdapter calls bindView from getView
 * with the row container. This subclass only fills these views, while sorting and month headers
 * stay in the base class.
 */
package notifications.ui;

import ca.zalvorio.makeshift.R;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Notification;

import java.util.List;

public class CompanyNotificationAdapter extends NotificationListAdapter {
   public CompanyNotificationAdapter(List notifications, Activity activity) {
      super(notifications, activity);
   }

   @Override
   protected void bindView(View container, NotificationItem item, Activity activity) {
      TextView messageText = (TextView)container.findViewById(R.id.message_text);
      TextView fromText = (TextView)container.findViewById(R.id.from_text);
      TextView dateText = (TextView)container.findViewById(R.id.company_notification_adapter_date_text);
      ImageView icon = (ImageView)container.findViewById(R.id.icon);
      Notification notification = item.getNotification();
      messageText.setText(notification.getMessage());
      fromText.setText(item.getNotification().getFromName());
      dateText.setText(this.getRelativeDate(notification));
      int color;
      if (item.getStatus() == NotificationItem.NotificationStatus.UNREAD) {
         color = R.color.notification_unread_text;
      } else {
         color = R.color.notification_read_text;
      }

      // color first holds a resource id and is then overwritten with the resolved color value;
      // that one value tints all three texts and the icon.
      color = MakeShiftApp.instance.getResources().getColor(color);
      messageText.setTextColor(color);
      dateText.setTextColor(color);
      fromText.setTextColor(color);
      fromText.setVisibility(View.VISIBLE);
      // The switch chooses only the icon; text color depends only on whether the status is UNREAD.
      switch (item.getStatus()) {
         case READ:
         case REPLIED:
         case UNREAD:
            icon.setImageResource(R.drawable.ic_notification_message);
            break;
         default:
            icon.setImageResource(R.drawable.ic_notification_other);
      }

      icon.setColorFilter(color);

   }

   /**
    * This is the same string CompanyNotificationFragment returns from getCountKey, so markAllRead
    * writes the counter under the key that fragment names.
    */
   @Override
   protected String getPreferenceKey() {
      return "notifications company count";
   }
}
