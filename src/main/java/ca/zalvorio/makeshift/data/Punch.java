/*
 * Holds one worked punch of a timesheet: the actual punch-in and punch-out times, the scheduled
 * shift times, and wage, position, department, job-site and scheduled-break values kept as plain
 * strings rather than links. The owning Timesheet and the BreakPunch rows load lazily through the
 * DaoSession given to __setDaoSession. That session must be attached before those getters or
 * delete, update and refresh are used. getCompiledNotes builds the break text from the app's
 * string resources, and getPunchComparator orders punches newest first.
 */
package ca.zalvorio.makeshift.data;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.abstracts.PunchAbstract;

import de.greenrobot.dao.DaoException;

import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * A worked punch of a timesheet, with the scheduled shift it was punched against.
 */
public class Punch extends PunchAbstract {

    private Long id;
    private java.util.Date punchedInAt;
    private java.util.Date punchedOutAt;
    private java.util.Date shiftStartsAt;
    private java.util.Date shiftEndsAt;
    /**
     * Kept as a String and never parsed in this class.
     */
    private String wage;
    /**
     * Both durations are nullable Integers, so a missing value stays null rather than becoming 0.
     */
    private Integer workDuration;
    private Integer breakDuration;
    /**
     * This is a text copy, not a link to a Position row; the only entity relations here are the
     * timesheet and the break punches.
     */
    private String position;
    private String departmentName;
    private String jobSiteName;
    private String jobSiteAddress;
    /**
     * getCompiledNotes wraps this raw text for display and returns an empty string when it is null
     * or empty.
     */
    private String scheduledBreaksString;
    /**
     * This is a primitive long, so every punch points at a timesheet, and setTimesheet refuses
     * null for that reason.
     */
    private long timesheetId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PunchDao myDao;

    private Timesheet timesheet;
    /**
     * The id the cached timesheet was loaded for. getTimesheet reloads once timesheetId differs
     * from it.
     */
    private Long timesheet__resolvedKey;

    private List<BreakPunch> breakPunchList;

    public Punch() {
    }

    public Punch(Long id) {
        this.id = id;
    }

    public Punch(Long id, java.util.Date punchedInAt, java.util.Date punchedOutAt, java.util.Date shiftStartsAt, java.util.Date shiftEndsAt, String wage, Integer workDuration, Integer breakDuration, String position, String departmentName, String jobSiteName, String jobSiteAddress, String scheduledBreaksString, long timesheetId) {
        this.id = id;
        this.punchedInAt = punchedInAt;
        this.punchedOutAt = punchedOutAt;
        this.shiftStartsAt = shiftStartsAt;
        this.shiftEndsAt = shiftEndsAt;
        this.wage = wage;
        this.workDuration = workDuration;
        this.breakDuration = breakDuration;
        this.position = position;
        this.departmentName = departmentName;
        this.jobSiteName = jobSiteName;
        this.jobSiteAddress = jobSiteAddress;
        this.scheduledBreaksString = scheduledBreaksString;
        this.timesheetId = timesheetId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the punch: myDao becomes null and delete, update and refresh
        // throw.
        myDao = daoSession != null ? daoSession.getPunchDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public java.util.Date getShiftStartsAt() {
        return shiftStartsAt;
    }

    @Override
    public void setShiftStartsAt(java.util.Date shiftStartsAt) {
        this.shiftStartsAt = shiftStartsAt;
    }

    public java.util.Date getShiftEndsAt() {
        return shiftEndsAt;
    }

    @Override
    public void setShiftEndsAt(java.util.Date shiftEndsAt) {
        this.shiftEndsAt = shiftEndsAt;
    }

    public String getWage() {
        return wage;
    }

    public void setWage(String wage) {
        this.wage = wage;
    }

    public Integer getWorkDuration() {
        return workDuration;
    }

    @Override
    public void setWorkDuration(Integer workDuration) {
        this.workDuration = workDuration;
    }

    public Integer getBreakDuration() {
        return breakDuration;
    }

    @Override
    public void setBreakDuration(Integer breakDuration) {
        this.breakDuration = breakDuration;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    @Override
    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getJobSiteName() {
        return jobSiteName;
    }

    @Override
    public void setJobSiteName(String jobSiteName) {
        this.jobSiteName = jobSiteName;
    }

    public String getJobSiteAddress() {
        return jobSiteAddress;
    }

    @Override
    public void setJobSiteAddress(String jobSiteAddress) {
        this.jobSiteAddress = jobSiteAddress;
    }

    public String getScheduledBreaksString() {
        return scheduledBreaksString;
    }

    @Override
    public void setScheduledBreaksString(String scheduledBreaksString) {
        this.scheduledBreaksString = scheduledBreaksString;
    }

    public long getTimesheetId() {
        return timesheetId;
    }

    public void setTimesheetId(long timesheetId) {
        this.timesheetId = timesheetId;
    }

    /** To-one relationship, resolved on first access. */
    public Timesheet getTimesheet() {
        long __key = this.timesheetId;
        // A load that returns null is cached under the key, so a missing timesheet is not queried
        // again until timesheetId changes.
        if (timesheet__resolvedKey == null || !timesheet__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TimesheetDao targetDao = daoSession.getTimesheetDao();
            // The load runs outside the lock, and the timesheet and its key are then assigned
            // together.
            Timesheet timesheetNew = targetDao.load(__key);
            synchronized (this) {
                timesheet = timesheetNew;
            	timesheet__resolvedKey = __key;
            }
        }
        return timesheet;
    }

    public void setTimesheet(Timesheet timesheet) {
        if (timesheet == null) {
            throw new DaoException("To-one property 'timesheetId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.timesheet = timesheet;
            // The timesheet's Long id is unboxed, so it must already have one.
            timesheetId = timesheet.getId();
            timesheet__resolvedKey = timesheetId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<BreakPunch> getBreakPunchList() {
        if (breakPunchList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BreakPunchDao targetDao = daoSession.getBreakPunchDao();
            // The query uses this punch's id. The list stays cached until resetBreakPunchList, so
            // BreakPunch rows added later are not seen before a reset.
            List<BreakPunch> breakPunchListNew = targetDao._queryPunch_BreakPunchList(id);
            synchronized (this) {
                // This is checked again under the lock, so concurrent first loads all return the
                // same stored list.
                if(breakPunchList == null) {
                    breakPunchList = breakPunchListNew;
                }
            }
        }
        return breakPunchList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetBreakPunchList() {
        breakPunchList = null;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // All three active-entity calls need __setDaoSession to have been called with a non-null
        // session.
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

    /** Orders punches by punch-in time, latest first. */
    public static Comparator<Punch> getPunchComparator() {
        // rhs is compared with lhs, which reverses the natural order: a punch-in at 10:00 sorts
        // before one at 08:00. compareTo is called on a punch-in time, so both punches need one.
        return (lhs, rhs) -> rhs.getPunchedInAt().compareTo(lhs.getPunchedInAt());
    }

    /** The scheduled breaks, shown the way a shift shows its breaks. */
    public String getCompiledNotes() {
        String breaksString = getScheduledBreaksString();
        // With no scheduled breaks, the result is an empty string rather than a formatted line
        // with nothing in it.
        if (breaksString == null || breaksString.length() == 0) {
            return "";
        }
        // Goes through MakeShiftApp.instance resources, so that instance must exist. The break
        // text is the only format argument.
        return MakeShiftApp.instance.getResources().getString(R.string.shift_view_breaks_notes, breaksString);
    }
}
