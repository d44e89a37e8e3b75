package ca.zalvorio.makeshift.timeclock.timesheet;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import ca.zalvorio.makeshift.android.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Location;
import ca.zalvorio.makeshift.data.Timesheet;
import ca.zalvorio.makeshift.data.TimesheetDao;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import timesheet.sync.TimesheetSyncTask;

/**
 * Shows the user's timesheets, a tab per location. The stored timesheets are shown at once, then
 * synced from the server (GET api/v3/timesheets) and shown again.
 */
public class TimesheetActivity extends AppCompatActivity {

    TabLayout mTablayout;
    ProgressBar mProgressBar;
    ViewPager mViewPager;
    View mEmptyView;

    private LocationPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timesheet_activity);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.action_show_timesheet_title);

        pagerAdapter = new LocationPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTablayout.setupWithViewPager(mViewPager);

        showLocations();
        sync();
    }

    private void sync() {
        mProgressBar.setVisibility(View.VISIBLE);
        new TimesheetSyncTask() {
            // Called once the synced timesheets are stored.
            @Override
            protected void onRetryRequired() {
                super.onRetryRequired();
                runOnUiThread(() -> showLocations());
            }

            @Override
            protected void onRequestDone() {
                super.onRequestDone();
                runOnUiThread(() -> mProgressBar.setVisibility(View.GONE));
            }
        }.subscribeCallback();
    }

    /**
     * One tab for each location that has timesheets, in the stored order.
     */
    private void showLocations() {
        if (isFinishing() || mViewPager == null) {
            return;
        }
        List<Location> locations = new ArrayList<>();
        for (Location location : MakeShiftApp.instance.daoSession.getLocationDao().loadAll()) {
            long count = MakeShiftApp.instance.daoSession.getTimesheetDao().queryBuilder()
                    .where(TimesheetDao.Properties.LocationId.eq(location.getId())).count();
            if (count > 0) {
                locations.add(location);
            }
        }
        pagerAdapter.setLocations(locations);
        // Fragments already shown reload from the store.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LocationTimesheetFragment) {
                ((LocationTimesheetFragment) fragment).loadTimesheets();
            }
        }
        mTablayout.setVisibility(locations.size() > 1 ? View.VISIBLE : View.GONE);
        mEmptyView.setVisibility(locations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private static class LocationPagerAdapter extends FragmentPagerAdapter {
        private List<Location> locations = new ArrayList<>();

        LocationPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        void setLocations(List<Location> locations) {
            this.locations = locations;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return LocationTimesheetFragment.newInstance(locations.get(position).getId());
        }

        @Override
        public long getItemId(int position) {
            return locations.get(position).getId();
        }

        @Override
        public int getCount() {
            return locations.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return locations.get(position).getName();
        }
    }
}
