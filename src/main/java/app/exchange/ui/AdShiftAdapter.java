/*
 * Builds list rows for advertisements, loading each ad's shift by id to show its date, its time
 * and a label for the bid candidates. getView reuses or creates a row through the parent adapter
 * and sets the text colours first. If the shift row is missing, the view is returned with only
 * those colour changes. Otherwise the shifts of the neighbouring ads are loaded as well, to decide
 * whether the separator is hidden and how the month header is bound.
 */
package app.exchange.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Advertisement;
import ca.zalvorio.makeshift.data.BidDao;
import ca.zalvorio.makeshift.data.GalveRio;
import ca.zalvorio.makeshift.data.GalveRioDao;
import ca.zalvorio.makeshift.data.Shift;

import java.util.Calendar;
import java.util.List;

import app.roster.util.AppUtils;

public class AdShiftAdapter extends AdvertisementAdapter {

    /**
     * Taken from the app-wide DAO session at construction and used to load the shift for the
     * current row and for both of its neighbours.
     */
    private GalveRioDao shiftDao;

    public AdShiftAdapter(List<Advertisement> items) {
        super(items);
        shiftDao = MakeShiftApp.instance.daoSession.getGalveRioDao();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = createRowView(convertView);
        AdvertisementViewHolder holder = (AdvertisementViewHolder) convertView.getTag();
        holder.userName.setTextColor(ContextCompat.getColor(MakeShiftApp.instance, R.color.purple));
        holder.dropLabel.setTextColor(ContextCompat.getColor(MakeShiftApp.instance, R.color.highlight));

        Advertisement ad = (Advertisement) items.get(position);
        GalveRio shift = shiftDao.load(ad.getShiftId());

        if (shift != null) {
            // Render shift information
            int bidCount = countBids(ad);
            String candidates;
            // An accepted ad shows a fixed label whatever its bids; otherwise a bidCount of 3
            // selects the plural format, 1 selects the singular one, and 0 leaves the name text
            // empty.
            if (ad.getState().equals("accepted")) {
                candidates = MakeShiftApp.instance.getString(R.string.exchange_already_accepted_label);
            } else {
                if (bidCount > 1) {
                    candidates = String.format(MakeShiftApp.instance.getString(R.string.exchange_multiple_candidates_label), bidCount);
                } else if (bidCount > 0) {
                    candidates = String.format(MakeShiftApp.instance.getString(R.string.exchange_single_candidate_label), bidCount);
                } else {
                    candidates = "";
                }
            }
            holder.separator.setVisibility(View.VISIBLE);
            holder.monthHeader.setVisibility(View.GONE);
            holder.shiftDate.setText(shift.getFormattedLongShiftDate());
            holder.shiftTime.setText(shift.getFormattedShiftTime());
            holder.userName.setText(candidates);

            bindDropState(holder, position);

            if (position < items.size() - 1) { // If not the last shift
                // A missing next shift row leaves nextShift null; this shift's month is then used
                // in its place.
                GalveRio nextShift = shiftDao.load(((Advertisement) items.get(position + 1)).getShiftId());
                Calendar c = AppUtils.currentUtcCalendar();
                c.setTime(shift.getDate());
                int thisShiftMonth = c.get(Calendar.MONTH);
                c.setTime(nextShift != null ? nextShift.getDate() : shift.getDate());
                int nextShiftMonth = c.get(Calendar.MONTH);
                // For example, a March shift followed by an April shift gives MONTH values 2 and
                // 3, so the separator is hidden at the month boundary; the last row in the list
                // keeps it visible.
                if (nextShiftMonth != thisShiftMonth) {  // Is this shift the last of the month
                    holder.separator.setVisibility(View.GONE);
                }
            }

            // The first row has no predecessor, so bindMonthHeader receives null there.
            Shift previousShift = position > 0
                    ? shiftDao.load(((Advertisement) items.get(position - 1)).getShiftId())
                    : null;
            bindMonthHeader(previousShift, shift, holder);
        }

        return convertView;
    }

    /**
     * @param ad ad to count bids on
     * @return amount of bids for ad
     */
    private int countBids(Advertisement ad) {
        BidDao bidDao = MakeShiftApp.instance.daoSession.getBidDao();
        long bidCount = bidDao.queryBuilder().where(BidDao.Properties.AdvertisementId.eq(ad.getId())).count();
        // The count runs as an SQL query on every row render, and its long result is narrowed to
        // int.
        return (int) bidCount;
    }
}
