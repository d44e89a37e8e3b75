package ca.zalvorio.makeshift.schedulesection.availability.overview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import availability.FavoriteAvailabilityFragment;
import availability.RepeatingAvailabilityFragment;

import base.BaseActivity;

import butterknife.ButterKnife;

import ca.zalvorio.makeshift.android.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Availability overview: the favourite availabilities and the weekly repeating ones, in two tabs.
 */
public class AvailabilityOverviewActivity extends BaseActivity {

    TabLayout mTabLayout;
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.availability_overview_activity);
        ButterKnife.bind(this);
        setTitle(R.string.action_availability_overview_title);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new FavoriteAvailabilityFragment() : new RepeatingAvailabilityFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.availability_type_favorite : R.string.availability_type_repeating);
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
