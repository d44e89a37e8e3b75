/*
 * Caches one advertisement row's child views so getView avoids repeated lookups.
 */
package app.exchange.ui;

import android.view.View;
import android.widget.TextView;

public class AdvertisementViewHolder {
    View separator;
    TextView monthHeader;
    TextView shiftDate;
    TextView shiftTime;
    TextView userName;
    TextView dropLabel;
}
