/*
 * Maps OfferedShift entities to and from the OFFERED_SHIFT SQLite table for greenDAO. It creates
 * and drops the table, binds entity fields into insert and update statements, and rebuilds
 * entities from cursor rows. The Properties ordinals, the DDL column order, the 1-based bind
 * indexes and the cursor offsets all follow one 23-column order, so a change to one must be made
 * to all of them. Deep loading uses a cached SELECT that LEFT JOINs DEPARTMENT and JOB_SITE, and
 * loadCurrentDeep walks the joined row in that same column order to fill in the related objects.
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

import java.util.ArrayList;
import java.util.List;

/** 
 * DAO for table "OFFERED_SHIFT".
*/
@Instrumented
public class OfferedShiftDao extends AbstractDao<OfferedShift, Long> {

    /**
     * Must match the table name that createTable, dropTable and the FROM clause in getSelectDeep
     * spell out literally instead of using this constant.
     */
    public static final String TABLENAME = "OFFERED_SHIFT";

    /**
     * Properties of entity OfferedShift.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the DDL and in cursor rows, and is one less
         * than its bind index. For example, Id has ordinal 3, is read at offset + 3 and is bound
         * at index 4. The fourth argument marks the primary key, and only Id sets it to true.
         */
        public final static Property HasBeenRequested = new Property(0, Boolean.class, "hasBeenRequested", false, "HAS_BEEN_REQUESTED");
        public final static Property OfferNotes = new Property(1, String.class, "offerNotes", false, "OFFER_NOTES");
        public final static Property ReplyId = new Property(2, Long.class, "replyId", false, "REPLY_ID");
        /**
         * Maps to _id, which the DDL declares as INTEGER PRIMARY KEY, so SQLite uses this column
         * as the row id.
         */
        public final static Property Id = new Property(3, Long.class, "id", true, "_id");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property FormattedShiftTime = new Property(5, String.class, "formattedShiftTime", false, "FORMATTED_SHIFT_TIME");
        public final static Property ShortName = new Property(6, String.class, "shortName", false, "SHORT_NAME");
        public final static Property FormattedLongShiftDate = new Property(7, String.class, "formattedLongShiftDate", false, "FORMATTED_LONG_SHIFT_DATE");
        public final static Property FormattedShortShiftDate = new Property(8, String.class, "formattedShortShiftDate", false, "FORMATTED_SHORT_SHIFT_DATE");
        public final static Property OvertimeMultiplier = new Property(9, String.class, "overtimeMultiplier", false, "OVERTIME_MULTIPLIER");
        public final static Property ShiftNotes = new Property(10, String.class, "shiftNotes", false, "SHIFT_NOTES");
        public final static Property Position = new Property(11, String.class, "position", false, "POSITION");
        public final static Property TimeZone = new Property(12, String.class, "timeZone", false, "TIME_ZONE");
        public final static Property StartDate = new Property(13, java.util.Date.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(14, java.util.Date.class, "endDate", false, "END_DATE");
        public final static Property HideEndTime = new Property(15, Boolean.class, "hideEndTime", false, "HIDE_END_TIME");
        public final static Property BreaksString = new Property(16, String.class, "breaksString", false, "BREAKS_STRING");
        /**
         * Uses primitive long, unlike the other numeric properties, to match the NOT NULL column,
         * so bindValues and readEntity handle it without null checks.
         */
        public final static Property DepartmentId = new Property(17, long.class, "departmentId", false, "DEPARTMENT_ID");
        public final static Property JobSiteId = new Property(18, Long.class, "jobSiteId", false, "JOB_SITE_ID");
        public final static Property Date = new Property(19, java.util.Date.class, "date", false, "DATE");
        public final static Property DayOfMonth = new Property(20, Short.class, "dayOfMonth", false, "DAY_OF_MONTH");
        public final static Property FormattedMonthAndYear = new Property(21, String.class, "formattedMonthAndYear", false, "FORMATTED_MONTH_AND_YEAR");
        public final static Property YearAndMonthSortKey = new Property(22, Integer.class, "yearAndMonthSortKey", false, "YEAR_AND_MONTH_SORT_KEY");
    };

    /**
     * Holds the SQL built by getSelectDeep, which stays null until its first call and is then
     * reused.
     */
    private String selectDeep;

    /**
     * Builds the SQL once and caches it: the columns of this table under alias T, then the
     * DEPARTMENT columns under T0, then the JOB_SITE columns under T1. loadCurrentDeep relies on
     * this order to find each block of columns. The string ends with a space, so callers can
     * append a WHERE clause directly.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // Needs daoSession, so this works only for a DAO built with the two-argument
            // constructor.
            SqlUtils.appendColumns(builder, "T0", daoSession.getDepartmentDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getJobSiteDao().getAllColumns());
            builder.append(" FROM OFFERED_SHIFT T");
            // LEFT JOIN keeps shifts whose department or job site row is missing, and those joined
            // columns come back as NULL.
            builder.append(" LEFT JOIN DEPARTMENT T0 ON T.'DEPARTMENT_ID'=T0.'_id'");
            builder.append(" LEFT JOIN JOB_SITE T1 ON T.'JOB_SITE_ID'=T1.'_id'");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Set only by the two-argument constructor. attachEntity and the deep-loading methods read it
     * to reach the other DAOs.
     */
    private DaoSession daoSession;

    public OfferedShiftDao(DaoConfig config) {
        super(config);
    }
    
    public OfferedShiftDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set, the statement does nothing when the table already exists, instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        StringBuilder ddlSb = new StringBuilder("CREATE TABLE " + constraint + "'OFFERED_SHIFT' (");

        ddlSb.append("'HAS_BEEN_REQUESTED' INTEGER,");
        ddlSb.append("'OFFER_NOTES' TEXT,");
        ddlSb.append("'REPLY_ID' INTEGER,");
        // Declared as INTEGER PRIMARY KEY, so SQLite assigns a row id when none is bound, and
        // updateKeyAfterInsert copies that id back into the entity.
        ddlSb.append("'_id' INTEGER PRIMARY KEY ,");
        ddlSb.append("'NAME' TEXT,");
        ddlSb.append("'FORMATTED_SHIFT_TIME' TEXT,");
        ddlSb.append("'SHORT_NAME' TEXT,");
        ddlSb.append("'FORMATTED_LONG_SHIFT_DATE' TEXT,");
        ddlSb.append("'FORMATTED_SHORT_SHIFT_DATE' TEXT,");
        ddlSb.append("'OVERTIME_MULTIPLIER' TEXT,");
        ddlSb.append("'SHIFT_NOTES' TEXT,");
        ddlSb.append("'POSITION' TEXT,");
        ddlSb.append("'TIME_ZONE' TEXT,");
        ddlSb.append("'START_DATE' INTEGER,");
        ddlSb.append("'END_DATE' INTEGER,");
        ddlSb.append("'HIDE_END_TIME' INTEGER,");
        ddlSb.append("'BREAKS_STRING' TEXT,");
        // The only NOT NULL column, which matches the primitive departmentId that bindValues
        // always binds.
        ddlSb.append("'DEPARTMENT_ID' INTEGER NOT NULL ,");
        ddlSb.append("'JOB_SITE_ID' INTEGER,");
        ddlSb.append("'DATE' INTEGER,");
        ddlSb.append("'DAY_OF_MONTH' INTEGER,");
        ddlSb.append("'FORMATTED_MONTH_AND_YEAR' TEXT,");
        ddlSb.append("'YEAR_AND_MONTH_SORT_KEY' INTEGER);");
        if (db == null) {
            db.execSQL(ddlSb.toString());
        } else {
            SQLiteInstrumentation.execSQL(db, ddlSb.toString());
        };
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists set, dropping a missing table does nothing instead of throwing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'OFFERED_SHIFT'";
        if (db == null) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL(db, sql);
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, OfferedShift entity) {
        // Clears values left from the previous entity, because each null field below is skipped
        // and must stay NULL rather than keep an old value.
        stmt.clearBindings();
 
        Boolean hasBeenRequested = entity.getHasBeenRequested();
        if (hasBeenRequested != null) {
            // Booleans are stored as 1 or 0 in an INTEGER column, and readEntity turns any nonzero
            // value back into true.
            stmt.bindLong(1, hasBeenRequested ? 1L: 0L);
        }
 
        String offerNotes = entity.getOfferNotes();
        if (offerNotes != null) {
            stmt.bindString(2, offerNotes);
        }
 
        Long replyId = entity.getReplyId();
        if (replyId != null) {
            stmt.bindLong(3, replyId);
        }
 
        Long id = entity.getId();
        if (id != null) {
            // Left unbound when id is null, so on insert SQLite picks the row id itself.
            stmt.bindLong(4, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String formattedShiftTime = entity.getFormattedShiftTime();
        if (formattedShiftTime != null) {
            stmt.bindString(6, formattedShiftTime);
        }
 
        String shortName = entity.getShortName();
        if (shortName != null) {
            stmt.bindString(7, shortName);
        }
 
        String formattedLongShiftDate = entity.getFormattedLongShiftDate();
        if (formattedLongShiftDate != null) {
            stmt.bindString(8, formattedLongShiftDate);
        }
 
        String formattedShortShiftDate = entity.getFormattedShortShiftDate();
        if (formattedShortShiftDate != null) {
            stmt.bindString(9, formattedShortShiftDate);
        }
 
        String overtimeMultiplier = entity.getOvertimeMultiplier();
        if (overtimeMultiplier != null) {
            stmt.bindString(10, overtimeMultiplier);
        }
 
        String shiftNotes = entity.getShiftNotes();
        if (shiftNotes != null) {
            stmt.bindString(11, shiftNotes);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(12, position);
        }
 
        String timeZone = entity.getTimeZone();
        if (timeZone != null) {
            stmt.bindString(13, timeZone);
        }
 
        java.util.Date startDate = entity.getStartDate();
        if (startDate != null) {
            // Dates are stored as epoch milliseconds from getTime, and readEntity rebuilds them
            // with new Date(long).
            stmt.bindLong(14, startDate.getTime());
        }
 
        java.util.Date endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(15, endDate.getTime());
        }
 
        Boolean hideEndTime = entity.getHideEndTime();
        if (hideEndTime != null) {
            stmt.bindLong(16, hideEndTime ? 1L: 0L);
        }
 
        String breaksString = entity.getBreaksString();
        if (breaksString != null) {
            stmt.bindString(17, breaksString);
        }
        // Bound with no null check because getDepartmentId yields a primitive long, which
        // satisfies the NOT NULL column.
        stmt.bindLong(18, entity.getDepartmentId());
 
        Long jobSiteId = entity.getJobSiteId();
        if (jobSiteId != null) {
            stmt.bindLong(19, jobSiteId);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(20, date.getTime());
        }
 
        Short dayOfMonth = entity.getDayOfMonth();
        if (dayOfMonth != null) {
            // The Short is widened to long, so a dayOfMonth of 15 is bound as 15L.
            stmt.bindLong(21, dayOfMonth);
        }
 
        String formattedMonthAndYear = entity.getFormattedMonthAndYear();
        if (formattedMonthAndYear != null) {
            stmt.bindString(22, formattedMonthAndYear);
        }
 
        Integer yearAndMonthSortKey = entity.getYearAndMonthSortKey();
        if (yearAndMonthSortKey != null) {
            stmt.bindLong(23, yearAndMonthSortKey);
        }
    }

    @Override
    protected void attachEntity(OfferedShift entity) {
        super.attachEntity(entity);
        // After the base class has attached the entity, this gives it the session so the entity
        // can reach the other DAOs through it.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long getKey(OfferedShift entity) {
        // Returns null for a null entity, and also for an entity whose id has not been set yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected Long updateKeyAfterInsert(OfferedShift entity, long rowId) {
        // Writes the row id SQLite returned into the entity, so an insert with a null id leaves
        // the entity holding its new key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the fourth column, so it is read at offset + 3. A NULL there gives a null
        // key.
        return cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3);
    }    
    
    /** @inheritdoc */
    @Override
    public OfferedShift readEntity(Cursor cursor, int offset) {
        // Reads columns offset + 0 through offset + 22 in Properties order. Every nullable column
        // maps NULL to null, and booleans come from getShort(...) != 0. Only departmentId is read
        // without an isNull check, because its column is NOT NULL.
        OfferedShift entity = new OfferedShift( //
            cursor.isNull(offset + 0) ? null : cursor.getShort(offset + 0) != 0, // hasBeenRequested
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // offerNotes
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // replyId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // formattedShiftTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // shortName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // formattedLongShiftDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // formattedShortShiftDate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // overtimeMultiplier
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // shiftNotes
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // position
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // timeZone
            cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)), // startDate
            cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)), // endDate
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // hideEndTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // breaksString
            cursor.getLong(offset + 17), // departmentId
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // jobSiteId
            cursor.isNull(offset + 19) ? null : new java.util.Date(cursor.getLong(offset + 19)), // date
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20), // dayOfMonth
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // formattedMonthAndYear
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22) // yearAndMonthSortKey
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OfferedShift entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same offsets and
        // null handling as the constructor form above.
        entity.setHasBeenRequested(cursor.isNull(offset + 0) ? null : cursor.getShort(offset + 0) != 0);
        entity.setOfferNotes(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReplyId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFormattedShiftTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShortName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFormattedLongShiftDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFormattedShortShiftDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOvertimeMultiplier(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setShiftNotes(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPosition(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTimeZone(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStartDate(cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)));
        entity.setEndDate(cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)));
        entity.setHideEndTime(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setBreaksString(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDepartmentId(cursor.getLong(offset + 17));
        entity.setJobSiteId(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setDate(cursor.isNull(offset + 19) ? null : new java.util.Date(cursor.getLong(offset + 19)));
        entity.setDayOfMonth(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20));
        entity.setFormattedMonthAndYear(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setYearAndMonthSortKey(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
     }
    
    /** Loads the current row together with its department and job site. */
    protected OfferedShift loadCurrentDeep(Cursor cursor, boolean lock) {
        // The shift's own columns start at position 0 of the joined row.
        OfferedShift entity = loadCurrent(cursor, 0, lock);
        // The department columns start right after this table's 23 columns, at position 23.
        int offset = getAllColumns().length;

        // loadCurrentOther can return null, for example when the LEFT JOIN found no department.
        // The department is only set when one was loaded.
        Department department = loadCurrentOther(daoSession.getDepartmentDao(), cursor, offset);
         if(department != null) {
            entity.setDepartment(department);
        }
        // Skips past the department columns, so the job site block starts at 23 plus the
        // department column count.
        offset += daoSession.getDepartmentDao().getAllColumns().length;

        JobSite jobSite = loadCurrentOther(daoSession.getJobSiteDao(), cursor, offset);
        // Unlike the department, the job site is passed on even when it is null.
        entity.setJobSite(jobSite);

        return entity;    
    }
    
    public OfferedShift loadDeep(Long key) {
        // Checks that this entity has a single primary key column, since the WHERE clause below
        // tests exactly one.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds an equality test with a placeholder on the primary key column of alias T, which is
        // filled from keyArray. For example, key 42 is passed as the string "42".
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
            // An empty result returns null. More than one row throws with the row count, so a deep
            // load never silently picks one of several rows.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes true so that the single row is read under the identity scope lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Runs on every path, including the null return and the exception, so the cursor never
            // stays open.
            cursor.close();
        }
    }

    /** Reads all available rows from the given cursor and returns a list of new OfferedShift objects. */
    public List<OfferedShift> loadAllDeepFromCursor(Cursor cursor) {
        // Sizes the list to the row count up front. An empty cursor skips the loop and the locking
        // and returns an empty list.
        int count = cursor.getCount();
        List<OfferedShift> list = new ArrayList<OfferedShift>(count);
        
        if (cursor.moveToFirst()) {
            // Locks the identity scope once for the whole batch and reserves room for count
            // entries. That is why each row below is loaded with lock set to false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocks in finally so that an exception while reading a row cannot leave the
                // scope locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        // The cursor is left open for the caller. loadDeepAllAndCloseCursor is the variant that
        // closes it.
        return list;
    }    
    
    protected List<OfferedShift> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // The cursor is closed even when reading fails, so callers handing over a fresh query
            // cursor need not close it themselves.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<OfferedShift> queryDeep(String where, String... selectionArg) {
        // The where text is appended right after the trailing space of the deep SELECT, so it must
        // be a complete clause such as "WHERE T.'NAME'=?", with one selectionArg per placeholder.
        SQLiteDatabase database = db;
        if (database == null) {
            return loadDeepAllAndCloseCursor(database.rawQuery(getSelectDeep() + where, selectionArg));
        }
        // Deep-loads every matching row and closes the cursor before returning the list.
        return loadDeepAllAndCloseCursor(SQLiteInstrumentation.rawQuery(database, getSelectDeep() + where, selectionArg));
    }

}
