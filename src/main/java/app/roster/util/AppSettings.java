/*
 * Static helpers over app-wide state held by the application instance. Feature flags and conflict
 * settings are read from a private preferences file, each with a fallback when the key is absent.
 * That file is separate from the default preferences, so the clearing methods here leave those
 * flags in place. saveAuthToken records a keystore alias in the default preferences and writes the
 * token to an encrypted store, which clearSecurePreferences reopens through that alias.
 * clearDatabase finishes by wiping the default preferences, alias included, so
 * clearSecurePreferences must run before it or the encrypted store is left untouched.
 */
package app.roster.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.preference.PreferenceManager;
import androidx.security.crypto.MasterKey;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.core.SecurePreferences;
import ca.zalvorio.makeshift.data.DaoMaster;
import ca.zalvorio.makeshift.data.DaoSession;

import app.cache.AnnouncementsCache;
import app.cache.ZenvaVanCache;
import app.cache.ExchangesCache;
import app.cache.NotificationsCache;
import app.cache.ShiftsCache;
import app.cache.WeeklySummaryCache;
import app.network.ApiClientFactory;
import schedule.cache.ZenvaVanCountCache;
import schedule.cache.ExchangesCountCache;
import schedule.cache.PeopleWorkingCache;
import schedule.cache.ShiftsCountCache;
import androidx.core.app.NotificationManagerCompat;
import session.ScheduleCache;
import session.UserCache;


public abstract class AppSettings {
	private static final String TAG = "y5.o";


	/**
	 * Absent key means allowed: the fallback is true.
	 */
	public static boolean isTimeoffRequestAllowed() {
		return MakeShiftApp.instance.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE).getBoolean("allow timeoff requests", true);
	}

	/**
	 * Drops in-memory state from every cache singleton listed. Several class names exist twice,
	 * once in app.cache and once in schedule.cache, so the ShiftsCache, ZenvaVanCache and
	 * ExchangesCache pairs are each cleared twice over; the app.cache ShiftsCache also has a
	 * second slot that is cleared separately.
	 */
	public static void resetSingletons() {
		UserCache.INSTANCE.clear();
        AnnouncementsCache.INSTANCE.clearCached();
        ZenvaVanCache.INSTANCE.clearCached();
        ShiftsCache.INSTANCE.clearCached();
        ShiftsCache.INSTANCE.clearSecondCached();
        ExchangesCache.INSTANCE.clearCached();
        NotificationsCache.INSTANCE.clearCached();
		WeeklySummaryCache.INSTANCE.clearCached();
		schedule.cache.ShiftsCache.INSTANCE.clear();
		schedule.cache.ZenvaVanCache.INSTANCE.clear();
		ShiftsCountCache.INSTANCE.clear();
		ZenvaVanCountCache.INSTANCE.clear();
		schedule.cache.ExchangesCache.INSTANCE.clear();
		ExchangesCountCache.INSTANCE.clear();
		PeopleWorkingCache.INSTANCE.clear();
		ScheduleCache.INSTANCE.clear();
	}

	/**
	 * Cancels only the untagged notification with id 0; notifications posted under other ids or
	 * tags stay visible.
	 */
	public static void cancelNotifications() {
		NotificationManagerCompat scheduler = NotificationManagerCompat.from(MakeShiftApp.instance);
		scheduler.cancel(0);
	}

	/**
	 * Opens the encrypted store with the same name and alias that saveAuthToken uses, so it
	 * addresses the same data. With no alias saved there is nothing to open, and only the alias
	 * removal and label reset run.
	 */
	public static void clearSecurePreferences() {
		Context context = MakeShiftApp.instance;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String key = prefs.getString("preferences safe key alias", null);

		if (key != null) {
			SecurePreferences securePreferences = new SecurePreferences(context, "preferences_store", key, true);
			securePreferences.clear();
		}

		prefs.edit().remove("preferences safe key alias").apply();
		// ApiClientFactory's shared label is reset on every call, whether or not a store existed.
		ApiClientFactory.sharedLabel = null;
	}

	/**
	 * The 24-hour flag is read before the clear because the clear erases it; a missing flag is
	 * written back as an explicit false.
	 */
	private static void clearPreferencesKeepingTimeFormat() {
		SharedPreferences	prefs	= PreferenceManager.getDefaultSharedPreferences(MakeShiftApp.instance);
		boolean				time	= prefs.getBoolean("USE_24_HOUR_FORMAT", false);

		prefs.edit().clear().apply();
		prefs.edit().putBoolean("USE_24_HOUR_FORMAT", time).apply();
	}

	/**
	 * Empties each listed table through its DAO. If SQLite fails part-way, every table is dropped
	 * and recreated instead, which empties them all regardless of where the deletes stopped.
	 * Either path then wipes the default preferences except the 24-hour flag.
	 */
	public static void clearDatabase() {
		try {
			DaoSession daoSession = MakeShiftApp.instance.daoSession;

			daoSession.getUserDao().deleteAll();
			daoSession.getAdvertisementDao().deleteAll();
			daoSession.getOfferedShiftDao().deleteAll();
			daoSession.getGalveRioDao().deleteAll();
			daoSession.getPushSettingsDao().deleteAll();
			daoSession.getOthersShiftDao().deleteAll();
			daoSession.getBidDao().deleteAll();
			daoSession.getLocationDao().deleteAll();
			daoSession.getDepartmentDao().deleteAll();
			daoSession.getNotificationDao().deleteAll();
			daoSession.getUnavailabilityDao().deleteAll();
			daoSession.getUnavailabilityRequestDao().deleteAll();
			daoSession.getUnavailableTypeDao().deleteAll();
			daoSession.getAvailabilityDao().deleteAll();
			daoSession.getPunchDao().deleteAll();
			daoSession.getTimesheetDao().deleteAll();
			daoSession.getScheduleShareDao().deleteAll();
			daoSession.getAvailabilityFavoriteDao().deleteAll();
			daoSession.getAvailabilityRepeatingDao().deleteAll();
			daoSession.getJobSiteDao().deleteAll();
			daoSession.getUserToJobSiteDao().deleteAll();
			daoSession.getPositionDao().deleteAll();
			daoSession.getUserToPositionDao().deleteAll();
			daoSession.getTimeClockPunchDao().deleteAll();
			daoSession.getBreakPunchDao().deleteAll();
			daoSession.getTimeClockBreakPunchDao().deleteAll();

		} catch (SQLiteException e) {
			AppLog.error(TAG, "Error when clearing tables, attempting to solve by deleting and recreating", e);
			SQLiteDatabase db = MakeShiftApp.instance.daoSession.getDatabase();
			// The true flags make the drop tolerate missing tables and make the create skip tables
			// that already exist.
			DaoMaster.dropAllTables(db, true);
			DaoMaster.createAllTables(db, true);
		}
		clearPreferencesKeepingTimeFormat();
	}

	/**
	 * Each save stores the alias of the device keystore key that encrypts the store (the key itself
	 * stays in the keystore), clears the store and writes the token. Failures are only logged.
	 */
	public static void saveAuthToken(String token) {
		try {
			// Uses the security library's default master-key alias, so each save reuses the same
			// keystore key.
			String key = MasterKey.DEFAULT_MASTER_KEY_ALIAS;
			Context context = MakeShiftApp.instance.getApplicationContext();
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

			prefs.edit().putString("preferences safe key alias", key).apply();

			SecurePreferences securePreferences = new SecurePreferences(context, "preferences_store", key, true);
			// Clearing first leaves the token as the only entry in the store.
			securePreferences.clear();
			securePreferences.put("auth token preferences key", token);
		} catch (Exception e) {
			AppLog.error(TAG, e.getMessage(), e);
		}
	}

    /**
     * Stored as the ordinal of AppUtils.ConflictSetting, so saved values change meaning if that
     * enum is reordered; an absent key yields UNKNOWN's ordinal.
     */
    public static int getAllowingConflictingShifts() {
		return MakeShiftApp.instance.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE)
				.getInt("allowing conflicting shifts", getDefaultConflictingShifts());
    }
	public static int getAllowingConflictingTimeOff() {
		return MakeShiftApp.instance.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE)
				.getInt("allowing conflicting time off", getDefaultConflictingTimeOff());
	}
	public static int getDefaultConflictingShifts() {
		return AppUtils.ConflictSetting.UNKNOWN.ordinal();
	}
	public static int getDefaultConflictingTimeOff() {
		return AppUtils.ConflictSetting.UNKNOWN.ordinal();
	}
	public static boolean getDefaultAllowTimeOffWithConflict() {
		return false;
	}

  public static boolean getDefaultShiftMateEnabled() {
    return false;
  }

  public static boolean getDefaultExchangesEnabled() {
    return true;
  }

  public static boolean getDefaultWhoIsWorkingEnabled() {
    return true;
  }

  public static boolean isExchangesEnabled() {
    return MakeShiftApp.instance.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE).
      getBoolean("exchanges enabled", getDefaultExchangesEnabled());
  }

	/**
	 * The fallback is a literal true here, and a literal false for partial time off, rather than a
	 * getDefault helper.
	 */
	public static boolean isFullTimeoffEnabled() {
		return MakeShiftApp.instance.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE).
				getBoolean("full timeoff enabled", true);
	}

	public static boolean isAllowTimeOffWithConflict() {
		return MakeShiftApp.instance.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE).
				getBoolean("allow time off request with conflict", getDefaultAllowTimeOffWithConflict());
	}
	/**
	 * Returns a boxed Boolean taken from the primitive getBoolean, so it is never null.
	 */
	public static Boolean isShiftMateEnabled() {
		return MakeShiftApp.instance.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE).
				getBoolean("shift mate enabled", getDefaultShiftMateEnabled());
	}

	public static boolean isPartialTimeoffEnabled() {
		return MakeShiftApp.instance.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE).
				getBoolean("partial timeoff enabled", false);
	}

	public static boolean isWhoIsWorkingEnabled() {
		return MakeShiftApp.instance.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE).
				getBoolean("who is working enabled", getDefaultWhoIsWorkingEnabled());
	}


}
