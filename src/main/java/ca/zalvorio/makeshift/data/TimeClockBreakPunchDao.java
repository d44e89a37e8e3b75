/*
 * Maps TimeClockBreakPunch entities to the TIME_CLOCK_BREAK_PUNCH table through greenDAO.
 * bindValues writes the four columns in the order of Properties, and readEntity reads them back at
 * the same positions, with dates stored as epoch milliseconds. Each entity read through this DAO
 * gets the session attached, so it can resolve its punch lazily later. The "deep" methods instead
 * load a break punch together with its TimeClockPunch in one LEFT JOIN query, reading the punch's
 * columns right after the break punch's own.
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import de.greenrobot.dao.internal.SqlUtils;

/**
 * DAO for table "TIME_CLOCK_BREAK_PUNCH".
 */
@Instrumented
public class TimeClockBreakPunchDao extends AbstractDao<TimeClockBreakPunch, Long> {

    public static final String TABLENAME = "TIME_CLOCK_BREAK_PUNCH";

    /**
     * Properties of entity TimeClockBreakPunch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0–3 are the cursor offsets used by readEntity, and ordinal plus one is the bind
         * index in bindValues. Reordering these means changing createTable, bindValues and both
         * readEntity methods to match.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StartsAt = new Property(1, Date.class, "startsAt", false, "STARTS_AT");
        public final static Property EndsAt = new Property(2, Date.class, "endsAt", false, "ENDS_AT");
        public final static Property PunchId = new Property(3, Long.class, "punchId", false, "PUNCH_ID");
    }

    /**
     * Set only by the two-argument constructor. attachEntity and every deep query depend on it, so
     * those need a DAO built with a session.
     */
    private DaoSession daoSession;


    public TimeClockBreakPunchDao(DaoConfig config) {
        super(config);
    }
    
    public TimeClockBreakPunchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set, creating the table does nothing when it already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY, SQLite assigns the rowid when id is null on insert,
        // and updateKeyAfterInsert copies that rowid back. STARTS_AT and ENDS_AT hold
        // Date.getTime() milliseconds.
        String createTableStatement = "CREATE TABLE " + constraint + "'TIME_CLOCK_BREAK_PUNCH' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'STARTS_AT' INTEGER," + // 1: startsAt
                "'ENDS_AT' INTEGER," + // 2: endsAt
                "'PUNCH_ID' INTEGER);"; // 3: punchId
        if (db == null) {
            db.execSQL(createTableStatement);
        } else {
            SQLiteInstrumentation.execSQL(db, createTableStatement);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TIME_CLOCK_BREAK_PUNCH'";
        if (db == null) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL(db, sql);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TimeClockBreakPunch entity) {
        // Bindings are cleared first so values from a previous entity do not carry over on a
        // reused statement. A null field is left unbound and is stored as SQL NULL. Each bind
        // index is the column ordinal plus one, because SQLite bind indexes start at 1.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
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
 
        Long punchId = entity.getPunchId();
        if (punchId != null) {
            stmt.bindLong(4, punchId);
        }
    }

    @Override
    protected void attachEntity(TimeClockBreakPunch entity) {
        super.attachEntity(entity);
        // Attaching the session lets the entity's delete, update, refresh and getTimeClockPunch
        // work.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TimeClockBreakPunch entity) {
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

    @Override    
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset + 0; a NULL value gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TimeClockBreakPunch readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before reading, so a NULL becomes null instead of a
        // numeric value; for example, a NULL STARTS_AT stays null rather than becoming a Date.
        TimeClockBreakPunch entity = new TimeClockBreakPunch( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)), // startsAt
            cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)), // endsAt
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // punchId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TimeClockBreakPunch entity, int offset) {
        // Fills an existing instance in place, using the same offsets as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStartsAt(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setEndsAt(cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)));
        entity.setPunchId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TimeClockBreakPunch entity, long rowId) {
        // The SQLite rowid becomes the entity's id and is returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    private String selectDeep;

    protected String getSelectDeep() {
        // Built once and cached. The break punch columns are aliased T and the punch columns T0.
        // The LEFT JOIN still returns break punches that have no matching punch, with their punch
        // columns null. The trailing space lets callers append a WHERE clause directly.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getTimeClockPunchDao().getAllColumns());
            builder.append(" FROM TIME_CLOCK_BREAK_PUNCH T");
            builder.append(" LEFT JOIN TIME_CLOCK_PUNCH T0 ON T.'PUNCH_ID'=T0.'_id'");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected TimeClockBreakPunch loadCurrentDeep(Cursor cursor, boolean lock) {
        TimeClockBreakPunch entity = loadCurrent(cursor, 0, lock);
        // The punch columns start right after this entity's own columns, so here at offset 4.
        int offset = getAllColumns().length;

        TimeClockPunch timeClockPunch = (TimeClockPunch) loadCurrentOther(daoSession.getTimeClockPunchDao(), cursor, offset);
        entity.setTimeClockPunch(timeClockPunch);

        return entity;    
    }

    public TimeClockBreakPunch loadDeep(Long key) {
        assertSinglePk();
        // A null key returns null without running a query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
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
            // Zero rows returns null, and more than one row throws IllegalStateException. The
            // finally block closes the cursor in every case.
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
    
    /** Reads all available rows from the given cursor and returns a list of new TimeClockBreakPunch objects. */
    public List<TimeClockBreakPunch> loadAllDeepFromCursor(Cursor cursor) {
        // When an identity scope exists, it is locked for the whole loop and room is reserved for
        // count entries. The unlock sits in finally, so it runs even if reading a row throws.
        int count = cursor.getCount();
        List<TimeClockBreakPunch> list = new ArrayList<TimeClockBreakPunch>(count);

        if (cursor.moveToFirst()) {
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
    
    protected List<TimeClockBreakPunch> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<TimeClockBreakPunch> queryDeep(String where, String... selectionArg) {
        // The where text is appended raw after the deep SELECT, so it must begin with "WHERE" and
        // name columns through the T or T0 aliases; selectionArg values fill its ? placeholders.
        // The cursor is always closed before returning.
        String sql = getSelectDeep() + where;
        return loadDeepAllAndCloseCursor(db == null ? db.rawQuery(sql, selectionArg) : SQLiteInstrumentation.rawQuery(db, sql, selectionArg));
    }
    
}
