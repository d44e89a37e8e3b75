/*
 * greenDAO entity for a department row that belongs to a location, with a nullable geofence radius
 * and coordinates, plus static helpers to prune stored departments and sort them by name. The
 * Location link is resolved lazily and cached with the locationId it was loaded for, and
 * setLocation keeps the object, the id and the cached key in step. The static helpers use the
 * app-wide session in MakeShiftApp.instance, which must be ready before they run.
 */
package ca.zalvorio.makeshift.data;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.abstracts.DepartmentAbstract;

import de.greenrobot.dao.DaoException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A department of a location, with the geofence used by the time clock.
 */
public class Department extends DepartmentAbstract {

    private Long id;
    private String name;
    /**
     * Primitive, so a department always has a location id; the no-argument constructor leaves it 0
     * until set.
     */
    private long locationId;
    private Long userId;
    /**
     * The radius and coordinates are boxed and may each be null; nothing here checks that they are
     * all set together.
     */
    private Integer geofenceRadius;
    private Double latitude;
    private Double longitude;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient DepartmentDao myDao;

    private Location location;
    private Long location__resolvedKey;

    public Department() {
    }

    public Department(Long id) {
        this.id = id;
    }

    public Department(Long id, String name, long locationId, Long userId, Integer geofenceRadius, Double latitude, Double longitude) {
        this.id = id;
        this.name = name;
        this.locationId = locationId;
        this.userId = userId;
        this.geofenceRadius = geofenceRadius;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDepartmentDao() : null;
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

    public long getLocationId() {
        return locationId;
    }

    @Override
    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getGeofenceRadius() {
        return geofenceRadius;
    }

    @Override
    public void setGeofenceRadius(Integer geofenceRadius) {
        this.geofenceRadius = geofenceRadius;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /** To-one relationship, resolved on first access. */
    public Location getLocation() {
        long __key = this.locationId;
        // Reloads when locationId differs from the id last resolved, or when nothing has been
        // resolved yet; a cached value is returned without needing the session.
        if (location__resolvedKey == null || !location__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LocationDao targetDao = daoSession.getLocationDao();
            // A missing row gives null, which is cached under this key.
            Location locationNew = targetDao.load(__key);
            synchronized (this) {
                location = locationNew;
            	location__resolvedKey = __key;
            }
        }
        return location;
    }

    public void setLocation(Location location) {
        // A null location keeps locationId (the row may come later) and resolves to null until then.
        synchronized (this) {
            this.location = location;
            if (location != null) {
                // The location's Long id is unboxed here, so the location must already have an id.
                locationId = location.getId();
            }
            // Clearing the cached key makes the next getLocation load the retained locationId
            // again.
            location__resolvedKey = location == null ? null : locationId;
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

    /** Deletes the stored departments that are not in the new list. */
    public static void cleanOldRecords(List<Department> newDepartments) {
        List<Long> ids = new ArrayList<>();
        for (Department department : newDepartments) {
            ids.add(department.getId());
        }
        DepartmentDao dao = MakeShiftApp.instance.daoSession.getDepartmentDao();
        // One transaction. Example: stored 10, 11, 12 and a new list of 11, 12 delete only 10; new
        // departments are not inserted here.
        dao.deleteInTx(dao.queryBuilder().where(DepartmentDao.Properties.Id.notIn(ids)).list());
    }

    /** Orders departments by name, ignoring case. */
    public static Comparator<Department> getNameComparator() {
        // String.valueOf turns a null name into the text null, so it sorts as that word. Example:
        // beta, a null name and Alpha come out as Alpha, beta, then the null name.
        return (lhs, rhs) -> String.valueOf(lhs.getName()).compareToIgnoreCase(String.valueOf(rhs.getName()));
    }
}
