package ca.zalvorio.makeshift.schedulesection.availability.timeoff;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;

import app.roster.util.AppSettings;
import app.roster.util.DateFormatUtils;

import butterknife.Unbinder;

import ca.zalvorio.makeshift.android.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.GalveRioDao;
import ca.zalvorio.makeshift.data.UnavailabilityRequest;
import ca.zalvorio.makeshift.data.UnavailableType;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.threeten.bp.DateTimeUtils;

import timeoff.TimeOffPresenter;
import timeoff.TimeOffRequestBody;

/**
 * Last step of a time off request: the picked days, the type (changed through the type picker),
 * full or partial day (one day only, when the company allows it) and a note. Request sends it
 * through TimeOffPresenter.
 */
public class TimeOffEditDetailActivity extends AppCompatActivity {
    private static final int REQUEST_TYPE = 1;

    View mSelectTypeRow;
    TextView mTypeSelect;
    ProgressBar mTypeProgress;
    TextView mDateView;
    EditText mNoteText;
    TextView mDescriptionView;
    Button mRequestButton;
    TextView mFullDayTextView;
    TextView mPartialDayTextView;
    TextView mStartTimeView;
    TextView mEndTimeView;
    View mPartialDivider;
    Group mPartialTimeGroup;
    Group mPartialGroup;
    TextView mPartialConflictTextView;
    Group mPartialConflictGroup;

    private Unbinder unbinder;
    private Date startDate;
    private Date endDate;
    private long typeId;
    private boolean partial;
    // the picked times are times of day in the app clock's (the store's) zone
    private final TimeZone zone = DateTimeUtils.toTimeZone(MakeShiftApp.getClock().getZone());
    private final Calendar startsAt = Calendar.getInstance(zone);
    private final Calendar endsAt = Calendar.getInstance(zone);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timeoff_edit_detail_activity);
        unbinder = new TimeOffEditDetailActivity_ViewBinding(this, getWindow().getDecorView());
        setTitle(R.string.timeoff_request_title);
        startDate = new Date(getIntent().getLongExtra(TimeOffCalendarActivity.EXTRA_START_DATE, 0L));
        endDate = new Date(getIntent().getLongExtra(TimeOffCalendarActivity.EXTRA_END_DATE, startDate.getTime()));
        showType(getIntent().getLongExtra(TimeOffTypePickerActivity.EXTRA_TYPE_ID, 0L));
        mDateView.setText(startDate.equals(endDate)
                ? DateFormatUtils.format(startDate, DateFormatUtils.DatePattern.SHORT_MONTH_DAY_COMMA_YEAR)
                : DateFormatUtils.formatDateRange(startDate, endDate, null));
        mSelectTypeRow.setOnClickListener(v -> startActivityForResult(new Intent(this, TimeOffTypePickerActivity.class), REQUEST_TYPE));

        // a partial day is a single day, 9 to 5 until other times are picked
        boolean partialAllowed = startDate.equals(endDate)
                && getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE).getBoolean("partial timeoff enabled", true);
        mPartialGroup.setVisibility(partialAllowed ? View.VISIBLE : View.GONE);
        Calendar day = Calendar.getInstance();
        day.setTime(startDate);
        startsAt.clear();
        startsAt.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), 9, 0);
        endsAt.setTime(startsAt.getTime());
        endsAt.set(Calendar.HOUR_OF_DAY, 17);
        mFullDayTextView.setOnClickListener(v -> setPartial(false));
        mPartialDayTextView.setOnClickListener(v -> setPartial(true));
        mStartTimeView.setOnClickListener(v -> pickTime(startsAt));
        mEndTimeView.setOnClickListener(v -> pickTime(endsAt));
        setPartial(partialAllowed && !AppSettings.isFullTimeoffEnabled());
        mRequestButton.setOnClickListener(v -> submit());
    }

    private void showType(long id) {
        typeId = id;
        UnavailableType type = MakeShiftApp.instance.daoSession.getUnavailableTypeDao().load(id);
        mTypeSelect.setText(type != null ? type.getName() : getString(R.string.timeoff_choose_type));
        mRequestButton.setEnabled(type != null);
    }

    private void setPartial(boolean partial) {
        this.partial = partial;
        mFullDayTextView.setSelected(!partial);
        mPartialDayTextView.setSelected(partial);
        mPartialTimeGroup.setVisibility(partial ? View.VISIBLE : View.GONE);
        DateFormat timeFormat = DateFormatUtils.getTimeFormat();
        timeFormat.setTimeZone(zone);
        mStartTimeView.setText(timeFormat.format(startsAt.getTime()));
        mEndTimeView.setText(timeFormat.format(endsAt.getTime()));
        long shifts = MakeShiftApp.instance.daoSession.getGalveRioDao().queryBuilder()
                .where(GalveRioDao.Properties.StartDate.lt(endsAt.getTime()), GalveRioDao.Properties.EndDate.gt(startsAt.getTime()))
                .count();
        mPartialConflictGroup.setVisibility(partial && shifts > 0 ? View.VISIBLE : View.GONE);
    }

    private void pickTime(Calendar time) {
        new TimePickerDialog(this, (view, hour, minute) -> {
            time.set(Calendar.HOUR_OF_DAY, hour);
            time.set(Calendar.MINUTE, minute);
            setPartial(true);
        }, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), false).show();
    }

    private void submit() {
        UnavailabilityRequest request = new UnavailabilityRequest();
        request.setStartDate(startDate);
        request.setEndDate(endDate);
        request.setUnavailableTypeId(typeId);
        request.setNotes(mNoteText.getText().toString());
        TimeOffRequestBody body = new TimeOffRequestBody(request);
        body.setPartial(partial);
        if (partial) {
            body.setStartsAt(startsAt.getTime());
            body.setEndsAt(endsAt.getTime());
        }
        new TimeOffPresenter(this, body) {
        }.submitRequest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TYPE && resultCode == RESULT_OK && data != null) {
            showType(data.getLongExtra(TimeOffTypePickerActivity.EXTRA_TYPE_ID, typeId));
        }
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
