/*
 * A base list tab whose subclasses supply the query, the adapter, the texts and the key for the
 * unread count. onCreateView builds the adapter from loadNotifications, and update rebuilds it;
 * both paths wrap the rows as NotificationItem. The unread count lives in the default shared
 * preferences under getCountKey. It is read for the tab title and decreased once for each row that
 * becomes read. Title changes reach the parent only while this fragment has a view and sits inside
 * a NotificationsFragment.
 */
package notifications.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Notification;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * A tab of NotificationsFragment: the stored notifications of one category, newest first. It
 * reloads from the database when the parent's sync tells it (update), and marks a row read when
 * it is tapped; refresh marks all rows read.
 */
public abstract class NotificationFragment extends Fragment implements Observer {
   /**
    * Set in onAttach; subclasses pass it to the adapters they create in onCreateView.
    */
   protected Activity activity;
   protected ProgressBar progressBar;
   /**
    * Null until onCreateView runs, and update and refresh leave the list alone while it is null.
    */
   protected NotificationListAdapter adapter;
   private TextView emptyText;

   /**
    * Receives NotificationItem wrappers made by toItems, not raw Notification rows.
    */
   protected abstract NotificationListAdapter createAdapter(List notifications);

   /**
    * Called after the list is wired and before the empty text is set. It gets no reference to the
    * inflated view.
    */
   protected abstract void onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

   protected abstract Notification.Category getCategory();

   protected abstract int getEmptyMessageRes();

   /**
    * The key of this tab's unread count in the default shared preferences; tabs with different
    * keys keep separate counts.
    */
   protected abstract String getCountKey();

   protected abstract int getTitleRes();

   protected abstract List loadNotifications();

   protected abstract void onNotificationClicked(NotificationItem item, View view);

   public void setProgressBar(ProgressBar progressBar) {
      this.progressBar = progressBar;
   }

   /** The tab's title, with the unread count when there is one. */
   public String getTabTitle() {
      String title = MakeShiftApp.instance.getString(this.getTitleRes());
      // A missing count reads as 0. For example, a title "Shifts" with a count of 3 gives "Shifts
      // (3)", and with 0 gives just "Shifts".
      int unread = PreferenceManager.getDefaultSharedPreferences(MakeShiftApp.instance).getInt(this.getCountKey(), 0);
      return unread > 0 ? title + " (" + unread + ")" : title;
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.activity = this.getActivity();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.notification_list_fragment, container, false);
      ListView listView = (ListView) view.findViewById(R.id.notification_list);
      this.emptyText = (TextView) view.findViewById(R.id.notification_list_empty);
      this.emptyText.setText(this.getEmptyMessageRes());
      // Rows come from loadNotifications every time the view is created, so returning to the tab
      // reloads them.
      this.adapter = this.createAdapter(this.toItems(this.loadNotifications()));
      listView.setAdapter(this.adapter);
      listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
            // The row is marked read before the subclass acts on it, so the status and the count
            // are already updated when something opens.
            NotificationItem item = NotificationFragment.this.adapter.getItem(position);
            NotificationFragment.this.markRead(item);
            NotificationFragment.this.onNotificationClicked(item, row);
         }
      });
      // Runs after the adapter is set, so subclasses can rely on it being non-null.
      this.onCreateContentView(inflater, container, savedInstanceState);
      this.showEmptyText();
      return view;
   }

   /** Reloads the rows from the database and the tab title from the unread count. */
   public void update() {
      // Before the first onCreateView the adapter is null and getView is null too, so the whole
      // call has no effect.
      if (this.adapter != null) {
         this.adapter.setNotifications(this.toItems(this.loadNotifications()));
         this.showEmptyText();
      }
      this.updateTabTitle();
   }

   @Override
   public void update(Observable observable, Object data) {
      // Observer callback: the observable and its argument are ignored, and any notification
      // triggers a full reload.
      this.update();
   }

   /** Marks every row of the tab read. */
   public void refresh() {
      // Any change to the stored rows or the count is left to the adapter's markAllRead; this
      // method only re-reads the count for the title.
      if (this.adapter != null) {
         this.adapter.markAllRead();
      }
      this.updateTabTitle();
   }

   private void markRead(NotificationItem item) {
      Notification notification = item.getNotification();
      // A null flag counts as unread, as it does in NotificationItem. A row that is already read
      // changes neither the database nor the count.
      if (notification.getIsRead() == null || !notification.getIsRead()) {
         notification.setIsRead(Boolean.TRUE);
         // insertOrReplace writes the whole entity back under its key.
         MakeShiftApp.instance.daoSession.getNotificationDao().insertOrReplace(notification);
         int unread = PreferenceManager.getDefaultSharedPreferences(MakeShiftApp.instance).getInt(this.getCountKey(), 0);
         // Math.max keeps the count at 0 or above, so a stored 0 stays 0 instead of becoming -1.
         // commit writes to disk before it returns.
         PreferenceManager.getDefaultSharedPreferences(MakeShiftApp.instance).edit().putInt(this.getCountKey(), Math.max(0, unread - 1)).commit();
      }
      // A REPLIED row keeps that status when tapped again, and every other row shows READ.
      if (item.getStatus() != NotificationItem.NotificationStatus.REPLIED) {
         item.setStatus(NotificationItem.NotificationStatus.READ);
      }
      // Redraws the visible rows so the new status shows.
      this.adapter.notifyDataSetChanged();
      this.updateTabTitle();
   }

   private void updateTabTitle() {
      // Without a view, or outside a NotificationsFragment, the new title is not pushed anywhere.
      if (this.getParentFragment() instanceof NotificationsFragment && this.getView() != null) {
         ((NotificationsFragment) this.getParentFragment()).setTabTitle(this, this.getTabTitle());
      }
   }

   private void showEmptyText() {
      // Checked after every load, so the empty message follows the current number of rows.
      this.emptyText.setVisibility(this.adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
   }

   private List toItems(List notifications) {
      // Each element is cast to Notification, so loadNotifications must return only Notification
      // entities, or a ClassCastException follows.
      List items = new ArrayList();
      for (Object notification : notifications) {
         items.add(new NotificationItem((Notification) notification));
      }
      return items;
   }
}
