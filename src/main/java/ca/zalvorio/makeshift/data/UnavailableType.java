/*
 * Stores one time-off type: an id, a display name and a valid flag. Attaching a DAO session
 * through __setDaoSession enables delete, update and refresh against the type's own DAO; without a
 * session all three throw DaoException.
 */
package ca.zalvorio.makeshift.data;

import ca.zalvorio.makeshift.data.abstracts.UnavailableTypeAbstract;

import de.greenrobot.dao.DaoException;

/**
 * A kind of time off (vacation, sick ...); only valid types are offered.
 */
public class UnavailableType extends UnavailableTypeAbstract {

    /**
     * All three columns are boxed, so an instance made with the no-argument constructor has a null
     * id, name and valid.
     */
    private Long id;
    private String name;
    /**
     * A Boolean rather than a boolean, so it has three states (true, false and null), and a caller
     * must check for null before unboxing it.
     */
    private Boolean valid;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UnavailableTypeDao myDao;

    public UnavailableType() {
    }

    public UnavailableType(Long id) {
        this.id = id;
    }

    public UnavailableType(Long id, String name, Boolean valid) {
        this.id = id;
        this.name = name;
        this.valid = valid;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null, so the three active-entity methods
        // below throw DaoException instead of reaching a DAO.
        myDao = daoSession != null ? daoSession.getUnavailableTypeDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getValid() {
        return valid;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Each of delete, update and refresh checks myDao first, so a type that was never attached
        // fails at once with DaoException.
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
