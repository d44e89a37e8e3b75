/*
 * Renders advertisement rows like its parent, but with black user names and gray drop labels. When
 * an ad's state is "accepted", it replaces the user name with the offer-accepted text in red. Row
 * reuse, drop text and month headers come from the inherited helpers.
 */
package app.exchange.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Advertisement;
import ca.zalvorio.makeshift.data.OthersShift;
import ca.zalvorio.makeshift.data.Shift;

import java.util.Calendar;
import java.util.List;

import app.roster.util.AppUtils;

public class AcceptedAdvertisementAdapter extends AdvertisementAdapter {

    public AcceptedAdvertisementAdapter(List items) {
        super(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = createRowView(convertView);
        AdvertisementViewHolder holder = (AdvertisementViewHolder) rowView.getTag();
        // Both colors are reset on every bind, because a recycled row may still carry the red name
        // from an accepted ad.
        holder.userName.setTextColor(ContextCompat.getColor(MakeShiftApp.instance, android.R.color.black));
        holder.dropLabel.setTextColor(ContextCompat.getColor(MakeShiftApp.instance, R.color.dark_gray));
        Advertisement ad = (Advertisement) items.get(position);
        OthersShift othersShift = ad.getOthersShift();

        // Ads without an other shift skip all binding, and the row is returned exactly as it was
        // created or recycled.
        if (othersShift != null) {
            String userNameText = othersShift.getUser().getName();

            // The comparison is exact and case-sensitive, so only the value "accepted" switches
            // the text and color; the state must be non-null here.
            if (ad.getState().equals("accepted")) {
                userNameText = MakeShiftApp.instance.getString(R.string.offer_accepted);
                holder.userName.setTextColor(ContextCompat.getColor(MakeShiftApp.instance, R.color.font_deep_red));
            }

            holder.separator.setVisibility(View.VISIBLE);
            holder.monthHeader.setVisibility(View.GONE);
            holder.shiftDate.setText(othersShift.getFormattedLongShiftDate());
            holder.shiftTime.setText(othersShift.getFormattedShiftTime());
            holder.userName.setText(userNameText);
            bindDropState(holder, position);

            // The separator is hidden when the next ad's shift is in a different month. For
            // example, a 31 January shift followed by a 2 February shift hides it. Only the MONTH
            // field is compared, so January of two different years counts as the same month.
            if (position < (items.size() - 1)
                    && ((Advertisement) items.get(position + 1)).getOthersShift() != null) {
                Calendar calendar = AppUtils.currentUtcCalendar();
                Advertisement nextAd = (Advertisement) items.get(position + 1);
                calendar.setTime(othersShift.getDate());
                int currentMonth = calendar.get(calendar.MONTH);
                calendar.setTime(nextAd.getOthersShift().getDate());

                if (calendar.get(calendar.MONTH) != currentMonth) {
                    holder.separator.setVisibility(View.GONE);
                }
            }

            // Position 0 passes null, which makes bindMonthHeader show a header for the first row.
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
