/*
 * Holds one stored time-off request: the requesting user's id, a time-off type id, a start and end
 * date, free-text notes and a state string. The DAO session attached through __setDaoSession lets
 * getUnavailableType load and cache the linked UnavailableType, and lets delete, update and
 * refresh reach the request's own DAO. A detached instance throws DaoException from all four of
 * those methods. The remaining methods build display text from the fields: isApproved and
 * getStatusText from state, and getFormattedDate from the two dates rendered in UTC.
 */
package ca.zalvorio.makeshift.data;

import ca.zalvorio.makeshift.data.abstracts.UnavailabilityRequestAbstract;

import app.roster.util.DateFormatUtils;

import de.greenrobot.dao.DaoException;

import java.util.Date;

/**
 * A time-off request over whole days (startDate to endDate) and its state.
 */
public class UnavailabilityRequest extends UnavailabilityRequestAbstract {

    /**
     * Boxed, so a request made with the no-argument constructor has a null id. userId and
     * unavailableTypeId are primitives and read as zero until they are set.
     */
    private Long id;
    private long userId;
    private long unavailableTypeId;
    private java.util.Date startDate;
    private java.util.Date endDate;
    private String notes;
    private String state;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UnavailabilityRequestDao myDao;

    /**
     * Cached UnavailableType plus the key it was loaded for; getUnavailableType compares that key
     * with unavailableTypeId to decide whether the cache is still current.
     */
    private UnavailableType unavailableType;
    private Long unavailableType__resolvedKey;

    public UnavailabilityRequest() {
    }

    public UnavailabilityRequest(Long id) {
        this.id = id;
    }

    /**
     * Fills every column, id included, but leaves the relation cache empty, so the first
     * getUnavailableType call still loads from the DAO.
     */
    public UnavailabilityRequest(Long id, long userId, long unavailableTypeId, java.util.Date startDate, java.util.Date endDate, String notes, String state) {
        this.id = id;
        this.userId = userId;
        this.unavailableTypeId = unavailableTypeId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.notes = notes;
        this.state = state;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity and also nulls myDao, so getUnavailableType, delete,
        // update and refresh then throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getUnavailabilityRequestDao() : null;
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

    public java.util.Date getStartDate() {
        return startDate;
    }

    @Override
    public void setStartDate(java.util.Date startDate) {
        this.startDate = startDate;
    }

    public java.util.Date getEndDate() {
        return endDate;
    }

    @Override
    public void setEndDate(java.util.Date endDate) {
        this.endDate = endDate;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /** To-one relationship, resolved on first access. */
    public UnavailableType getUnavailableType() {
        // Reloads only when nothing is cached yet or unavailableTypeId has changed since the last
        // load. With type 4 cached, setUnavailableTypeId(7) makes the next call load type 7. The
        // long key is boxed for equals, so the comparison is by value.
        long __key = this.unavailableTypeId;
        if (unavailableType__resolvedKey == null || !unavailableType__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UnavailableTypeDao targetDao = daoSession.getUnavailableTypeDao();
            // The load runs outside the lock and only the two assignments below are synchronized,
            // so the cached object and its key always change as a pair.
            UnavailableType unavailableTypeNew = targetDao.load(__key);
            synchronized (this) {
                unavailableType = unavailableTypeNew;
            	unavailableType__resolvedKey = __key;
            }
        }
        return unavailableType;
    }

    public void setUnavailableType(UnavailableType unavailableType) {
        // Null is refused because unavailableTypeId is a primitive long with no empty value. The
        // given type must already have an id, since getId() is unboxed into that field.
        if (unavailableType == null) {
            throw new DaoException("To-one property 'unavailableTypeId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.unavailableType = unavailableType;
            unavailableTypeId = unavailableType.getId();
            // Recording the key here means the next getUnavailableType returns this very object
            // without a DAO load.
            unavailableType__resolvedKey = unavailableTypeId;
        }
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
        myDao.update(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.refresh(this);
    }

    public boolean isApproved() {
        // Case-insensitive, so "APPROVED" also counts. A null state gives false rather than
        // throwing, because the literal is the receiver of the call.
        return "approved".equalsIgnoreCase(state);
    }

    /** The state as shown beside the request, e.g. "Pending". */
    public String getStatusText() {
        if (state == null || state.isEmpty()) {
            return "";
        }
        // Capitalizes only the first character, turns underscores into spaces and leaves the rest
        // as stored, so "pending_review" becomes "Pending review".
        return Character.toUpperCase(state.charAt(0)) + state.substring(1).replace('_', ' ');
    }

    /** "May 1, 2024" for one day, else "May 1 - May 3, 2024". */
    public String getFormattedDate() {
        // Both dates are formatted with the same pattern in UTC and the strings are compared
        // rather than the Date values, so two instants on the same UTC day count as a single day.
        String start = DateFormatUtils.formatDateUtc(startDate, DateFormatUtils.DatePattern.SHORT_MONTH_DAY_COMMA_YEAR);
        if (endDate == null || start.equals(DateFormatUtils.formatDateUtc(endDate, DateFormatUtils.DatePattern.SHORT_MONTH_DAY_COMMA_YEAR))) {
            return start;
        }
        // Reached only when endDate is set and falls on a different UTC day; the range text itself
        // comes from formatDateRangeUtc.
        return DateFormatUtils.formatDateRangeUtc(startDate, endDate);
    }
}
