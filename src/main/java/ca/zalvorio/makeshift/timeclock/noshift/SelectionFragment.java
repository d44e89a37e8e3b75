/*
 * Shows the department, job site and position chosen for a clock-in without a shift, then returns
 * them to the activity. Tapping a row calls the host activity, which must implement
 * SelectionCallbacks, to open a picker. The activity then feeds choices back through
 * setDepartment, setJobSite and setPosition. Each setter stores its value and redraws its row, and
 * changing the department clears the job site and position. The clock-in button puts the chosen
 * ids into the result intent and finishes the activity.
 */
package ca.zalvorio.makeshift.timeclock.noshift;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ca.zalvorio.makeshift.android.R;
import ca.zalvorio.makeshift.data.Department;
import ca.zalvorio.makeshift.data.JobSite;
import ca.zalvorio.makeshift.data.Position;
import ca.zalvorio.makeshift.data.User;

public class SelectionFragment extends Fragment {

    View mPickDepartment;
    View mPickJobSite;
    View mPickJobSiteDivider;
    View mPickPosition;
    View mPickPositionDivider;

    TextView mDepartmentPicked;
    TextView mJobSitePicked;
    TextView mPositionPicked;

    Button mClockInButton;

    /**
     * Selection state. It can be set before the view exists; setupViews draws it when the view is
     * created.
     */
    Department department = null;
    JobSite jobSite = null;
    Position position = null;

    /**
     * The host activity, cast in onAttach. A host that does not implement SelectionCallbacks
     * throws ClassCastException there.
     */
    private SelectionCallbacks listener;
    private Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.timeclock_no_shift_selection_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);

        // Must follow binding, because setupViews uses the bound views.
        setupViews();

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.clock_in);

        return v;
    }

    /**
     * Hides or shows the position row together with its divider.
     */
    public void setPositionVisibility(int visibility) {
        mPickPosition.setVisibility(visibility);
        mPickPositionDivider.setVisibility(visibility);
    }

    public void setupViews () {
        mPickDepartment.setOnClickListener(v -> listener.openDepartmentPicker());
        mPickJobSite.setOnClickListener(v -> listener.openJobSitePicker());
        mPickPosition.setOnClickListener(v -> listener.openPositionPicker());

        // Drawn before the job site and position rows, whose visibility depends on the department.
        showDepartment(department);

        // No choice to make when the user belongs to a single department
        if (User.getCurrentUser().getDepartments().size() == 1) {
            mPickDepartment.setEnabled(false);
        } else {
            mPickDepartment.setEnabled(true);
        }

        showJobSite(jobSite);
        showPosition(position);

        // The button is only enabled while a department is set (see showDepartment), so department
        // is expected to be non-null here. Job site and position ids are added only when chosen,
        // so the receiver must treat a missing key as none.
        mClockInButton.setOnClickListener(v -> {
            Intent resultReturn = new Intent();
            resultReturn.putExtra("PICK_DEPARTMENT_INTENT_KEY", department.getId());

            if (jobSite != null) {
                resultReturn.putExtra("PICK_JOBSITE_INTENT_KEY", jobSite.getId());
            }

            if (position != null) {
                resultReturn.putExtra("PICK_POSITION_INTENT_KEY", position.getId());
            }

            // The result is set before finishing, so the starting activity receives these ids.
            getActivity().setResult(Activity.RESULT_OK, resultReturn);
            getActivity().finish();
        });
    }

    /**
     * Does nothing while the view is unbound, since mDepartmentPicked is null then; setupViews
     * draws the stored value later. It also ties the clock-in button's enabled state to whether a
     * department is chosen.
     */
    private void showDepartment(Department department) {
        if (mDepartmentPicked != null) {
            if (department != null) {
                mDepartmentPicked.setText(department.getName());
                mDepartmentPicked.setSelected(true);
                mClockInButton.setEnabled(true);
            } else {
                mDepartmentPicked.setText(R.string.unselected);
                mDepartmentPicked.setSelected(false);
                mClockInButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (SelectionCallbacks) context;
    }

    public void setDepartment(Department department) {
        // This is an identity comparison, so passing the same object again does nothing and the
        // chosen job site and position are kept.
        if (department != this.department) {
            this.department = department;

            // Job site and position depend on the department, so both are cleared whenever the
            // department changes.
            setJobSite((JobSite) null);
            setPosition((Position) null);
            showDepartment(this.department);
        }
    }

    /**
     * A missing department hides the row. A chosen job site shows its name marked as selected. If
     * none is chosen, the row shows "optional" when the user has job sites in the department and
     * is hidden otherwise.
     */
    private void showJobSite(JobSite jobSite) {
        if (mJobSitePicked != null) {
            if (department != null) {
                if (jobSite == null) {
                    if (JobSite.hasJobSitesForUserAndDepartment(User.getCurrentUser().getId(), department.getId())) {
                        mJobSitePicked.setText(R.string.optional);
                        mJobSitePicked.setSelected(false);
                        setJobSiteVisibility(View.VISIBLE);
                    } else {
                        setJobSiteVisibility(View.GONE);
                    }
                } else {
                    mJobSitePicked.setText(jobSite.getName());
                    mJobSitePicked.setSelected(true);
                    setJobSiteVisibility(View.VISIBLE);
                }
            } else {
                setJobSiteVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides or shows the job site row together with its divider.
     */
    public void setJobSiteVisibility(int visibility) {
        mPickJobSite.setVisibility(visibility);
        mPickJobSiteDivider.setVisibility(visibility);
    }

    /**
     * Uses the same identity check as setDepartment. The redraw is skipped while the view is
     * unbound.
     */
    public void setJobSite(JobSite jobSite) {
        if (jobSite != this.jobSite) {
            this.jobSite = jobSite;
            showJobSite(this.jobSite);
        }
    }


    public void setPosition(Position position) {
        if (position != this.position) {
            this.position = position;
            showPosition(this.position);
        }
    }

    /**
     * Follows the same visibility rules as showJobSite, applied to positions.
     */
    private void showPosition(Position position) {
        if (mPositionPicked != null) {
            if (department != null) {
                if (position == null) {
                    if (Position.hasPositionsForUserAndDepartment(User.getCurrentUser().getId(), department.getId())) {
                        mPositionPicked.setText(R.string.optional);
                        mPositionPicked.setSelected(false);
                        setPositionVisibility(View.VISIBLE);
                    } else {
                        setPositionVisibility(View.GONE);
                    }
                } else {
                    mPositionPicked.setText(position.getName());
                    mPositionPicked.setSelected(true);
                    setPositionVisibility(View.VISIBLE);
                }
            } else {
                setPositionVisibility(View.GONE);
            }
        }
    }

    /**
     * Implemented by the host activity. Each method is called when the matching row is tapped.
     */
    public interface SelectionCallbacks {
        void openDepartmentPicker();
        void openJobSitePicker();
        void openPositionPicker();
    }
}
