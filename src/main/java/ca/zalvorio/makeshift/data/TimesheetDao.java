/*
 * Maps Timesheet objects to rows of the six-column TIMESHEET table and back. bindValues writes an
 * entity's fields into statement slots 1 to 6 for insert and update, the two readEntity methods
 * read them back from a cursor, and attachEntity hands each loaded entity the session so its lazy
 * location and punch lookups can run. The deep methods join LOCATION so that one query returns
 * each timesheet with its location already set. getSelectDeep builds and caches the SELECT ...
 * FROM ... LEFT JOIN prefix, loadDeep and queryDeep append a WHERE clause to it, and
 * loadCurrentDeep splits each row into timesheet columns followed by location columns.
 */
package ca.zalvorio.makeshift.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.identityscope.IdentityScope;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** 
 * DAO for table "TIMESHEET".
*/
@Instrumented
public class TimesheetDao extends AbstractDao<Timesheet, Long> {

    public static final String TABLENAME = "TIMESHEET";

    /**
     * Properties of entity Timesheet.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 5 must match the column order in createTable, the bind slot (ordinal + 1)
         * in bindValues and the cursor offset in readEntity; keep all four in step when a column
         * changes.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StartsAt = new Property(1, Date.class, "startsAt", false, "STARTS_AT");
        public final static Property EndsAt = new Property(2, Date.class, "endsAt", false, "ENDS_AT");
        public final static Property TotalWorkDuration = new Property(3, Integer.class, "totalWorkDuration", false, "TOTAL_WORK_DURATION");
        public final static Property Approvable = new Property(4, Boolean.class, "approvable", false, "APPROVABLE");
        public final static Property LocationId = new Property(5, Long.class, "locationId", false, "LOCATION_ID");
    };

    /**
     * Only the two-argument constructor sets this; the deep queries and the session handed out in
     * attachEntity depend on it.
     */
    private DaoSession daoSession;

    /**
     * Built on the first getSelectDeep call and reused after that; it is not guarded by a lock.
     */
    private String selectDeep;

    public TimesheetDao(DaoConfig config) {
        super(config);
    }
    
    public TimesheetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Dates are stored as INTEGER epoch milliseconds and the boolean as INTEGER 0 or 1; with
        // ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS 'TIMESHEET'".
        String sql = "CREATE TABLE " + constraint + "'TIMESHEET' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'STARTS_AT' INTEGER," + // 1: startsAt
                "'ENDS_AT' INTEGER," + // 2: endsAt
                "'TOTAL_WORK_DURATION' INTEGER," + // 3: totalWorkDuration
                "'APPROVABLE' INTEGER," + // 4: approvable
                "'LOCATION_ID' INTEGER);"; // 5: locationId
        if (db == null) {
            db.execSQL(sql);
            return;
        }
        SQLiteInstrumentation.execSQL(db, sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TIMESHEET'";
        if (db == null) {
            db.execSQL(sql);
            return;
        }
        SQLiteInstrumentation.execSQL(db, sql);
    }

    protected void bindValues(SQLiteStatement stmt, Timesheet entity) {
        // The statement is reused, so old bindings are cleared first; a null field then leaves its
        // slot as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 unbound, so on insert the AUTOINCREMENT key assigns the row
            // id.
            stmt.bindLong(1, id);
        }
 
        Date startsAt = entity.getStartsAt();
        if (startsAt != null) {
            stmt.bindLong(2, startsAt.getTime());
        }
 
        Date endsAt = entity.getEndsAt();
        if (endsAt != null) {
            stmt.bindLong(3, endsAt.getTime());
        }
 
        Integer totalWorkDuration = entity.getTotalWorkDuration();
        if (totalWorkDuration != null) {
            stmt.bindLong(4, totalWorkDuration);
        }
 
        Boolean approvable = entity.getApprovable();
        if (approvable != null) {
            // true is stored as 1 and false as 0; readEntity maps any non-zero value back to true.
            stmt.bindLong(5, approvable ? 1L: 0L);
        }
 
        Long locationId = entity.getLocationId();
        if (locationId != null) {
            stmt.bindLong(6, locationId);
        }
    }

    protected void attachEntity(Timesheet entity) {
        super.attachEntity(entity);
        // Without the session, the entity's getLocation, getPunchList, delete, refresh and update
        // throw DaoException.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is non-zero when this entity's columns are not the first ones in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Timesheet readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so SQL NULL comes back as Java null and not as
        // 0, false or an epoch-zero Date.
        Timesheet entity = new Timesheet( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // startsAt
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // endsAt
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // totalWorkDuration
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // approvable
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // locationId
        );
        return entity;
    }
     
    /**
     * Overwrites every column-backed field of an existing instance in place, with the same null
     * handling as the factory version above.
     */
    public void readEntity(Cursor cursor, Timesheet entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStartsAt(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setEndsAt(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setTotalWorkDuration(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setApprovable(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setLocationId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    protected Long updateKeyAfterInsert(Timesheet entity, long rowId) {
        // The row id from the insert becomes the entity's id, so later update or delete calls can
        // find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(Timesheet entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Timesheet columns (alias T) come first and location columns (alias T0) follow, which
            // is the order loadCurrentDeep reads them in; the LEFT JOIN keeps timesheets whose
            // LOCATION_ID has no match, with the T0 columns null.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getLocationDao().getAllColumns());
            builder.append(" FROM TIMESHEET T");
            builder.append(" LEFT JOIN LOCATION T0 ON T.'LOCATION_ID'=T0.'_id'");
            // The trailing space lets callers append "WHERE ..." straight onto the prefix.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected Timesheet loadCurrentDeep(Cursor cursor, boolean lock) {
        Timesheet entity = (Timesheet) loadCurrent(cursor, 0, lock);
        // With six timesheet columns the location columns start at cursor index 6.
        int offset = getAllColumns().length;

        Location location = (Location) loadCurrentOther(daoSession.getLocationDao(), cursor, offset);
        // setLocation also records the resolved key, so a later getLocation call returns this
        // object without another load.
        entity.setLocation(location);

        return entity;    
    }

    public Timesheet loadDeep(Long key) {
        assertSinglePk();
        // A null key returns null without running a query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test on T's primary key; the value is bound from keyArray as a
        // string.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor;
        if (db == null) {
            cursor = db.rawQuery(sql, keyArray);
        } else {
            cursor = SQLiteInstrumentation.rawQuery(db, sql, keyArray);
        }
        
        try {
            // No row gives null, more than one row throws with the row count, and the cursor is
            // closed in finally on every path.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new Timesheet objects. */
    public List<Timesheet> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count up front and stays empty when the cursor has no rows.
        int count = cursor.getCount();
        List<Timesheet> list = new ArrayList<Timesheet>(count);
        
        if (cursor.moveToFirst()) {
            IdentityScope scope = identityScope;
            // The identity scope is locked once for the whole loop, which is why each row is
            // loaded with lock false; the finally block always unlocks it.
            if (scope != null) {
                scope.lock();
                identityScope.reserveRoom(count);
            }
            
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * The cursor is closed even when reading a row throws.
     */
    protected List<Timesheet> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Timesheet> queryDeep(String where, String... selectionArg) {
        // where is appended directly, so it must include the WHERE keyword and use the T or T0
        // aliases; for example queryDeep("WHERE T.'LOCATION_ID'=?", "7") returns the timesheets of
        // location 7, with each ? bound in order from selectionArg.
        String sql = getSelectDeep() + where;
        Cursor cursor = db == null ? db.rawQuery(sql, selectionArg) : SQLiteInstrumentation.rawQuery(db, sql, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
