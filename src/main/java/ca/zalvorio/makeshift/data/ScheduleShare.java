/*
 * Holds one schedule-share row: the sharing user's numeric id, a token and the e-mail address of
 * the share. It has no relations, so the DaoSession given to __setDaoSession is only used to
 * obtain the ScheduleShareDao that delete, update and refresh need.
 */
package ca.zalvorio.makeshift.data;

import ca.zalvorio.makeshift.data.abstracts.ScheduleShareAbstract;

import de.greenrobot.dao.DaoException;

/**
 * A share of the user's schedule with an e-mail address.
 */
public class ScheduleShare extends ScheduleShareAbstract {

    private Long id;
    /**
     * A nullable Integer, so a share may have no user id at all.
     */
    private Integer userID;
    private String token;
    private String email;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ScheduleShareDao myDao;

    public ScheduleShare() {
    }

    public ScheduleShare(Long id) {
        this.id = id;
    }

    public ScheduleShare(Long id, Integer userID, String token, String email) {
        this.id = id;
        this.userID = userID;
        this.token = token;
        this.email = email;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, and the three active-entity calls then throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getScheduleShareDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getUserID() {
        return userID;
    }

    @Override
    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Throws rather than returning quietly, so a detached share is never silently left
        // undeleted.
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
