/*
 * Holds one position row with its department link, loading that department and its
 * user-to-position links lazily through the DaoSession passed to __setDaoSession. The relation
 * getters and delete, update and refresh throw DaoException until a session is attached. The
 * static helpers read the app-wide session in MakeShiftApp.instance instead, so they work on any
 * position but need that instance and its daoSession to exist.
 */
package ca.zalvorio.makeshift.data;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.abstracts.PositionAbstract;

import de.greenrobot.dao.DaoException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A position (role) in a department.
 */
public class Position extends PositionAbstract {

    private Long id;
    private String name;
    private long departmentId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PositionDao myDao;

    /**
     * The cached department and the departmentId it was loaded for. getDepartment reloads whenever
     * departmentId no longer equals this key, so changing departmentId alone makes the next read
     * fetch the new row.
     */
    private Department department;
    private Long department__resolvedKey;

    /**
     * Stays null until the first read or after resetUserToPositionList, and is not refreshed by
     * later database changes.
     */
    private List<UserToPosition> userToPositionList;

    public Position() {
    }

    public Position(Long id) {
        this.id = id;
    }

    public Position(Long id, String name, long departmentId) {
        this.id = id;
        this.name = name;
        this.departmentId = departmentId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity again: myDao becomes null and the active-entity calls
        // throw.
        myDao = daoSession != null ? daoSession.getPositionDao() : null;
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

    public long getDepartmentId() {
        return departmentId;
    }

    @Override
    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    /** To-one relationship, resolved on first access. */
    public Department getDepartment() {
        long __key = this.departmentId;
        // A load that returns null is still cached under the key, so a missing department is not
        // queried again until departmentId changes.
        if (department__resolvedKey == null || !department__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DepartmentDao targetDao = daoSession.getDepartmentDao();
            // The load runs outside the lock, and only the two assignments are made together, so
            // the department and its key always match.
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
                // The department's Long id is unboxed here, so the department must already have an
                // id.
                departmentId = department.getId();
            }
            department__resolvedKey = department == null ? null : departmentId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<UserToPosition> getUserToPositionList() {
        if (userToPositionList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserToPositionDao targetDao = daoSession.getUserToPositionDao();
            // The query uses this entity's id, so the id must be set before the first call.
            List<UserToPosition> userToPositionListNew = targetDao._queryPosition_UserToPositionList(id);
            synchronized (this) {
                // This is checked again under the lock, so when two threads load at once both
                // return the first list stored.
                if(userToPositionList == null) {
                    userToPositionList = userToPositionListNew;
                }
            }
        }
        return userToPositionList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetUserToPositionList() {
        userToPositionList = null;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // delete, update and refresh all need a myDao from __setDaoSession, and an entity made
        // with a constructor has none.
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

    /** Deletes the stored positions that are not in the new list. */
    public static void cleanOldRecords(List<Position> newPositions) {
        // Collects the ids of all incoming positions, then loads and deletes in one transaction
        // every stored position whose id is not among them. For example, with rows 1, 2 and 3
        // stored and 2 and 3 incoming, only row 1 is deleted.
        List<Long> ids = new ArrayList<>();
        for (Position position : newPositions) {
            ids.add(position.getId());
        }
        PositionDao dao = MakeShiftApp.instance.daoSession.getPositionDao();
        dao.deleteInTx(dao.queryBuilder().where(PositionDao.Properties.Id.notIn(ids)).list());
    }

    /** Orders positions by name, ignoring case. */
    public static Comparator<Position> getComparator() {
        // String.valueOf turns a null name into the text "null", so a nameless position sorts as
        // that word and does not throw. For example, "barista" against "Cashier" gives a negative
        // result, so barista comes first.
        return (lhs, rhs) -> String.valueOf(lhs.getName()).compareToIgnoreCase(String.valueOf(rhs.getName()));
    }

    /** The positions of the department that the user holds (USER_TO_POSITION). */
    public static List<Position> getPositionsForUserAndDepartment(long userId, long departmentId) {
        DaoSession session = MakeShiftApp.instance.daoSession;
        List<Position> positions = new ArrayList<>();
        // Loads each linked position one at a time. It skips links whose position row is missing
        // and keeps only positions of the given department, so a position linked twice appears
        // twice.
        for (UserToPosition link : session.getUserToPositionDao().queryBuilder()
                .where(UserToPositionDao.Properties.UserId.eq(userId)).list()) {
            Position position = session.getPositionDao().load(link.getPositionId());
            if (position != null && position.getDepartmentId() == departmentId) {
                positions.add(position);
            }
        }
        return positions;
    }

    public static boolean hasPositionsForUserAndDepartment(long userId, long departmentId) {
        return !getPositionsForUserAndDepartment(userId, departmentId).isEmpty();
    }
}
