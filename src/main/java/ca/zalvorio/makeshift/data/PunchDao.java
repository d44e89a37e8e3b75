/*
 * Maps Punch entities to and from the PUNCH SQLite table for greenDAO. The column indexes in
 * Properties are shared by createTable, bindValues and both readEntity methods, so statement
 * positions are index+1 and cursor reads are offset+index. Dates are stored as epoch milliseconds
 * in INTEGER columns, and any null field is left unbound so it is written as NULL; timesheetId is
 * a primitive and is always bound. The deep methods build one SELECT that left-joins TIMESHEET,
 * read the Punch columns first and the timesheet columns after them, and attach the Timesheet to
 * its Punch. Loaded entities get the DaoSession so they can resolve their relations.
 */
package ca.zalvorio.makeshift.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * DAO for table "PUNCH".
 */
@Instrumented
public class PunchDao extends AbstractDao<Punch, Long> {

    public static final String TABLENAME = "PUNCH";

    /**
     * Properties of entity Punch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column index, which must match the column order in
         * createTable, the bind position minus one in bindValues, and the cursor position minus
         * the offset in readEntity; Id is the primary key and maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Date properties are persisted as INTEGER milliseconds, not as text.
         */
        public final static Property PunchedInAt = new Property(1, Date.class, "punchedInAt", false, "PUNCHED_IN_AT");
        public final static Property PunchedOutAt = new Property(2, Date.class, "punchedOutAt", false, "PUNCHED_OUT_AT");
        public final static Property ShiftStartsAt = new Property(3, Date.class, "shiftStartsAt", false, "SHIFT_STARTS_AT");
        public final static Property ShiftEndsAt = new Property(4, Date.class, "shiftEndsAt", false, "SHIFT_ENDS_AT");
        /**
         * Wage is kept as a String, so it is stored as TEXT.
         */
        public final static Property Wage = new Property(5, String.class, "wage", false, "WAGE");
        public final static Property WorkDuration = new Property(6, Integer.class, "workDuration", false, "WORK_DURATION");
        public final static Property BreakDuration = new Property(7, Integer.class, "breakDuration", false, "BREAK_DURATION");
        public final static Property Position = new Property(8, String.class, "position", false, "POSITION");
        public final static Property DepartmentName = new Property(9, String.class, "departmentName", false, "DEPARTMENT_NAME");
        public final static Property JobSiteName = new Property(10, String.class, "jobSiteName", false, "JOB_SITE_NAME");
        public final static Property JobSiteAddress = new Property(11, String.class, "jobSiteAddress", false, "JOB_SITE_ADDRESS");
        public final static Property ScheduledBreaksString = new Property(12, String.class, "scheduledBreaksString", false, "SCHEDULED_BREAKS_STRING");
        /**
         * Declared as primitive long, which is why its column is NOT NULL and why readEntity reads
         * it with no null check.
         */
        public final static Property TimesheetId = new Property(13, long.class, "timesheetId", false, "TIMESHEET_ID");
    }

    /**
     * This stays null when the one-argument constructor is used; attachEntity and the deep queries
     * read it, and the deep queries call getTimesheetDao() on it.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on the first call of _queryTimesheet_PunchList and reused afterward.
     */
    private Query<Punch> timesheet_PunchListQuery;
    /**
     * Cached SQL prefix for the deep queries, built once by getSelectDeep.
     */
    private String selectDeep;

    public PunchDao(DaoConfig config) {
        super(config);
    }

    public PunchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, running this against a database that already has the table does
        // not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ").append(constraint).append("'PUNCH' (");
        // In SQLite an INTEGER PRIMARY KEY column aliases the rowid, so an insert that leaves _id
        // unbound gets a generated id, which updateKeyAfterInsert copies back.
        sb.append("'_id' INTEGER PRIMARY KEY ,");
        sb.append("'PUNCHED_IN_AT' INTEGER,");
        sb.append("'PUNCHED_OUT_AT' INTEGER,");
        sb.append("'SHIFT_STARTS_AT' INTEGER,");
        sb.append("'SHIFT_ENDS_AT' INTEGER,");
        sb.append("'WAGE' TEXT,");
        sb.append("'WORK_DURATION' INTEGER,");
        sb.append("'BREAK_DURATION' INTEGER,");
        sb.append("'POSITION' TEXT,");
        sb.append("'DEPARTMENT_NAME' TEXT,");
        sb.append("'JOB_SITE_NAME' TEXT,");
        sb.append("'JOB_SITE_ADDRESS' TEXT,");
        sb.append("'SCHEDULED_BREAKS_STRING' TEXT,");
        // The only NOT NULL column, matching the primitive timesheetId.
        sb.append("'TIMESHEET_ID' INTEGER NOT NULL );");
        String sql = sb.toString();
        if (db == null) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL(db, sql);
        }
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // For example, dropTable(db, true) runs DROP TABLE IF EXISTS 'PUNCH'.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PUNCH'";
        if (db == null) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL(db, sql);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Punch entity) {
        // A statement may be reused across entities, and null fields below are skipped rather than
        // bound, so without clearing them a skipped slot would keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so SQLite assigns the key on insert.
            stmt.bindLong(1, id);
        }

        Date punchedInAt = entity.getPunchedInAt();
        if (punchedInAt != null) {
            // Stored as milliseconds since the epoch; a Date one second after the epoch binds
            // 1000.
            stmt.bindLong(2, punchedInAt.getTime());
        }

        Date punchedOutAt = entity.getPunchedOutAt();
        if (punchedOutAt != null) {
            stmt.bindLong(3, punchedOutAt.getTime());
        }

        Date shiftStartsAt = entity.getShiftStartsAt();
        if (shiftStartsAt != null) {
            stmt.bindLong(4, shiftStartsAt.getTime());
        }

        Date shiftEndsAt = entity.getShiftEndsAt();
        if (shiftEndsAt != null) {
            stmt.bindLong(5, shiftEndsAt.getTime());
        }

        String wage = entity.getWage();
        if (wage != null) {
            stmt.bindString(6, wage);
        }

        Integer workDuration = entity.getWorkDuration();
        if (workDuration != null) {
            // The Integer is unboxed and widened to long for binding.
            stmt.bindLong(7, workDuration);
        }

        Integer breakDuration = entity.getBreakDuration();
        if (breakDuration != null) {
            stmt.bindLong(8, breakDuration);
        }

        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(9, position);
        }

        String departmentName = entity.getDepartmentName();
        if (departmentName != null) {
            stmt.bindString(10, departmentName);
        }

        String jobSiteName = entity.getJobSiteName();
        if (jobSiteName != null) {
            stmt.bindString(11, jobSiteName);
        }

        String jobSiteAddress = entity.getJobSiteAddress();
        if (jobSiteAddress != null) {
            stmt.bindString(12, jobSiteAddress);
        }

        String scheduledBreaksString = entity.getScheduledBreaksString();
        if (scheduledBreaksString != null) {
            stmt.bindString(13, scheduledBreaksString);
        }
        // Always bound, since the getter returns a primitive long.
        stmt.bindLong(14, entity.getTimesheetId());
    }

    @Override
    protected void attachEntity(Punch entity) {
        super.attachEntity(entity);
        // Runs after the base attach so the entity holds the session it needs for lazy relation
        // lookups.
        entity.__setDaoSession(daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row, counted from offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Punch readEntity(Cursor cursor, int offset) {
        // The offset lets a Punch be read from a wider joined row; loadCurrentDeep reads it
        // starting at column 0.
        Punch entity = new Punch( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)), // punchedInAt
                cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)), // punchedOutAt
                cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)), // shiftStartsAt
                cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)), // shiftEndsAt
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // wage
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // workDuration
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // breakDuration
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // position
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // departmentName
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // jobSiteName
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // jobSiteAddress
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // scheduledBreaksString
                cursor.getLong(offset + 13) // timesheetId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Punch entity, int offset) {
        // Overwrites every field of an existing instance in place instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPunchedInAt(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setPunchedOutAt(cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)));
        entity.setShiftStartsAt(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
        entity.setShiftEndsAt(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
        entity.setWage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWorkDuration(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setBreakDuration(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setPosition(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDepartmentName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setJobSiteName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setJobSiteAddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setScheduledBreaksString(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTimesheetId(cursor.getLong(offset + 13));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected Long updateKeyAfterInsert(Punch entity, long rowId) {
        // Because _id aliases the rowid, the insert's rowId is the entity's id.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Punch entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates on Punch rows.
        return true;
    }

    /** Internal query to resolve the "punchList" to-many relationship of Timesheet. */
    public List<Punch> _queryTimesheet_PunchList(long timesheetId) {
        // The lock covers only the lazy build, so concurrent first callers create the query once.
        synchronized (this) {
            if (timesheet_PunchListQuery == null) {
                QueryBuilder<Punch> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.TimesheetId.eq(null));
                timesheet_PunchListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own instance, so setParameter here cannot change
        // the parameters of a query running on another thread.
        Query<Punch> query = timesheet_PunchListQuery.forCurrentThread();
        // Parameter 0 is the TimesheetId condition added when the query was built; each call binds
        // its own timesheet id.
        query.setParameter(0, timesheetId);
        return query.list();
    }

    protected String getSelectDeep() {
        // Built once and reused; the result also depends on the TimesheetDao columns, so it needs
        // the session set by the two-argument constructor.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Punch columns use alias T and timesheet columns use T0, so callers' WHERE clauses
            // must use these aliases.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getTimesheetDao().getAllColumns());
            builder.append(" FROM PUNCH T");
            builder.append(" LEFT JOIN TIMESHEET T0 ON T.'TIMESHEET_ID'=T0.'_id'");
            // The trailing space lets callers append WHERE or another clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    protected Punch loadCurrentDeep(Cursor cursor, boolean lock) {
        Punch entity = loadCurrent(cursor, 0, lock);
        // Timesheet columns begin right after all Punch columns; with 14 Punch properties they
        // start at cursor index 14.
        int offset = getAllColumns().length;

        Timesheet timesheet = loadCurrentOther(daoSession.getTimesheetDao(), cursor, offset);
        // With the LEFT JOIN a Punch can have no matching timesheet row; when the result is null
        // the Punch's timesheet is left unset.
        if (timesheet != null) {
            entity.setTimesheet(timesheet);
        }

        return entity;
    }

    public Punch loadDeep(Long key) {
        // Ensures the entity has exactly one primary key column before building a key lookup.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test on T's primary key column, whose parameter is filled from
        // keyArray.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();

        // The key is passed as a string selection argument.
        String[] keyArray = new String[]{key.toString()};
        Cursor cursor;
        if (db == null) {
            cursor = db.rawQuery(sql, keyArray);
        } else {
            cursor = SQLiteInstrumentation.rawQuery(db, sql, keyArray);
        }

        try {
            // No row returns null, and more than one row throws, so a result is returned only when
            // exactly one row matches.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                // For example, two matching rows give the message "Expected unique result, but
                // count was 2".
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single read is not wrapped by an identity-scope lock of
            // its own.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }

    /** Reads all available rows from the given cursor and returns a list of new Punch objects. */
    public List<Punch> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count up front.
        int count = cursor.getCount();
        List<Punch> list = new ArrayList<Punch>(count);

        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop and room is reserved for every
            // row, which is why each row is then loaded with lock false.
            if (identityScope != null) {
                identityScope.lock();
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
    protected List<Punch> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Punch> queryDeep(String where, String... selectionArg) {
        // The where text is appended right after the SELECT prefix, so the caller must include the
        // WHERE keyword and use aliases T and T0, with selectionArg filling its parameters in
        // order.
        String sql = getSelectDeep() + where;
        Cursor cursor = db == null ? db.rawQuery(sql, selectionArg) : SQLiteInstrumentation.rawQuery(db, sql, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
