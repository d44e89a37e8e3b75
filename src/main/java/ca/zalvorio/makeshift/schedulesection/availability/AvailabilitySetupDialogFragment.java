/*
 * Dialog that creates, edits or deletes a user's availability in one of three forms: a one-off
 * time range on a single date, a favorite time range, or a range repeating on chosen weekdays
 * between a start date and an optional end date. Factory methods put one id, date or type into the
 * arguments, and onCreate loads the matching record from the DAO session. onCreateView then binds
 * the views, wires the listeners and fills the form, preferring an existing repeating record over
 * a favorite, and a favorite over a single availability. Picker callbacks write the chosen times
 * and dates into shared fields, and the save path reads those fields. A repeating save runs an
 * updater task whose callback dismisses the dialog; a single availability goes through the shared
 * AvailabilityManager, and the dialog closes when the USER_AVAILABILITY_FINISHED_LOADING
 * observable notifies it; a favorite is written directly to its DAO.
 */
package ca.zalvorio.makeshift.schedulesection.availability;


import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ca.zalvorio.makeshift.android.R;
import ca.zalvorio.makeshift.component.InputFieldView;
import ca.zalvorio.makeshift.component.SwitchView;
import ca.zalvorio.makeshift.component.WeekdaysPickerView;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Availability;
import ca.zalvorio.makeshift.data.AvailabilityFavorite;
import ca.zalvorio.makeshift.data.AvailabilityRepeating;
import ca.zalvorio.makeshift.data.DaoSession;
import ca.zalvorio.makeshift.data.GlobalObservables;
import app.availability5.AvailabilityManager;
import app.availability5.RepeatingAvailabilityRemover;
import app.availability5.RepeatingAvailabilityUpdater;
import app.roster.ui.MessageDialogBuilder;
import ca.zalvorio.makeshiftcommon.views.ProgressButton;
import app.roster.util.AppUtils;
import app.roster.util.DateFormatUtils;
import app.roster.util.CalendarClock;

import de.greenrobot.dao.AbstractDao;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class AvailabilitySetupDialogFragment extends DialogFragment implements Observer {

    /**
     * Preset read from the arguments: 1 turns the favorite switch on and 2 turns the repeating
     * switch on, and only for a new availability. Any other value, including the default 0 when
     * the key is absent, presets nothing.
     */
    private int availabilityType;
    /**
     * Records loaded in readArguments. The first non-null one, checked in the order repeating,
     * favorite, availability, decides how the form is filled, what the delete confirmation says,
     * and what deleteUnselectedTypes may remove.
     */
    private Availability availability;
    private AvailabilityFavorite favorite;
    private AvailabilityRepeating repeating;

    /**
     * Selected time of day as an hour and minute, filled from the loaded record or from the time
     * picker. Saving a single availability or a favorite writes these four values as they are, and
     * a repeating save converts them to seconds.
     */
    private int startHours;
    private int startMinutes;
    private int endHours;
    private int endMinutes;
    /**
     * Recurrence range used only by the repeating save; endDate stays null while the end date
     * checkbox is unticked.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Day of a one-off availability. It comes from the arguments or from the edited availability,
     * and also serves as the default recurrence start. While it is null, the switch listeners keep
     * either the favorite or the repeating switch on.
     */
    private Date singleDate;

    private Unbinder unbinder;

    TextView mTitleTextView;
    InputFieldView mStartTimeView;
    InputFieldView mEndTimeView;
    SwitchView mFavoriteSwitchView;
    SwitchView mRepeatingSwitchView;
    View mRepeatingSettingsView;
    WeekdaysPickerView mWeekdaysPickerView;
    InputFieldView mStartDateView;
    InputFieldView mEndDateView;
    ProgressButton mDeleteButton;
    Button mCancelButton;
    ProgressButton mDoneButton;

    /**
     * Has no assignment in this class, so the inject call in onCreate must supply it before
     * onCreateView reads it.
     */
    public CalendarClock clock;

    /**
     * Static, so every instance of this dialog shares one writer. onDestroyView sets it back to
     * null, and getAvailabilityWriter creates a new one on the next call.
     */
    private static AvailabilityManager availabilityWriter;

    @Override
    public void update(Observable observable, Object data) {
        // Only the finished-loading notification matters here. It ends the spinner that
        // saveAvailabilityWithFavorite started and closes the dialog, so that save path depends on
        // this callback to dismiss.
        if (observable instanceof GlobalObservables.MakeshiftObservable) {
            GlobalObservables.MakeshiftObservable makeshiftObservable = (GlobalObservables.MakeshiftObservable) observable;
            switch (makeshiftObservable.getObservables()) {
                case USER_AVAILABILITY_FINISHED_LOADING:
                    // turn off progress button animation
                    mDoneButton.setSpinning(false);
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // clock is read during onCreateView, so injection has to happen here before the view is
        // created.
        MakeShiftApp.instance.getAppComponent().inject(this);
        readArguments();
        // Paired with the deleteObserver call in onDestroyView.
        GlobalObservables.USER_AVAILABILITY_FINISHED_LOADING.addObserver(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be removed before the content is inflated; the dialog draws its
        // own title in mTitleTextView.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.availability_setup_fragment, container, false);
        // Every setup step below reads the view fields, so the steps run only after inflation and
        // binding.
        unbinder = ButterKnife.bind(this, view);
        updateTitle();
        setUpFieldTitles();
        // Listeners are attached before the initial state is loaded, so the setChecked calls made
        // while loading also run the switch listeners. For example, checking the repeating switch
        // for a loaded repeating record shows the repeating settings and turns off the favorite
        // switch.
        setUpListeners();
        loadInitialState();
        return view;
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // Bundle.getLong gives 0 for a missing key. Each check below therefore treats zero or a
        // negative value as absent and leaves the matching field null, and a dialog built by
        // newForType opens as a new availability.
        long dateMilliseconds = arguments.getLong("date_milliseconds");
        if (dateMilliseconds > 0) {
            singleDate = new Date(dateMilliseconds);
        }
        availabilityType = arguments.getInt("availability_type");
        DaoSession daoSession = MakeShiftApp.instance.daoSession;
        long availabilityId = arguments.getLong("availability_id");
        if (availabilityId > 0) {
            availability = daoSession.getAvailabilityDao().load(availabilityId);
        }
        long favoriteId = arguments.getLong("favorite_availability_id");
        if (favoriteId > 0) {
            favorite = daoSession.getAvailabilityFavoriteDao().load(favoriteId);
        }
        long repeatingId = arguments.getLong("repeating_availability_id");
        if (repeatingId > 0) {
            repeating = daoSession.getAvailabilityRepeatingDao().load(repeatingId);
        }
    }

    private void updateTitle() {
        String title;
        // Any loaded record switches the title to edit mode, whichever factory was used.
        if (availability != null || favorite != null || repeating != null) {
            title = getString(R.string.availability_setup_title_edit);
        } else {
            title = getString(R.string.availability_setup_title_new);
        }
        mTitleTextView.setText(title);
    }

    private void setUpFieldTitles() {
        mStartTimeView.setTitle(getString(R.string.customavailabilitytimerange_start));
        mEndTimeView.setTitle(getString(R.string.customavailabilitytimerange_end));
        mFavoriteSwitchView.setTitle(getString(R.string.availability_setup_switch_favorite));
        mRepeatingSwitchView.setTitle(getString(R.string.availability_setup_switch_repeating));
        mWeekdaysPickerView.setButtonsPadding(
                getResources().getDimensionPixelSize(R.dimen.availability_weekdayspicker_buttons_padding));
        mStartDateView.setTitle(getString(R.string.availability_setup_start_date));
        mEndDateView.setTitle(getString(R.string.availability_setup_end_date));
        mEndDateView.setValueHint(getString(R.string.availability_setup_optional));
        // The end date checkbox marks whether the recurrence has an end; EndDateCheckBoxListener
        // and the date picker cancel handler keep it in step with endDate.
        mEndDateView.getCheckBox().setVisibility(View.VISIBLE);
        mDeleteButton.setSpinningTint(R.color.accent);
        mDoneButton.setSpinningTint(R.color.accent);
    }

    private void loadInitialState() {
        // Precedence: a repeating record wins, then a favorite, then the single availability or
        // new defaults. The favorite and custom branches also default the recurrence range, so
        // turning on the repeating switch later starts from a sensible date.
        if (repeating != null) {
            loadRepeatingState();
        } else if (favorite != null) {
            loadFavoriteState();
            initDefaultDates();
        } else {
            loadCustomAvailability();
            initDefaultDates();
            // Applied after the custom values are loaded, so a type preset can still flip the
            // switches through their listeners.
            switch (availabilityType) {
                case 1:
                    mFavoriteSwitchView.getSwitch().setChecked(true);
                    break;
                case 2:
                    mRepeatingSwitchView.getSwitch().setChecked(true);
                    break;
            }
        }
    }

    private void updateDateViews() {
        // startDate must be non-null here; every caller sets it first, except loadRepeatingState,
        // which uses the stored recurrence start as it is.
        mStartDateView.setValue(DateFormatUtils.format(startDate,
                DateFormatUtils.DateFormatStyle.SHORT_MONTH_DAY_COMMA_YEAR));
        // A null endDate leaves the checkbox and value as they are; this method only ticks the
        // checkbox and never clears it.
        if (endDate != null) {
            mEndDateView.getCheckBox().setChecked(true);
            mEndDateView.setValue(DateFormatUtils.format(endDate,
                    DateFormatUtils.DateFormatStyle.SHORT_MONTH_DAY_COMMA_YEAR));
        }
    }

    private void initDefaultDates() {
        // Defaults the recurrence start to the single date, or to today if there is none. The
        // weekday of that start is preselected, so a new repeating range covers at least one day.
        startDate = singleDate;
        if (startDate == null) {
            startDate = clock.getToday();
        }
        updateDateViews();
        long weekdayId = clock.getWeekday(startDate);
        mWeekdaysPickerView.setSelectedWeekdays(Collections.singletonList(weekdayId));
    }

    private void loadCustomAvailability() {
        // Editing a one-off availability takes its date into singleDate, which later becomes the
        // default recurrence start in initDefaultDates.
        if (availability != null) {
            singleDate = availability.getDate();
            startHours = availability.getStartHours();
            startMinutes = availability.getStartMinutes();
            endHours = availability.getEndHours();
            endMinutes = availability.getEndMinutes();
            mDeleteButton.setVisibility(View.VISIBLE);
        } else {
            // default
            startHours = 0;
            startMinutes = 0;
            endHours = 0;
            endMinutes = 0;
        }
        updateTimeViews();
    }

    private void updateTimeViews() {
        mStartTimeView.setValue(AppUtils.formatTime(startHours, startMinutes));
        mEndTimeView.setValue(AppUtils.formatTime(endHours, endMinutes));
    }

    private void loadRepeatingState() {
        // Stored start and end times are converted to hours and minutes by the clock, so the time
        // pickers and the save path work in the same units as for the other types.
        startHours = clock.getHours(repeating.getStartTime());
        startMinutes = clock.getMinutes(repeating.getStartTime());
        endHours = clock.getHours(repeating.getEndTime());
        endMinutes = clock.getMinutes(repeating.getEndTime());
        updateTimeViews();
        mRepeatingSwitchView.getSwitch().setChecked(true);
        // The stored weekday string is parsed into the ids the picker uses;
        // saveRepeatingAvailability reads them back from the picker.
        mWeekdaysPickerView.setSelectedWeekdays(AppUtils.parseWeekdays(repeating.getOn()));
        startDate = repeating.getRecurrenceStart();
        endDate = repeating.getRecurrenceEnd();
        // Shift the recurrence dates by the time zone offset so they show in local time.
        TimeZone timeZone = clock.getTimeZone();
        // Each date is shifted by the zone offset at its own instant, the reverse of the
        // subtraction in saveRepeatingAvailability. With a -18,000,000 ms offset, a stored
        // 1,000,000,000,000 ms becomes 999,982,000,000 ms.
        if (startDate != null) {
            long startDateTime = startDate.getTime();
            int startDateOffset = timeZone.getOffset(startDateTime);
            startDate = new Date(startDateTime + startDateOffset);
        }
        if (endDate != null) {
            long endDateTime = endDate.getTime();
            int endDateOffset = timeZone.getOffset(endDateTime);
            endDate = new Date(endDateTime + endDateOffset);
        }
        updateDateViews();
        // Editing an existing record is the only case that shows the delete button;
        // loadFavoriteState and loadCustomAvailability do the same.
        mDeleteButton.setVisibility(View.VISIBLE);
    }

    private void loadFavoriteState() {
        startHours = favorite.getStartHours();
        startMinutes = favorite.getStartMinutes();
        endHours = favorite.getEndHours();
        endMinutes = favorite.getEndMinutes();
        updateTimeViews();
        mFavoriteSwitchView.getSwitch().setChecked(true);
        mDeleteButton.setVisibility(View.VISIBLE);
    }

    private void setUpListeners() {
        // Each field click opens a picker bound to a TimeField or DateField value, which tells the
        // shared listener classes which pair of fields to write.
        mStartTimeView.setOnClickListener(view -> showTimePicker(TimeField.START_TIME));
        mEndTimeView.setOnClickListener(view -> showTimePicker(TimeField.END_TIME));
        mFavoriteSwitchView.getSwitch().setOnCheckedChangeListener(new FavoriteSwitchListener());
        mRepeatingSwitchView.getSwitch().setOnCheckedChangeListener(new RepeatingSwitchListener());
        mStartDateView.setOnClickListener(view -> showDatePicker(DateField.START_DATE));
        mEndDateView.setOnClickListener(view -> showDatePicker(DateField.END_DATE));
        mEndDateView.getCheckBox().setOnClickListener(new EndDateCheckBoxListener());
        mDeleteButton.setOnClickListener(view -> showDeleteConfirmation());
        mCancelButton.setOnClickListener(view -> dismiss());
        mDoneButton.setOnClickListener(view -> confirmAndSave());
    }

    private void showDeleteConfirmation() {
        int message;
        // Picks the message with the same precedence as loadInitialState. The positive button
        // checks the fields again and deletes only the highest-priority record.
        if (repeating != null) {
            message = R.string.availability_setup_alert_delete_message_repeating;
        } else if (favorite != null) {
            message = R.string.availability_setup_alert_delete_message_favorite;
        } else if (availability != null) {
            message = R.string.availability_setup_alert_delete_message_custom;
        } else {
            // no availability, nothing to delete
            return;
        }
        AlertDialog.Builder builder = new MessageDialogBuilder(getActivity());
        builder.setTitle(R.string.availability_setup_alert_delete_title);
        builder.setMessage(message);
        builder.setNegativeButton(R.string.availability_favorite_dialog_cancel, (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton(R.string.availability_favorite_dialog_delete, (dialog, which) -> {
            if (repeating != null) {
                // Passing true makes each delete path show its spinner or dismiss directly, unlike
                // the silent calls from deleteUnselectedTypes.
                deleteRepeatingAvailability(true);
            } else if (favorite != null) {
                deleteFavorite(true);
            } else if (availability != null) {
                deleteCustomAvailability(true);
            }
        });
        builder.create().show();
    }

    private void deleteCustomAvailability(boolean animateDisappeared) {
        // Removes the loaded availability through the shared writer, the same call
        // saveAvailabilityWithFavorite makes for the old record before adding a replacement. The
        // spinner runs only when the user asked to delete.
        getAvailabilityWriter().saveAvailability(availability, null, null, false);
        mDeleteButton.setSpinning(animateDisappeared);
    }

    private void confirmAndSave() {
        // equal start and end times make a 24 hour range; ask for confirmation first
        if (startHours == endHours && startMinutes == endMinutes) {
            AlertDialog.Builder builder = new MessageDialogBuilder(getActivity());
            builder.setTitle(R.string.availability_setup_alert_24hour_title);
            builder.setMessage(R.string.availability_setup_alert_24hour_message);
            builder.setNegativeButton(R.string.availability_favorite_dialog_cancel, (dialog, which) -> dialog.dismiss());
            builder.setPositiveButton(R.string.availability_favorite_dialog_continue, (dialog, which) -> saveAvailability());
            builder.create().show();
        } else {
            saveAvailability();
        }
    }

    /**
     * The repeating branch returns without touching singleDate, while a favorite alone is saved
     * even when there is no single date. For repeating, deleteUnselectedTypes runs only once the
     * repeating save has succeeded.
     */
    private void saveAvailability() {
        AvailabilityFavorite savedFavorite = null;
        // The repeating switch takes over the whole save; the favorite switch is always off then,
        // because RepeatingSwitchListener unchecks it.
        if (isRepeatingChecked()) {
            confirmRepeatingChange();
        } else {
            if (isFavoriteChecked()) {
                // saveFavorite returns null on a duplicate. The single availability is then saved
                // without a favorite link, and the dismiss check below does not fire.
                savedFavorite = saveFavorite();
            }
            // Without a date no one-off record can be made, so only a favorite can come out of
            // this branch.
            if (singleDate != null) {
                saveAvailabilityWithFavorite(savedFavorite);
            }
            // if one of the switches is not checked and we had that type of data, delete it
            deleteUnselectedTypes();
            // with a repeating availability its removal is pending, and its callback dismisses
            if (singleDate == null && savedFavorite != null && repeating == null) {
                dismiss();
            }
        }
    }

    private void confirmRepeatingChange() {
        // Invalid weekdays or dates stop the save here with a toast; the form stays editable and
        // nothing is written.
        if (!isInputValid()) {
            return;
        }
        if (repeating == null) {
            saveRepeatingAvailability();
        } else {
            // Changing an existing repeating record asks for confirmation first; a new one is
            // saved straight away.
            AlertDialog.Builder builder = new MessageDialogBuilder(getActivity());
            builder.setTitle(R.string.availability_setup_alert_change_title);
            builder.setMessage(R.string.availability_setup_alert_change_message_repeating);
            builder.setNegativeButton(R.string.availability_favorite_dialog_cancel, (dialog, which) -> dialog.dismiss());
            builder.setPositiveButton(R.string.availability_favorite_dialog_continue, (dialog, which) -> saveRepeatingAvailability());
            builder.create().show();
        }
    }

    private void saveRepeatingAvailability() {
        // offsets to convert the recurrence dates to UTC
        TimeZone timeZone = clock.getTimeZone();
        // Offsets are taken at each date's own instant, so a date on either side of a daylight
        // saving change gets the offset in force at that date.
        long startDateOffset = timeZone.getOffset(startDate.getTime());
        long endDateOffset = 0;
        if (endDate != null) {
            endDateOffset = timeZone.getOffset(endDate.getTime());
        }

        // collect all necessary params
        Long id = null;
        if (repeating != null) {
            id = repeating.getId();
        }
        // Converted back to UTC and then to seconds. With a -18,000,000 ms offset, a start of
        // 1,000,000,000,000 ms is sent as (1,000,000,000,000 + 18,000,000) / 1000 = 1,000,018,000.
        Long recurrenceStart = (startDate.getTime() - startDateOffset) / 1000;
        Long recurrenceEnd = null;
        if (endDate != null) {
            recurrenceEnd = (endDate.getTime() - endDateOffset) / 1000;
        }
        List<Long> selectedWeekdays = mWeekdaysPickerView.getSelectedWeekdays();
        Long startTime = clock.toSeconds(startHours, startMinutes);
        Long endTime = clock.toSeconds(endHours, endMinutes);
        // If the start time is not before the end time, the range ends on the next day.
        if (startTime >= endTime) {
            // One day is 86,400 seconds. Equal start and end times, which confirmAndSave has
            // already confirmed as 24 hours, get exactly one day between them; a start later than
            // the end moves the end into the next day.
            endTime += TimeUnit.DAYS.toSeconds(1);
        }

        // The form stays locked while the task runs; onFailure unlocks it, and onSuccess dismisses
        // the dialog instead.
        setFormEnabled(false);
        mDoneButton.setSpinning(true);

        RepeatingAvailabilityUpdater task = new RepeatingAvailabilityUpdater(id,
                recurrenceStart, recurrenceEnd, selectedWeekdays, startTime, endTime, getActivity());
        task.setCallback(new RepeatingAvailabilityUpdater.Callback() {
            @Override
            public void onSuccess() {
                // if one of the switches is not checked and we had that type of data, delete it
                deleteUnselectedTypes();
                GlobalObservables.REPEATING_AVAILABILITY_DATA_CHANGED.changed();
                GlobalObservables.USER_DATA_CHANGED.changed();
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("repeating_availability_saved"));
                dismiss();
            }

            @Override
            public void onFailure() {
                setFormEnabled(true);
                mDoneButton.setSpinning(false);
            }
        });
        task.save();
    }

    private void setFormEnabled(boolean enabled) {
        mDeleteButton.setEnabled(enabled);
        mDoneButton.setEnabled(enabled);
        mStartTimeView.setEnabled(enabled);
        // Turns off every input along with both action buttons, so the shared fields cannot change
        // while a save or delete task is running.
        mStartTimeView.setEnabled(enabled);
        mEndTimeView.setEnabled(enabled);
        mFavoriteSwitchView.setEnabled(enabled);
        mRepeatingSwitchView.setEnabled(enabled);
        mRepeatingSettingsView.setEnabled(enabled);
        mWeekdaysPickerView.setEnabled(enabled);
        mStartDateView.setEnabled(enabled);
        mEndDateView.setEnabled(enabled);
    }

    private void deleteRepeatingAvailability(boolean animateDisappear) {
        setFormEnabled(false);
        // The spinner runs only for a deletion the user asked for. Whether the call came from the
        // delete dialog or from deleteUnselectedTypes, a successful removal dismisses the dialog.
        mDeleteButton.setSpinning(animateDisappear);
        Long id = repeating.getId();
        RepeatingAvailabilityRemover task = new RepeatingAvailabilityRemover(id, getActivity(), animateDisappear);
        task.setCallback(new RepeatingAvailabilityRemover.Callback() {
            @Override
            public void onSuccess() {
                GlobalObservables.REPEATING_AVAILABILITY_DATA_CHANGED.changed();
                GlobalObservables.USER_DATA_CHANGED.changed();
                dismiss();
            }

            @Override
            public void onFailure() {
                setFormEnabled(true);
                mDeleteButton.setSpinning(false);
            }
        });
        task.remove();
    }

    private void deleteFavorite(boolean animateDisappear) {
        DaoSession daoSession = MakeShiftApp.instance.daoSession;
        // Deletes the favorite synchronously. The dialog closes only for a user-requested delete;
        // from deleteUnselectedTypes the save flow decides when to dismiss.
        daoSession.getAvailabilityFavoriteDao().delete(favorite);
        GlobalObservables.USER_DATA_CHANGED.changed();
        if (animateDisappear) {
            dismiss();
        }
    }

    private AvailabilityFavorite saveFavorite() {
        // Built with a null id, so the DAO treats it as a new row. An edited favorite is replaced
        // by a delete followed by an insert rather than updated in place.
        AvailabilityFavorite newFavorite = new AvailabilityFavorite(null, startHours, startMinutes, endHours, endMinutes);
        // A duplicate shows a toast and leaves the old favorite in place.
        if (!validateFavorite(newFavorite)) {
            return null;
        }
        DaoSession daoSession = MakeShiftApp.instance.daoSession;
        AbstractDao<AvailabilityFavorite, Long> favoriteDao = daoSession.getAvailabilityFavoriteDao();
        if (favorite != null) {
            favoriteDao.delete(favorite);
        }
        favoriteDao.insert(newFavorite);
        GlobalObservables.USER_DATA_CHANGED.changed();
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("favorite_availability_saved"));
        return newFavorite;
    }

    private void deleteUnselectedTypes() {
        // Each record type that was loaded but whose switch is now off gets removed. The repeating
        // removal runs asynchronously, and its callback dismisses the dialog. The single
        // availability goes whenever either switch is on.
        if (!isRepeatingChecked() && repeating != null) {
            deleteRepeatingAvailability(false);
        }
        if (!isFavoriteChecked() && favorite != null) {
            deleteFavorite(false);
        }
        if (!isNoTypeChecked() && availability != null) {
            deleteCustomAvailability(false);
        }
    }

    private void saveAvailabilityWithFavorite(AvailabilityFavorite savedFavorite) {
        Availability newAvailability = new Availability();
        newAvailability.setDate(singleDate);
        newAvailability.setStartHours(startHours);
        newAvailability.setStartMinutes(startMinutes);
        newAvailability.setEndHours(endHours);
        newAvailability.setEndMinutes(endMinutes);
        // make sure this custom availability is not linked to any repeating availability
        newAvailability.setRepeatingAvailabilityId(0L);
        // A duplicate stops the save before anything is written, and the form stays enabled so the
        // user can change the values.
        if (!validateAvailability(newAvailability)) {
            return;
        }
        if (availability != null) {
            // An edited availability is replaced: the old record goes to the writer with false,
            // and then the new one goes with the favorite link and true.
            getAvailabilityWriter().saveAvailability(availability, null, null, false);
        }
        getAvailabilityWriter().saveAvailability(newAvailability, null, savedFavorite, true);
        // The form stays locked and the spinner runs until update receives the finished-loading
        // notification, which is the only step on this path that dismisses.
        setFormEnabled(false);
        mDoneButton.setSpinning(true);
    }

    private void showToast(int messageId) {
        // Uses the application context, so the toast does not depend on the dialog's activity
        // still being attached.
        Toast.makeText(MakeShiftApp.instance, messageId, Toast.LENGTH_LONG).show();
    }

    private boolean hasNoDate() {
        return singleDate == null;
    }

    private boolean isFavoriteChecked() {
        return mFavoriteSwitchView.getSwitch().isChecked();
    }

    private boolean isRepeatingChecked() {
        return mRepeatingSwitchView.getSwitch().isChecked();
    }

    private boolean isNoTypeChecked() {
        // True only when both switches are off, which is the state that keeps a one-off
        // availability.
        return !mFavoriteSwitchView.getSwitch().isChecked()
                && !mRepeatingSwitchView.getSwitch().isChecked();
    }

    private boolean validateAvailability(Availability availability) {
        if (Availability.isDuplicate(availability)) {
            showToast(R.string.availability_save_duplicate);
            return false;
        }
        return true;
    }

    private boolean validateFavorite(AvailabilityFavorite favorite) {
        if (AvailabilityFavorite.isDuplicate(favorite)) {
            showToast(R.string.availability_favorite_save_duplicate);
            return false;
        }
        return true;
    }

    private boolean isInputValid() {
        // A repeating range needs at least one weekday selected.
        if (mWeekdaysPickerView.getSelectedWeekdays().size() == 0) {
            showToast(R.string.availability_setup_error_repeating_no_weekdays_selected);
            return false;
        }
        // A start after the end is rejected; equal dates pass, and a missing end date means an
        // open range.
        if (endDate != null && startDate.compareTo(endDate) > 0) {
            showToast(R.string.availability_setup_error_repeating_dates_backward);
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings and stops listening for notifications. The shared writer is
        // cleared, so the next dialog starts with a new one.
        unbinder.unbind();
        availabilityWriter = null;
        GlobalObservables.USER_AVAILABILITY_FINISHED_LOADING.deleteObserver(this);
    }

    public AvailabilityManager getAvailabilityWriter() {
        if (availabilityWriter == null) {
            availabilityWriter = new AvailabilityManager();
        }
        return availabilityWriter;
    }

    private void showTimePicker(final TimeField component) {
        int hour, minutes;
        // The picker opens on the current value of the field being edited; the default branch
        // matches no TimeField constant.
        switch (component) {
            case START_TIME:
                hour = startHours;
                minutes = startMinutes;
                break;
            case END_TIME:
                hour = endHours;
                minutes = endMinutes;
                break;
            default:
                hour = 0;
                minutes = 0;
                break;
        }

        // Below Lollipop, make the dialog background transparent.
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(),
                R.style.AlertDialogCustom, new TimeSetListener(component), hour, minutes,
                AppUtils.is24HourFormat()) {

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // ColorDrawable(0) is fully transparent, so on these versions only the picker
                // content is drawn over the window.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
                    getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
            }
        };

        timePickerDialog.show();
    }

    private class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
        private TimeField timeField;

        private TimeSetListener(TimeField timeField) {
            this.timeField = timeField;
        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Only the edited end is updated and no order between start and end is enforced here;
            // saveRepeatingAvailability handles an end before the start by moving it into the next
            // day.
            String timeText = AppUtils.formatTime(hourOfDay, minute);
            switch (timeField) {
                case START_TIME:
                    startHours = hourOfDay;
                    startMinutes = minute;
                    mStartTimeView.setValue(timeText);
                    break;
                case END_TIME:
                    endHours = hourOfDay;
                    endMinutes = minute;
                    mEndTimeView.setValue(timeText);
                    break;
                default:
                    break;
            }
        }
    }

    private class FavoriteSwitchListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The two switches exclude each other. setChecked runs the other listener only when
            // the state actually changes, so the two do not call each other back without end.
            if (isChecked) {
                // when favorite is checked, repeating must be unchecked
                mRepeatingSwitchView.getSwitch().setChecked(false);
            } else if (hasNoDate()) {
                // without a date, unchecking favorite turns repeating on
                mRepeatingSwitchView.getSwitch().setChecked(true);
            }
        }
    }

    private class RepeatingSwitchListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                mFavoriteSwitchView.getSwitch().setChecked(false);
                mRepeatingSettingsView.setVisibility(View.VISIBLE);
                // A relayout is requested after showing the settings, because the weekday picker
                // was hidden when it was last laid out.
                mWeekdaysPickerView.scheduleLayout();
            } else {
                mRepeatingSettingsView.setVisibility(View.GONE);
                // without a date, unchecking repeating turns favorite on
                if (hasNoDate()) {
                    mFavoriteSwitchView.getSwitch().setChecked(true);
                }
            }
        }
    }

    private void showDatePicker(final DateField dateField) {
        Date initDate;
        switch(dateField) {
            case START_DATE:
                // The picker opens on the field's current date, or on today when the field has
                // none.
                initDate = startDate;
                if (initDate == null) {
                    initDate = clock.getToday();
                }
                break;
            case END_DATE:
                initDate = endDate;
                if (initDate == null) {
                    initDate = clock.getToday();
                }
                break;
            default:
                initDate = clock.getToday();
                break;
        }
        Calendar calendar = AppUtils.getCalendarInstance();
        calendar.setTime(initDate);
        int year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, and DatePickerDialog takes the same 0-based month, so the
        // value is passed on unchanged.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Below Lollipop, make the dialog background transparent.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                R.style.AlertDialogCustom, new DateSetListener(dateField), year, month, day) {

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
                    getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
            }
        };

        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel),
                (dialog, which) -> {
                    // if no end date is set and Cancel is clicked,
                    // set the end date checkbox back to unchecked
                    if (endDate == null && mEndDateView.getCheckBox().isChecked()) {
                        mEndDateView.getCheckBox().setChecked(false);
                    }
                });

        datePickerDialog.show();
    }

    private class EndDateCheckBoxListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The click has already toggled the checkbox, so isChecked gives the new state:
            // ticking opens the end date picker and unticking clears the end date.
            if (((CheckBox) v).isChecked()) {
                showDatePicker(DateField.END_DATE);
            } else {
                mEndDateView.setValue(null);
                endDate = null;
            }
        }
    }

    private class DateSetListener implements DatePickerDialog.OnDateSetListener {
        private DateField dateField;

        private DateSetListener(DateField dateField) {
            this.dateField = dateField;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Only year, month and day are overwritten; the other fields keep whatever
            // clock.getCalendar returns.
            Calendar calendar = clock.getCalendar();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            Date newDate = calendar.getTime();
            String dateText = DateFormatUtils.format(newDate,
                    DateFormatUtils.DateFormatStyle.SHORT_MONTH_DAY_COMMA_YEAR);
            switch (dateField) {
                case START_DATE:
                    startDate = newDate;
                    mStartDateView.setValue(dateText);
                    break;
                case END_DATE:
                    endDate = newDate;
                    mEndDateView.setValue(dateText);
                    // Ticks the checkbox when the end date was picked by clicking the field rather
                    // than the checkbox.
                    mEndDateView.getCheckBox().setChecked(true);
                    break;
            }
        }
    }

    private enum DateField {START_DATE, END_DATE}
    private enum TimeField {START_TIME, END_TIME}

    /**
     * Use to edit an existing availability object
     */
    public static AvailabilitySetupDialogFragment newForAvailability(long availabilityId) {
        AvailabilitySetupDialogFragment availabilitySetupDialogFragment = new AvailabilitySetupDialogFragment();
        Bundle bundle = new Bundle();
        // readArguments loads this id. An id of zero or less is ignored there, and the dialog
        // opens as a new availability.
        bundle.putLong("availability_id", availabilityId);
        availabilitySetupDialogFragment.setArguments(bundle);
        return availabilitySetupDialogFragment;
    }

    /**
     * Use to edit an existing repeating availability object
     */
    public static AvailabilitySetupDialogFragment newForRepeating(long repeatingAvailabilityId) {
        AvailabilitySetupDialogFragment availabilitySetupDialogFragment = new AvailabilitySetupDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("repeating_availability_id", repeatingAvailabilityId);
        availabilitySetupDialogFragment.setArguments(bundle);
        return availabilitySetupDialogFragment;
    }

    /**
     * Use to edit an existing favorite availability object
     */
    public static AvailabilitySetupDialogFragment newForFavorite(long favoriteId) {
        AvailabilitySetupDialogFragment availabilitySetupDialogFragment = new AvailabilitySetupDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("favorite_availability_id", favoriteId);
        availabilitySetupDialogFragment.setArguments(bundle);
        return availabilitySetupDialogFragment;
    }

    /**
     * Use to add a new availability object for a date
     */
    public static AvailabilitySetupDialogFragment newForDate(long dateMilliseconds) {
        AvailabilitySetupDialogFragment availabilitySetupDialogFragment = new AvailabilitySetupDialogFragment();
        Bundle bundle = new Bundle();
        // readArguments only uses a value above zero, as the single date and the default
        // recurrence start.
        bundle.putLong("date_milliseconds", dateMilliseconds);
        availabilitySetupDialogFragment.setArguments(bundle);
        return availabilitySetupDialogFragment;
    }

    /**
     * Use to add a new availability with a preselected type (1 favorite, 2 repeating)
     */
    public static AvailabilitySetupDialogFragment newForType(int availabilityType) {
        AvailabilitySetupDialogFragment availabilitySetupDialogFragment = new AvailabilitySetupDialogFragment();
        Bundle bundle = new Bundle();
        // loadInitialState applies this preset only when no record is loaded.
        bundle.putInt("availability_type", availabilityType);
        availabilitySetupDialogFragment.setArguments(bundle);
        return availabilitySetupDialogFragment;
    }
}
