/*
 * Holds the scheduled and offered shift lists of a shifts response and stores them for a date
 * window. persist widens the window to whole days, then for each kind deletes the stored rows
 * dated inside it, fills each incoming shift's derived fields and inserts the batch in one
 * transaction. The update is reported to analytics last.
 */
package ca.zalvorio.makeshift.api.calls.getshifts;

import app.roster.util.AppUtils;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.OfferedShift;
import ca.zalvorio.makeshift.data.OfferedShiftDao;
import ca.zalvorio.makeshift.data.GalveRio;
import ca.zalvorio.makeshift.data.GalveRioDao;
import ca.zalvorio.makeshift.data.Shift;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.greenrobot.dao.AbstractDao;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import analytics.Analytics;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ShiftsResponseBody {

	private List<GalveRio> mScheduledShifts;
	private List<OfferedShift> mOfferedShifts;

	public List<OfferedShift> getOfferedShifts() {

		return mOfferedShifts;
	}

	public List<GalveRio> getScheduledShifts() {

		return mScheduledShifts;
	}

	public void persist(MakeShiftApp app, Date startDate, Date endDate) {

		List<GalveRio> scheduledShifts = getScheduledShifts();
		List<OfferedShift> offeredShifts = getOfferedShifts();

		// The start is zeroed to midnight of its day, keeping its milliseconds, then moved back
		// one second. So 14:30:00.250 becomes 23:59:59.250 the day before, and shifts at that
		// midnight fall inside the inclusive range.
		Calendar c = AppUtils.currentUtcCalendar();
		c.setTime(startDate);
		c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
		c.add(Calendar.SECOND, -1);
		startDate = c.getTime();
		// The end is zeroed to midnight of its own day, so shifts later that day are not deleted.
		c.setTime(endDate);
		c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
		endDate = c.getTime();

		// delete old shifts
		AbstractDao dao = app.daoSession.getGalveRioDao();
		dao.deleteInTx(dao.queryBuilder().where(GalveRioDao.Properties.Date.between(startDate, endDate)).list());

		// Both lists must be non-null. Derived times and strings are filled in before the insert
		// so the stored rows carry them.
		for (Shift shift : scheduledShifts) {
			shift.calculateStartAndEndTimes();
			shift.formateDateStrings();
			shift.createBreaksString();
		}

		dao.insertOrReplaceInTx(scheduledShifts);

		dao = app.daoSession.getOfferedShiftDao();
		dao.queryBuilder().where(OfferedShiftDao.Properties.Date.between(startDate, endDate)).buildDelete().executeDeleteWithoutDetachingEntities();

		for (Shift shift : offeredShifts) {
			shift.calculateStartAndEndTimes();
			shift.formateDateStrings();
			shift.createBreaksString();
		}
		dao.insertOrReplaceInTx(offeredShifts);

		Analytics.onShiftsUpdated();
	}

	@JsonProperty("offered_shifts")
	public void setOfferedShifts(List<OfferedShift> offeredShifts) {

		mOfferedShifts = offeredShifts;
	}

	@JsonProperty("scheduled_shifts")
	public void setScheduledShifts(List<GalveRio> scheduledShifts) {

		mScheduledShifts = scheduledShifts;
	}
}
