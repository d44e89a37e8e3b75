/*
 * greenDAO entity for one break within a punch, holding start and end Dates and an optional link
 * to its Punch. Unlike a primitive foreign key, punchId is a Long that may be null. getPunch
 * caches the loaded Punch with the key it came from, and setPunch sets the object, the id and the
 * cached key at once, accepting null to unlink.
 */
package ca.zalvorio.makeshift.data;

import ca.zalvorio.makeshift.data.abstracts.BreakPunchAbstract;

import de.greenrobot.dao.DaoException;

import java.util.Date;

/**
 * A break taken during a timesheet punch.
 */
public class BreakPunch extends BreakPunchAbstract {

    private Long id;
    private java.util.Date startsAt;
    private java.util.Date endsAt;
    private Long punchId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient BreakPunchDao myDao;

    private Punch punch;
    private Long punch__resolvedKey;

    public BreakPunch() {
    }

    public BreakPunch(Long id) {
        this.id = id;
    }

    /**
     * The Dates are stored by reference and not checked, so endsAt may be null or earlier than
     * startsAt.
     */
    public BreakPunch(Long id, java.util.Date startsAt, java.util.Date endsAt, Long punchId) {
        this.id = id;
        this.startsAt = startsAt;
        this.endsAt = endsAt;
        this.punchId = punchId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getBreakPunchDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Long getPunchId() {
        return punchId;
    }

    @Override
    public void setPunchId(Long punchId) {
        this.punchId = punchId;
    }

    /** To-one relationship, resolved on first access. */
    public Punch getPunch() {
        // The key is boxed, so equals compares values. When punchId is null the resolved key is
        // null too, so every call goes back to the DAO instead of using the cache.
        Long __key = this.punchId;
        if (punch__resolvedKey == null || !punch__resolvedKey.equals(__key)) {
            // Any reload needs the session, so a detached break with a null punchId throws here on
            // every call.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PunchDao targetDao = daoSession.getPunchDao();
            Punch punchNew = targetDao.load(__key);
            synchronized (this) {
                punch = punchNew;
            	punch__resolvedKey = __key;
            }
        }
        return punch;
    }

    public void setPunch(Punch punch) {
        synchronized (this) {
            this.punch = punch;
            // A null punch, or a punch with no id yet, leaves punchId null.
            punchId = punch == null ? null : punch.getId();
            // Matching the cached key to punchId lets the next getPunch return this object without
            // a load, unless punchId is null.
            punch__resolvedKey = punchId;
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
}
