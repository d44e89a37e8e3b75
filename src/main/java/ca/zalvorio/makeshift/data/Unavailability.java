/*
 * Holds one time-off day of a user: its type, start and end times, the day itself, the request it
 * belongs to, and its source, partial flag and state text. The UnavailableType and
 * UnavailabilityRequest load lazily through the DaoSession set by __setDaoSession and are cached
 * with the id they were loaded for. isPendingRequest interprets the state, and formateDateStrings
 * derives formattedMonthAndYear from the date. That heading lives in its own field, so it must be
 * filled before it is read.
 */
package ca.zalvorio.makeshift.data;

import ca.zalvorio.makeshift.data.abstracts.UnavailabilityAbstract;

import app.roster.util.DateFormatUtils;

import de.greenrobot.dao.DaoException;

import java.util.Date;

/**
 * One day of time off, approved or pending, whole-day or partial.
 */
public class Unavailability extends UnavailabilityAbstract {

    private Long id;
    private long userId;
    /**
     * Both link ids are primitive longs, so every day has a type and a request, and their setters
     * refuse null.
     */
    private long unavailableTypeId;
    private java.util.Date startsAt;
    private java.util.Date endsAt;
    private java.util.Date date;
    private long unavailabilityRequestId;
    private String source;
    /**
     * A nullable Boolean, so null is possible too, and readers must check for it before unboxing.
     */
    private Boolean partial;
    /**
     * Free text; isPendingRequest is the only code here that interprets it.
     */
    private String state;
    /**
     * Holds nothing until formateDateStrings runs or a value comes through the constructor or
     * setter.
     */
    private String formattedMonthAndYear;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UnavailabilityDao myDao;

    private UnavailableType unavailableType;
    /**
     * Each resolvedKey field holds the id its object was loaded for. The matching getter reloads
     * once the id field changes.
     */
    private Long unavailableType__resolvedKey;

    private UnavailabilityRequest unavailabilityRequest;
    private Long unavailabilityRequest__resolvedKey;

    public Unavailability() {
    }

    public Unavailability(Long id) {
        this.id = id;
    }

    public Unavailability(Long id, long userId, long unavailableTypeId, java.util.Date startsAt, java.util.Date endsAt, java.util.Date date, long unavailabilityRequestId, String source, Boolean partial, String state, String formattedMonthAndYear) {
        this.id = id;
        this.userId = userId;
        this.unavailableTypeId = unavailableTypeId;
        this.startsAt = startsAt;
        this.endsAt = endsAt;
        this.date = date;
        this.unavailabilityRequestId = unavailabilityRequestId;
        this.source = source;
        this.partial = partial;
        this.state = state;
        this.formattedMonthAndYear = formattedMonthAndYear;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the day: myDao becomes null and the active-entity calls throw.
        myDao = daoSession != null ? daoSession.getUnavailabilityDao() : null;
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

    public long getUnavailableTypeId() {
        return unavailableTypeId;
    }

    @Override
    public void setUnavailableTypeId(long unavailableTypeId) {
        this.unavailableTypeId = unavailableTypeId;
    }

    public java.util.Date getStartsAt() {
        return startsAt;
    }

    @Override
    public void setStartsAt(java.util.Date startsAt) {
        this.startsAt = startsAt;
    }

    public java.util.Date getEndsAt() {
        return endsAt;
    }

    @Override
    public void setEndsAt(java.util.Date endsAt) {
        this.endsAt = endsAt;
    }

    public java.util.Date getDate() {
        return date;
    }

    @Override
    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public long getUnavailabilityRequestId() {
        return unavailabilityRequestId;
    }

    @Override
    public void setUnavailabilityRequestId(long unavailabilityRequestId) {
        this.unavailabilityRequestId = unavailabilityRequestId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Boolean getPartial() {
        return partial;
    }

    public void setPartial(Boolean partial) {
        this.partial = partial;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFormattedMonthAndYear() {
        return formattedMonthAndYear;
    }

    public void setFormattedMonthAndYear(String formattedMonthAndYear) {
        this.formattedMonthAndYear = formattedMonthAndYear;
    }

    /** To-one relationship, resolved on first access. */
    public UnavailableType getUnavailableType() {
        long __key = this.unavailableTypeId;
        // A type that cannot be loaded is cached as null under its key until unavailableTypeId
        // changes.
        if (unavailableType__resolvedKey == null || !unavailableType__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UnavailableTypeDao targetDao = daoSession.getUnavailableTypeDao();
            // The load runs outside the lock, and the type and its key are assigned together
            // inside it.
            UnavailableType unavailableTypeNew = targetDao.load(__key);
            synchronized (this) {
                unavailableType = unavailableTypeNew;
            	unavailableType__resolvedKey = __key;
            }
        }
        return unavailableType;
    }

    public void setUnavailableType(UnavailableType unavailableType) {
        if (unavailableType == null) {
            // Refused because unavailableTypeId is a primitive long.
            throw new DaoException("To-one property 'unavailableTypeId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.unavailableType = unavailableType;
            // The type's Long id is unboxed, so the type must already have one.
            unavailableTypeId = unavailableType.getId();
            unavailableType__resolvedKey = unavailableTypeId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public UnavailabilityRequest getUnavailabilityRequest() {
        long __key = this.unavailabilityRequestId;
        // Same caching rule as getUnavailableType, keyed on unavailabilityRequestId.
        if (unavailabilityRequest__resolvedKey == null || !unavailabilityRequest__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UnavailabilityRequestDao targetDao = daoSession.getUnavailabilityRequestDao();
            UnavailabilityRequest unavailabilityRequestNew = targetDao.load(__key);
            synchronized (this) {
                unavailabilityRequest = unavailabilityRequestNew;
            	unavailabilityRequest__resolvedKey = __key;
            }
        }
        return unavailabilityRequest;
    }

    public void setUnavailabilityRequest(UnavailabilityRequest unavailabilityRequest) {
        if (unavailabilityRequest == null) {
            // Refused because unavailabilityRequestId is a primitive long.
            throw new DaoException("To-one property 'unavailabilityRequestId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.unavailabilityRequest = unavailabilityRequest;
            // The request's Long id is unboxed, so the request must already have one.
            unavailabilityRequestId = unavailabilityRequest.getId();
            unavailabilityRequest__resolvedKey = unavailabilityRequestId;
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

    /** A time-off day whose request still waits for a manager. */
    public boolean isPendingRequest() {
        // The literal is on the left, so a null state gives false, and case is ignored: "Pending"
        // and "PENDING" both give true.
        return "pending".equalsIgnoreCase(state);
    }

    /** Fills the month heading the lists group time off under, e.g. "May 2024" (UTC, like shifts). */
    public void formateDateStrings() {
        // This only sets the field in memory, so update is needed for the value to reach the
        // database. The month and year are taken in UTC, so the heading follows the UTC calendar
        // and not the device's time zone.
        setFormattedMonthAndYear(DateFormatUtils.formatDateUtc(getDate(), DateFormatUtils.DatePattern.MONTH_YEAR));
    }
}
