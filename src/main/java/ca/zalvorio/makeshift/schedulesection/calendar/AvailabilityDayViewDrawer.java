package ca.zalvorio.makeshift.schedulesection.calendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;

import app.availability5.AvailabilityManager;
import app.roster.ui.AvailabilityRowView;

import ca.zalvorio.makeshift.data.AvailabilityFavorite;

import java.util.Date;
import java.util.List;

/**
 * The availability buttons of one calendar day (all day, the favourites, custom and repeating ones,
 * and "new"). The day screen redraws from the database when the availability data change.
 */
public class AvailabilityDayViewDrawer extends AvailabilityRowView {

    public AvailabilityDayViewDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Date date, AppCompatActivity activity, List<AvailabilityFavorite> favorites, AvailabilityManager manager, boolean disabled) {
        bind(date, activity, favorites, manager, disabled);
    }

    @Override
    protected void onAvailabilityChanged() {
    }

    @Override
    protected void onNewShiftRequested() {
    }
}
