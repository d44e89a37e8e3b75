/*
 * Shows a searchable list of choices for one value, such as a department, job site or position, in
 * a RecyclerView. A caller supplies a PickerSource through setSource. The source provides the
 * options, the selected id, the title and the search hint, and it receives the picked id through
 * select. onCreateView builds the adapter and applies the source if one was set beforehand.
 * onCreateOptionsMenu adds a search action that filters the adapter when a query is submitted. The
 * three abstract sources leave select to their subclasses.
 */
package ca.zalvorio.makeshift.timeclock.noshift;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ca.zalvorio.makeshift.android.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Department;
import ca.zalvorio.makeshift.data.JobSite;
import ca.zalvorio.makeshift.data.Position;
import ca.zalvorio.makeshift.data.User;
import ca.zalvorio.makeshift.timeclock.noshift.PickerAdapter.PickerItem;
import app.roster.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PickerFragment extends Fragment {

    /**
     * Filled by the binder in onCreateView and nulled again when the view is destroyed.
     */
    RecyclerView mPickList;

    /**
     * Set by setSource, usually before the view exists. onCreateView, onCreateOptionsMenu and
     * onItemPicked all read it.
     */
    private PickerSource source = null;
    private PickerAdapter adapter;
    private Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound list view; the adapter field stays set.
        unbinder.unbind();

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked, so no search action would
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.timeclock_no_shift_picker_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);
        // The list shows no items until a layout manager is set.
        mPickList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PickerAdapter();
        mPickList.setAdapter(adapter);

        // A source set before the view existed is applied here, once the adapter exists. Calling
        // showSource any earlier would fail because adapter is still null then.
        if (source != null) {
            showSource(source);
        }

        return v;
    }

    /**
     * Needs the adapter, so it can only run after onCreateView. Options and selection are both set
     * before notifyDataSetChanged, so a single redraw shows both. Items picked in the adapter go
     * to onItemPicked, which forwards them to the stored source.
     */
    public void showSource (PickerSource source) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(this.source.getTitle());

        List<PickerItem> options = source.getOptions();
        adapter.setOptions(options);
        adapter.setSelectedId(source.getSelectedId());
        adapter.notifyDataSetChanged();

        adapter.setOnItemPickedListener(this::onItemPicked);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.timeclock_picker_fragment_menu, menu);
        AppUtils.styleMenu(menu);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();

        // The search view is configured only when the menu item actually carries one. Its text
        // field gets a replacement background if that field is found.
        if (null != searchView) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            // getSearchHint returns a string resource id, which is resolved to text here.
            searchView.setQueryHint(getString(source.getSearchHint()));
            searchView.setIconifiedByDefault(true);
            searchView.setOnQueryTextListener(new QueryListener());

            View v = searchView.findViewById(R.id.search_src_text);
            if (v != null) {
                v.setBackgroundResource(R.drawable.textfield_search_default_mtrl_alpha);
            }
        }

        // Search is only offered for longer lists
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The count includes the None entry that job site and position sources add. For example, 9
        // positions plus None gives 10 options, so search is shown, while 8 positions gives 9 and
        // hides it.
        searchItem.setVisible(source.getOptions().size() >= 10);

        super.onCreateOptionsMenu(menu, inflater);
    }

    public void setSource (PickerSource source) {
        this.source = source;
    }

    /**
     * Receives the id of the tapped item. For job site and position lists this is -1 when the None
     * entry is picked.
     */
    private void onItemPicked (Long pickedId) {
        source.select(pickedId);
    }

    private class QueryListener implements SearchView.OnQueryTextListener {

        /**
         * The list is filtered only on submit. Returning false leaves the SearchView's own submit
         * handling in place.
         */
        @Override
        public boolean onQueryTextSubmit(String query) {
            adapter.filter(query);
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Typing alone does not filter anything; the list changes only when the query is
            // submitted.
            return false;
        }
    }

    /**
     * Lists the positions the current user holds in the given department, sorted by the Position
     * comparator, after a None entry with id -1. With no department, only the None entry is
     * offered. The selected id is the current position's id, or null when there is none.
     */
    abstract static class PositionSource implements PickerSource {

        private Department department;
        private Position position;

        public PositionSource (Department department, Position position) {
            this.department = department;
            this.position = position;
        }

        @Override
        public List<PickerItem> getOptions() {
            List<PickerItem> options = new ArrayList<>();

            if (department != null) {
                List<Position> positions = Position.getPositionsForUserAndDepartment(User.getCurrentUser().getId(), department.getId());
                Collections.sort(positions, Position.getComparator());

                for (Position position : positions) {
                    options.add(new PickerAdapter.PickerItem(position.getId(), position.getName()));
                }
            }

            // "None" entry always comes first
            options.add(0, new PickerAdapter.PickerItem(-1L, MakeShiftApp.instance.getResources().getString(R.string.position_none)));
            return options;
        }

        @Override
        public Long getSelectedId() {
            return position != null ? position.getId() : null;
        }

        @Override
        public int getSearchHint() {
            return R.string.position_search_hint;
        }

        @Override
        public int getTitle() {
            return R.string.position;
        }
    }

    /**
     * Works like PositionSource but for job sites: it lists the current user's job sites in the
     * department, sorted by the JobSite comparator, after a None entry with id -1. It offers only
     * that entry when there is no department.
     */
    abstract static class JobSiteSource implements PickerSource {

        private Department department;
        private JobSite jobSite;

        public JobSiteSource (Department department, JobSite jobSite) {
            this.department = department;
            this.jobSite = jobSite;
        }

        @Override
        public List<PickerItem> getOptions() {
            List<PickerItem> options = new ArrayList<>();

            if (department != null) {
                List<JobSite> jobSites = JobSite.getJobSitesForUserAndDepartment(User.getCurrentUser().getId(), department.getId());
                Collections.sort(jobSites, JobSite.getComparator());

                for (JobSite jobSite : jobSites) {
                    options.add(new PickerAdapter.PickerItem(jobSite.getId(), jobSite.getName()));
                }
            }

            // "None" entry always comes first
            options.add(0, new PickerAdapter.PickerItem(-1L, MakeShiftApp.instance.getResources().getString(R.string.job_site_none)));
            return options;
        }

        @Override
        public Long getSelectedId() {
            return jobSite != null ? jobSite.getId() : null;
        }

        @Override
        public int getSearchHint() {
            return R.string.job_site_search_hint;
        }

        @Override
        public int getTitle() {
            return R.string.job_site;
        }
    }

    /**
     * Lists all of the current user's departments sorted by name, each with its location's name as
     * a third value, or an empty string when it has no location. There is no None entry here, so a
     * user with no departments gets an empty list.
     */
    abstract static class DepartmentSource implements PickerSource {

        private Department department;

        public DepartmentSource (Department department) {
            this.department = department;
        }

        @Override
        public List<PickerItem> getOptions() {
            User user = User.getCurrentUser();
            List<PickerItem> departments = new ArrayList<>();

            List<Department> userDepartments = user.getDepartments();
            // Sorts the list returned by getDepartments in place rather than a copy of it.
            Collections.sort(userDepartments, Department.getNameComparator());

            for (Department d : userDepartments) {
                departments.add(new PickerItem(d.getId(), d.getName(), d.getLocation() != null ? d.getLocation().getName() : ""));
            }

            return departments;
        }

        @Override
        public Long getSelectedId() {
            return department != null ? department.getId() : null;
        }

        @Override
        public int getSearchHint() {
            return R.string.department_search_hint;
        }

        @Override
        public int getTitle() {
            return R.string.department;
        }
    }

    /**
     * Supplies a picker's data and receives its result. getTitle and getSearchHint return string
     * resource ids. getSelectedId may return null when nothing is selected. select receives the id
     * of the picked item.
     */
    interface PickerSource {
        List<PickerItem> getOptions();
        int getSearchHint();
        int getTitle();
        Long getSelectedId();
        void select(Long pickedId);
    }
}
