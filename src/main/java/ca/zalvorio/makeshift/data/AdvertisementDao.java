/*
 * Maps Advertisement to the ADVERTISEMENT table. Properties gives each column's index, and
 * bindValues and readEntity use that same ten-column order to write statement parameters and read
 * cursor rows. attachEntity passes the session to each entity it registers, which the entity's
 * lazy relation and active operations rely on. The deep methods build one SELECT that LEFT JOINs
 * OTHERS_SHIFT on SHIFT_ID. The advertisement columns come first, and the OthersShift columns
 * start at offset getAllColumns().length, so both objects come from a single cursor row.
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
 * DAO for table "ADVERTISEMENT".
*/
@Instrumented
public class AdvertisementDao extends AbstractDao<Advertisement, Long> {

    public static final String TABLENAME = "ADVERTISEMENT";

    /**
     * Properties of entity Advertisement.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A property's ordinal must match its column position: bindValues binds at ordinal + 1 and
         * readEntity reads at offset + ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AcceptedShiftId = new Property(1, Long.class, "acceptedShiftId", false, "ACCEPTED_SHIFT_ID");
        public final static Property IsMine = new Property(2, Boolean.class, "isMine", false, "IS_MINE");
        public final static Property IsDirty = new Property(3, Boolean.class, "isDirty", false, "IS_DIRTY");
        public final static Property UserId = new Property(4, Long.class, "userId", false, "USER_ID");
        public final static Property Notes = new Property(5, String.class, "notes", false, "NOTES");
        public final static Property Drop = new Property(6, Boolean.class, "drop", false, "DROP");
        public final static Property State = new Property(7, String.class, "state", false, "STATE");
        public final static Property AcceptedUserId = new Property(8, Long.class, "acceptedUserId", false, "ACCEPTED_USER_ID");
        /**
         * long.class, not Long, because the column is NOT NULL and always bound.
         */
        public final static Property ShiftId = new Property(9, long.class, "shiftId", false, "SHIFT_ID");
    }

    private DaoSession daoSession;

    /**
     * Deep SELECT prefix, built on first use and then reused for the life of this DAO.
     */
    private String selectDeep;

    public AdvertisementDao(DaoConfig config) {
        super(config);
    }
    
    public AdvertisementDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists, creating a table that already exists is not an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CREATE TABLE " + constraint + "'ADVERTISEMENT' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'ACCEPTED_SHIFT_ID' INTEGER," + // 1: acceptedShiftId
                "'IS_MINE' INTEGER," + // 2: isMine
                "'IS_DIRTY' INTEGER," + // 3: isDirty
                "'USER_ID' INTEGER," + // 4: userId
                "'NOTES' TEXT," + // 5: notes
                "'DROP' INTEGER," + // 6: drop
                "'STATE' TEXT," + // 7: state
                "'ACCEPTED_USER_ID' INTEGER," + // 8: acceptedUserId
                "'SHIFT_ID' INTEGER NOT NULL );"); // 9: shiftId
        final String sql = stringBuilder.toString();
        if (db == null) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL(db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ADVERTISEMENT'";
        if (db == null) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL(db, sql);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Advertisement entity) {
        // The statement is reused, so old bindings are cleared first; fields left unbound below
        // are then stored as NULL instead of keeping a previous row's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long acceptedShiftId = entity.getAcceptedShiftId();
        if (acceptedShiftId != null) {
            stmt.bindLong(2, acceptedShiftId);
        }
 
        Boolean isMine = entity.getIsMine();
        if (isMine != null) {
            // Booleans are stored as 1 or 0, and readEntity turns any nonzero value back into
            // true.
            stmt.bindLong(3, isMine ? 1L: 0L);
        }
 
        Boolean isDirty = entity.getIsDirty();
        if (isDirty != null) {
            stmt.bindLong(4, isDirty ? 1L: 0L);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(5, userId);
        }
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(6, notes);
        }
 
        Boolean drop = entity.getDrop();
        if (drop != null) {
            stmt.bindLong(7, drop ? 1L: 0L);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(8, state);
        }
 
        Long acceptedUserId = entity.getAcceptedUserId();
        if (acceptedUserId != null) {
            stmt.bindLong(9, acceptedUserId);
        }
        // Always bound, since a primitive cannot be null.
        stmt.bindLong(10, entity.getShiftId());
    }

    @Override
    protected void attachEntity(Advertisement entity) {
        super.attachEntity(entity);
        // The session is set after the base class registers the entity, so getOthersShift and
        // delete, refresh and update work on anything the DAO returns.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Advertisement readEntity(Cursor cursor, int offset) {
        // Reading relative to offset lets the same code parse rows where these columns do not
        // start at index 0, as in the joined deep query.
        Advertisement entity = new Advertisement( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // acceptedShiftId
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // isMine
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // isDirty
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // userId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // notes
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // drop
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // state
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // acceptedUserId
            cursor.getLong(offset + 9) // shiftId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Advertisement entity, int offset) {
        // Fills an existing instance in place, for reloading an entity that is already held, with
        // the same column mapping as the constructor variant.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAcceptedShiftId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setIsMine(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setIsDirty(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setNotes(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDrop(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setState(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAcceptedUserId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setShiftId(cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Advertisement entity, long rowId) {
        // SQLite's row id becomes the id because _id is declared INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Advertisement entity) {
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
            // Produces "SELECT <T columns>,<T0 columns> FROM ADVERTISEMENT T LEFT JOIN
            // OTHERS_SHIFT T0 ON T.'SHIFT_ID'=T0.'_id' ".
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getOthersShiftDao().getAllColumns());
            builder.append(" FROM ADVERTISEMENT T");
            // LEFT JOIN keeps advertisements whose shift row is missing; their T0 columns come
            // back as NULL.
            builder.append(" LEFT JOIN OTHERS_SHIFT T0 ON T.'SHIFT_ID'=T0.'_id'");
            // The trailing space lets callers append "WHERE ..." directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected Advertisement loadCurrentDeep(Cursor cursor, boolean lock) {
        // Advertisement columns come first in the deep row. With its ten columns, the OthersShift
        // columns start at offset 10.
        Advertisement entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        OthersShift othersShift = loadCurrentOther(daoSession.getOthersShiftDao(), cursor, offset);
         // With no joined shift the relation is left unset, because setOthersShift throws on null;
         // getOthersShift resolves it lazily later.
         if(othersShift != null) {
            entity.setOthersShift(othersShift);
        }

        return entity;    
    }

    public Advertisement loadDeep(Long key) {
        // Deep lookup by key supports only a single-column primary key.
        assertSinglePk();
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
            // Zero rows give null, and more than one throws; a count of 2 gives "Expected unique
            // result, but count was 2".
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
    
    /** Reads all available rows from the given cursor and returns a list of new Advertisement objects. */
    public List<Advertisement> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<Advertisement> list = new ArrayList<Advertisement>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch, with room reserved for count
            // entries. Each row is then loaded with lock false, since the lock is already held.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Runs in finally so the scope is unlocked even if reading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * The cursor is closed whether reading succeeds or throws.
     */
    protected List<Advertisement> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Advertisement> queryDeep(String where, String... selectionArg) {
        // where is appended straight after the deep SELECT. It must begin with WHERE or another
        // clause and name columns by the aliases T and T0, for example "WHERE T.'STATE'=?".
        String sql = getSelectDeep() + where;
        Cursor cursor = db == null ? db.rawQuery(sql, selectionArg) : SQLiteInstrumentation.rawQuery(db, sql, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
