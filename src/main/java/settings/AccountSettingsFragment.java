/*
 * Hosts a three-page tabbed pager for account settings (shift offers, push notifications, app
 * preferences) and refreshes those pages from the server. onCreateView inflates the binding and
 * builds the pager. onStart and the sync menu item both run runSyncTask, which shows the progress
 * bar, calls fetchUser and, on success, calls refresh on each page that implements Refreshable.
 * The offers and push pages get callbacks that switch the pager to the other page. onResume zeroes
 * the action bar's elevation and onPause restores the saved value, so the tabs sit flush under the
 * bar only while this fragment is resumed.
 */
package settings;

import app.roster.util.BaseFragment;

import app.session.BaseAuthTask;

import app.ui.TabPagerBinding;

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
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

public class AccountSettingsFragment extends BaseFragment {
    /**
     * Action bar elevation captured in onResume and put back in onPause; it stays 0 until the
     * first resume.
     */
    private float savedElevation = 0;
    private TabPagerBinding binding;


    /**
     * Implemented by pages that can reload their data; after a successful fetch, runSyncTask calls
     * refresh on each page of this type.
     */
    interface Refreshable {
        void refresh();
    }

    /**
     * Keeps pages and titles in two parallel lists indexed by position; addPage appends to both,
     * so a position gives the matching fragment and title.
     */
    class AccountPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public AccountPagerAdapter(FragmentManager fm) {
            // With this behavior only the page on screen reaches the resumed state; the other
            // pages stay started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addPage(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The fragment manager may hand back a fragment it already holds, for example after
            // recreation, rather than the one built in setupPager, so the tab-switching callbacks
            // are attached again to that instance.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (fragment instanceof OffersFragment) {
                ((OffersFragment) fragment).setOnSelectSecondTab(AccountSettingsFragment.this::selectSecondTab);
            } else if (fragment instanceof PushSettingsFragment) {
                ((PushSettingsFragment) fragment).setOnSelectFirstTab(AccountSettingsFragment.this::selectFirstTab);
            }
            // Replacing the list entry keeps runSyncTask's loop and getItem pointed at the
            // instance actually shown.
            fragments.set(position, fragment);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's options menu callbacks below are not called.
        setHasOptionsMenu(true);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Manual sync from the menu follows the same path as the sync run in onStart.
        if (id == R.id.action_sync) {
            runSyncTask();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The progress bar is shown before the fetch starts; onSuccess refreshes the pages and
     * onFinished hides the bar again.
     */
    private void runSyncTask() {
        BaseAuthTask task = new BaseAuthTask() {
            @Override
            protected void onFinished() {
                super.onFinished();
                setProgressVisible(false);
            }

            @Override
            protected void onSuccess() {
                if (binding.viewPager != null) {
                    AccountPagerAdapter adapter = (AccountPagerAdapter) binding.viewPager.getAdapter();
                    if (adapter != null) {
                        // Walks the adapter's own list, which instantiateItem keeps current; pages
                        // that are not Refreshable, such as a plain settings page, are skipped.
                        for (Fragment fragment : adapter.fragments) {
                            if (fragment instanceof Refreshable) {
                                ((Refreshable) fragment).refresh();
                            }
                        }
                    }
                }
            }
        };

        setProgressVisible(true);

        task.fetchUser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TabPagerBinding.inflate(inflater, container, false);

        // The pager gets its adapter here; the tab layout below then takes its tab titles from
        // getPageTitle.
        setupPager(binding.viewPager);

        binding.tabLayout.setupWithViewPager(binding.viewPager);

        return binding.getRoot();
    }

    private void setupPager(ViewPager pager) {
        OffersFragment offersFragment = new OffersFragment();

        // Set here for the first creation; instantiateItem sets the same callbacks on whichever
        // instance the manager returns.
        offersFragment.setOnSelectSecondTab(this::selectSecondTab);

        PushSettingsFragment pushSettingsFragment = new PushSettingsFragment();

        pushSettingsFragment.setOnSelectFirstTab(this::selectFirstTab);

        AccountPagerAdapter adapter = new AccountPagerAdapter(getChildFragmentManager());

        // Adding order fixes the positions: offers is 0 and push is 1, which selectFirstTab and
        // selectSecondTab rely on.
        adapter.addPage(offersFragment, getString(R.string.my_shift_offers));
        adapter.addPage(pushSettingsFragment, getString(R.string.my_push_notifications));
        adapter.addPage(new SettingsFragment(), getString(R.string.my_app_preferences));

        pager.setAdapter(adapter);
    }

    /**
     * Shows the offers page; handed to the push page as its callback.
     */
    private void selectFirstTab() {
        binding.viewPager.setCurrentItem(0);
    }

    /**
     * Shows the push page; handed to the offers page as its callback.
     */
    private void selectSecondTab() {
        binding.viewPager.setCurrentItem(1);
    }

    @Override
    public String getTitle() {
        return "Account";
    }

    @Override
    public void onPause() {
        super.onPause();

        AppCompatActivity activity = (AppCompatActivity) getActivity();

        if (activity != null) {
            ActionBar bar = activity.getSupportActionBar();

            if (bar != null) {
                bar.setElevation(savedElevation);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        AppCompatActivity activity = (AppCompatActivity) getActivity();

        if (activity != null) {
            ActionBar bar = activity.getSupportActionBar();

            if (bar != null) {
                // Saved before zeroing so onPause can restore the bar's previous elevation.
                savedElevation = bar.getElevation();

                bar.setElevation(0);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Syncs each time the fragment starts, so the pages are refreshed on every return to the
        // screen.
        runSyncTask();
    }

    public void setProgressVisible(boolean v) {
        // Reads binding, which is set in onCreateView, so this is only usable once the view has
        // been created.
        View view = binding.progressBar;

        if (view != null) {
            if (v) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }
}
