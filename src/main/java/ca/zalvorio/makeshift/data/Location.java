/*
 * Keeps work locations in the database through LocationDao. An instance is filled through its
 * constructors or setters and attached with __setDaoSession. Only after that can delete, update
 * and refresh reach its row through the cached DAO. The static cleanOldRecords cuts the stored
 * table down to the ids of a freshly received list.
 */
package ca.zalvorio.makeshift.data;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.abstracts.LocationAbstract;

import de.greenrobot.dao.DaoException;

import java.util.ArrayList;
import java.util.List;

/**
 * A work location with its time zone; the signed-in user's locations carry its userId.
 */
public class Location extends LocationAbstract {

    /**
     * Primary key; cleanOldRecords keeps exactly the stored rows whose id appears in the incoming
     * list.
     */
    private Long id;
    private String name;
    private String timeZone;
    private Boolean requiresBreakPunches;
    /**
     * Boxed Long, so a location can have no userId at all.
     */
    private Long userId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient LocationDao myDao;

    public Location() {
    }

    public Location(Long id) {
        this.id = id;
    }

    public Location(Long id, String name, String timeZone, Boolean requiresBreakPunches, Long userId) {
        this.id = id;
        this.name = name;
        this.timeZone = timeZone;
        this.requiresBreakPunches = requiresBreakPunches;
        this.userId = userId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Caches the DAO so the active-entity calls need no lookup. A null session detaches the
        // entity and makes those calls throw DaoException.
        myDao = daoSession != null ? daoSession.getLocationDao() : null;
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

    public String getTimeZone() {
        return timeZone;
    }

    @Override
    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public Boolean getRequiresBreakPunches() {
        return requiresBreakPunches;
    }

    @Override
    public void setRequiresBreakPunches(Boolean requiresBreakPunches) {
        this.requiresBreakPunches = requiresBreakPunches;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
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

    /** Deletes the stored locations that are not in the new list. */
    public static void cleanOldRecords(List<Location> newLocations) {
        // Collects the ids to keep: for a new list with ids 3 and 5, every stored location except
        // 3 and 5 is selected below.
        List<Long> ids = new ArrayList<>();
        for (Location location : newLocations) {
            ids.add(location.getId());
        }
        // Uses the session held by MakeShiftApp.instance, which must be set up before this runs.
        // The method is static, so no location's own attachment plays a part.
        LocationDao dao = MakeShiftApp.instance.daoSession.getLocationDao();
        // Queries the rows to drop first, then removes them with deleteInTx so the pruning runs as
        // one transaction.
        dao.deleteInTx(dao.queryBuilder().where(LocationDao.Properties.Id.notIn(ids)).list());
    }
}
