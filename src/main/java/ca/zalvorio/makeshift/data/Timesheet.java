package ca.zalvorio.makeshift.data;

import app.roster.util.DateFormatUtils;

import ca.zalvorio.makeshift.data.abstracts.TimesheetAbstract;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.DaoException;

import java.util.Date;
import java.util.List;

/**
 * A timesheet of a user's punches for a payroll period
 */
public class Timesheet extends
        TimesheetAbstract {
    /**
     * Date range as a string in the location's time zone.
     */
    private String formattedDate = null;

    /**
     * Ids of the punches on this timesheet. Held only in memory; TimesheetDao neither binds nor
     * reads it, so it is lost on reload.
     */
    protected long[] punchIds;

    /**
     * Indicates if a punch on this timesheet was approved on the device
     */
    protected boolean locallyApproved = false;


    public Timesheet() {
    }

    public Timesheet(Long id) {
        this.id = id;
    }

    /**
     * Constructor used by TimesheetDao.readEntity; the argument order must match the column order
     * 0 to 5 of the TIMESHEET table.
     */
    public Timesheet(Long id, Date startsAt, Date endsAt, Integer totalWorkDuration, Boolean approvable,
                     Long locationId) {
        this.id = id;
        this.startsAt = startsAt;
        this.endsAt = endsAt;
        this.totalWorkDuration = totalWorkDuration;
        this.approvable = approvable;
        this.locationId = locationId;
    }

    public Date getEndsAt() {
        return endsAt;
    }

    @Override
    public void setEndsAt(Date endsAt) {
        this.endsAt = endsAt;
    }

    /**
     * Built once and cached. Later changes to startsAt, endsAt or the location do not refresh it,
     * and a detached entity throws from getLocation on first call.
     */
    public String getFormattedDate() {
        if (formattedDate == null) {
            formattedDate = DateFormatUtils.formatDateRange(startsAt,
                    endsAt,
                    getLocation().getTimeZone());
        }
        return formattedDate;
    }

    public Date getStartsAt() {
        return startsAt;
    }

    @Override
    public void setStartsAt(Date startsAt) {
        this.startsAt = startsAt;
    }

    public Integer getTotalWorkDuration() {
        return totalWorkDuration;
    }

    @Override
    public void setTotalWorkDuration(Integer totalWorkDuration) {
        this.totalWorkDuration = totalWorkDuration;
    }

    /**
     * A pay period is incomplete if the current date is before the pay period end date of the timesheet
     */
    public boolean isPayPeriodIncomplete() {
        Date now = new Date();
        return now.compareTo(endsAt) < 0;
    }

    /**
     * Loads the location lazily and reloads it whenever locationId no longer matches the key it
     * was last resolved for. The database load runs outside the lock; only the two-field
     * assignment is synchronized, so both fields change together.
     */
    public Location getLocation() {
    	Long __key = this.locationId;
        if (location__resolvedKey == null || !location__resolvedKey.equals(__key)) {
            // Reached only when a reload is needed, so an already resolved location is still
            // returned after detaching.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LocationDao targetDao = daoSession.getLocationDao();
            Location locationNew = (Location) targetDao.load(__key);
            synchronized (this) {
                location = locationNew;
            	location__resolvedKey = __key;
            }
        }
        return location;
    }

    /**
     * Keeps locationId and the resolved key in step with the given object, so the next getLocation
     * returns it without a database load. Passing null clears all three.
     */
    public void setLocation(Location location) {
        synchronized (this) {
            this.location = location;
            locationId = location == null ? null : location.getId();
            location__resolvedKey = locationId;
        }
    }

    public boolean isLocallyApproved() {
        return locallyApproved;
    }

    public void setLocallyApproved(boolean locallyApproved) {
        this.locallyApproved = locallyApproved;
    }

    public long[] getPunchIds() {
        return punchIds;
    }

    @Override
    public void setPunchIds(long[] punchIds) {
        this.punchIds = punchIds;
    }

    public Boolean getApprovable() {
        return approvable;
    }

    public void setApprovable(Boolean approvable) {
        this.approvable = approvable;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLocationId() {
        return this.locationId;
    }

    @Override
    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    /**
     * Returns a list of all this users punches for this timesheet
      */
    public List<Punch> getPunchList() {
        if (punchList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PunchDao targetDao = daoSession.getPunchDao();
            // With a null id the query runs with a null timesheet key.
            List<Punch> punchListNew = targetDao._queryTimesheet_PunchList(id);
            synchronized (this) {
                if(punchList == null) {
                    punchList = punchListNew;
                }
            }
        }
        return punchList;
    }

    /** Used for active entity operations. */
    private transient TimesheetDao myDao;

    private Long id;
    private Date startsAt;
    private Date endsAt;
    private Integer totalWorkDuration;
    private Boolean approvable;
    private Long locationId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private Location location;
    private Long location__resolvedKey;
    private List<Punch> punchList;

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTimesheetDao() : null;
    }

    /**
     * Call after punches change so the next getPunchList queries again.
     */
    public synchronized void resetPunchList() {
        punchList = null;
    }

}
