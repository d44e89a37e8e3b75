package ca.zalvorio.makeshift.schedulesection.availability.overview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import availability.FavoriteAvailabilityFragment;
import availability.RepeatingAvailabilityFragment;

import base.BaseActivity;

import butterknife.ButterKnife;

import ca.zalvorio.makeshift.android.R;
import ca.zalvorio.makeshift.data.GlobalObservables;
import ca.zalvorio.makeshift.schedulesection.availability.AvailabilitySetupDialogFragment;

import com.google.android.material.tabs.TabLayout;

import java.util.Observable;
import java.util.Observer;

/**
 * Availability overview: the favourite availabilities and the weekly repeating ones, in two tabs.
 * The tabs show again what is stored when the setup dialog changes it; a save closes the dialog.
 */
public class AvailabilityOverviewActivity extends BaseActivity implements Observer {

    TabLayout mTabLayout;
    ViewPager mViewPager;

    private final BroadcastReceiver savedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DialogFragment dialog = (DialogFragment) getSupportFragmentManager()
                    .findFragmentByTag(AvailabilitySetupDialogFragment.class.getName());
            if (dialog != null) {
                dialog.dismiss();
            }
            refreshTabs();
        }
    };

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
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        manager.registerReceiver(savedReceiver, new IntentFilter("repeating_availability_saved"));
        manager.registerReceiver(savedReceiver, new IntentFilter("favorite_availability_saved"));
        GlobalObservables.REPEATING_AVAILABILITY_DATA_CHANGED.addObserver(this);
        GlobalObservables.USER_DATA_CHANGED.addObserver(this);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(savedReceiver);
        GlobalObservables.REPEATING_AVAILABILITY_DATA_CHANGED.deleteObserver(this);
        GlobalObservables.USER_DATA_CHANGED.deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public void update(Observable observable, Object data) {
        refreshTabs();
    }

    /** Each tab whose view is up lists again what is stored. */
    private void refreshTabs() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getView() == null) {
                continue;
            }
            if (fragment instanceof FavoriteAvailabilityFragment) {
                ((FavoriteAvailabilityFragment) fragment).refresh();
            } else if (fragment instanceof RepeatingAvailabilityFragment) {
                ((RepeatingAvailabilityFragment) fragment).refresh();
            }
        }
    }
}
