/*
 * Shows the timesheets of one location in a vertical list. newInstance stores the location id in
 * the fragment arguments, and onCreate reads it back, finishing the host activity when no id is
 * present. onCreateView inflates the layout and binds mTimesheetList through ButterKnife, then
 * setupRecyclerView builds the adapter and runs the first query. loadTimesheets can be called
 * again later to refresh the list, and onDestroyView releases the bindings.
 */
package ca.zalvorio.makeshift.timeclock.timesheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ca.zalvorio.makeshift.android.R;
import ca.zalvorio.makeshift.component.ListPaddingDecoration;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Timesheet;
import ca.zalvorio.makeshift.data.TimesheetDao;

import java.util.List;

import timesheet.adapter.TimesheetAdapter;

public class LocationTimesheetFragment extends Fragment {
    /**
     * The value -1 means no location was given; onCreate finishes the activity when it is still
     * -1.
     */
    private long locationId = -1;
    TimesheetAdapter adapter;

    private Unbinder unbinder;

    RecyclerView mTimesheetList;

    public static LocationTimesheetFragment newInstance(long locationId){
        LocationTimesheetFragment fragment = new LocationTimesheetFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("location_id", locationId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs mTimesheetList to be bound already, so it runs only from onCreateView after
     * ButterKnife.bind.
     */
    private void setupRecyclerView() {
        adapter = new TimesheetAdapter(getActivity(), mTimesheetList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mTimesheetList.setLayoutManager(layoutManager);

        mTimesheetList.setAdapter(adapter);

        // Adds horizontal_padding on the left and right of the list items, with no top or bottom
        // padding.
        ListPaddingDecoration spaceDecoration = new ListPaddingDecoration(getActivity(), RecyclerView.VERTICAL, adapter);
        spaceDecoration.setPadding(getResources().getDimensionPixelSize(R.dimen.horizontal_padding), 0, getResources().getDimensionPixelSize(R.dimen.horizontal_padding), 0);
        mTimesheetList.addItemDecoration(spaceDecoration);

        // The first load happens here, because loadTimesheets does nothing until the adapter
        // exists.
        loadTimesheets();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mTimesheetList; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            locationId = getArguments().getLong("location_id", -1);
        }
        // Also true when there are no arguments, since the field keeps its -1 default.
        if(locationId == -1){
            getActivity().finish();
        }
    }

    public void loadTimesheets() {
        if(adapter != null) {
            // Replaces the adapter's whole list with the location's timesheets, sorted by StartsAt
            // from earliest to latest, then redraws every row.
            List<Timesheet> timesheets = MakeShiftApp.instance.daoSession.getTimesheetDao()
                    .queryBuilder().where(TimesheetDao.Properties.LocationId.eq(locationId)).orderAsc(TimesheetDao.Properties.StartsAt).list();
            adapter.setTimesheets(timesheets);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.location_timesheet_fragment, container, false);
        // Must come before setupRecyclerView, which dereferences mTimesheetList.
        unbinder = ButterKnife.bind(this, rootView);
        setupRecyclerView();
        return rootView;
    }

}
