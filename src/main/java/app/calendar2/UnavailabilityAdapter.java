/*
 * Displays a date-sectioned list of unavailability entries. The TreeMap passed to the constructor
 * or to setItems holds Date headers and Unavailability rows, and the two overrides cast each item
 * and hand it to a bind method. Rows reuse recycled views through a holder stored in the view tag,
 * and the CalendarClock supplies the time zone for partial-day time ranges.
 */
package app.calendar2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.roster.util.AppUtils;
import app.roster.util.CalendarClock;
import app.roster.util.DateFormatUtils;
import app.roster.util.SectionedAdapter;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Unavailability;
import ca.zalvorio.makeshift.data.UnavailabilityRequest;
import ca.zalvorio.makeshift.data.UnavailableType;

import java.util.Date;
import java.util.TreeMap;

public class UnavailabilityAdapter extends SectionedAdapter {
    private class UnavailabilityViewHolder {
        public TextView dateText;
        public TextView timeText;
        public TextView statusText;
        public TextView typeText;
    }

    private CalendarClock config;

    public UnavailabilityAdapter(TreeMap headersAndRows, CalendarClock config) {
        super(headersAndRows);
        this.config = config;
    }

    @Override
    protected View getItemView(Object item, View convertView, ViewGroup parent) {
        return bindUnavailabilityView((Unavailability)item, convertView, parent);
    }

    @Override
    protected View getHeaderView(Object item, View convertView, ViewGroup parent) {
        return bindHeaderView((Date)item, convertView, parent);
    }

    protected View bindUnavailabilityView(Unavailability item, View convertView, ViewGroup parent) {
        View view = convertView;
        UnavailabilityViewHolder viewHolder;

        // A recycled RelativeLayout is treated as a row whose holder is already in its tag. Any
        // other convertView, such as a header TextView, leads to inflating a new row and caching
        // its four text views in a new holder.
        if (convertView instanceof RelativeLayout) {
            viewHolder = (UnavailabilityViewHolder) view.getTag();
        } else {
            LayoutInflater inflater = (LayoutInflater) MakeShiftApp.instance
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.list_unavailability_item, parent, false);

            viewHolder = new UnavailabilityViewHolder();
            viewHolder.dateText = (TextView) view.findViewById(R.id.date_textview);
            viewHolder.timeText = (TextView) view.findViewById(R.id.time_textview);
            viewHolder.statusText = (TextView) view.findViewById(R.id.status_tv);
            viewHolder.typeText = (TextView) view.findViewById(R.id.type_textview);
            view.setTag(viewHolder);
        }

        UnavailabilityRequest request = item.getUnavailabilityRequest();
        // Partial entries and entries with no request show the item's month and year. Full-day
        // entries with a request show the request's formatted date.
        String dateText = (item.getPartial() || request == null) ? item.getFormattedMonthAndYear() : request.getFormattedDate();
        viewHolder.dateText.setText(dateText);

        // A time range is shown only for partial entries, in the clock's time zone. Otherwise null
        // goes to setTextOrHide.
        String timeText = item.getPartial() ? item.getDisplayTimeRange(config.getTimeZoneId()) : null;
        AppUtils.setTextOrHide(viewHolder.timeText, timeText);

        // A status appears only for a request that exists and is not approved.
        String statusText = (request != null && !request.isApproved()) ? request.getStatusText() : null;
        AppUtils.setTextOrHide(viewHolder.statusText, statusText);

        // The request's type takes precedence over the item's own type when a request exists.
        UnavailableType type = (request == null) ? item.getUnavailableType() : request.getUnavailableType();
        AppUtils.setTextOrHide(viewHolder.typeText, type != null ? type.getName() : null);

        return view;
    }

    protected View bindHeaderView(Date item, View convertView, ViewGroup parent) {
        TextView view;
        // Headers reuse any TextView convertView. Header text is the date's month and year in UTC.
        if(convertView instanceof TextView) {
            view = (TextView)convertView;
        } else {
            LayoutInflater inflater = (LayoutInflater) MakeShiftApp.instance
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = (TextView) inflater.inflate(R.layout.list_header, parent, false);
        }

        String headerText = DateFormatUtils.formatDateUtc(item, DateFormatUtils.DatePattern.MONTH_YEAR);
        view.setText(headerText);
        return view;
    }

    @Override
    public long getItemId(int position) {
        Object item = getItem(position);
        // Headers and any other non-Unavailability items get id -1. Rows use their stored id.
        Long id = -1L;
        if(item instanceof Unavailability) {
            Unavailability unavailability = (Unavailability)item;
            id = unavailability.getId();
        }
        return id;
    }

    /**
     * Replaces the sections, using the same map layout as the constructor.
     */
    public void setItems(TreeMap headersAndRows) {
        setSections(headersAndRows);
    }
}
