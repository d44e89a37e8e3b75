/*
 * Represents a stored user with relations that load lazily: one PushSettings record found by
 * pushSettingsId, plus lists of locations, departments, UserToPosition rows and UserToJobSite
 * rows, each queried by this user's id on first access. Every lazy load needs the DAO session
 * attached through __setDaoSession, and so do delete, update and refresh; a detached user throws
 * DaoException. The @JsonProperty setters let the profile payload fill the location and department
 * caches directly, so their getters return those lists until a reset. Static helpers use the
 * app-wide session to load the signed-in user and to prune co-workers that nothing references.
 */
package ca.zalvorio.makeshift.data;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.abstracts.UserAbstract;

import com.fasterxml.jackson.annotation.JsonProperty;

import de.greenrobot.dao.DaoException;

import java.util.ArrayList;
import java.util.List;

/**
 * A user: the signed-in employee (isAuthenticated) or a co-worker met in exchanges. Its
 * locations, departments, job sites and positions come with the profile JSON and are stored
 * in their own tables.
 */
public class User extends UserAbstract {

    /**
     * Boxed, so a user made with the no-argument constructor has no id. isAuthenticated and
     * allowAccountEdit are Boolean as well and may be null.
     */
    private Long id;
    private String name;
    private String email;
    private String phoneNumber;
    /**
     * cleanStaleUsers treats null the same as false here, so only users with this set to true are
     * kept whether or not anything references them.
     */
    private Boolean isAuthenticated;
    private String authentication_token;
    private Long pushSettingsId;
    private String accountProvider;
    private Boolean allowAccountEdit;
    private String authMethod;
    private String badgeId;
    private String employeeId;
    private String employmentType;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserDao myDao;

    /**
     * Cached PushSettings plus the key it was loaded for; getPushSettings reloads whenever
     * pushSettingsId no longer matches that key.
     */
    private PushSettings pushSettings;
    private Long pushSettings__resolvedKey;

    /**
     * Null means not loaded: each getter queries on first access, and the reset methods put null
     * back to force a fresh query.
     */
    private List<Location> locations;
    private List<Department> departments;
    private List<UserToPosition> userToPositionList;
    private List<UserToJobSite> userToJobSiteList;

    // JSON only: the job sites, positions and job site ids of the profile and exchange payloads
    public List<JobSite> jobSites;
    public List<Position> positions;
    /**
     * Starts as an empty list, unlike jobSites and positions, so code that only reads it sees no
     * ids rather than null until setJobSitesIds replaces it.
     */
    public List<Long> jobSitesIds = new ArrayList<>();

    public User() {
    }

    public User(Long id) {
        this.id = id;
    }

    public User(Long id, String name, String email, String phoneNumber, Boolean isAuthenticated, String authentication_token, Long pushSettingsId, String accountProvider, Boolean allowAccountEdit, String authMethod, String badgeId, String employeeId, String employmentType) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.isAuthenticated = isAuthenticated;
        this.authentication_token = authentication_token;
        this.pushSettingsId = pushSettingsId;
        this.accountProvider = accountProvider;
        this.allowAccountEdit = allowAccountEdit;
        this.authMethod = authMethod;
        this.badgeId = badgeId;
        this.employeeId = employeeId;
        this.employmentType = employmentType;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also nulls myDao. Lazy loads then throw DaoException because they check
        // daoSession, and delete, update and refresh throw because they check myDao.
        myDao = daoSession != null ? daoSession.getUserDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Boolean getIsAuthenticated() {
        return isAuthenticated;
    }

    public void setIsAuthenticated(Boolean isAuthenticated) {
        this.isAuthenticated = isAuthenticated;
    }

    public String getAuthentication_token() {
        return authentication_token;
    }

    @Override
    public void setAuthentication_token(String authentication_token) {
        this.authentication_token = authentication_token;
    }

    public Long getPushSettingsId() {
        return pushSettingsId;
    }

    public void setPushSettingsId(Long pushSettingsId) {
        this.pushSettingsId = pushSettingsId;
    }

    public String getAccountProvider() {
        return accountProvider;
    }

    @Override
    public void setAccountProvider(String accountProvider) {
        this.accountProvider = accountProvider;
    }

    public Boolean getAllowAccountEdit() {
        return allowAccountEdit;
    }

    @Override
    public void setAllowAccountEdit(Boolean allowAccountEdit) {
        this.allowAccountEdit = allowAccountEdit;
    }

    public String getAuthMethod() {
        return authMethod;
    }

    @Override
    public void setAuthMethod(String authMethod) {
        this.authMethod = authMethod;
    }

    public String getBadgeId() {
        return badgeId;
    }

    @Override
    public void setBadgeId(String badgeId) {
        this.badgeId = badgeId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    @Override
    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmploymentType() {
        return employmentType;
    }

    @Override
    public void setEmploymentType(String employmentType) {
        this.employmentType = employmentType;
    }

    /** To-one relationship, resolved on first access. */
    public PushSettings getPushSettings() {
        // pushSettingsId is a Long and may be null. In that case the resolved key also stays null
        // after loading, so the test below stays true and every call goes back to the DAO. A
        // non-null id is loaded once and then cached until the id changes.
        Long __key = this.pushSettingsId;
        if (pushSettings__resolvedKey == null || !pushSettings__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PushSettingsDao targetDao = daoSession.getPushSettingsDao();
            PushSettings pushSettingsNew = targetDao.load(__key);
            // Only the assignments are locked, so two threads may both load, but the object and
            // its key always change together.
            synchronized (this) {
                pushSettings = pushSettingsNew;
            	pushSettings__resolvedKey = __key;
            }
        }
        return pushSettings;
    }

    public void setPushSettings(PushSettings pushSettings) {
        // Unlike the to-one setters in the link classes, this one accepts null: it clears
        // pushSettingsId and caches null against a null key.
        synchronized (this) {
            this.pushSettings = pushSettings;
            pushSettingsId = pushSettings == null ? null : pushSettings.getId();
            pushSettings__resolvedKey = pushSettingsId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Location> getLocations() {
        // The query runs outside the lock. Inside the lock the result is stored only if the field
        // is still null, so a list set in the meantime by setLocations or another thread is kept
        // and returned instead.
        if (locations == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LocationDao targetDao = daoSession.getLocationDao();
            // The result is a snapshot keyed on this user's id; later changes to the table appear
            // only after resetLocations.
            List<Location> locationsNew = targetDao._queryUser_Locations(id);
            synchronized (this) {
                if(locations == null) {
                    locations = locationsNew;
                }
            }
        }
        return locations;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetLocations() {
        // Synchronized to match the store step of the lazy getters, so a reset cannot interleave
        // with a concurrent first load's assignment.
        locations = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Department> getDepartments() {
        // Follows the same steps as getLocations: it queries outside the lock, stores only if the
        // field is still null, and throws DaoException when the user is detached.
        if (departments == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DepartmentDao targetDao = daoSession.getDepartmentDao();
            List<Department> departmentsNew = targetDao._queryUser_Departments(id);
            synchronized (this) {
                if(departments == null) {
                    departments = departmentsNew;
                }
            }
        }
        return departments;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDepartments() {
        departments = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<UserToPosition> getUserToPositionList() {
        if (userToPositionList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserToPositionDao targetDao = daoSession.getUserToPositionDao();
            // Returns UserToPosition link rows, not Position objects; each position is reached
            // through the row's own getPosition.
            List<UserToPosition> userToPositionListNew = targetDao._queryUser_UserToPositionList(id);
            synchronized (this) {
                if(userToPositionList == null) {
                    userToPositionList = userToPositionListNew;
                }
            }
        }
        return userToPositionList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetUserToPositionList() {
        userToPositionList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<UserToJobSite> getUserToJobSiteList() {
        if (userToJobSiteList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserToJobSiteDao targetDao = daoSession.getUserToJobSiteDao();
            // Returns UserToJobSite link rows, whose getJobSite loads the actual JobSite.
            List<UserToJobSite> userToJobSiteListNew = targetDao._queryUser_UserToJobSiteList(id);
            synchronized (this) {
                if(userToJobSiteList == null) {
                    userToJobSiteList = userToJobSiteListNew;
                }
            }
        }
        return userToJobSiteList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetUserToJobSiteList() {
        userToJobSiteList = null;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // delete, update and refresh check myDao rather than daoSession. __setDaoSession sets both
        // together, so either check detects a detached user.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.delete(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.update(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.refresh(this);
    }

    @Override
    public void setJobSites(List<JobSite> jobSites) {
        // A plain assignment with no persistence: jobSites, jobSitesIds and positions belong to no
        // relation above, and this class never reads them back from the database.
        this.jobSites = jobSites;
    }

    @Override
    public void setJobSitesIds(List<Long> jobSitesIds) {
        this.jobSitesIds = jobSitesIds;
    }

    @JsonProperty("positions")
    public void setPositions(List<Position> positions) {
        this.positions = positions;
    }

    @JsonProperty("locations")
    public synchronized void setLocations(List<Location> locations) {
        this.locations = locations;
    }

    @JsonProperty("departments")
    public synchronized void setDepartments(List<Department> departments) {
        // Works like setLocations: the JSON list becomes the cache that getDepartments and
        // getDepartmentById use until resetDepartments is called.
        this.departments = departments;
    }

    /** Points pushSettingsId at the push settings that came with the profile. */
    public void setPushSettingsId() {
        // Reads the pushSettings field as it stands, without calling getPushSettings, so no load
        // happens; a null field sets the id to null.
        setPushSettingsId(pushSettings == null ? null : pushSettings.getId());
    }

    public Department getDepartmentById(long departmentId) {
        // Goes through getDepartments, so the first call may run a query, and a detached user with
        // no cached list throws DaoException. Entries with a null id are skipped so the unboxing
        // comparison cannot throw. No match returns null.
        for (Department department : getDepartments()) {
            if (department.getId() != null && department.getId() == departmentId) {
                return department;
            }
        }
        return null;
    }

    public Location getLocationById(long locationId) {
        // A linear scan like getDepartmentById. For locations with ids 3 and 12, a lookup of 12
        // returns the second entry and a lookup of 7 returns null.
        for (Location location : getLocations()) {
            if (location.getId() != null && location.getId() == locationId) {
                return location;
            }
        }
        return null;
    }

    /** The signed-in user (MakeShiftApp.currentUserId), or null before the profile is stored. */
    public static User getCurrentUser() {
        // Uses the app-wide session rather than any instance's, so it works as a static call; the
        // result is whatever the user DAO loads for that id.
        return MakeShiftApp.instance.daoSession.getUserDao().load(MakeShiftApp.instance.currentUserId);
    }

    /**
     * Deletes the co-workers that no stored shift, advertisement or bid refers to any more. The
     * signed-in user is always kept.
     */
    public static void cleanStaleUsers() {
        // Collects every user id still in use: the signed-in id, each OthersShift owner, each
        // advertisement's poster and accepted user, and each bidder. Duplicates do no harm, since
        // the list only feeds a NOT IN test.
        DaoSession session = MakeShiftApp.instance.daoSession;
        List<Long> referenced = new ArrayList<>();
        referenced.add(MakeShiftApp.instance.currentUserId);
        for (OthersShift shift : session.getOthersShiftDao().loadAll()) {
            referenced.add(shift.getUserId());
        }
        for (Advertisement ad : session.getAdvertisementDao().loadAll()) {
            referenced.add(ad.getUserId());
            referenced.add(ad.getAcceptedUserId());
        }
        for (Bid bid : session.getBidDao().loadAll()) {
            referenced.add(bid.getUserId());
        }
        // ids that are null (no accepted user yet) would make NOT IN match nothing
        referenced.removeAll(java.util.Collections.singleton(null));
        UserDao dao = session.getUserDao();
        de.greenrobot.dao.query.QueryBuilder<User> query = dao.queryBuilder();
        // Deletes users outside that set whose isAuthenticated is null or false, so a row marked
        // authenticated is kept even when nothing refers to it. For example, with referenced ids 1
        // and 5 and stored users 1, 5 and 9 (9 not authenticated), only user 9 is deleted.
        query.where(UserDao.Properties.Id.notIn(referenced),
                query.or(UserDao.Properties.IsAuthenticated.isNull(), UserDao.Properties.IsAuthenticated.eq(false)));
        // deleteInTx removes all matches in one transaction, so either every stale user is deleted
        // or none is.
        dao.deleteInTx(query.list());
    }
}
