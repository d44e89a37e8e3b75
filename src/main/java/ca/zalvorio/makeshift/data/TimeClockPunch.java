/*
 * Holds the user's time-clock punch: the user id, optional job site, department, shift and
 * position ids, and the punch-in and punch-out times. User, JobSite, Department and Position load
 * lazily through the DaoSession set by __setDaoSession, each cached with the id it was loaded for.
 * The shift is kept only as an id. Transfer eligibility and meal-break waiver eligibility are
 * filled by Jackson through their annotated setters and are never set by the constructors.
 */
package ca.zalvorio.makeshift.data;

import ca.zalvorio.makeshift.data.abstracts.TimeClockPunchAbstract;

import com.fasterxml.jackson.annotation.JsonProperty;

import de.greenrobot.dao.DaoException;

import java.util.Date;

/**
 * The open (or last) time-clock punch of the user.
 */
public class TimeClockPunch extends TimeClockPunchAbstract {

    private Long id;
    /**
     * This is a primitive long, so a punch always names a user, while the other ids are Long and
     * may be null.
     */
    private long userId;
    private Long jobSiteId;
    private Long departmentId;
    /**
     * This is only an id; no Shift object or getter is kept for it.
     */
    private Long shiftId;
    private Long positionId;
    private java.util.Date punchedInAt;
    private java.util.Date punchedOutAt;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TimeClockPunchDao myDao;

    private User user;
    /**
     * Each resolvedKey field holds the id its object was loaded for. The matching getter reloads
     * once the id field no longer equals it.
     */
    private Long user__resolvedKey;

    private JobSite jobSite;
    private Long jobSite__resolvedKey;

    private Department department;
    private Long department__resolvedKey;

    private Position position;
    private Long position__resolvedKey;

    // JSON only, not stored: what the clock-in answer says about transfers and meal-break waivers
    private boolean eligibleForTransfer;
    private MealBreakWaiverEligibility mealBreakWaiverEligibility;

    public TimeClockPunch() {
    }

    public TimeClockPunch(Long id) {
        this.id = id;
    }

    public TimeClockPunch(Long id, long userId, Long jobSiteId, Long departmentId, Long shiftId, Long positionId, java.util.Date punchedInAt, java.util.Date punchedOutAt) {
        this.id = id;
        this.userId = userId;
        this.jobSiteId = jobSiteId;
        this.departmentId = departmentId;
        this.shiftId = shiftId;
        this.positionId = positionId;
        this.punchedInAt = punchedInAt;
        this.punchedOutAt = punchedOutAt;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the punch: myDao becomes null and the active-entity calls throw.
        myDao = daoSession != null ? daoSession.getTimeClockPunchDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    @Override
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Long getJobSiteId() {
        return jobSiteId;
    }

    @Override
    public void setJobSiteId(Long jobSiteId) {
        this.jobSiteId = jobSiteId;
    }

    public Long getDepartmentId() {
        return departmentId;
    }

    @Override
    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    public Long getShiftId() {
        return shiftId;
    }

    @Override
    public void setShiftId(Long shiftId) {
        this.shiftId = shiftId;
    }

    public Long getPositionId() {
        return positionId;
    }

    @Override
    public void setPositionId(Long positionId) {
        this.positionId = positionId;
    }

    public java.util.Date getPunchedInAt() {
        return punchedInAt;
    }

    @Override
    public void setPunchedInAt(java.util.Date punchedInAt) {
        this.punchedInAt = punchedInAt;
    }

    public java.util.Date getPunchedOutAt() {
        return punchedOutAt;
    }

    @Override
    public void setPunchedOutAt(java.util.Date punchedOutAt) {
        this.punchedOutAt = punchedOutAt;
    }

    /** To-one relationship, resolved on first access. */
    public User getUser() {
        long __key = this.userId;
        // A user that cannot be loaded is cached as null under its key and is not queried again
        // until userId changes.
        if (user__resolvedKey == null || !user__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            // The load runs outside the lock, and the user and its key are assigned together
            // inside it.
            User userNew = targetDao.load(__key);
            synchronized (this) {
                user = userNew;
            	user__resolvedKey = __key;
            }
        }
        return user;
    }

    public void setUser(User user) {
        if (user == null) {
            // Refused because userId is a primitive and cannot hold null.
            throw new DaoException("To-one property 'userId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.user = user;
            // The user's Long id is unboxed, so the user must already have one.
            userId = user.getId();
            user__resolvedKey = userId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public JobSite getJobSite() {
        Long __key = this.jobSiteId;
        // When jobSiteId is null the key stays null, so this check never counts it as resolved and
        // every call goes to the DAO again.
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
            // Unlike setUser, this accepts null, which clears jobSiteId along with the cached
            // site.
            jobSiteId = jobSite == null ? null : jobSite.getId();
            jobSite__resolvedKey = jobSiteId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Department getDepartment() {
        Long __key = this.departmentId;
        // Same rule as getJobSite: a null departmentId is looked up again on every call.
        if (department__resolvedKey == null || !department__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DepartmentDao targetDao = daoSession.getDepartmentDao();
            Department departmentNew = targetDao.load(__key);
            synchronized (this) {
                department = departmentNew;
            	department__resolvedKey = __key;
            }
        }
        return department;
    }

    public void setDepartment(Department department) {
        synchronized (this) {
            this.department = department;
            // Null clears departmentId; otherwise the department's id is copied and marked as
            // resolved.
            departmentId = department == null ? null : department.getId();
            department__resolvedKey = departmentId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Position getPosition() {
        Long __key = this.positionId;
        // Same rule as getJobSite: a null positionId is looked up again on every call.
        if (position__resolvedKey == null || !position__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PositionDao targetDao = daoSession.getPositionDao();
            Position positionNew = targetDao.load(__key);
            synchronized (this) {
                position = positionNew;
            	position__resolvedKey = __key;
            }
        }
        return position;
    }

    public void setPosition(Position position) {
        synchronized (this) {
            this.position = position;
            // Null clears positionId, just as in setJobSite and setDepartment.
            positionId = position == null ? null : position.getId();
            position__resolvedKey = positionId;
        }
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // delete, update and refresh all need a session attached through __setDaoSession.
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

    /**
     * False unless Jackson sets it from eligible_for_transfer, because the constructors never set
     * it.
     */
    public boolean getEligibleForTransfer() {
        return eligibleForTransfer;
    }

    /**
     * The annotation binds the snake_case JSON key to this setter when Jackson reads a punch.
     */
    @JsonProperty("eligible_for_transfer")
    public void setEligibleForTransfer(boolean eligibleForTransfer) {
        this.eligibleForTransfer = eligibleForTransfer;
    }

    /**
     * Stays null unless Jackson sets it through the annotated setter below.
     */
    public MealBreakWaiverEligibility getMealBreakWaiverEligibility() {
        return mealBreakWaiverEligibility;
    }

    @JsonProperty("meal_break_waiver_eligibility")
    public void setMealBreakWaiverEligibility(MealBreakWaiverEligibility mealBreakWaiverEligibility) {
        this.mealBreakWaiverEligibility = mealBreakWaiverEligibility;
    }
}
