/*
 * Hosts two notification tabs, personal and company, in a ViewPager with a shared progress bar. A
 * ChangeNotifier passes updates to both tab fragments. It is marked and notified after each
 * successful NotificationSync fetch and whenever the event receiver fires. When the fragment
 * manager restores tab fragments, NotificationTabsAdapter swaps them in for the ones built in
 * onCreateView, so the observers, the progress bar and companyFragment follow the pages actually
 * shown. A refresh can be requested ahead of time, and the next onStart then moves to the company
 * tab.
 */
package notifications.ui;

import ca.zalvorio.makeshift.R;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.roster.util.AppLog;
import app.roster.util.AppUtils;
import app.roster.util.BaseFragment;
import app.roster.util.ChangeNotifier;
import app.roster.util.EventReceiver;

import notifications.NotificationSync;

public class NotificationsFragment extends BaseFragment implements EventReceiver.EventListener {
   private static final String TAG = "R4.g";
   private CompanyNotificationFragment companyFragment;
   private ProgressBar progressBar;
   /**
    * Set by requestRefresh and cleared in refreshIfPending only after the tab switch.
    */
   private boolean refreshPending = false;
   /**
    * Action bar elevation captured in onResume before it is set to zero, and put back in onPause.
    */
   private float savedElevation = 0.0F;
   private TabLayout tabLayout;
   private NotificationsFragment.NotificationTabsAdapter tabsAdapter;
   private ChangeNotifier updateSource;
   private ViewPager viewPager;

   /**
    * selectCompanyTab runs while refreshPending is still true, so on this path the company
    * fragment's update is not called.
    */
   private void refreshIfPending() {
      if (this.refreshPending) {
         this.selectCompanyTab();
         this.refreshPending = false;
      }

   }

   @Override
   public String getTitle() {
      return "Notifications";
   }

   /**
    * Shows the progress bar, which onComplete hides again. userRequested decides whether
    * showMessage calls through and is also reported by isUserRequested.
    */
   public void loadTabs(final boolean userRequested) {
      this.progressBar.setVisibility(View.VISIBLE);
      (new NotificationSync() {
         @Override
         protected void onComplete() {
            super.onComplete();
            NotificationsFragment.this.progressBar.setVisibility(View.GONE);
         }

         @Override
         protected void showMessage() {
            if (userRequested) {
               super.showMessage();
            }

         }

         @Override
         protected void onSuccess() {
            super.onSuccess();
            // Both tab fragments are observers, so a successful sync reaches each of them here.
            NotificationsFragment.this.updateSource.markChanged();
            NotificationsFragment.this.updateSource.notifyObservers();
         }

         @Override
         protected boolean isUserRequested() {
            return userRequested;
         }
      }).fetch();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setHasOptionsMenu(true);
      // The shared event receiver gets this fragment as its listener, but it is registered for
      // broadcasts only between onResume and onPause.
      BaseFragment.eventReceiver.withListener(this);
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      inflater.inflate(R.menu.notifications_menu, menu);
      AppUtils.tintMenuIcons(menu);
      super.onCreateOptionsMenu(menu, inflater);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.notifications_fragment, container, false);
      this.progressBar = (ProgressBar)view.findViewById(R.id.notifications_fragment_progress_bar);
      this.viewPager = (ViewPager)view.findViewById(R.id.view_pager);
      // A fresh notifier for each view creation; the two fragments built below are its first
      // observers and may later be replaced in instantiateItem.
      this.updateSource = new ChangeNotifier();
      PersonalNotificationFragment personalFragment = new PersonalNotificationFragment();
      personalFragment.setProgressBar(this.progressBar);
      this.companyFragment = new CompanyNotificationFragment();
      this.companyFragment.setProgressBar(this.progressBar);
      this.updateSource.addObserver(personalFragment);
      this.updateSource.addObserver(this.companyFragment);
      this.tabsAdapter = new NotificationsFragment.NotificationTabsAdapter(this.getChildFragmentManager());
      this.tabsAdapter.addTab(personalFragment, personalFragment.getTabTitle());
      NotificationsFragment.NotificationTabsAdapter adapter = this.tabsAdapter;
      CompanyNotificationFragment company = this.companyFragment;
      adapter.addTab(company, company.getTabTitle());
      this.viewPager.setAdapter(this.tabsAdapter);
      // With only two tabs, a limit of 2 keeps both pages attached, so the hidden tab still gets
      // its updates.
      this.viewPager.setOffscreenPageLimit(2);
      // Started without a user request, so showMessage stays silent for this initial fetch.
      this.loadTabs(false);
      // setupWithViewPager takes the tab labels from getPageTitle, which returns the titles given
      // to addTab.
      this.tabLayout = (TabLayout)view.findViewById(R.id.tab_layout);
      this.tabLayout.setupWithViewPager(this.viewPager);
      return view;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      this.updateSource.deleteObservers();
   }

   @Override
   public void onEvent() {
      this.updateSource.markChanged();
      this.updateSource.notifyObservers();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      int itemId = item.getItemId();
      if (itemId == R.id.action_reload_notifications) {
         this.loadTabs(true);
         return true;
      } else if (itemId == R.id.action_refresh_notifications) {
         int currentItem = this.viewPager.getCurrentItem();
         FragmentPagerAdapter adapter = (FragmentPagerAdapter)this.viewPager.getAdapter();
         if (adapter != null) {
            NotificationFragment fragment = (NotificationFragment)adapter.getItem(currentItem);
            if (fragment != null) {
               fragment.refresh();
            }
         }

         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }

   @Override
   public void onPause() {
      super.onPause();
      AppCompatActivity activity = (AppCompatActivity)this.getActivity();
      if (activity != null) {
         ActionBar actionBar = activity.getSupportActionBar();
         if (actionBar != null) {
            actionBar.setElevation(this.savedElevation);
         }
      }

      LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(BaseFragment.eventReceiver);
   }

   @Override
   public void onStart() {
      super.onStart();
      this.refreshIfPending();
   }

   @Override
   public void onResume() {
      super.onResume();
      AppCompatActivity activity = (AppCompatActivity)this.getActivity();
      if (activity != null) {
         ActionBar actionBar = activity.getSupportActionBar();
         if (actionBar != null) {
            this.savedElevation = actionBar.getElevation();
            actionBar.setElevation(0.0F);
         }
      }

      // Broadcasts sent while this fragment is paused are not delivered to the receiver.
      LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(BaseFragment.eventReceiver, new IntentFilter("broadcast updated message"));
   }

   /**
    * Only sets the flag; the tab switch happens at the next onStart, so nothing changes while the
    * fragment is already started.
    */
   public void requestRefresh() {
      this.refreshPending = true;
   }

   /**
    * Smooth-scrolls to the company page, whose position comes from the tab list; update runs only
    * when refreshPending is false, as in a direct call.
    */
   public void selectCompanyTab() {
      int position = ((NotificationsFragment.NotificationTabsAdapter)this.viewPager.getAdapter()).getTabPosition(this.companyFragment);
      this.viewPager.setCurrentItem(position, true);
      if (!this.refreshPending) {
         this.companyFragment.update();
      }

   }

   /**
    * A fragment that is not among the tabs gives position -1, so getTabAt returns null and the
    * title is logged instead of set.
    */
   public void setTabTitle(NotificationFragment fragment, String title) {
      int position = this.tabsAdapter.getTabPosition(fragment);
      TabLayout.Tab tab = this.tabLayout.getTabAt(position);
      if (tab != null) {
         tab.setText(title);
      } else {
         AppLog.log(TAG, "tried to set text: " + title + " for fragment: +" + fragment.getClass().getName() + " tab at index: " + position + " but tab was null");
      }

   }

   private class NotificationTabsAdapter extends FragmentPagerAdapter {
      /**
       * Parallel lists filled by addTab; index i in each belongs to tab i.
       */
      private final List fragments = new ArrayList();
      private final List titles = new ArrayList();

      public NotificationTabsAdapter(FragmentManager fragmentManager) {
         super(fragmentManager);
      }

      public void addTab(Fragment fragment, String title) {
         this.fragments.add(fragment);
         this.titles.add(title);
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
         // A page the fragment manager kept from an earlier view stands in for the one built in
         // onCreateView, so it gets the progress bar and the updates.
         Fragment fragment = (Fragment)super.instantiateItem(container, position);
         // Replacing the stored entry keeps getItem and getTabPosition pointing at the page
         // actually shown.
         Object old = this.fragments.set(position, fragment);
         if (old != fragment && fragment instanceof NotificationFragment) {
            ((NotificationFragment)fragment).setProgressBar(NotificationsFragment.this.progressBar);
            NotificationsFragment.this.updateSource.deleteObserver((NotificationFragment)old);
            NotificationsFragment.this.updateSource.addObserver((NotificationFragment)fragment);
            // companyFragment is repointed as well, so selectCompanyTab and update reach the live
            // instance.
            if (fragment instanceof CompanyNotificationFragment) {
               NotificationsFragment.this.companyFragment = (CompanyNotificationFragment)fragment;
            }
         }
         return fragment;
      }

      @Override
      public int getCount() {
         return this.fragments.size();
      }

      @Override
      public Fragment getItem(int position) {
         return (Fragment)this.fragments.get(position);
      }

      @Override
      public CharSequence getPageTitle(int position) {
         return (CharSequence)this.titles.get(position);
      }

      public int getTabPosition(Fragment fragment) {
         // Fragment keeps equals as identity, so only the exact instance stored in the list is
         // found.
         return this.fragments.indexOf(fragment);
      }
   }
}
