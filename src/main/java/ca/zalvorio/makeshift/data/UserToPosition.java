/*
 * Stores one user-to-position link as a row holding two primitive foreign keys plus its own id.
 * Once a DAO session is attached through __setDaoSession, getUser and getPosition load the
 * referenced User and Position on first use and cache each against the key it was loaded for;
 * delete, update and refresh act on the link row itself. setUser and setPosition copy the object's
 * id into the foreign key and mark the cache as current, while setUserId or setPositionId leave
 * the old cache in place until the next getter notices the mismatch and reloads.
 */
package ca.zalvorio.makeshift.data;

import de.greenrobot.dao.DaoException;

/**
 * Link row: a user holds a position.
 */
public class UserToPosition {

    /**
     * Both foreign keys are primitives with no null state, so the to-one setters refuse null and
     * an unset key reads as 0.
     */
    private long userId;
    private long positionId;
    /**
     * Boxed, so a link row made with the no-argument constructor or given a null id in the
     * constructor has none.
     */
    private Long id;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserToPositionDao myDao;

    private User user;
    private Long user__resolvedKey;

    private Position position;
    private Long position__resolvedKey;

    public UserToPosition() {
    }

    public UserToPosition(Long id) {
        this.id = id;
    }

    public UserToPosition(long userId, long positionId, Long id) {
        this.userId = userId;
        this.positionId = positionId;
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the row: myDao becomes null, and the lazy getters, delete, update
        // and refresh all throw DaoException afterwards.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getUserToPositionDao() : null;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getPositionId() {
        return positionId;
    }

    public void setPositionId(long positionId) {
        this.positionId = positionId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-one relationship, resolved on first access. */
    public User getUser() {
        long __key = this.userId;
        // A reload happens only when nothing is cached or userId no longer equals the cached key.
        // Calling setUserId(2) after user 6 was cached makes the next call load user 2.
        if (user__resolvedKey == null || !user__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            User userNew = targetDao.load(__key);
            // The lookup runs outside the lock; only the paired assignments are synchronized, so
            // the cached user always matches its recorded key.
            synchronized (this) {
                user = userNew;
            	user__resolvedKey = __key;
            }
        }
        return user;
    }

    public void setUser(User user) {
        if (user == null) {
            throw new DaoException("To-one property 'userId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.user = user;
            // getId() is unboxed into the primitive userId, so the user passed in must already
            // carry an id.
            userId = user.getId();
            user__resolvedKey = userId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Position getPosition() {
        long __key = this.positionId;
        // Mirrors getUser but keyed on positionId. The result of load is cached even when it is
        // null, so the DAO is not asked again until the key changes.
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
        if (position == null) {
            throw new DaoException("To-one property 'positionId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.position = position;
            // The position must have a non-null id, since it is unboxed into the primitive
            // positionId.
            positionId = position.getId();
            // Setting the resolved key with the foreign key means the next getPosition returns
            // this object without a load.
            position__resolvedKey = positionId;
        }
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // delete, update and refresh all check myDao first, so they fail with DaoException on a
        // row that has no session.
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
