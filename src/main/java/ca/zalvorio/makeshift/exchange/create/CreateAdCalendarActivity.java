/*
 * Lists the user's future shifts that are not posted yet as radio buttons, and submits the chosen
 * one through ExchangeSubmitTask. onCreate binds the views and calls showShifts, which rebuilds
 * the list from the database, and onReloadStart runs showShifts again. submit reads the checked
 * button's tag, the drop box and the notes.
 */
package ca.zalvorio.makeshift.exchange.create;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.calendar5.ExchangeSubmitTask;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.AdvertisementDao;
import ca.zalvorio.makeshift.data.GalveRio;
import ca.zalvorio.makeshift.data.GalveRioDao;

import de.greenrobot.dao.query.WhereCondition;

import java.util.Date;
import java.util.List;

/**
 * New posting: one of the user's upcoming shifts that is not posted yet, posted for a swap or as a
 * drop with optional notes. ExchangeSubmitTask sets RESULT_OK and finishes this screen on success.
 */
public class CreateAdCalendarActivity extends AppCompatActivity {
	private RadioGroup shiftsGroup;
	private CheckBox dropCheckBox;
	private EditText notesText;
	private Button submitButton;

	/**
	 * Shifts that have not started and have no advertisement yet, earliest first.
	 */
	private List<GalveRio> loadPostableShifts() {
		// The subquery drops every shift whose id appears as a ShiftId in the ADVERTISEMENT table.
		// The column names come from the DAOs, while the table name is written out.
		WhereCondition notPosted = new WhereCondition.StringCondition(GalveRioDao.Properties.Id.columnName + " NOT IN " +
				"(SELECT " + AdvertisementDao.Properties.ShiftId.columnName + " FROM ADVERTISEMENT)");
		// StartDate must be after the time of the call, and the two conditions are joined with
		// AND.
		return MakeShiftApp.instance.daoSession.getGalveRioDao().queryBuilder()
				.where(GalveRioDao.Properties.StartDate.gt(new Date()), notPosted)
				.orderAsc(GalveRioDao.Properties.StartDate)
				.list();
	}

	private void showShifts() {
		// Clears the old buttons first, because showShifts also runs on reload and would otherwise
		// add each shift a second time.
		shiftsGroup.removeAllViews();
		// Each radio button carries the shift id as its tag.
		List<GalveRio> shifts = loadPostableShifts();
		for (GalveRio shift : shifts) {
			RadioButton option = new RadioButton(this);
			option.setId(View.generateViewId());
			option.setTag(shift.getId());
			option.setText(shift.getFormattedLongShiftDate() + " " + shift.getFormattedShiftTime());
			shiftsGroup.addView(option);
		}
		// With nothing postable the title says so. Otherwise the earliest shift starts checked, so
		// a submit always has a selection.
		if (shifts.isEmpty()) {
			((TextView) findViewById(R.id.create_ad_title)).setText(R.string.create_ad_no_shifts);
		} else {
			((RadioButton) shiftsGroup.getChildAt(0)).setChecked(true);
		}
		// The button is disabled exactly when there is no radio button to check.
		submitButton.setEnabled(!shifts.isEmpty());
	}

	private void submit() {
		View checked = shiftsGroup.findViewById(shiftsGroup.getCheckedRadioButtonId());
		// With no checked button there is nothing to post, and the click is ignored.
		if (checked == null) {
			return;
		}
		String notes = notesText.getText().toString().trim();
		// Notes that are empty after trimming are sent as null rather than as an empty string.
		new ExchangeSubmitTask(this, (Long) checked.getTag(), dropCheckBox.isChecked(), notes.isEmpty() ? null : notes).submit();
	}

	/**
	 * Called by ExchangeSubmitTask when the shifts changed while the request ran.
	 */
	public void onReloadStart() {
		showShifts();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_ad_calendar_activity);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		shiftsGroup = (RadioGroup) findViewById(R.id.create_ad_shifts);
		dropCheckBox = (CheckBox) findViewById(R.id.create_ad_drop);
		notesText = (EditText) findViewById(R.id.create_ad_notes);
		submitButton = (Button) findViewById(R.id.create_ad_submit);
		submitButton.setOnClickListener(v -> submit());
		showShifts();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
