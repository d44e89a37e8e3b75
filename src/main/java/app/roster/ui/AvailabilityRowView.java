/*
 * Builds, for one date, a grid of availability toggle buttons two per row: an all-day button, one
 * button per saved favorite, then buttons for stored availabilities that no non-repeating favorite
 * absorbs, and finally a button that opens the setup dialog for a new entry. bind stores the date,
 * host activity, favorites, sender and disabled flag, then builds everything; the click listeners
 * read those same fields later. Tapping a favorite toggles it and hands the new state to the
 * sender. Long-pressing a favorite offers deletion. Tapping a repeating availability asks to add
 * or remove a one-date exception. Subclasses react through onAvailabilityChanged and
 * onNewShiftRequested.
 */
package app.roster.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.availability5.AvailabilityManager;
import ca.zalvorio.makeshift.schedulesection.availability.AvailabilitySetupDialogFragment;
import app.roster.util.DateFormatUtils;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.component.AvailabilityButton;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Availability;
import ca.zalvorio.makeshift.data.AvailabilityDao;
import ca.zalvorio.makeshift.data.AvailabilityFavorite;
import ca.zalvorio.makeshift.data.GlobalObservables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AvailabilityRowView extends LinearLayout {

    /**
     * Keyed by favorite, including the all-day one; replaced only when buildButtons finishes, so
     * during a rebuild the getter still returns the previous map.
     */
    private Map<AvailabilityFavorite, AvailabilityButton> availabilityButtonMap;
    private AppCompatActivity activity;
    private List<AvailabilityFavorite> favorites;
    private Date date;
    /**
     * Receives every toggle made through updateAvailability, together with the bound date.
     */
    private AvailabilityManager sender;
    private boolean disabled;

    public AvailabilityRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reuses the given row unless it already holds two buttons, in which case a fresh row is
     * appended to this view first, keeping the two-per-row layout.
     */
    private void addNewButton(LayoutInflater inflater, LinearLayout parent) {
        if (parent.getChildCount() >= 2) {
            parent = createRowLayout(getContext());
            addView(parent);
        }

        AvailabilityButton button = (AvailabilityButton) inflater.inflate(R.layout.availability_button, this, false);
        button.initViews();
        button.setEnabled(!disabled);
        // The listener captures the date as it is now, so a later bind does not change which date
        // this button opens.
        button.setOnClickListener(new DateClickListener(date));
        button.setText(R.string.new_custom_button_text);
        // Zero width with weight 1 makes the buttons in a row split its width equally; the right
        // margin spaces them apart.
        LinearLayout.LayoutParams buttonParams = new LayoutParams(0, AvailabilityButton.getDefaultHeight(), 1);
        buttonParams.setMargins(0, 0, (int) activity.getApplicationContext().getResources().getDimension(R.dimen.button_margin), 0);
        button.setLayoutParams(buttonParams);
        parent.addView(button);
    }

    /**
     * Expects this view to already hold at least one row, as buildButtons guarantees, because it
     * starts filling from the last child; with an empty list only the trailing new-entry button is
     * added.
     */
    public void addAvailabilityButtons(List<Availability> availabilities) {
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // One LayoutParams instance is shared by every button added in this loop.
        LinearLayout.LayoutParams buttonParams = new LayoutParams(0, AvailabilityButton.getDefaultHeight(), 1);
        buttonParams.setMargins(0, 0, (int) context.getResources().getDimension(R.dimen.button_margin), 0);
        LinearLayout parent = (LinearLayout) getChildAt(getChildCount() - 1);
        for (Availability availability : availabilities) {

            if (parent.getChildCount() >= 2) {
                parent = createRowLayout(getContext());
                addView(parent);
            }

            AvailabilityButton button = (AvailabilityButton) inflater.inflate(R.layout.availability_button, this, false);
            button.initViews();
            button.setEnabled(!disabled);
            button.setText(availability.getFormattedTimeRange());
            button.setAvailability(availability);

            // A null exception flag counts the same as false, so only availabilities explicitly
            // marked as exceptions skip the toggle.
            if (availability.getIsException() == null || !availability.getIsException()) {
                button.toggle();
            }

            button.setLayoutParams(buttonParams);

            // Repeating availabilities get the exception dialog; every other stored availability
            // gets the edit-or-update menu.
            if (availability.isRepeatingAvailability()) {
                button.setOnClickListener(new RepeatingAvailabilityClickListener(availability));
            } else {
                button.setOnClickListener(new FavoriteClickListener(button));
            }
            parent.addView(button);
            // Re-reads the last row so the next button and the trailing new-entry button land
            // after this one.
            parent = (LinearLayout) getChildAt(getChildCount() - 1);
        }
        addNewButton(inflater, parent);
    }

    /**
     * Removes all earlier rows first so repeated binds do not stack buttons; the favorites list is
     * sorted in place, so the caller's list is reordered too.
     */
    public void bind(Date date, AppCompatActivity activity, List<AvailabilityFavorite> favorites, AvailabilityManager sender, boolean disabled) {
        removeAllViews();

        this.date = date;
        this.activity = activity;
        this.favorites = favorites;

        Collections.sort(favorites, AvailabilityFavorite.getFavoriteComparator());

        this.sender = sender;
        this.disabled = disabled;
        buildButtons();
    }

    /**
     * Row layouts for the all-day and favorite buttons are collected in a list and attached only
     * after all of them are filled, then the stored availabilities are appended after them.
     */
    private void buildButtons() {
        Context applicationContext = activity.getApplicationContext();
        LayoutInflater inflater = activity.getLayoutInflater();
        Map<AvailabilityFavorite, AvailabilityButton> tempAvailabilityButtonMap = new HashMap<>();

        List<LinearLayout> buttonRows = new ArrayList<>();
        LinearLayout buttonRowView = createRowLayout(applicationContext);
        buttonRows.add(buttonRowView);
        addAllDayButton(inflater, buttonRowView, tempAvailabilityButtonMap);

        // The all-day button already sits alone on the first row, so the first other favorite
        // joins it; a new row starts at the 2nd, 4th, 6th favorite. For favorites A, B, C: A goes
        // beside all-day, B opens row two, C joins B.
        for (int i = 0, buttonsOnRow = 0; i < favorites.size(); i++) {
            AvailabilityFavorite filteredFavorite = favorites.get(i);
            if (filteredFavorite.equals(AvailabilityFavorite.allDay())) {
                continue;
            }

            buttonsOnRow++;
            if (buttonsOnRow == 0 || buttonsOnRow % 2 == 0) {
                buttonRowView = createRowLayout(applicationContext);
                buttonRows.add(buttonRowView);
            }

            String title = filteredFavorite.getFormattedTimeRange();
            addFavoriteButton(inflater, buttonRowView, tempAvailabilityButtonMap, filteredFavorite, title);
        }

        for (LinearLayout row : buttonRows) {
            addView(row);
        }

        // Loads the stored availabilities whose date equals the bound date, ordered by start hour
        // then minute.
        List<Availability> availabilities =
            MakeShiftApp.instance.daoSession.getAvailabilityDao()
                .queryBuilder().where(AvailabilityDao.Properties.Date.eq(date))
                                .orderAsc(AvailabilityDao.Properties.StartHours, AvailabilityDao.Properties.StartMinutes)
                                .list();

        List<Availability> filteredAvailabilities = new ArrayList<>();
        for (Availability availability: availabilities) {
            boolean matchesNonRepeatingFavorite = false;
            for (AvailabilityFavorite favorite : favorites) {
                // Only the first favorite an availability matches decides: a non-repeating match
                // hides it, while a repeating one stays in the list even though it matches.
                if (availability.matchesFavorite(favorite)) {
                    // Rather than showing custom availabilities, we show them on the favorites, only showing repeating availabilities as real custom availabilities
                    matchesNonRepeatingFavorite = !availability.isRepeatingAvailability();
                    break;
                }
            }
            if (!matchesNonRepeatingFavorite) {
                filteredAvailabilities.add(availability);
            }
        }

        // The query order is replaced by the availability comparator before the buttons are added.
        Collections.sort(filteredAvailabilities, Availability.getAvailabilityComparator());
        // Add filteredAvailabilities as secondary list of availabilities: custom availabilities and repeating availabilities
        addAvailabilityButtons(filteredAvailabilities);
        availabilityButtonMap = tempAvailabilityButtonMap;

    }

    /**
     * Full-width rows of wrapped height, with a top margin of button_margin and a right margin of
     * row_margin read from the given context.
     */
    private LinearLayout createRowLayout(Context context) {
        LinearLayout.LayoutParams rowLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rowLayoutParams.setMargins(0, (int) context.getResources().getDimension(R.dimen.button_margin), (int) context.getResources().getDimension(R.dimen.row_margin), 0);
        LinearLayout buttonRowView = new LinearLayout(getContext());
        buttonRowView.setLayoutParams(rowLayoutParams);
        return buttonRowView;
    }

    private void addAllDayButton(LayoutInflater inflater, LinearLayout parent, Map<AvailabilityFavorite, AvailabilityButton> tempAvailabilityButtonMap) {
        addFavoriteButton(inflater, parent, tempAvailabilityButtonMap, AvailabilityFavorite.allDay(), MakeShiftApp.instance.getString(R.string.all_day));
    }

    /**
     * Registers the button under its favorite; an equal favorite added later would replace the
     * earlier entry in the map.
     */
    private void addFavoriteButton(LayoutInflater inflater, LinearLayout buttonRowView, Map<AvailabilityFavorite, AvailabilityButton> tempAvailabilityButtonMap, AvailabilityFavorite filteredFavorite, String title) {
        AvailabilityButton button = (AvailabilityButton) inflater.inflate(R.layout.availability_button, buttonRowView, false);
        button.initViews();
        button.setEnabled(!disabled);
        button.setOnClickListener(createClickListener(filteredFavorite));

        // The all-day button gets no long-press handler, so it cannot be offered for deletion.
        if (!AvailabilityFavorite.allDay().equals(filteredFavorite)) {
            button.setOnLongClickListener(createLongClickListener(filteredFavorite, button));
        }
        tempAvailabilityButtonMap.put(filteredFavorite, button);
        button.setText(title);
        LinearLayout.LayoutParams buttonParams = new LayoutParams(0, AvailabilityButton.getDefaultHeight(), 1);
        buttonParams.setMargins(0, 0, (int) activity.getApplicationContext().getResources().getDimension(R.dimen.button_margin), 0);
        button.setLayoutParams(buttonParams);
        buttonRowView.addView(button);
    }

    private View.OnClickListener createClickListener(AvailabilityFavorite favorite) {
        return v -> onFavoriteClicked(favorite, v);
    }

    private View.OnLongClickListener createLongClickListener(AvailabilityFavorite favorite, AvailabilityButton button) {
        return v -> showDeleteDialog(button, favorite, v);
    }

    /**
     * Returning true marks the long press as consumed, so the normal click handler does not also
     * fire.
     */
    private boolean showDeleteDialog(AvailabilityButton button, AvailabilityFavorite favorite, View view) {
        new AlertDialog.Builder(activity).setTitle(null).setItems(R.array.delete_availability_options, (dialog, which) -> onDeleteConfirmed(button, favorite, dialog, which)).show();
        return true;
    }

    private void onFavoriteClicked(AvailabilityFavorite favorite, View v) {
        updateAvailability(v, favorite);
    }

    /**
     * Only the first option acts. A checked favorite is first saved through updateAvailability,
     * which toggles it off, and then deleted. An unchecked one is deleted directly and the global
     * reload is signalled instead.
     */
    private void onDeleteConfirmed(AvailabilityButton button, AvailabilityFavorite favorite, DialogInterface dialog, int which) {
        if (which == 0) {
            if (button.isChecked()) {
                updateAvailability(button, null);
                MakeShiftApp.instance.daoSession.getAvailabilityFavoriteDao().delete(favorite);
            } else {
                MakeShiftApp.instance.daoSession.getAvailabilityFavoriteDao().delete(favorite);

                //need to trigger a reset of the availability buttons because the deleted favorite button will have been reset, even though it really exists
                GlobalObservables.USER_AVAILABILITY_FINISHED_LOADING.changed();
            }
        }
    }

    /**
     * A disabled button is not toggled, but its current checked state is still sent to the sender.
     * After saving, the subclass is told through onAvailabilityChanged.
     */
    private void updateAvailability(View v, AvailabilityFavorite filteredFavorite) {
        final AvailabilityButton button = (AvailabilityButton) v;
        if (button.isEnabled()) {
            button.toggle();
            button.setUpdating(true);
        }

        sender.saveAvailability(button.getAvailability(), date, filteredFavorite, button.isChecked());
        onAvailabilityChanged();
    }

    protected abstract void onAvailabilityChanged();

    public Activity getActivity() {
        return activity;
    }

    public Map<AvailabilityFavorite, AvailabilityButton> getAvailabilityButtonMap() {
        return availabilityButtonMap;
    }

    public Date getDate() {
        return date;
    }

    protected abstract void onNewShiftRequested();

    public AvailabilityManager getSender() {
        return sender;
    }

    /**
     * Asks for confirmation before adding or removing a one-date exception on a repeating
     * availability. A null exception flag counts as not an exception.
     */
    class RepeatingAvailabilityClickListener implements OnClickListener {

        private Availability availability;

        private RepeatingAvailabilityClickListener(Availability availability) {
            this.availability = availability;
        }

        @Override
        public void onClick(final View v) {
            // An exception flag of TRUE picks the remove-exception text; null or false picks the
            // add-exception text.
            int message = Boolean.TRUE.equals(availability.getIsException()) ? R.string.availability_exception_remove : R.string.availability_exception_add;
            // The availability's date is formatted in UTC as a short month and day and inserted
            // into the chosen message.
            String string = DateFormatUtils.formatDateUtc(availability.getDate(), DateFormatUtils.Format.SHORT_MONTH_DAY);
            String formattedMessage = getResources().getString(message, string);
            AlertDialog.Builder dialogBuilder = new MessageDialogBuilder(activity);
            dialogBuilder.setTitle(R.string.availability_exception_title);
            dialogBuilder.setMessage(formattedMessage);

            // Cancel only dismisses; nothing is saved.
            dialogBuilder.setNegativeButton(R.string.availability_exception_cancel, AvailabilityRowView.RepeatingAvailabilityClickListener::dismissDialog);
            dialogBuilder.setPositiveButton(R.string.ok, (dialog, which) -> confirmUpdate(v, dialog, which));
            dialogBuilder.create().show();
        }

        private static void dismissDialog(DialogInterface dialog, int which) {
            dialog.dismiss();
        }

        /**
         * The button shows its updating state until the update request reports a result.
         */
        private void confirmUpdate(View v, DialogInterface dialog, int which) {
            AvailabilityButton button = (AvailabilityButton) v;
            button.setUpdating(true);

            // The current exception flag is passed with null treated as false, so the request
            // knows which direction to apply.
            new AvailabilityUpdateRequest(this, availability, Boolean.TRUE.equals(availability.getIsException()), activity, button).applyException();
        }
    }

    /**
     * Attached to stored non-repeating availabilities that no favorite absorbed; the chosen option
     * index decides the action.
     */
    private class FavoriteClickListener implements OnClickListener {
        AvailabilityButton button;

        public FavoriteClickListener(AvailabilityButton button) {
            this.button = button;
        }

        @Override
        public void onClick(View v) {
            new AlertDialog.Builder(activity).setTitle(null).setItems(R.array.availability_options, this::onOptionSelected).show();
        }

        private void onOptionSelected(DialogInterface dialog, int which) {
            switch (which) {
                // Opens the setup dialog for this availability, identified by its local id, in
                // edit mode.
                case 0: //edit
                    DialogFragment editDialog = AvailabilitySetupDialogFragment.newForAvailability(button.getAvailability().getLocalId());
                    editDialog.show(activity.getSupportFragmentManager(), editDialog.getClass().getName());
                    break;
                case 1:
                    // Saves this button's toggled state with no favorite attached.
                    updateAvailability(button, null);
                    break;
            }
        }
    }

    /**
     * Backs the trailing new-entry button; the subclass is notified before the setup dialog opens
     * for the date given in milliseconds.
     */
    private class DateClickListener implements OnClickListener {
        public Date date;

        public DateClickListener(Date date) {
            this.date = date;
        }

        @Override
        public void onClick(View v) {

            onNewShiftRequested();
            DialogFragment addDialog = AvailabilitySetupDialogFragment.newForDate(date.getTime());
            addDialog.show(activity.getSupportFragmentManager(), addDialog.getClass().getName());
        }
    }
}
