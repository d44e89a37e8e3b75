/*
 * Runs the shift exchange screen: a TabLayout over a ViewPager of three tab fragments (all posts,
 * my posts, my offers), a progress bar for reloads, and a menu to create an ad or refresh. Counts
 * for the first two tabs live in shared preferences and show as " (n)" after the tab title, and
 * moving to a tab resets its stored count. After a reload or onDataChanged, the private
 * DataNotifier tells every observer added through addDataObserver. onCreateView must run first,
 * since it binds the views and creates the notifier that the other methods use.
 */
package ca.zalvorio.makeshift.exchange;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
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
import androidx.fragment.app.l;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ca.zalvorio.makeshift.android.R;
import ca.zalvorio.makeshift.api.calls.getshiftadvertisements.RefreshTask;
import ca.zalvorio.makeshift.coach.CoachOverlayActivity;
import ca.zalvorio.makeshift.coach.CoachOverlayActivity.CoachOverlayKey;
import ca.zalvorio.makeshift.coach.CoachStep;
import ca.zalvorio.makeshift.exchange.create.CreateAdCalendarActivity;
import app.roster.util.AppUtils;
import app.roster.util.BaseFragment;
import ca.zalvorio.makeshift.utils.DataChangeEvents;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ExchangeFragment extends BaseFragment implements DataChangeEvents.Refreshable {
  TabLayout mTabLayout;
  ProgressBar mProgressBar;
  ViewPager mViewPager;
  private DataNotifier dataNotifier;
  private Unbinder unbinder;
  /**
   * Elevation V saved before flattening the action bar, which W restores; it stays 0 if V found no
   * action bar.
   */
  private float savedElevation = 0;
  /**
   * Set through setReturnToAllPosts; U uses it once, switching to tab 0 and clearing it.
   */
  private boolean returnToAllPosts;

  /**
   * Index order matches the tabs added in setupViewPager; any index outside 0 to 2 gives an empty
   * string.
   */
  private String tabTitle(int position) {
    switch (position) {
      case 0:
        return getString(R.string.exchange_allpostsfragment_name);
      case 1:
        return getString(R.string.exchange_mypostsfragment_name);
      case 2:
        return getString(R.string.exchange_myoffersfragment_name);
    }
    return "";
  }

  /**
   * showProgress controls both the progress display and whether the message is shown, so V passes
   * false for a silent reload and the refresh menu item passes true. Once loading ends,
   * onPostsReloaded notifies observers.
   */
  private void refreshPosts(final boolean showProgress) {
    new RefreshTask(mProgressBar) {
      @Override
      protected void onLoaded() {
        super.onLoaded();
        onPostsReloaded();
      }

      @Override
      protected boolean showsProgress() {
        return showProgress;
      }

      @Override
      protected void showMessage() {
        if (showProgress) {
          super.showMessage();
        }
      }
    }.start();
  }

  private void updateAllPostsBadge() {
    int dirty_count =
        AppUtils.getPreferences().getInt("EXCHANGE_ALL_POSTS_DIRTY_COUNT", 0);
    setTabBadge(0, dirty_count);
  }

  /**
   * Resets the stored count of the tab in view and redraws the other counted tab. For tab 0 the
   * my-posts badge is redrawn and the all-posts count zeroed, for tab 1 the reverse, and for tab 2
   * both badges are redrawn and nothing is reset.
   */
  private void clearCurrentTabDirtyCount() {
    int item = mViewPager.getCurrentItem();
    if (item == 0) {
      updateMyPostsBadge();
      AppUtils.getPreferences().edit().putInt("EXCHANGE_ALL_POSTS_DIRTY_COUNT", 0).commit();
    } else if (item == 1) {
      updateAllPostsBadge();
      AppUtils.getPreferences().edit().putInt("EXCHANGE_MY_POSTS_DIRTY_COUNT", 0).commit();
    } else {
      updateAllPostsBadge();
      updateMyPostsBadge();
    }
  }

  private void updateMyPostsBadge() {
    int dirty_count =
        AppUtils.getPreferences().getInt("EXCHANGE_MY_POSTS_DIRTY_COUNT", 0);
    setTabBadge(1, dirty_count);
  }

  @Override
  public void P() {
    super.P();
    // Drops every registered data observer at once.
    dataNotifier.deleteObservers();
  }

  @Override
  public void R() {
    super.R();
    // The binding sets mTabLayout, mProgressBar and mViewPager to null, so no code that uses them
    // may run afterwards.
    unbinder.unbind();
  }


  @Override
  public void T() {
    super.T();
    // Pairs with the two registrations in U; LocalBroadcastManager removes every filter of this
    // receiver in one call.
    LocalBroadcastManager.getInstance(g()).unregisterReceiver(BaseFragment.receiver);
  }

  @Override
  public void U() {
    super.U();

    if (returnToAllPosts) {
      mViewPager.setCurrentItem(0);
      setReturnToAllPosts(false);
    }

    // The overlay starts each time U runs until this preference holds true. Here the flag is only
    // read, and its key name goes to the overlay in an extra.
    SharedPreferences pref = g().getSharedPreferences("ca.zalvorio.makeshift", 0);
    if (pref.getBoolean(CoachOverlayKey.SEEN_EXCHANGE_COACH_PREFERENCES_KEY_1.name(), false) == false) {
      android.content.Context context = g();
      Intent intent = new Intent(context, CoachOverlayActivity.class);
      ArrayList<CoachStep> steps = new ArrayList<>();
      steps.add(new CoachStep(R.string.shiftexchange_walkthrough_001_title, R.string.shiftexchange_walkthrough_001, R.drawable.shiftexchange_walkthrough_001, false));
      steps.add(new CoachStep(R.string.shiftexchange_walkthrough_002_title, R.string.shiftexchange_walkthrough_002, R.drawable.shiftexchange_walkthrough_002, false));
      steps.add(new CoachStep(R.string.shiftexchange_walkthrough_003_title, R.string.shiftexchange_walkthrough_003, R.drawable.shiftexchange_walkthrough_003, false));
      steps.add(new CoachStep(R.string.shiftexchange_walkthrough_004_title, R.string.shiftexchange_walkthrough_004, R.drawable.shiftexchange_walkthrough_004, false));
      intent.putParcelableArrayListExtra("coach_overloay_drawable_id_array", steps);
      intent.putExtra("coach_overloay_seen", CoachOverlayKey.SEEN_EXCHANGE_COACH_PREFERENCES_KEY_1.name());
      startActivity(intent);
    }

    // The same shared receiver gets both the exchange and shift update actions until T unregisters
    // it.
    LocalBroadcastManager.getInstance(g()).registerReceiver(BaseFragment.receiver, new IntentFilter("broadcast updated exchange data"));
    LocalBroadcastManager.getInstance(g()).registerReceiver(BaseFragment.receiver, new IntentFilter("broadcast updated shift data"));

    // Runs after the possible switch to tab 0, so the reset applies to the tab now shown.
    clearCurrentTabDirtyCount();
  }

  @Override
  public void V() {
    super.V();

    refreshPosts(false);

    AppCompatActivity activity = (AppCompatActivity) g();
    if (activity != null) {
      ActionBar actionBar = activity.getSupportActionBar();
      if (actionBar != null) {
        // Saved before zeroing so W can put it back.
        savedElevation = actionBar.getElevation();
        actionBar.setElevation(0);
      }
    }
  }

  @Override
  public void W() {
    super.W();

    AppCompatActivity activity = (AppCompatActivity) g();
    if (activity != null) {
      ActionBar actionBar = activity.getSupportActionBar();
      if (actionBar != null) {
        actionBar.setElevation(savedElevation);
      }
    }
  }

  @Override
  public void c(Bundle savedInstanceState) {
    super.c(savedInstanceState);
    f(true);

    // BaseFragment.receiver is a static field shared across fragments, and this fragment sets
    // itself as its listener.
    BaseFragment.receiver.setListener(this);
  }

  public void setReturnToAllPosts(boolean b) {
    returnToAllPosts = b;
  }

  /**
   * Observable.notifyObservers does nothing unless the changed flag is set, so markChanged must
   * come first; notifying clears the flag again.
   */
  public void onPostsReloaded() {
    dataNotifier.markChanged();
    dataNotifier.notifyObservers();

    if (N()) {
      clearCurrentTabDirtyCount();
    }
  }

  /**
   * With a count of 3, the tab gets its base title followed by " (3)"; with 0 it gets the bare
   * title.
   */
  private void setTabBadge(int index, int dirty_count) {
    String title = tabTitle(index);
    setTabTitle(index, title + (dirty_count == 0 ? "" : " (" + dirty_count + ")"));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.tabbed_fragment, container, false);
    // Binding must happen before any view field below is used.
    unbinder = ButterKnife.bind(this, rootView);

    AppUtils.styleProgressBar(mProgressBar);

    // Created only here, so the observer and notify methods depend on onCreateView having run.
    dataNotifier = new DataNotifier();

    setupViewPager(mViewPager);

    // Tab labels come from the adapter's getPageTitle; setTabTitle later overwrites them with
    // badges.
    mTabLayout.setupWithViewPager(mViewPager);

    // A limit of 2 on each side of the current page keeps all three tab fragments alive whichever
    // tab is shown.
    mViewPager.setOffscreenPageLimit(2);

    // Only the third callback acts. For index 0 or 1 it zeroes that tab's count before redrawing
    // the badge, so the badge reads 0; index 2 has no count.
    mViewPager.a(new ViewPager.j() {
      @Override
      public void a(int i, float v, int i1) {
      }

      @Override
      public void a(int i) {
      }

      @Override
      public void b(int i) {
        if (i == 0) {
          AppUtils.getPreferences().edit().putInt("EXCHANGE_ALL_POSTS_DIRTY_COUNT", 0).commit();
          updateAllPostsBadge();
        } else if (i == 1) {
          AppUtils.getPreferences().edit().putInt("EXCHANGE_MY_POSTS_DIRTY_COUNT", 0).commit();
          updateMyPostsBadge();
        }
      }
    });

    // Draws the starting badges for whichever tab is in view.
    clearCurrentTabDirtyCount();

    return rootView;
  }

  @Override
  public void onDataChanged() {
    dataNotifier.markChanged();
    dataNotifier.notifyObservers();

    if (N()) {
      clearCurrentTabDirtyCount();
    }
  }

  public void removeDataObserver(Observer o) {
    dataNotifier.deleteObserver(o);
  }

  /**
   * Handled items return false and the rest go to the superclass. The new-ad screen uses request
   * code 1, which onActivityResult turns into a switch to tab 1 on success.
   */
  @Override
  public boolean b(MenuItem menuItem) {
    Intent intent;

    switch (menuItem.getItemId()) {
      case R.id.exchange_menu_new_ad:
        intent = new Intent(g(), CreateAdCalendarActivity.class);
        startActivityForResult(intent, 1);
        g().overridePendingTransition(R.anim.push_up_in, android.R.anim.fade_out);
        break;
      case R.id.exchange_menu_refresh:
        refreshPosts(true);
        break;
      default:
        return super.b(menuItem);
    }

    return false;
  }

  private void setupViewPager(ViewPager viewPager) {
    // The order here fixes the indices that tabTitle, the badge code and onActivityResult use: 0
    // all posts, 1 my posts, 2 my offers.
    ExchangeFragment.TabPagerAdapter adapter = new ExchangeFragment.TabPagerAdapter(n());
    adapter.addTab(new AllPostsFragment(), getString(R.string.exchange_allpostsfragment_name));
    adapter.addTab(new MyPostsFragment(), getString(R.string.exchange_mypostsfragment_name));
    adapter.addTab(new MyOffersFragment(), getString(R.string.exchange_myoffersfragment_name));
    viewPager.setAdapter(adapter);
  }

  private void setTabTitle(int tabIndex, String title) {
    // getTabAt returns null for an index with no tab, so tabIndex must be 0 to 2.
    mTabLayout.getTabAt(tabIndex).b(title);
  }

  public void addDataObserver(Observer o) {
    dataNotifier.addObserver(o);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Inflate the menu; this adds items to the action bar if it is present.
    inflater.inflate(R.menu.exchange_menu, menu);
    AppUtils.styleMenu(menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only RESULT_OK switches tabs: request 1 goes to tab 1, request 2 to tab 2, and any other
    // code leaves the pager as it is.
    switch (resultCode) {
      case Activity.RESULT_OK:
        switch (requestCode) {
          case 1:
            mViewPager.setCurrentItem(1);
            break;
          case 2:
            mViewPager.setCurrentItem(2);
            break;
        }
        break;
      default:
        break;
    }
  }

  @Override
  public String getScreenName() {
    return "Exchange";
  }

  /**
   * Observable.setChanged is protected, so this subclass exposes it for the notify sequence.
   */
  private class DataNotifier extends Observable {
    public void markChanged() {
      setChanged();
    }
  }

  /**
   * addTab appends to both lists together, so one position indexes a fragment and its title; tabs
   * are never removed.
   */
  class TabPagerAdapter extends l {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
      return fragments.get(position);
    }

    public void addTab(Fragment fragment, String title) {
      fragments.add(fragment);
      titles.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles.get(position);
    }
  }
}
