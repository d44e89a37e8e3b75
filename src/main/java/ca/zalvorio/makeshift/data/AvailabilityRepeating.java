/*
 * greenDAO entity for one stored repeating availability: plain fields set by the constructors and
 * setters, with the @Override setters meeting the abstract base's contract, and a DaoSession that
 * the DAO attaches through __setDaoSession. delete, update and refresh act on the stored row
 * through myDao. They work only after a non-null session has been attached, and they throw
 * DaoException on an entity made with new that was never inserted or loaded.
 */
package ca.zalvorio.makeshift.data;

import ca.zalvorio.makeshift.data.abstracts.AvailabilityRepeatingAbstract;

import de.greenrobot.dao.DaoException;

import java.util.Date;

/**
 * A repeating availability: the week days (on), times of day and the recurrence range.
 */
public class AvailabilityRepeating extends AvailabilityRepeatingAbstract {

    /**
     * A Long rather than a long, so a new entity can carry no id before it is stored.
     */
    private Long id;
    private String on;
    private Long startTime;
    private Long endTime;
    private java.util.Date recurrenceStart;
    private java.util.Date recurrenceEnd;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient AvailabilityRepeatingDao myDao;

    public AvailabilityRepeating() {
    }

    public AvailabilityRepeating(Long id) {
        this.id = id;
    }

    /**
     * Copies the arguments as given with no checks; the Date objects are kept by reference, so
     * changing one outside also changes this entity.
     */
    public AvailabilityRepeating(Long id, String on, Long startTime, Long endTime, java.util.Date recurrenceStart, java.util.Date recurrenceEnd) {
        this.id = id;
        this.on = on;
        this.startTime = startTime;
        this.endTime = endTime;
        this.recurrenceStart = recurrenceStart;
        this.recurrenceEnd = recurrenceEnd;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity: from then on, the three row
        // operations below throw.
        myDao = daoSession != null ? daoSession.getAvailabilityRepeatingDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOn() {
        return on;
    }

    @Override
    public void setOn(String on) {
        this.on = on;
    }

    public Long getStartTime() {
        return startTime;
    }

    @Override
    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    @Override
    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public java.util.Date getRecurrenceStart() {
        return recurrenceStart;
    }

    @Override
    public void setRecurrenceStart(java.util.Date recurrenceStart) {
        this.recurrenceStart = recurrenceStart;
    }

    public java.util.Date getRecurrenceEnd() {
        return recurrenceEnd;
    }

    @Override
    public void setRecurrenceEnd(java.util.Date recurrenceEnd) {
        this.recurrenceEnd = recurrenceEnd;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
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
        // Writes every column of this object back to the row with its id.
        myDao.update(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        // Reloads every field from the stored row, so any unsaved changes made through the setters
        // are lost.
        myDao.refresh(this);
    }
}
