/*
 * Lists repeating availability entries ordered by start time, each row showing its time-of-day
 * range, weekdays and recurrence dates, or an empty view when none exist. onCreateView injects
 * formatter, attaches the adapter and divider, wires the add button and calls refresh; the adapter
 * then reads the fragment's repeatings list and formatter on every bind. refresh can be called
 * again to reload from the database. Tapping the add button or a row opens
 * AvailabilitySetupDialogFragment, either for a new entry or for that entry's id.
 */
package availability;

import app.roster.ui.DividerItemDecoration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import ca.zalvorio.makeshift.schedulesection.availability.AvailabilitySetupDialogFragment;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.AvailabilityRepeating;
import ca.zalvorio.makeshift.data.AvailabilityRepeatingDao;

import java.util.List;

import app.roster.util.AppUtils;
import app.roster.util.CalendarClock;
import app.roster.util.DateFormatUtils;

public class RepeatingAvailabilityFragment extends BaseAvailabilityFragment {

    /**
     * Package-private so that RepeatingAvailabilityBinder can assign it; each row bind converts
     * the start and end times to hours and minutes through it.
     */
    CalendarClock formatter;
    private RepeatingAdapter adapter;

    /**
     * Replaced by each refresh and indexed by position in the adapter, so it must be loaded before
     * the first layout pass.
     */
    private List<AvailabilityRepeating> repeatings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Injection must come before refresh, because binding rows reads times through formatter.
        MakeShiftApp.instance.getAppComponent().inject(this);

        adapter = new RepeatingAdapter();
        binding.recyclerView.setAdapter(adapter);

        // The insets match the favorites list: the same horizontal margin on both sides and none
        // vertically.
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), 1, adapter);
        divider.setInsets(getResources().getDimensionPixelSize(R.dimen.divider_horizontal_margin), 0, getResources().getDimensionPixelSize(R.dimen.divider_horizontal_margin), 0);
        binding.recyclerView.addItemDecoration(divider);

        binding.addButton.setOnClickListener(this::onAddClicked);

        // Runs before the view is returned so that repeatings is non-null when the RecyclerView
        // first counts items.
        refresh();


        return view;
    }

    @Override
    protected String getEmptyTitle() {
        return getString(R.string.availability_empty_repeating_title);
    }

    @Override
    protected String getEmptySubtitle() {
        return getString(R.string.availability_empty_repeating_subtitle);
    }

    @Override
    protected String getEmptyButtonText() {
        return getString(R.string.availability_empty_repeating_button);
    }

    private void onAddClicked(View view) {
        // Passes 2 to newForType, where the favorites screen passes 1.
        DialogFragment v = AvailabilitySetupDialogFragment.newForType(2);
        v.show(getParentFragmentManager(), v.getClass().getName());
    }

    /**
     * Unlike favorites, which sort by separate hour and minute columns, these entries sort on the
     * single StartTime value.
     */
    public void refresh() {
        repeatings = MakeShiftApp.instance.daoSession.getAvailabilityRepeatingDao()
                .queryBuilder()
                .orderAsc(AvailabilityRepeatingDao.Properties.StartTime)
                .list();

        // An empty result leaves the adapter un-notified and shows the empty view instead; the
        // previous rows stay in the adapter but are hidden.
        if (repeatings.size() > 0) {
            adapter.notifyDataSetChanged();
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }


    private class RepeatingAdapter extends RecyclerView.Adapter<RepeatingAdapter.RepeatingViewHolder> implements DividerItemDecoration.DividerFilter {

        /**
         * The divider filter accepts every row.
         */
        @Override
        public boolean accepts(int position) {
            return true;
        }

        @Override
        public int getItemCount() {
            return repeatings.size();
        }

        @Override
        public void onBindViewHolder(RepeatingViewHolder holder, int position) {
            AvailabilityRepeating repeating = repeatings.get(position);
            holder.showRepeating(repeating);
        }

        @Override
        public RepeatingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_repeating_availability, parent, false);
            return new RepeatingViewHolder(view);
        }

        private class RepeatingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private TextView timeRangeText;
            private TextView daysText;
            private TextView endText;

            /**
             * Set on each bind so that onClick opens the entry this recycled row now shows.
             */
            private AvailabilityRepeating repeating;

            private RepeatingViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                timeRangeText = itemView.findViewById(R.id.repeating_availability_timerange);
                daysText = itemView.findViewById(R.id.repeating_availability_days);
                endText = itemView.findViewById(R.id.repeating_availability_end);
            }

            private void showRepeating(AvailabilityRepeating repeating) {
                this.repeating = repeating;

                // The start and end times are times of day in milliseconds, shown as such, while
                // the recurrence dates below are formatted in UTC.
                String startText = AppUtils.formatTime(formatter.getHours(this.repeating.getStartTime()), formatter.getMinutes(this.repeating.getStartTime()));
                String endText = AppUtils.formatTime(formatter.getHours(this.repeating.getEndTime()), formatter.getMinutes(this.repeating.getEndTime()));

                // The start and end texts are joined as "start - end" with a spaced hyphen.
                timeRangeText.setText(startText
                        .concat(" - ")
                        .concat(endText));

                // The value of getOn is parsed into a list of longs, which formatWeekdays turns
                // into display text.
                List<Long> days = AppUtils.parseLongList(this.repeating.getOn());
                daysText.setText(DateFormatUtils.formatWeekdays(days));

                // A null recurrence end means the entry has no end date, so only a start date is
                // shown; otherwise both dates appear as a UTC range.
                if (this.repeating.getRecurrenceEnd() != null) {
                    this.endText.setText(DateFormatUtils.formatDateRangeUtc(
                            this.repeating.getRecurrenceStart(), this.repeating.getRecurrenceEnd()));
                } else {
                    String startDateText = DateFormatUtils.formatDateUtc(
                            this.repeating.getRecurrenceStart(), DateFormatUtils.DatePattern.SHORT_MONTH_DAY_COMMA_YEAR);
                    // The starting_date string takes the formatted start date as its format
                    // argument.
                    this.endText.setText(RepeatingAvailabilityFragment.this.getString(R.string.starting_date, startDateText));
                }
            }

            @Override
            public void onClick(View view) {
                DialogFragment dialog = AvailabilitySetupDialogFragment.newForRepeating(repeating.getId());
                // Shown through the outer fragment's parent manager, like the add dialog.
                dialog.show(RepeatingAvailabilityFragment.this.getParentFragmentManager(), dialog.getClass().getName());
            }
        }
    }
}
