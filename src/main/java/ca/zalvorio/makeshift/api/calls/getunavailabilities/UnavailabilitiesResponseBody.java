/*
 * Holds the unavailabilities, unavailability requests and unavailable types from a response, and
 * persist swaps them into the local database. Stored requests and unavailabilities in the window
 * are deleted before the new ones are inserted. Types are only inserted or replaced.
 */
package ca.zalvorio.makeshift.api.calls.getunavailabilities;

import app.roster.util.AppUtils;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Unavailability;
import ca.zalvorio.makeshift.data.UnavailabilityDao;
import ca.zalvorio.makeshift.data.UnavailabilityRequest;
import ca.zalvorio.makeshift.data.UnavailabilityRequestDao;
import ca.zalvorio.makeshift.data.UnavailableType;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.greenrobot.dao.AbstractDao;

import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UnavailabilitiesResponseBody {

	private List<Unavailability> mUnavailabilities;
	private List<UnavailabilityRequest> mUnavailabilityRequests;
	private List<UnavailableType> mUnavailableTypes;

	public List<Unavailability> getUnavailabilities() { return mUnavailabilities; }

	public List<UnavailabilityRequest> getUnavailabilityRequests() { return mUnavailabilityRequests; }

	public List<UnavailableType> getUnavailableTypes() { return mUnavailableTypes; }

	public void persist(Date start, Date end) {

		AbstractDao unavailabilityDao = MakeShiftApp.instance.daoSession.getUnavailabilityDao();
		AbstractDao unavailabilityRequestDao = MakeShiftApp.instance.daoSession.getUnavailabilityRequestDao();
		AbstractDao unavailableTypeDao = MakeShiftApp.instance.daoSession.getUnavailableTypeDao();

		// A null start means everything from now on: requests ending at or after the current time
		// are deleted, and end is ignored. Otherwise a request is deleted when its start or its
		// end lies in the range, so a request starting before start and ending after end survives.
		unavailabilityRequestDao.deleteInTx(start == null
			? unavailabilityRequestDao.queryBuilder().where(UnavailabilityRequestDao.Properties.EndDate.ge(
			AppUtils.currentUtcCalendar().getTime())).list()
			: unavailabilityRequestDao
			.queryBuilder().whereOr(UnavailabilityRequestDao.Properties.StartDate
						  .between(start, end), UnavailabilityRequestDao.Properties.EndDate.between(start, end)).list());
		// A null list skips the insert, leaving the window empty after the delete.
		if (mUnavailabilityRequests != null) {
			unavailabilityRequestDao.insertOrReplaceInTx(mUnavailabilityRequests);
		}
		// Unavailabilities match on their single date: at or after now when start is null,
		// otherwise between start and end inclusive.
		unavailabilityDao.deleteInTx(start == null
			? unavailabilityDao.queryBuilder().where(UnavailabilityDao.Properties.Date
												 .ge(AppUtils.currentUtcCalendar()
														.getTime())).list() : unavailabilityDao
			.queryBuilder().where(UnavailabilityDao.Properties.Date.between(start, end))
			.list());

		// A missing list counts as empty. Date strings are formatted before the insert so the
		// stored rows have them.
		if (mUnavailabilities != null) {
			for (Unavailability record : mUnavailabilities) {
				record.formateDateStrings();
			}

			unavailabilityDao.insertOrReplaceInTx(mUnavailabilities);
		}
		// Types are never deleted, so stored types missing from this response stay.
		unavailableTypeDao.insertOrReplaceInTx(mUnavailableTypes);
	}

	@JsonProperty("unavailables")
	public void setUnavailabilities(List<Unavailability> unavailabilities) {

		mUnavailabilities = unavailabilities;
	}

	@JsonProperty("unavailable_requests")
	public void setUnavailabilityRequests(List<UnavailabilityRequest> unavailabilityRequests) {

		mUnavailabilityRequests = unavailabilityRequests;
	}

	@JsonProperty("unavailable_types")
	public void setUnavailableTypes(List<UnavailableType> unavailableTypes) {

		this.mUnavailableTypes = unavailableTypes;
	}
}
