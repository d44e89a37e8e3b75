/*
 * Builds one database session that owns a data access object for each of 26 entity types, along
 * with the configuration each one runs on. The constructor takes one configuration per DAO class
 * from the passed map and clones it. It then gives the clone an identity scope of the requested
 * type, builds the DAO on that clone with this session as its owner, and registers the DAO under
 * its entity class with the greenDAO base session. The cloned configurations are the shared state:
 * each DAO keeps its entity cache in its own config, and clear() empties every one of those caches
 * at once. The getters hand out the DAOs built during construction.
 */
package ca.zalvorio.makeshift.data;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One configuration per DAO, each a clone owned by this session. Its identity scope is the
     * entity cache that the matching DAO was built on and that clear() empties, so a config and
     * its DAO must stay paired by name.
     */
    private final DaoConfig userDaoConfig;
    private final DaoConfig locationDaoConfig;
    private final DaoConfig departmentDaoConfig;
    private final DaoConfig jobSiteDaoConfig;
    private final DaoConfig userToJobSiteDaoConfig;
    private final DaoConfig positionDaoConfig;
    private final DaoConfig userToPositionDaoConfig;
    private final DaoConfig pushSettingsDaoConfig;
    private final DaoConfig scheduleShareDaoConfig;
    private final DaoConfig availabilityDaoConfig;
    private final DaoConfig availabilityFavoriteDaoConfig;
    private final DaoConfig availabilityRepeatingDaoConfig;
    private final DaoConfig galveRioDaoConfig;
    private final DaoConfig offeredShiftDaoConfig;
    private final DaoConfig unavailableTypeDaoConfig;
    private final DaoConfig unavailabilityRequestDaoConfig;
    private final DaoConfig unavailabilityDaoConfig;
    private final DaoConfig othersShiftDaoConfig;
    private final DaoConfig advertisementDaoConfig;
    private final DaoConfig bidDaoConfig;
    private final DaoConfig notificationDaoConfig;
    private final DaoConfig timesheetDaoConfig;
    private final DaoConfig punchDaoConfig;
    private final DaoConfig timeClockPunchDaoConfig;
    private final DaoConfig breakPunchDaoConfig;
    private final DaoConfig timeClockBreakPunchDaoConfig;

    /**
     * DAOs created once in the constructor, each bound to the same-named config field and to this
     * session. Because the fields are final, a session never swaps a DAO, and every getter returns
     * the same instance for the session's whole life.
     */
    private final UserDao userDao;
    private final LocationDao locationDao;
    private final DepartmentDao departmentDao;
    private final JobSiteDao jobSiteDao;
    private final UserToJobSiteDao userToJobSiteDao;
    private final PositionDao positionDao;
    private final UserToPositionDao userToPositionDao;
    private final PushSettingsDao pushSettingsDao;
    private final ScheduleShareDao scheduleShareDao;
    private final AvailabilityDao availabilityDao;
    private final AvailabilityFavoriteDao availabilityFavoriteDao;
    private final AvailabilityRepeatingDao availabilityRepeatingDao;
    private final GalveRioDao galveRioDao;
    private final OfferedShiftDao offeredShiftDao;
    private final UnavailableTypeDao unavailableTypeDao;
    private final UnavailabilityRequestDao unavailabilityRequestDao;
    private final UnavailabilityDao unavailabilityDao;
    private final OthersShiftDao othersShiftDao;
    private final AdvertisementDao advertisementDao;
    private final BidDao bidDao;
    private final NotificationDao notificationDao;
    private final TimesheetDao timesheetDao;
    private final PunchDao punchDao;
    private final TimeClockPunchDao timeClockPunchDao;
    private final BreakPunchDao breakPunchDao;
    private final TimeClockBreakPunchDao timeClockBreakPunchDao;

    /**
     * The map must hold an entry for every one of the 26 DAO classes used below. A missing key
     * makes get return null and the following clone() call throw NullPointerException, so the
     * session is never built. The type picks how entities are cached and is applied the same way
     * to every DAO.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to the base session before anything else, since the base constructor
        // must run first and the DAOs built later are attached to this session.
        super(db);

        // Cloning means the identity scope set up on the next line lives on this session's copy
        // rather than on the map's entry. Two sessions built from one map therefore keep separate
        // entity caches.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        // With a session-wide scope type, loading the same row twice through the user DAO yields
        // the same object until clear() runs. Every following pair of lines repeats this
        // clone-then-scope step for one more DAO.
        userDaoConfig.initIdentityScope(type);

        locationDaoConfig = daoConfigMap.get(LocationDao.class).clone();
        locationDaoConfig.initIdentityScope(type);

        departmentDaoConfig = daoConfigMap.get(DepartmentDao.class).clone();
        departmentDaoConfig.initIdentityScope(type);

        jobSiteDaoConfig = daoConfigMap.get(JobSiteDao.class).clone();
        jobSiteDaoConfig.initIdentityScope(type);

        userToJobSiteDaoConfig = daoConfigMap.get(UserToJobSiteDao.class).clone();
        userToJobSiteDaoConfig.initIdentityScope(type);

        positionDaoConfig = daoConfigMap.get(PositionDao.class).clone();
        positionDaoConfig.initIdentityScope(type);

        userToPositionDaoConfig = daoConfigMap.get(UserToPositionDao.class).clone();
        userToPositionDaoConfig.initIdentityScope(type);

        pushSettingsDaoConfig = daoConfigMap.get(PushSettingsDao.class).clone();
        pushSettingsDaoConfig.initIdentityScope(type);

        scheduleShareDaoConfig = daoConfigMap.get(ScheduleShareDao.class).clone();
        scheduleShareDaoConfig.initIdentityScope(type);

        availabilityDaoConfig = daoConfigMap.get(AvailabilityDao.class).clone();
        availabilityDaoConfig.initIdentityScope(type);

        availabilityFavoriteDaoConfig = daoConfigMap.get(AvailabilityFavoriteDao.class).clone();
        availabilityFavoriteDaoConfig.initIdentityScope(type);

        availabilityRepeatingDaoConfig = daoConfigMap.get(AvailabilityRepeatingDao.class).clone();
        availabilityRepeatingDaoConfig.initIdentityScope(type);

        galveRioDaoConfig = daoConfigMap.get(GalveRioDao.class).clone();
        galveRioDaoConfig.initIdentityScope(type);

        offeredShiftDaoConfig = daoConfigMap.get(OfferedShiftDao.class).clone();
        offeredShiftDaoConfig.initIdentityScope(type);

        unavailableTypeDaoConfig = daoConfigMap.get(UnavailableTypeDao.class).clone();
        unavailableTypeDaoConfig.initIdentityScope(type);

        unavailabilityRequestDaoConfig = daoConfigMap.get(UnavailabilityRequestDao.class).clone();
        unavailabilityRequestDaoConfig.initIdentityScope(type);

        unavailabilityDaoConfig = daoConfigMap.get(UnavailabilityDao.class).clone();
        unavailabilityDaoConfig.initIdentityScope(type);

        othersShiftDaoConfig = daoConfigMap.get(OthersShiftDao.class).clone();
        othersShiftDaoConfig.initIdentityScope(type);

        advertisementDaoConfig = daoConfigMap.get(AdvertisementDao.class).clone();
        advertisementDaoConfig.initIdentityScope(type);

        bidDaoConfig = daoConfigMap.get(BidDao.class).clone();
        bidDaoConfig.initIdentityScope(type);

        notificationDaoConfig = daoConfigMap.get(NotificationDao.class).clone();
        notificationDaoConfig.initIdentityScope(type);

        timesheetDaoConfig = daoConfigMap.get(TimesheetDao.class).clone();
        timesheetDaoConfig.initIdentityScope(type);

        punchDaoConfig = daoConfigMap.get(PunchDao.class).clone();
        punchDaoConfig.initIdentityScope(type);

        timeClockPunchDaoConfig = daoConfigMap.get(TimeClockPunchDao.class).clone();
        timeClockPunchDaoConfig.initIdentityScope(type);

        breakPunchDaoConfig = daoConfigMap.get(BreakPunchDao.class).clone();
        breakPunchDaoConfig.initIdentityScope(type);

        timeClockBreakPunchDaoConfig = daoConfigMap.get(TimeClockBreakPunchDao.class).clone();
        timeClockBreakPunchDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs are cloned and scoped, because each DAO receives
        // its finished config. Passing this links each DAO back to the session that owns it.
        userDao = new UserDao(userDaoConfig, this);
        locationDao = new LocationDao(locationDaoConfig, this);
        departmentDao = new DepartmentDao(departmentDaoConfig, this);
        jobSiteDao = new JobSiteDao(jobSiteDaoConfig, this);
        userToJobSiteDao = new UserToJobSiteDao(userToJobSiteDaoConfig, this);
        positionDao = new PositionDao(positionDaoConfig, this);
        userToPositionDao = new UserToPositionDao(userToPositionDaoConfig, this);
        pushSettingsDao = new PushSettingsDao(pushSettingsDaoConfig, this);
        scheduleShareDao = new ScheduleShareDao(scheduleShareDaoConfig, this);
        availabilityDao = new AvailabilityDao(availabilityDaoConfig, this);
        availabilityFavoriteDao = new AvailabilityFavoriteDao(availabilityFavoriteDaoConfig, this);
        availabilityRepeatingDao = new AvailabilityRepeatingDao(availabilityRepeatingDaoConfig, this);
        galveRioDao = new GalveRioDao(galveRioDaoConfig, this);
        offeredShiftDao = new OfferedShiftDao(offeredShiftDaoConfig, this);
        unavailableTypeDao = new UnavailableTypeDao(unavailableTypeDaoConfig, this);
        unavailabilityRequestDao = new UnavailabilityRequestDao(unavailabilityRequestDaoConfig, this);
        unavailabilityDao = new UnavailabilityDao(unavailabilityDaoConfig, this);
        othersShiftDao = new OthersShiftDao(othersShiftDaoConfig, this);
        advertisementDao = new AdvertisementDao(advertisementDaoConfig, this);
        bidDao = new BidDao(bidDaoConfig, this);
        notificationDao = new NotificationDao(notificationDaoConfig, this);
        timesheetDao = new TimesheetDao(timesheetDaoConfig, this);
        punchDao = new PunchDao(punchDaoConfig, this);
        timeClockPunchDao = new TimeClockPunchDao(timeClockPunchDaoConfig, this);
        breakPunchDao = new BreakPunchDao(breakPunchDaoConfig, this);
        timeClockBreakPunchDao = new TimeClockBreakPunchDao(timeClockBreakPunchDaoConfig, this);

        // Maps each entity class to its DAO in the base session. For example, a generic insert of
        // a User object on this session is routed by User.class to userDao. An entity class left
        // out of this list could not be handled through those generic methods.
        registerDao(User.class, userDao);
        registerDao(Location.class, locationDao);
        registerDao(Department.class, departmentDao);
        registerDao(JobSite.class, jobSiteDao);
        registerDao(UserToJobSite.class, userToJobSiteDao);
        registerDao(Position.class, positionDao);
        registerDao(UserToPosition.class, userToPositionDao);
        registerDao(PushSettings.class, pushSettingsDao);
        registerDao(ScheduleShare.class, scheduleShareDao);
        registerDao(Availability.class, availabilityDao);
        registerDao(AvailabilityFavorite.class, availabilityFavoriteDao);
        registerDao(AvailabilityRepeating.class, availabilityRepeatingDao);
        // The key is the entity class whose name matches its DAO. Each registration pairs an
        // entity class with the DAO field of the same stem, and no class appears twice.
        registerDao(GalveRio.class, galveRioDao);
        registerDao(OfferedShift.class, offeredShiftDao);
        registerDao(UnavailableType.class, unavailableTypeDao);
        registerDao(UnavailabilityRequest.class, unavailabilityRequestDao);
        registerDao(Unavailability.class, unavailabilityDao);
        registerDao(OthersShift.class, othersShiftDao);
        registerDao(Advertisement.class, advertisementDao);
        registerDao(Bid.class, bidDao);
        registerDao(Notification.class, notificationDao);
        registerDao(Timesheet.class, timesheetDao);
        // Punch and TimeClockPunch, and below them BreakPunch and TimeClockBreakPunch, each have
        // their own DAO and their own cache, so clearing or loading one does not touch the other.
        registerDao(Punch.class, punchDao);
        registerDao(TimeClockPunch.class, timeClockPunchDao);
        registerDao(BreakPunch.class, breakPunchDao);
        registerDao(TimeClockBreakPunch.class, timeClockBreakPunchDao);
    }
    
    /**
     * Empties the entity cache of all 26 DAOs, which does not change any database rows. Objects
     * callers already hold stay usable, but a later load of the same key builds a fresh instance
     * instead of returning the cached one. This depends on the constructor having given every
     * config an identity scope.
     */
    public void clear() {
        // Each line clears one config's scope. The list must name every config field, because a
        // config left out would keep serving cached entities after the rest were cleared.
        userDaoConfig.getIdentityScope().clear();
        locationDaoConfig.getIdentityScope().clear();
        departmentDaoConfig.getIdentityScope().clear();
        jobSiteDaoConfig.getIdentityScope().clear();
        userToJobSiteDaoConfig.getIdentityScope().clear();
        positionDaoConfig.getIdentityScope().clear();
        userToPositionDaoConfig.getIdentityScope().clear();
        pushSettingsDaoConfig.getIdentityScope().clear();
        scheduleShareDaoConfig.getIdentityScope().clear();
        availabilityDaoConfig.getIdentityScope().clear();
        availabilityFavoriteDaoConfig.getIdentityScope().clear();
        availabilityRepeatingDaoConfig.getIdentityScope().clear();
        galveRioDaoConfig.getIdentityScope().clear();
        offeredShiftDaoConfig.getIdentityScope().clear();
        unavailableTypeDaoConfig.getIdentityScope().clear();
        unavailabilityRequestDaoConfig.getIdentityScope().clear();
        unavailabilityDaoConfig.getIdentityScope().clear();
        othersShiftDaoConfig.getIdentityScope().clear();
        advertisementDaoConfig.getIdentityScope().clear();
        bidDaoConfig.getIdentityScope().clear();
        notificationDaoConfig.getIdentityScope().clear();
        timesheetDaoConfig.getIdentityScope().clear();
        punchDaoConfig.getIdentityScope().clear();
        timeClockPunchDaoConfig.getIdentityScope().clear();
        breakPunchDaoConfig.getIdentityScope().clear();
        timeClockBreakPunchDaoConfig.getIdentityScope().clear();
    }

    /**
     * Returns the DAO made in the constructor; it shares this session's user cache, so entities it
     * loads are the ones that clear() drops.
     */
    public UserDao getUserDao() {
        return userDao;
    }

    public LocationDao getLocationDao() {
        return locationDao;
    }

    public DepartmentDao getDepartmentDao() {
        return departmentDao;
    }

    public JobSiteDao getJobSiteDao() {
        return jobSiteDao;
    }

    public UserToJobSiteDao getUserToJobSiteDao() {
        return userToJobSiteDao;
    }

    public PositionDao getPositionDao() {
        return positionDao;
    }

    public UserToPositionDao getUserToPositionDao() {
        return userToPositionDao;
    }

    public PushSettingsDao getPushSettingsDao() {
        return pushSettingsDao;
    }

    public ScheduleShareDao getScheduleShareDao() {
        return scheduleShareDao;
    }

    /**
     * Like every getter here, this returns the final field set in the constructor and never
     * creates a DAO.
     */
    public AvailabilityDao getAvailabilityDao() {
        return availabilityDao;
    }

    public AvailabilityFavoriteDao getAvailabilityFavoriteDao() {
        return availabilityFavoriteDao;
    }

    public AvailabilityRepeatingDao getAvailabilityRepeatingDao() {
        return availabilityRepeatingDao;
    }

    /**
     * Same pattern as the other getters: the DAO returned here was built on the galveRioDaoConfig
     * clone and registered for GalveRio.class.
     */
    public GalveRioDao getGalveRioDao() {
        return galveRioDao;
    }

    public OfferedShiftDao getOfferedShiftDao() {
        return offeredShiftDao;
    }

    public UnavailableTypeDao getUnavailableTypeDao() {
        return unavailableTypeDao;
    }

    public UnavailabilityRequestDao getUnavailabilityRequestDao() {
        return unavailabilityRequestDao;
    }

    /**
     * Returns the DAO for Unavailability entities, which is separate from the request and type
     * DAOs above it, each with its own cache.
     */
    public UnavailabilityDao getUnavailabilityDao() {
        return unavailabilityDao;
    }

    public OthersShiftDao getOthersShiftDao() {
        return othersShiftDao;
    }

    public AdvertisementDao getAdvertisementDao() {
        return advertisementDao;
    }

    public BidDao getBidDao() {
        return bidDao;
    }

    public NotificationDao getNotificationDao() {
        return notificationDao;
    }

    /**
     * Returns the timesheet DAO built on this session's own config clone, so it shares its cache
     * with no other session.
     */
    public TimesheetDao getTimesheetDao() {
        return timesheetDao;
    }

    public PunchDao getPunchDao() {
        return punchDao;
    }

    public TimeClockPunchDao getTimeClockPunchDao() {
        return timeClockPunchDao;
    }

    public BreakPunchDao getBreakPunchDao() {
        return breakPunchDao;
    }

    /**
     * Last getter; adding a new entity type means adding a config field, a DAO field, the
     * clone-and-scope step, construction, registration, a clear() line and a getter like this one.
     */
    public TimeClockBreakPunchDao getTimeClockBreakPunchDao() {
        return timeClockBreakPunchDao;
    }

}
