/*
 * Stores a co-worker's shift with the same preformatted display columns as an offered shift, plus
 * a required owning user. Department and User are required to-one relations keyed by primitive
 * longs, and JobSite is optional. Each relation getter loads its target lazily and remembers the
 * key it loaded for, reloading only when the foreign key has changed. The relation setters update
 * the object, the foreign key and the cached key in one synchronized block, while the plain id
 * setters leave invalidation to the next read. Relation loads and delete, update and refresh all
 * depend on a session set by __setDaoSession.
 */
package ca.zalvorio.makeshift.data;

import ca.zalvorio.makeshift.data.abstracts.OthersShiftAbstract;

import de.greenrobot.dao.DaoException;

/**
 * A co-worker's shift seen through the exchange.
 */
public class OthersShift extends OthersShiftAbstract {

    private Long id;
    private String name;
    private String formattedShiftTime;
    private String shortName;
    private String formattedLongShiftDate;
    private String formattedShortShiftDate;
    private String overtimeMultiplier;
    private String shiftNotes;
    private String position;
    private String timeZone;
    private java.util.Date startDate;
    private java.util.Date endDate;
    private Boolean hideEndTime;
    private String breaksString;
    /**
     * Primitive long with no null state, which is why setDepartment rejects null.
     */
    private long departmentId;
    /**
     * The only optional relation key; null stands for no job site.
     */
    private Long jobSiteId;
    private java.util.Date date;
    private Short dayOfMonth;
    private String formattedMonthAndYear;
    private Integer yearAndMonthSortKey;
    /**
     * Primitive key of the owning user, required in the same way as departmentId.
     */
    private long userId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient OthersShiftDao myDao;

    private Department department;
    /**
     * Key the cached department belongs to; null until first resolved or set.
     */
    private Long department__resolvedKey;

    private JobSite jobSite;
    /**
     * Key the cached job site was loaded for; it stays null for a shift without a job site.
     */
    private Long jobSite__resolvedKey;

    private User user;
    /**
     * Key the cached user belongs to; a mismatch with userId triggers a reload in getUser.
     */
    private Long user__resolvedKey;

    public OthersShift() {
    }

    public OthersShift(Long id) {
        this.id = id;
    }

    /**
     * Fills every column, userId last. Relation caches stay empty, so the first call to each
     * relation getter always loads.
     */
    public OthersShift(Long id, String name, String formattedShiftTime, String shortName, String formattedLongShiftDate, String formattedShortShiftDate, String overtimeMultiplier, String shiftNotes, String position, String timeZone, java.util.Date startDate, java.util.Date endDate, Boolean hideEndTime, String breaksString, long departmentId, Long jobSiteId, java.util.Date date, Short dayOfMonth, String formattedMonthAndYear, Integer yearAndMonthSortKey, long userId) {
        this.id = id;
        this.name = name;
        this.formattedShiftTime = formattedShiftTime;
        this.shortName = shortName;
        this.formattedLongShiftDate = formattedLongShiftDate;
        this.formattedShortShiftDate = formattedShortShiftDate;
        this.overtimeMultiplier = overtimeMultiplier;
        this.shiftNotes = shiftNotes;
        this.position = position;
        this.timeZone = timeZone;
        this.startDate = startDate;
        this.endDate = endDate;
        this.hideEndTime = hideEndTime;
        this.breaksString = breaksString;
        this.departmentId = departmentId;
        this.jobSiteId = jobSiteId;
        this.date = date;
        this.dayOfMonth = dayOfMonth;
        this.formattedMonthAndYear = formattedMonthAndYear;
        this.yearAndMonthSortKey = yearAndMonthSortKey;
        this.userId = userId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity. Cached relations remain readable, but new loads and
        // the active-entity calls throw DaoException.
        myDao = daoSession != null ? daoSession.getOthersShiftDao() : null;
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

    public String getFormattedShiftTime() {
        return formattedShiftTime;
    }

    public void setFormattedShiftTime(String formattedShiftTime) {
        this.formattedShiftTime = formattedShiftTime;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getFormattedLongShiftDate() {
        return formattedLongShiftDate;
    }

    public void setFormattedLongShiftDate(String formattedLongShiftDate) {
        this.formattedLongShiftDate = formattedLongShiftDate;
    }

    public String getFormattedShortShiftDate() {
        return formattedShortShiftDate;
    }

    public void setFormattedShortShiftDate(String formattedShortShiftDate) {
        this.formattedShortShiftDate = formattedShortShiftDate;
    }

    public String getOvertimeMultiplier() {
        return overtimeMultiplier;
    }

    public void setOvertimeMultiplier(String overtimeMultiplier) {
        this.overtimeMultiplier = overtimeMultiplier;
    }

    public String getShiftNotes() {
        return shiftNotes;
    }

    public void setShiftNotes(String shiftNotes) {
        this.shiftNotes = shiftNotes;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public java.util.Date getStartDate() {
        return startDate;
    }

    public void setStartDate(java.util.Date startDate) {
        this.startDate = startDate;
    }

    public java.util.Date getEndDate() {
        return endDate;
    }

    public void setEndDate(java.util.Date endDate) {
        this.endDate = endDate;
    }

    public Boolean getHideEndTime() {
        return hideEndTime;
    }

    public void setHideEndTime(Boolean hideEndTime) {
        this.hideEndTime = hideEndTime;
    }

    public String getBreaksString() {
        return breaksString;
    }

    public void setBreaksString(String breaksString) {
        this.breaksString = breaksString;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        // Does not drop the cached department; getDepartment notices the new key and reloads.
        this.departmentId = departmentId;
    }

    public Long getJobSiteId() {
        return jobSiteId;
    }

    public void setJobSiteId(Long jobSiteId) {
        this.jobSiteId = jobSiteId;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public Short getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(Short dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public String getFormattedMonthAndYear() {
        return formattedMonthAndYear;
    }

    public void setFormattedMonthAndYear(String formattedMonthAndYear) {
        this.formattedMonthAndYear = formattedMonthAndYear;
    }

    public Integer getYearAndMonthSortKey() {
        return yearAndMonthSortKey;
    }

    public void setYearAndMonthSortKey(Integer yearAndMonthSortKey) {
        this.yearAndMonthSortKey = yearAndMonthSortKey;
    }

    public long getUserId() {
        return userId;
    }

    @Override
    public void setUserId(long userId) {
        this.userId = userId;
    }

    /** To-one relationship, resolved on first access. */
    public Department getDepartment() {
        long __key = this.departmentId;
        // The cache counts only if it was resolved for exactly the current departmentId. The long
        // is boxed for equals, so values are compared, not references.
        if (department__resolvedKey == null || !department__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DepartmentDao targetDao = daoSession.getDepartmentDao();
            // A missing row gives null, and that null is cached under the key, so it is not looked
            // up again until the key changes.
            Department departmentNew = targetDao.load(__key);
            // Only the assignment is locked. Concurrent callers may each hit the DAO, but object
            // and key are always published as a pair.
            synchronized (this) {
                department = departmentNew;
            	department__resolvedKey = __key;
            }
        }
        return department;
    }

    public void setDepartment(Department department) {
        if (department == null) {
            // Rejected because the primitive departmentId cannot represent an absent department.
            throw new DaoException("To-one property 'departmentId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.department = department;
            departmentId = department.getId();
            department__resolvedKey = departmentId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public JobSite getJobSite() {
        Long __key = this.jobSiteId;
        // When jobSiteId is null the resolved key is also null, so this branch runs on every call
        // and the load repeats.
        if (jobSite__resolvedKey == null || !jobSite__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            JobSiteDao targetDao = daoSession.getJobSiteDao();
            JobSite jobSiteNew = targetDao.load(__key);
            synchronized (this) {
                jobSite = jobSiteNew;
            	jobSite__resolvedKey = __key;
            }
        }
        return jobSite;
    }

    public void setJobSite(JobSite jobSite) {
        synchronized (this) {
            this.jobSite = jobSite;
            // Null is allowed here, unlike in the other two relation setters, and clears the
            // foreign key.
            jobSiteId = jobSite == null ? null : jobSite.getId();
            jobSite__resolvedKey = jobSiteId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public User getUser() {
        // Same lazy scheme as for the department: load by userId on a key mismatch, otherwise
        // return the cached user.
        long __key = this.userId;
        if (user__resolvedKey == null || !user__resolvedKey.equals(__key)) {
            // A detached entity throws only when a load is actually needed; a user already cached
            // for the current key is still returned.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            User userNew = targetDao.load(__key);
            synchronized (this) {
                user = userNew;
            	user__resolvedKey = __key;
            }
        }
        return user;
    }

    public void setUser(User user) {
        // Null is refused because userId is a primitive long and the relation is mandatory.
        if (user == null) {
            throw new DaoException("To-one property 'userId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.user = user;
            // Writes object, id and resolved key together, so the next getUser finds matching keys
            // and skips the database.
            userId = user.getId();
            user__resolvedKey = userId;
        }
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // delete, update and refresh all go through the DAO cached by __setDaoSession, and fail
        // with DaoException when it is absent.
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
}
