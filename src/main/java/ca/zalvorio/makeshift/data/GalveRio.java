/*
 * Holds one persisted greenDAO row as plain fields. It also holds two to-one relations, Department
 * and JobSite, each cached next to the key it was loaded for. __setDaoSession binds the entity to
 * a session and its GalveRioDao. The relation getters and delete, refresh and update need that
 * binding first; on a detached entity they throw DaoException. The setters change fields only in
 * memory. A changed foreign key is noticed lazily, when a relation getter compares it with the
 * cached key and loads again.
 */
package ca.zalvorio.makeshift.data;

import ca.zalvorio.makeshift.data.abstracts.GalveRioAbstract;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.DaoException;

public class GalveRio extends GalveRioAbstract {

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
     * Primitive long, so the department key can never be null; this is why setDepartment rejects a
     * null Department instead of clearing the key.
     */
    private long departmentId;
    /**
     * Boxed Long, so the job site link is optional: setJobSite(null) stores null here.
     */
    private Long jobSiteId;
    private java.util.Date date;
    private Short dayOfMonth;
    private String formattedMonthAndYear;
    private Integer yearAndMonthSortKey;
    private String userNotes;
    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;
    /**
     * Used for active entity operations.
     */
    private transient GalveRioDao myDao;

    private Department department;
    /**
     * Key of the Department object currently cached in department; null until the first load or
     * setDepartment. getDepartment compares it with departmentId to decide whether the cache is
     * stale.
     */
    private Long department__resolvedKey;

    private JobSite jobSite;
    /**
     * Same role as department__resolvedKey, but for jobSite and jobSiteId.
     */
    private Long jobSite__resolvedKey;


    public GalveRio() {
    }

    public GalveRio(Long id) {
        this.id = id;
    }

    /**
     * Sets every column field but no relation object or session, so the resolved keys stay null
     * and the first relation getter call still loads from the DAO.
     */
    public GalveRio(Long id, String name, String formattedShiftTime, String shortName, String formattedLongShiftDate, String formattedShortShiftDate, String overtimeMultiplier, String shiftNotes, String position, String timeZone, java.util.Date startDate, java.util.Date endDate, Boolean hideEndTime, String breaksString, long departmentId, Long jobSiteId, java.util.Date date, Short dayOfMonth, String formattedMonthAndYear, Integer yearAndMonthSortKey, String userNotes) {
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
        this.userNotes = userNotes;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: both references become null and later DAO-backed calls
        // throw DaoException.
        myDao = daoSession != null ? daoSession.getGalveRioDao() : null;
    }

    public String getBreaksString() {
        return breaksString;
    }

    public void setBreaksString(String breaksString) {
        this.breaksString = breaksString;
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

    /**
     * To-one relationship, resolved on first access.
     */
    public Department getDepartment() {
        long __key = this.departmentId;
        // Example: departmentId is 5 and the cache is empty, so this branch loads key 5; a later
        // call with departmentId still 5 returns the cached object, while setDepartmentId(7) makes
        // the keys differ and forces a new load.
        if (department__resolvedKey == null || !department__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DepartmentDao targetDao = daoSession.getDepartmentDao();
            // The load runs outside the lock; only the pair of cached object and key is updated
            // together, so another thread never sees one without the other.
            Department departmentNew = targetDao.load(__key);
            synchronized (this) {
                department = departmentNew;
                department__resolvedKey = __key;
            }
        }
        return department;
    }

    public void setDepartment(Department department) {
        // Checked before the lock, so a null argument leaves the cached relation and departmentId
        // unchanged.
        if (department == null) {
            throw new DaoException("To-one property 'departmentId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.department = department;
            departmentId = department.getId();
            // Recording the new key as resolved lets the next getDepartment return this object
            // without a DAO load.
            department__resolvedKey = departmentId;
        }
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        // Only the raw key changes; the cached Department is left as is and replaced on the next
        // getDepartment because the keys no longer match.
        this.departmentId = departmentId;
    }

    public java.util.Date getEndDate() {
        return endDate;
    }

    public void setEndDate(java.util.Date endDate) {
        this.endDate = endDate;
    }

    public String getFormattedLongShiftDate() {
        return formattedLongShiftDate;
    }

    public void setFormattedLongShiftDate(String formattedLongShiftDate) {
        this.formattedLongShiftDate = formattedLongShiftDate;
    }

    public String getFormattedMonthAndYear() {
        return formattedMonthAndYear;
    }

    public void setFormattedMonthAndYear(String formattedMonthAndYear) {
        this.formattedMonthAndYear = formattedMonthAndYear;
    }

    public String getFormattedShiftTime() {
        return formattedShiftTime;
    }

    public void setFormattedShiftTime(String formattedShiftTime) {
        this.formattedShiftTime = formattedShiftTime;
    }

    public String getFormattedShortShiftDate() {
        return formattedShortShiftDate;
    }

    public void setFormattedShortShiftDate(String formattedShortShiftDate) {
        this.formattedShortShiftDate = formattedShortShiftDate;
    }

    public Boolean getHideEndTime() {
        return hideEndTime;
    }

    public void setHideEndTime(Boolean hideEndTime) {
        this.hideEndTime = hideEndTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public JobSite getJobSite() {
        Long __key = this.jobSiteId;
        // Uses equals on boxed Longs, so a cache is reused only when the stored and current keys
        // hold the same value.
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
            // A null job site clears both the key and the cache; a non-null one copies its id so
            // jobSiteId and the cached object agree.
            jobSiteId = jobSite == null ? null : jobSite.getId();
            jobSite__resolvedKey = jobSiteId;
        }
    }

    public Long getJobSiteId() {
        return jobSiteId;
    }

    public void setJobSiteId(Long jobSiteId) {
        // Like setDepartmentId, this invalidates the cached JobSite only lazily, at the next
        // getJobSite call.
        this.jobSiteId = jobSiteId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOvertimeMultiplier() {
        return overtimeMultiplier;
    }

    public void setOvertimeMultiplier(String overtimeMultiplier) {
        this.overtimeMultiplier = overtimeMultiplier;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getShiftNotes() {
        return shiftNotes;
    }

    public void setShiftNotes(String shiftNotes) {
        this.shiftNotes = shiftNotes;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public java.util.Date getStartDate() {
        return startDate;
    }

    public void setStartDate(java.util.Date startDate) {
        this.startDate = startDate;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getUserNotes() {
        return userNotes;
    }

    public void setUserNotes(String userNotes) {
        this.userNotes = userNotes;
    }

    public Integer getYearAndMonthSortKey() {
        return yearAndMonthSortKey;
    }

    public void setYearAndMonthSortKey(Integer yearAndMonthSortKey) {
        this.yearAndMonthSortKey = yearAndMonthSortKey;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession with a non-null session, so an entity built by a
        // constructor throws here until it is bound.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads the column fields from storage through the bound DAO, overwriting values set in
        // memory but not yet written.
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values, including any changed foreign keys, to the row for this
        // entity through the bound DAO.
        myDao.update(this);
    }

}
