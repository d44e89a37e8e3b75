/*
 * greenDAO entity for a job site row under a department. It has a lazily resolved Department, a
 * lazily loaded list of UserToJobSite links, and static helpers that prune stored sites, sort them
 * by name and find a user's sites in one department. The to-one link caches the row with the
 * departmentId it came from, and the to-many list stays cached until resetUserToJobSiteList clears
 * it. The static helpers all read through MakeShiftApp.instance.daoSession.
 */
package ca.zalvorio.makeshift.data;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.abstracts.JobSiteAbstract;

import de.greenrobot.dao.DaoException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A job site of a department, with its address and geofence.
 */
public class JobSite extends JobSiteAbstract {

    private Long id;
    private String name;
    private String address;
    /**
     * Primitive, so the department link is never null; the no-argument constructor leaves it 0.
     */
    private long departmentId;
    private Integer geofenceRadius;
    private Double latitude;
    private Double longitude;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient JobSiteDao myDao;

    private Department department;
    private Long department__resolvedKey;

    /**
     * null means not loaded yet; once loaded, the list is kept even if link rows change, until the
     * reset below.
     */
    private List<UserToJobSite> userToJobSiteList;

    public JobSite() {
    }

    public JobSite(Long id) {
        this.id = id;
    }

    public JobSite(Long id, String name, String address, long departmentId, Integer geofenceRadius, Double latitude, Double longitude) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.departmentId = departmentId;
        this.geofenceRadius = geofenceRadius;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getJobSiteDao() : null;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    @Override
    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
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
    public Department getDepartment() {
        long __key = this.departmentId;
        // Loads again only when departmentId differs from the id last resolved, or when nothing
        // has been resolved yet; otherwise the cached object is returned, even on a detached
        // entity.
        if (department__resolvedKey == null || !department__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DepartmentDao targetDao = daoSession.getDepartmentDao();
            Department departmentNew = targetDao.load(__key);
            synchronized (this) {
                department = departmentNew;
            	department__resolvedKey = __key;
            }
        }
        return department;
    }

    public void setDepartment(Department department) {
        // A null department keeps departmentId (the row may come later) and resolves to null until then.
        synchronized (this) {
            this.department = department;
            if (department != null) {
                // Unboxes the department's Long id, so the department must already have one.
                departmentId = department.getId();
            }
            // With the key cleared, the next getDepartment loads the kept departmentId again.
            department__resolvedKey = department == null ? null : departmentId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<UserToJobSite> getUserToJobSiteList() {
        if (userToJobSiteList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserToJobSiteDao targetDao = daoSession.getUserToJobSiteDao();
            // The query runs outside the lock, so two threads may both query on first access.
            List<UserToJobSite> userToJobSiteListNew = targetDao._queryJobSite_UserToJobSiteList(id);
            synchronized (this) {
                // Checked again under the lock so the first stored list wins and a later thread's
                // result is dropped; all callers then share one list object.
                if(userToJobSiteList == null) {
                    userToJobSiteList = userToJobSiteListNew;
                }
            }
        }
        return userToJobSiteList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetUserToJobSiteList() {
        // Only the cache is dropped; the stored link rows are untouched.
        userToJobSiteList = null;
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

    /** Deletes the stored job sites that are not in the new list. */
    public static void cleanOldRecords(List<JobSite> newJobSites) {
        List<Long> ids = new ArrayList<>();
        for (JobSite jobSite : newJobSites) {
            ids.add(jobSite.getId());
        }
        JobSiteDao dao = MakeShiftApp.instance.daoSession.getJobSiteDao();
        // One transaction. Example: stored 3, 4, 5 and a new list of 4, 5, 6 delete only 3; new
        // sites are not inserted here.
        dao.deleteInTx(dao.queryBuilder().where(JobSiteDao.Properties.Id.notIn(ids)).list());
    }

    /** Orders job sites by name, ignoring case. */
    public static Comparator<JobSite> getComparator() {
        // String.valueOf turns a null name into the text null, so that site sits where the word
        // null would sort among the names.
        return (lhs, rhs) -> String.valueOf(lhs.getName()).compareToIgnoreCase(String.valueOf(rhs.getName()));
    }

    /** The job sites of the department that the user is linked to (USER_TO_JOB_SITE). */
    public static List<JobSite> getJobSitesForUserAndDepartment(long userId, long departmentId) {
        DaoSession session = MakeShiftApp.instance.daoSession;
        List<JobSite> jobSites = new ArrayList<>();
        // One query fetches all of the user's links, then one load runs per link, so the cost
        // grows with the number of links.
        for (UserToJobSite link : session.getUserToJobSiteDao().queryBuilder()
                .where(UserToJobSiteDao.Properties.UserId.eq(userId)).list()) {
            JobSite jobSite = session.getJobSiteDao().load(link.getJobSiteId());
            // Links to a missing site, and sites of another department, are skipped; two links to
            // the same site add it twice. Example: links to site 4 (department 1), site 9
            // (department 2) and a deleted site 12, asked for department 1, give just site 4.
            if (jobSite != null && jobSite.getDepartmentId() == departmentId) {
                jobSites.add(jobSite);
            }
        }
        return jobSites;
    }

    public static boolean hasJobSitesForUserAndDepartment(long userId, long departmentId) {
        // Builds the whole list just to test whether it is empty, with no early exit, so it costs
        // the same queries as the full lookup.
        return !getJobSitesForUserAndDepartment(userId, departmentId).isEmpty();
    }
}
