/*
 * Backs a ListView of advertisements grouped by the month of their other shift. getView reuses or
 * inflates a row through createRowView and fills the date, time, user name and drop label. It then
 * looks at the neighbouring items to decide whether to hide the separator below the row and
 * whether to show a month header above it. The list passed in is held, not copied, so replaceItems
 * clears and refills the same list object that the caller also holds.
 */
package app.exchange.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Advertisement;
import ca.zalvorio.makeshift.data.OthersShift;
import ca.zalvorio.makeshift.data.Shift;

import java.util.Calendar;
import java.util.List;

import app.roster.util.AppUtils;
import app.roster.util.FontUtils;

public class AdvertisementAdapter extends BaseAdapter {

    /**
     * Shared with subclasses; every read casts its elements to Advertisement, so the list must
     * hold only advertisements.
     */
    protected List items;

    public AdvertisementAdapter(List items) {
        this.items = items;
    }

    @Override
    public Advertisement getItem(int location) {
        return (Advertisement) items.get(location);
    }

    /**
     * newItems must be a different list object from items: clear runs first, so passing the same
     * list would leave it empty. notifyDataSetChanged makes the ListView redraw with the new rows.
     */
    public void replaceItems(List newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    protected void bindDropState(AdvertisementViewHolder viewHolder, int position) {
        Boolean value = ((Advertisement) items.get(position)).getDrop();

        // A missing drop flag counts as false, so null shows the no-drop text.
        if (value == null) {
            value = false;
        }

        int resID = value ? R.string.drop_on_calendar : R.string.no_drop_on_calendar;
        viewHolder.dropLabel.setText(resID);
    }

    /**
     * Only ever makes the header visible. getView hides it first, so a header appears only when
     * there is no previous shift or the previous shift is in another month. Example: previous
     * shift in March, current in April, so the header shows the current shift's month and year.
     * currentShift must be non-null.
     */
    protected void bindMonthHeader(Shift previousShift, Shift currentShift, AdvertisementViewHolder holder) {
        Calendar calendar;
        int currentMonth;

        if (previousShift != null) {
            calendar = AppUtils.currentUtcCalendar();
            calendar.setTime(previousShift.getDate());
            currentMonth = calendar.get(calendar.MONTH);
            calendar.setTime(currentShift.getDate());

            if (currentMonth != calendar.get(calendar.MONTH)) {
                holder.monthHeader.setVisibility(View.VISIBLE);
                holder.monthHeader.setText(currentShift.getFormattedMonthAndYear());
            }
        } else {
            holder.monthHeader.setVisibility(View.VISIBLE);
            holder.monthHeader.setText(currentShift.getFormattedMonthAndYear());
        }
    }

    protected View createRowView(View convertView) {
        View rowView = convertView;

        // Inflation and view lookups happen only for new rows. A recycled row already carries its
        // AdvertisementViewHolder as its tag, and getView reads it back.
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) MakeShiftApp.instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.advertisement_list_item, null);
            AdvertisementViewHolder viewHolder = new AdvertisementViewHolder();
            viewHolder.separator = rowView.findViewById(R.id.separator);
            viewHolder.monthHeader = (TextView) rowView.findViewById(R.id.postings_month);
            // The month header, date and drop label get the same FontUtils typeface; the time and
            // user name keep the layout's font.
            FontUtils.applyTypeface(viewHolder.monthHeader, FontUtils.getTypeface(5));
            viewHolder.shiftDate = (TextView) rowView.findViewById(R.id.posting_date);
            FontUtils.applyTypeface(viewHolder.shiftDate, FontUtils.getTypeface(5));
            viewHolder.shiftTime = (TextView) rowView.findViewById(R.id.posting_time);
            viewHolder.userName = (TextView) rowView.findViewById(R.id.user_name);
            viewHolder.dropLabel = (TextView) rowView.findViewById(R.id.drop_label);
            FontUtils.applyTypeface(viewHolder.dropLabel, FontUtils.getTypeface(5));
            rowView.setTag(viewHolder);
        }

        return rowView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Every row reports id 0, so ids cannot tell items apart; click handlers use the position
     * instead.
     */
    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = createRowView(convertView);
        AdvertisementViewHolder holder = (AdvertisementViewHolder) rowView.getTag();
        // The drop label is set to red on each bind. AcceptedAdvertisementAdapter's getView sets
        // gray instead.
        holder.dropLabel.setTextColor(ContextCompat.getColor(MakeShiftApp.instance, R.color.font_deep_red));
        Advertisement ad = (Advertisement) items.get(position);
        OthersShift othersShift = ad.getOthersShift();

        if (othersShift != null) {
            // The separator and header are reset to their defaults first because the row may be
            // recycled. The checks below then hide the separator or show the header as needed.
            holder.separator.setVisibility(View.VISIBLE);
            holder.monthHeader.setVisibility(View.GONE);
            holder.userName.setText(othersShift.getUser().getName());
            holder.shiftDate.setText(othersShift.getFormattedLongShiftDate());
            holder.shiftTime.setText(othersShift.getFormattedShiftTime());
            bindDropState(holder, position);

            // Hides the separator on the last row of a month; skipped when the next ad has no other
            // shift.
            if (position < (items.size() - 1) && ((Advertisement) items.get(position + 1)).getOthersShift() != null) {
                Advertisement nextAd = (Advertisement) items.get(position + 1);
                Calendar calendar = AppUtils.currentUtcCalendar();
                calendar.setTime(othersShift.getDate());
                int currentMonth = calendar.get(calendar.MONTH);
                calendar.setTime(nextAd.getOthersShift().getDate());

                if (calendar.get(calendar.MONTH) != currentMonth) {
                    holder.separator.setVisibility(View.GONE);
                }
            }

            // Stays null for the first row, or when the previous ad has no other shift; either way
            // bindMonthHeader shows a header.
            Shift previousShift = null;

            if (position > 0) {
                Advertisement previousAd = (Advertisement) items.get(position - 1);
                previousShift = previousAd.getOthersShift();
            }

            bindMonthHeader(previousShift, othersShift, holder);
        }

        return rowView;
    }
}
