package ca.zalvorio.makeshift.data;

import ca.zalvorio.makeshift.data.abstracts.TimeClockBreakPunchAbstract;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.DaoException;

import java.util.Date;

/**
 * Stored break-punch entity. The DAO and session are transient and attached only while the entity
 * is loaded through a session.
 */
public class TimeClockBreakPunch extends TimeClockBreakPunchAbstract {

    private TimeClockPunch timeClockPunch;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TimeClockBreakPunchDao myDao;

    /**
     * Remembers the punchId that timeClockPunch was loaded for, so a changed punchId triggers a
     * reload.
     */
    private Long timeClockPunch__resolvedKey;

    private Long id;
    private Date startsAt;
    private Date endsAt;
    private Long punchId;

    public TimeClockBreakPunch() {
    }

    public TimeClockBreakPunch(Long id) {
        this.id = id;
    }

    public TimeClockBreakPunch(Long id, Date startsAt, Date endsAt, Long punchId) {
        this.id = id;
        this.startsAt = startsAt;
        this.endsAt = endsAt;
        this.punchId = punchId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears the DAO, which makes delete, refresh and update throw.
        myDao = daoSession != null ? daoSession.getTimeClockBreakPunchDao() : null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public Date getEndsAt() {
        return endsAt;
    }

    public Long getId() {
        return id;
    }

    public Long getPunchId() {
        return punchId;
    }

    public Date getStartsAt() {
        return startsAt;
    }

    /** To-one relationship, resolved on first access. */
    public TimeClockPunch getTimeClockPunch() {
        Long __key = this.punchId;
        // Reloads only when the cached key differs from punchId. A null punchId is looked up each
        // time, because the resolved key stays null.
        if (timeClockPunch__resolvedKey == null || !timeClockPunch__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TimeClockPunchDao targetDao = daoSession.getTimeClockPunchDao();
            // The load may return null when no punch has this id. That null is cached together
            // with the key.
            TimeClockPunch timeClockPunchNew = (TimeClockPunch) targetDao.load(__key);
            synchronized (this) {
                timeClockPunch = timeClockPunchNew;
            	timeClockPunch__resolvedKey = __key;
            }
        }
        return timeClockPunch;
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    @Override
    public void setEndsAt(Date endsAt) {
        this.endsAt = endsAt;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public void setPunchId(Long punchId) {
        this.punchId = punchId;
    }

    @Override
    public void setStartsAt(Date startsAt) {
        this.startsAt = startsAt;
    }

    /** To-one relationship, set a value that will be resolved lazily on first access. */
    public void setTimeClockPunch(TimeClockPunch timeClockPunch) {
        synchronized (this) {
            this.timeClockPunch = timeClockPunch;
            // Keeps punchId, the cached entity and the resolved key consistent, so the next get
            // does not hit the database.
            punchId = timeClockPunch == null ? null : timeClockPunch.getId();
            timeClockPunch__resolvedKey = punchId;
        }
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
