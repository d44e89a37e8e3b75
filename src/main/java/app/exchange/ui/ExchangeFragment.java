/*
 * Hosts the three exchange tabs (available, my posts, my offers) in a ViewPager and tells them
 * when exchange data changes. A background load in onStart, the refresh menu item and onEvent each
 * end by marking DataNotifier changed and notifying the child fragments registered as observers.
 * Unread counts for the first two tabs live in the default SharedPreferences and appear as a
 * suffix on the tab titles; viewing a tab resets its count. While started, it sets the action bar
 * elevation to zero, and on resume it may launch a coach overlay.
 */
package app.exchange.ui;

import android.app.Activity;
import android.content.Context;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.coach.CoachOverlayActivity;
import ca.zalvorio.makeshift.coach.CoachOverlayActivity.CoachOverlayKey;
import ca.zalvorio.makeshift.exchange.create.CreateAdCalendarActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import androidx.fragment.app.FragmentPagerAdapter;
import app.advertisements.ShiftAdsLoader;

import app.roster.util.AppUtils;
import app.roster.util.BaseFragment;
import app.roster.util.EventReceiver;

import app.ui.TabPagerBinding;

import ui.pager.MenuItemInfo;

public class ExchangeFragment extends BaseFragment implements EventReceiver.EventListener {

    /**
     * Action bar elevation captured in onStart and restored in onStop; it stays 0 until onStart
     * runs.
     */
    private float savedElevation = 0;
    private TabPagerBinding binding;

    /**
     * Observable notifies only after setChanged, which is protected, so this subclass exposes it
     * as markChanged.
     */
    private class DataNotifier extends Observable {
        public void markChanged() {
            setChanged();
        }
    }

    /**
     * Created in onCreateView; calling addDataObserver or removeDataObserver before then throws a
     * NullPointerException.
     */
    private DataNotifier dataNotifier;
    /**
     * Set through setResetTabOnResume; the next onResume moves to the first tab and clears it.
     */
    private boolean needsTabReset;

    /**
     * The index order must match the addTab order in setupTabs; any other index gives an empty
     * title.
     */
    private String tabTitle(int index) {
        switch (index) {
            case 0:
                return getString(R.string.available_tab_title);
            case 1:
                return getString(R.string.my_posts_tab_title);
            case 2:
                return getString(R.string.my_offers_tab_title);
        }

        return "";
    }

    private void setupTabs(ViewPager viewPager) {
        TabsAdapter adapter = new TabsAdapter(getChildFragmentManager());
        // These titles are the starting text; updateTabCount later rewrites the tab text with a
        // count suffix.
        adapter.addTab(new AvailableAdvertisementsFragment(), getString(R.string.available_tab_title));
        adapter.addTab(new MyPostsFragment(), getString(R.string.my_posts_tab_title));
        adapter.addTab(new MyOffersFragment(), getString(R.string.my_offers_tab_title));
        viewPager.setAdapter(adapter);
    }

    /**
     * Passing true marks the load as user-initiated and lets it show its feedback, while onStart
     * passes false for a quiet load. When the load finishes, onLoaded pushes the change to the
     * tabs through reloadAndNotify.
     */
    private void refreshData(final boolean showProgress) {
        new ShiftAdsLoader(binding.progressBar) {

            @Override
            protected void onLoaded() {
                super.onLoaded();
                reloadAndNotify();
            }

            @Override
            protected void showFeedback() {
                if (showProgress) {
                    super.showFeedback();
                }
            }

            @Override
            protected boolean isUserInitiated() {
                return showProgress;
            }
        }.loadAdvertisements();
    }

    /**
     * Tab 0 is the available tab; its unread count is stored under EXCHANGE_ALL_POSTS_DIRTY_COUNT.
     */
    private void updateAllPostsBadge() {
        int allPostsCount = AppUtils.getDefaultPrefs().getInt(
                "EXCHANGE_ALL_POSTS_DIRTY_COUNT", 0);
        updateTabCount(0, allPostsCount);
    }

    private void updateBadgesForCurrentTab() {
        int currentTab = binding.viewPager.getCurrentItem();

        // On tab 0, the my-posts badge is shown and the all-posts count is zeroed. Tab 1 does the
        // reverse. On tab 2, both badges are shown and no count is reset.
        if (currentTab == 0) {
            updateMyPostsBadge();
            AppUtils.getDefaultPrefs().edit().putInt("EXCHANGE_ALL_POSTS_DIRTY_COUNT", 0).commit();
        } else if (currentTab == 1) {
            updateAllPostsBadge();
            AppUtils.getDefaultPrefs().edit().putInt("EXCHANGE_MY_POSTS_DIRTY_COUNT", 0).commit();
        } else {
            updateAllPostsBadge();
            updateMyPostsBadge();
        }
    }

    private void updateMyPostsBadge() {
        int myPostsCount = AppUtils.getDefaultPrefs().getInt(
                "EXCHANGE_MY_POSTS_DIRTY_COUNT", 0);
        updateTabCount(1, myPostsCount);
    }

    /**
     * A zero count shows the bare title. For example, count 3 on tab 1 gives the my-posts title
     * followed by " (3)".
     */
    private void updateTabCount(int position, int count) {
        String extra = count == 0 ? "" : " (" + count + ")";
        setTabText(position, tabTitle(position) + extra);
    }

    private void setTabText(int position, String text) {
        // position must name an existing tab, because getTabAt returns null otherwise.
        binding.tabLayout.getTabAt(position).setText(text);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results switch tabs. Request 1 (new posting) opens my posts, and request
        // 2 (posting detail, started by the available tab) opens my offers.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 1) {
            binding.viewPager.setCurrentItem(1);
        } else if (requestCode == 2) {
            binding.viewPager.setCurrentItem(2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Makes this fragment the listener of the receiver shared through BaseFragment. That
        // receiver is registered for broadcasts only between onResume and onPause.
        BaseFragment.receiver.withListener(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.exchange, menu);
        AppUtils.tintMenuIcons(menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // DataNotifier is recreated with each view, and onDestroyView drops its observers.
        binding = TabPagerBinding.inflate(inflater, container, false);
        dataNotifier = new DataNotifier();
        setupTabs(binding.viewPager);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // A limit of 2 keeps all three tab fragments in place instead of destroying the one two
        // pages away.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
                // Selecting tab 0 or 1 zeroes that tab's stored count before redrawing its title,
                // so the badge disappears; tab 2 has no count.
                if (i == 0) {
                    AppUtils.getDefaultPrefs().edit().putInt("EXCHANGE_ALL_POSTS_DIRTY_COUNT", 0).commit();
                    updateAllPostsBadge();
                } else if (i == 1) {
                    AppUtils.getDefaultPrefs().edit().putInt("EXCHANGE_MY_POSTS_DIRTY_COUNT", 0).commit();
                    updateMyPostsBadge();
                }
            }
        });
        // Shows the stored counts as soon as the tabs exist.
        updateBadgesForCurrentTab();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears observers so child fragments of a destroyed view are not notified.
        dataNotifier.deleteObservers();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // onActivityResult matches request code 1 and shows the my posts tab after a new posting.
        if (id == R.id.menu_new_posting) {
            Intent intent = new Intent(getActivity(), CreateAdCalendarActivity.class);
            startActivityForResult(intent, 1);
            getActivity().overridePendingTransition(R.anim.slide_in_up, android.R.anim.fade_out);
            return true;
        } else if (id == R.id.menu_refresh_postings) {
            refreshData(true);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // One unregister call removes this receiver under both filters registered in onResume, so
        // no broadcasts arrive while paused.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(BaseFragment.receiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A pending reset moves to the first tab once and then clears the flag.
        if (needsTabReset) {
            binding.viewPager.setCurrentItem(0);
            setResetTabOnResume(false);
        }

        SharedPreferences settings = getActivity().getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE);

        // While this preference is unset, every resume starts the overlay, passing four tip
        // entries and the key name in the intent.
        if (!settings.getBoolean(CoachOverlayKey.SEEN_EXCHANGE_COACH_PREFERENCES_KEY_1.name(), false)) {
            Intent i = new Intent(getActivity(), CoachOverlayActivity.class);

            ArrayList<MenuItemInfo> coachItemInfos = new ArrayList<MenuItemInfo>();
            coachItemInfos.add(new MenuItemInfo(R.string.exchange_coach_tabs_title, R.string.exchange_coach_tabs_content, R.drawable.ic_view_day_white_24dp, false));
            coachItemInfos.add(new MenuItemInfo(R.string.exchange_coach_new_posting_title, R.string.exchange_coach_new_posting_content, R.drawable.ic_add_circle_white_24dp, false));
            coachItemInfos.add(new MenuItemInfo(R.string.exchange_coach_accepted_title, R.string.exchange_coach_accepted_content, R.drawable.ic_done_all_white_24dp, false));
            coachItemInfos.add(new MenuItemInfo(R.string.exchange_coach_refresh_title, R.string.exchange_coach_refresh_content, R.drawable.ic_refresh_white_24dp, false));

            i.putParcelableArrayListExtra("coach_overloay_drawable_id_array", coachItemInfos);
            i.putExtra("coach_overloay_seen", CoachOverlayKey.SEEN_EXCHANGE_COACH_PREFERENCES_KEY_1.name());

            startActivity(i);
        }

        // The same receiver is registered under two filters, one per action, so both exchange and
        // shift data broadcasts reach it.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(BaseFragment.receiver, new IntentFilter("broadcast updated exchange data"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(BaseFragment.receiver, new IntentFilter("broadcast updated shift data"));

        updateBadgesForCurrentTab();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs a background load on each start without progress feedback; its completion notifies
        // the tabs.
        refreshData(false);
        AppCompatActivity activity = (AppCompatActivity) getActivity();

        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();

            if (actionBar != null) {
                // The old elevation is saved before being set to 0 so onStop can restore it.
                savedElevation = actionBar.getElevation();
                actionBar.setElevation(0);
            }
        }
    }

    public String getTitle() {
        return "Exchange";
    }

    @Override
    public void onStop() {
        super.onStop();
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setElevation(savedElevation);
            }
        }
    }

    public void addDataObserver(Observer observer) {
        dataNotifier.addObserver(observer);
    }

    public void removeDataObserver(Observer observer) {
        dataNotifier.deleteObserver(observer);
    }

    /**
     * Observers are notified before the badges update. The badge update is skipped when the
     * fragment is not attached, because tabTitle calls getString, which needs an attached
     * fragment.
     */
    public void reloadAndNotify() {
        dataNotifier.markChanged();
        dataNotifier.notifyObservers();

        if (isAdded()) {
            updateBadgesForCurrentTab();
        }
    }

    public void setResetTabOnResume(boolean needsTabReset) {
        this.needsTabReset = needsTabReset;
    }

    /**
     * Runs the same notify-then-badge sequence as reloadAndNotify.
     */
    @Override
    public void onEvent() {
        dataNotifier.markChanged();
        dataNotifier.notifyObservers();

        if (isAdded()) {
            updateBadgesForCurrentTab();
        }
    }

    /**
     * Holds fragments and titles in two parallel lists kept aligned by addTab.
     * FragmentPagerAdapter calls getItem only when it has no fragment for a position, so these
     * instances are used when each page is first created.
     */
    class TabsAdapter extends FragmentPagerAdapter {

        private final List fragments = new ArrayList();
        private final List titles = new ArrayList();

        public TabsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (CharSequence) titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }

        public void addTab(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }
}
