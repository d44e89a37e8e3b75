/*
 * Builds a fresh row on every getView call from the AvailabilityData given to setItems.
 * AvailabilityDayViewDrawer draws each row's buttons from the stored favourites plus the all-day
 * one. Buttons whose favourite matches one of the day's slots are then checked and linked to that
 * slot. The activity supplies the clock and the availability cache.
 */
package ca.zalvorio.makeshift.schedulesection.availability;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.availability5.AvailabilityData;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.component.AvailabilityButton;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Availability;
import ca.zalvorio.makeshift.data.AvailabilityFavorite;
import ca.zalvorio.makeshift.schedulesection.calendar.AvailabilityDayViewDrawer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The days of the availability screen: each row is the day's name over its availability buttons
 * (all day, the favourites, custom and repeating ones, "new"); a favourite that the day's
 * availability matches shows checked. restorePosition keeps the first shown row across screens.
 */
public class DayListAdapter extends BaseAdapter {

    /**
     * Static, so every adapter shares it; this class only declares it.
     */
    public static int restorePosition = 0;

    private final AvailabilityActivity activity;
    private List<AvailabilityData> items = new ArrayList<>();

    public DayListAdapter(AvailabilityActivity activity) {
        this.activity = activity;
    }

    /**
     * Copies the list so later changes by the caller don't show. Because the type is raw, every
     * element must be an AvailabilityData or reading it as one fails.
     */
    public void setItems(List items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AvailabilityData getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AvailabilityData item = getItem(position);
        // convertView is not reused: each call builds the row and its buttons anew.
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(activity);
        name.setId(R.id.name);
        name.setText(item.getName());
        row.addView(name);
        AvailabilityDayViewDrawer buttons = new AvailabilityDayViewDrawer(activity, null);
        buttons.setOrientation(LinearLayout.VERTICAL);
        // Loaded for each row. The all-day entry is appended to that list, so it gets a button and
        // can be matched too.
        List<AvailabilityFavorite> favorites = MakeShiftApp.instance.daoSession.getAvailabilityFavoriteDao().loadAll();
        favorites.add(AvailabilityFavorite.allDay());
        // A day before today by the activity's clock is drawn as past and never shown as updating.
        boolean past = activity.clock.isBeforeUtcToday(item.getCalendar().getTime());
        buttons.setup(item.getCalendar().getTime(), activity, favorites, activity.getAvailabilityCache(), past);
        Map<AvailabilityFavorite, AvailabilityButton> buttonMap = buttons.getAvailabilityButtonMap();
        List<Availability> slots = item.getSlots();
        if (slots != null) {
            for (Availability availability : slots) {
                for (AvailabilityFavorite favorite : favorites) {
                    // Each slot checks only the first favourite it matches. The map must hold a
                    // button for every favourite passed to setup.
                    if (availability.matchesFavorite(favorite)) {
                        AvailabilityButton button = buttonMap.get(favorite);
                        // Toggling only unchecked buttons keeps a second slot on the same
                        // favourite from unchecking it.
                        if (!button.isChecked()) {
                            button.toggle();
                        }
                        // A slot still being created or deleted on a current or future day shows
                        // as updating.
                        button.setUpdating(!past && (Availability.State.CREATING.name().equals(availability.getState())
                                || Availability.State.DELETING.name().equals(availability.getState())));
                        button.setAvailability(availability);
                        break;
                    }
                }
            }
        }
        row.addView(buttons);
        return row;
    }
}
