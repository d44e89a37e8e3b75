/*
 * Receives the current user's profile and account feature flags, and persist writes them out. It
 * makes the user current and stores the user row with the in-memory token. It copies every flag
 * into private shared preferences. It then saves locations, departments, job sites and, when
 * present, positions, linked from the user's own lists. A stored push consent is kept when the
 * response lacks one, and terms agreement and analytics are updated last.
 */
package ca.zalvorio.makeshift.api.calls.getuser;

import app.chatbot.TermsDialogController;
import app.chatbot3.NotificationScheduler;

import app.network.ApiClientFactory;

import android.content.Context;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Department;
import ca.zalvorio.makeshift.data.JobSite;
import ca.zalvorio.makeshift.data.Location;
import ca.zalvorio.makeshift.data.Position;
import ca.zalvorio.makeshift.data.PushSettings;
import ca.zalvorio.makeshift.data.TermsOfService;
import ca.zalvorio.makeshift.data.User;
import ca.zalvorio.makeshift.data.UserToJobSite;
import ca.zalvorio.makeshift.data.UserToJobSiteDao;
import ca.zalvorio.makeshift.data.UserToPosition;
import ca.zalvorio.makeshift.data.UserToPositionDao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.roster.util.AnalyticsTracker;
import app.roster.util.AppLog;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserResponseBody {

	private static final String TAG = UserResponseBody.class.getName();
	private boolean mAdvancedCalloutEnabled;
	/**
	 * The two conflict settings are ints written with putInt, while the time off request conflict
	 * flag is a boolean, so readers must use the matching getter.
	 */
	private int mAllowShiftsWithGalveRioConflict;
	private int mAllowShiftsWithTimeOffConflict;
	private boolean mAllowTimeOffRequestWithConflict;
	private boolean mAllowTimeOffRequests;
	private boolean mChatBotEnabled;
	private boolean mExchangesEnabled;
	private boolean mFullTimeOffEnabled;
	private boolean mPartialTimeOffEnabled;
	private boolean mPhotoPunchesEnabled;
	private boolean mTimeAndAttendanceEnabled;
	private boolean mTimeClockEnabled;
	private User mUser;
	private boolean mWhoIsWorkingEnabled;

	/**
	 * Loads the stored row for currentUserId. It must run after persist sets that id and before
	 * the new push settings are saved. It returns null when there is no stored user or no push
	 * settings.
	 */
	private Boolean getCurrentPushConsentValue(MakeShiftApp instance) {

		User oldUser = instance.daoSession.getUserDao().load(instance.currentUserId);
		return oldUser == null || oldUser.getPushSettings() == null
			? null : oldUser.getPushSettings().getPushConsent();
	}

	/**
	 * Requires user.jobSites to be non-null. Each job site gets its department from the user's
	 * in-memory departments, plus a link row. The sites are saved, then every link row of this
	 * user is deleted and the new set inserted, so the link table matches this response.
	 */
	private void insertJobSites(User user, MakeShiftApp instance) {

		AbstractDao dao = instance.daoSession.getJobSiteDao();

		JobSite.cleanOldRecords(user.jobSites);

		List<UserToJobSite> userToJobSites = new ArrayList<>();
		for (JobSite jobSite : user.jobSites) {
			// save a lookup table entry for 'which jobsites are the current user's jobsite
			userToJobSites.add(new UserToJobSite(user.getId(), jobSite.getId(), null));

			// set department on job site
			Department department = user.getDepartmentById(jobSite.getDepartmentId());

			// A department missing from the user's list is only logged, and the job site is stored
			// with a null department.
			if (department == null) {
				AppLog.log(TAG, "UserCall, user_id: " + user.getId() + " couldn't find department_id: "
					+ jobSite.getDepartmentId() + " in job_site_id: " + jobSite.getId());
			}

			jobSite.setDepartment(department);
		}

		dao.insertOrReplaceInTx(user.jobSites);

		// insert job site lookup table rows
		AbstractDao userTojobsiteLookupDao = MakeShiftApp.instance.daoSession.getUserToJobSiteDao();
		userTojobsiteLookupDao.deleteInTx(userTojobsiteLookupDao
											  .queryBuilder()
											  .where(UserToJobSiteDao.Properties.UserId.eq(
												  user.getId()))
											  .list());
		userTojobsiteLookupDao.insertOrReplaceInTx(userToJobSites);
	}

	/**
	 * Same steps as insertJobSites, for positions: departments are resolved from the user's list,
	 * the positions are saved, and this user's position links are rebuilt from scratch.
	 */
	private void insertPositions(User user, MakeShiftApp instance) {

		AbstractDao dao = instance.daoSession.getPositionDao();

		Position.cleanOldRecords(user.positions);

		List<UserToPosition> userTopositions = new ArrayList<>();
		for (Position pos : user.positions) {
			// save a lookup table entry for 'which positions are this user's position'
			userTopositions.add(new UserToPosition(user.getId(), pos.getId(), null));

			// set department on position
			Department department = user.getDepartmentById(pos.getDepartmentId());

			// Logged only; the position keeps a null department.
			if (department == null) {
				AppLog.log(TAG, "UserCall, user_id: " + user.getId() + " couldn't find department_id: "
					+ pos.getDepartmentId() + " in position_id: " + pos.getId());
			}

			pos.setDepartment(department);
		}

		dao.insertOrReplaceInTx(user.positions);

		// insert position lookup table rows
		AbstractDao userToPositionLookupDao = MakeShiftApp.instance.daoSession.getUserToPositionDao();
		userToPositionLookupDao.deleteInTx(userToPositionLookupDao.queryBuilder().where(UserToPositionDao.Properties.UserId.eq(user.getId())).list());
		userToPositionLookupDao.insertOrReplaceInTx(userTopositions);
	}

	public User getUser() { return mUser; }

	public boolean isAdvancedCalloutEnabled() { return mAdvancedCalloutEnabled; }

	public boolean isAllowTimeOffRequests() { return mAllowTimeOffRequests; }

	public boolean isChatBotEnabled() { return mChatBotEnabled; }

	public boolean isExchangesEnabled() { return mExchangesEnabled; }

	public boolean isFullTimeOffEnabled() { return mFullTimeOffEnabled; }

	public boolean isPartialTimeOffEnabled() { return mPartialTimeOffEnabled; }

	public boolean isPhotoPunchesEnabled() { return mPhotoPunchesEnabled; }

	public boolean isTimeAndAttendanceEnabled() { return mTimeAndAttendanceEnabled; }

	public boolean isTimeClockEnabled() { return mTimeClockEnabled; }

	public boolean isWhoIsWorkingEnabled() { return mWhoIsWorkingEnabled; }

	/**
	 * Requires the user and its push settings, locations, departments and job sites to be
	 * non-null. Positions and terms of service may be absent.
	 */
	public void persist(MakeShiftApp instance) {

		User user = getUser();

		// Set first, because getCurrentPushConsentValue loads the stored user by this id.
		instance.currentUserId = user.getId();

		user.setPushSettingsId();
		user.setIsAuthenticated(true);

		// store the current in-memory token on the user
		user.setAuthentication_token(ApiClientFactory.sharedLabel);

		// Consent is read from the stored user row before the new user replaces it.
		Boolean currentPushConsentValue = getCurrentPushConsentValue(instance);

		// The new row replaces any stored user with the same id.
		instance.daoSession.getUserDao().insertOrReplace(
			user);

		// The chatbot's messages carry the user's initials.
		if (user.getName() != null) new NotificationScheduler(instance).setUserName(user.getName());

		// Each flag is written by its own editor with a synchronous commit to the same private
		// preferences file.
		instance.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE).edit()
			.putBoolean("time clock enabled", mTimeClockEnabled).commit();
		instance.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE).edit()
			.putBoolean("time and attendance enabled", mTimeAndAttendanceEnabled).commit();
		instance.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE).edit()
			.putBoolean("photo punches enabled", mPhotoPunchesEnabled).commit();
		instance.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE).edit()
			.putBoolean("advanced callout enabled", mAdvancedCalloutEnabled).commit();
		instance.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE).edit()
			.putBoolean("exchanges enabled", mExchangesEnabled).commit();
		instance.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE).edit()
			.putBoolean("partial timeoff enabled", mPartialTimeOffEnabled).commit();
		instance.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE).edit()
			.putBoolean("full timeoff enabled", mFullTimeOffEnabled).commit();
		instance.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE).edit()
			.putBoolean("allow timeoff requests", mAllowTimeOffRequests).commit();
		instance.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE).edit()
			.putBoolean("who is working enabled", mWhoIsWorkingEnabled).commit();
		// The chat bot flag is stored under the key "shift mate enabled".
		instance.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE).edit()
			.putBoolean("shift mate enabled", mChatBotEnabled).commit();

		instance.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE).edit()
			.putInt("allowing conflicting shifts", mAllowShiftsWithGalveRioConflict).commit();
		instance.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE).edit()
			.putInt("allowing conflicting time off", mAllowShiftsWithTimeOffConflict).commit();
		instance.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE).edit()
			.putBoolean("allow time off request with conflict", mAllowTimeOffRequestWithConflict).commit();

		AbstractDao dao = instance.daoSession.getLocationDao();

		Location.cleanOldRecords(user.getLocations());

		// Locations, and below them departments, are stamped with the user id before saving.
		for (Location location : user.getLocations()) {
			location.setUserId(user.getId());
		}

		dao.insertOrReplaceInTx(user.getLocations());

		dao = instance.daoSession.getDepartmentDao();

		Department.cleanOldRecords(user.getDepartments());

		for (Department department : user.getDepartments()) {

			// The location is looked up in the user's in-memory locations, not the database. A
			// missing one is logged and the department is saved with a null location.
			Location location = user.getLocationById(department.getLocationId());

			if (location == null) {
				AppLog.log(TAG, "GetProfileRequest, user_id: " + user.getId() + " couldn't find location_id: "
					+ department.getLocationId() + " in department_id: " + department.getId());
			}

			department.setLocation(location);
			department.setUserId(user.getId());
		}

		dao.insertOrReplaceInTx(user.getDepartments());

		insertJobSites(user, instance);

		// positions are not always part of the response
		if (user.positions != null) {
			insertPositions(user, instance);
		}

		MakeShiftApp.updateClockFromLocation();

		dao = instance.daoSession.getPushSettingsDao();
		PushSettings pushSettings = user.getPushSettings();

		// A response without consent keeps the value read before the user row was replaced. Stored
		// true with a null response saves true, while a response of false saves false. With
		// nothing stored, it stays null.
		if (pushSettings.getPushConsent() == null) {
			pushSettings.setPushConsent(currentPushConsentValue);
		}

		dao.insertOrReplace(pushSettings);

		TermsDialogController t = MakeShiftApp.getSettings();
		TermsOfService tos = user.termsOfService;
		// With no terms object the agreement is left unchanged. Otherwise it is true only when
		// both times exist and acceptance is not earlier than the last update: accepted at 100 ms
		// and updated at 200 ms gives false, and equal times give true.
		if (tos != null) {
			Date acceptedAt = tos.acceptedAt;
			if (acceptedAt != null && tos.lastUpdatedAt != null) {
				if (acceptedAt.getTime() < tos.lastUpdatedAt.getTime()) {
					t.setAgreed(false);
				} else {
					t.setAgreed(true);
				}
			} else {
				t.setAgreed(false);
			}
		}
		// Analytics reads the flags from this body once everything is stored.
		AnalyticsTracker.setUserProperties(this);
	}

	public void setAdvancedCalloutEnabled(boolean advancedCalloutEnabled) {

		this.mAdvancedCalloutEnabled = advancedCalloutEnabled;
	}

	public void setAllowConflictingShiftsEnabled(int allowConflictingShiftEnabled) {

		mAllowShiftsWithGalveRioConflict = allowConflictingShiftEnabled;
	}

	public void setAllowConflictingTimeOffEnabled(int allowConflictingTimeOff) {

		mAllowShiftsWithTimeOffConflict = allowConflictingTimeOff;
	}

	public void setAllowTimeOffRequestWithConflict(boolean allowTimeOffRequestWithConflict) {

		mAllowTimeOffRequestWithConflict = allowTimeOffRequestWithConflict;
	}

	public void setAllowTimeOffRequests(boolean allowTimeOffRequests) {

		mAllowTimeOffRequests = allowTimeOffRequests;
	}

	public void setChatBotEnabled(boolean chatBotEnabled) {

		mChatBotEnabled = chatBotEnabled;
	}

	public void setExchangesEnabled(boolean exchangesEnabled) {

		this.mExchangesEnabled = exchangesEnabled;
	}

	public void setFullTimeOffEnabled(boolean fullTimeOffEnabled) {

		mFullTimeOffEnabled = fullTimeOffEnabled;
	}

	public void setPartialTimeOffEnabled(boolean partialTimeOffEnabled) {

		mPartialTimeOffEnabled = partialTimeOffEnabled;
	}

	public void setPhotoPunchesEnabled(boolean photoPunchesEnabled) {

		mPhotoPunchesEnabled = photoPunchesEnabled;
	}

	public void setTimeAndAttendanceEnabled(boolean timeAndAttendanceEnabled) {

		mTimeAndAttendanceEnabled = timeAndAttendanceEnabled;
	}

	public void setTimeClockEnabled(boolean timeClockEnabled) {

		mTimeClockEnabled = timeClockEnabled;
	}

	public void setUser(User user) {

		mUser = user;
	}

	public void setWhoIsWorkingEnabled(boolean whoIsWorkingEnabled) {

		mWhoIsWorkingEnabled = whoIsWorkingEnabled;
	}
}
