/*
 * Stores one user-to-job-site link as a row holding two primitive foreign keys plus its own id.
 * With a DAO session attached through __setDaoSession, getUser and getJobSite load the referenced
 * User and JobSite lazily and cache each one against the key it was loaded for, while delete,
 * update and refresh act on the row itself. Setting a related object writes its id into the
 * foreign key and marks the cache as current. Changing a key through setUserId or setJobSiteId
 * instead makes the next getter reload.
 */
package ca.zalvorio.makeshift.data;

import de.greenrobot.dao.DaoException;

/**
 * Link row: a user works at a job site.
 */
public class UserToJobSite {

    /**
     * Primitive keys cannot be null, which is why setUser and setJobSite refuse null; a link made
     * with the no-argument constructor points at id 0 until the keys are set.
     */
    private long userId;
    private long jobSiteId;
    /**
     * Boxed and placed last in the three-argument constructor, so the row's own id may be left
     * null there.
     */
    private Long id;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserToJobSiteDao myDao;

    private User user;
    private Long user__resolvedKey;

    private JobSite jobSite;
    private Long jobSite__resolvedKey;

    public UserToJobSite() {
    }

    public UserToJobSite(Long id) {
        this.id = id;
    }

    public UserToJobSite(long userId, long jobSiteId, Long id) {
        this.userId = userId;
        this.jobSiteId = jobSiteId;
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session also nulls myDao, so the getters and the active-entity methods below
        // throw DaoException from then on.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getUserToJobSiteDao() : null;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getJobSiteId() {
        return jobSiteId;
    }

    public void setJobSiteId(long jobSiteId) {
        this.jobSiteId = jobSiteId;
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
        // Reloads when nothing is cached or userId differs from the cached key. With user 3
        // cached, setUserId(8) makes the next call load user 8.
        if (user__resolvedKey == null || !user__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            // Whatever load returns, null included, is cached under this key, so the DAO is not
            // asked again until userId changes.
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
            throw new DaoException("To-one property 'userId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.user = user;
            // The user must already have an id, because getId() returns a Long that is unboxed
            // into the primitive userId.
            userId = user.getId();
            user__resolvedKey = userId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public JobSite getJobSite() {
        // Uses the same caching as getUser, keyed on jobSiteId; the long key is boxed for equals,
        // so the match is by value.
        long __key = this.jobSiteId;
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
        if (jobSite == null) {
            throw new DaoException("To-one property 'jobSiteId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.jobSite = jobSite;
            // Writing the key and the resolved key together means getJobSite returns this very
            // object next time, without a DAO load.
            jobSiteId = jobSite.getId();
            jobSite__resolvedKey = jobSiteId;
        }
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // The active-entity methods need myDao, so a link row that was never attached, or was
        // detached with a null session, throws DaoException.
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
