/*
 * Models a shift offered to the user as a row of preformatted display fields plus the user's reply
 * state, linked to one Department and an optional JobSite. Related entities load lazily: each
 * getter compares its cached resolved key with the current foreign key and goes to the target DAO
 * only when they differ. Changing departmentId or jobSiteId therefore takes effect on the next
 * read. Setting a related object writes the object, its id and the resolved key together under the
 * instance lock. Relation loads and the active-entity calls need a session attached through
 * __setDaoSession first.
 */
package ca.zalvorio.makeshift.data;

import ca.zalvorio.makeshift.data.abstracts.OfferedShiftAbstract;

import de.greenrobot.dao.DaoException;

/**
 * A shift offered to the user, which the user can request.
 */
public class OfferedShift extends OfferedShiftAbstract {

    /**
     * Boxed flag, so it can be null as well as true or false; readers must handle all three.
     */
    private Boolean hasBeenRequested;
    private String offerNotes;
    private Long replyId;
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
     * Primitive foreign key, so an offered shift always carries some department id; setDepartment
     * refuses null for the same reason.
     */
    private long departmentId;
    /**
     * Boxed foreign key: null means no job site, and setJobSite(null) clears it.
     */
    private Long jobSiteId;
    private java.util.Date date;
    private Short dayOfMonth;
    private String formattedMonthAndYear;
    private Integer yearAndMonthSortKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient OfferedShiftDao myDao;

    private Department department;
    /**
     * The departmentId that department was last loaded or set for. It is null until first
     * resolved, which forces the first getDepartment call to load.
     */
    private Long department__resolvedKey;

    private JobSite jobSite;
    /**
     * The jobSiteId that jobSite belongs to. While jobSiteId is null this also stays null, so
     * getJobSite goes back to the DAO on every call.
     */
    private Long jobSite__resolvedKey;

    public OfferedShift() {
    }

    public OfferedShift(Long id) {
        this.id = id;
    }

    /**
     * Takes every stored column in declaration order. The relation caches start empty, and the
     * entity stays detached until __setDaoSession is called.
     */
    public OfferedShift(Boolean hasBeenRequested, String offerNotes, Long replyId, Long id, String name, String formattedShiftTime, String shortName, String formattedLongShiftDate, String formattedShortShiftDate, String overtimeMultiplier, String shiftNotes, String position, String timeZone, java.util.Date startDate, java.util.Date endDate, Boolean hideEndTime, String breaksString, long departmentId, Long jobSiteId, java.util.Date date, Short dayOfMonth, String formattedMonthAndYear, Integer yearAndMonthSortKey) {
        this.hasBeenRequested = hasBeenRequested;
        this.offerNotes = offerNotes;
        this.replyId = replyId;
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
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Keeps the session for relation lookups and caches the DAO for delete, update and
        // refresh; a null session detaches both.
        myDao = daoSession != null ? daoSession.getOfferedShiftDao() : null;
    }

    public Boolean getHasBeenRequested() {
        return hasBeenRequested;
    }

    @Override
    public void setHasBeenRequested(Boolean hasBeenRequested) {
        this.hasBeenRequested = hasBeenRequested;
    }

    public String getOfferNotes() {
        return offerNotes;
    }

    @Override
    public void setOfferNotes(String offerNotes) {
        this.offerNotes = offerNotes;
    }

    public Long getReplyId() {
        return replyId;
    }

    @Override
    public void setReplyId(Long replyId) {
        this.replyId = replyId;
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
        // Only changes the key. The cached department is not cleared here, but the next
        // getDepartment replaces it because the resolved key no longer matches.
        this.departmentId = departmentId;
    }

    public Long getJobSiteId() {
        return jobSiteId;
    }

    public void setJobSiteId(Long jobSiteId) {
        // As with departmentId, the next getJobSite sees the changed key and reloads.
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

    /** To-one relationship, resolved on first access. */
    public Department getDepartment() {
        // Example: with departmentId 7 and nothing resolved, the first call loads 7 and caches it.
        // After setDepartmentId(9), the keys 7 and 9 differ and the next call loads 9.
        long __key = this.departmentId;
        if (department__resolvedKey == null || !department__resolvedKey.equals(__key)) {
            // A detached entity can still return a department already resolved for the current
            // key, but throws as soon as a load is needed.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DepartmentDao targetDao = daoSession.getDepartmentDao();
            // Loaded outside the lock, so two threads may both load; the lock only keeps the
            // object and its key consistent with each other.
            Department departmentNew = targetDao.load(__key);
            synchronized (this) {
                department = departmentNew;
            	department__resolvedKey = __key;
            }
        }
        // Can be null when no department row has this id. The key is still recorded, so the miss
        // is not retried until departmentId changes.
        return department;
    }

    public void setDepartment(Department department) {
        // departmentId is a primitive long and cannot express "no department", so null is rejected
        // before any state changes.
        if (department == null) {
            throw new DaoException("To-one property 'departmentId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.department = department;
            // Id, object and resolved key are written together, so a later getDepartment finds
            // them matching and skips the database.
            departmentId = department.getId();
            department__resolvedKey = departmentId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public JobSite getJobSite() {
        Long __key = this.jobSiteId;
        // With a null jobSiteId the resolved key is null too, so this condition is true on every
        // call and the load repeats.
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
            // Null clears both the id and the resolved key; otherwise the job site's own id
            // becomes the foreign key.
            jobSiteId = jobSite == null ? null : jobSite.getId();
            jobSite__resolvedKey = jobSiteId;
        }
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // All three active-entity calls need __setDaoSession with a non-null session first;
        // otherwise they throw without touching the database.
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
