/*
 * Maps Availability objects to rows of the AVAILABILITY SQLite table for greenDAO. greenDAO calls
 * these overrides to bind values into insert and update statements and to rebuild entities from
 * query cursors. Column order is fixed in three places that must agree: the Properties ordinals,
 * the CREATE TABLE column list and the cursor offsets in readEntity. Statement bind indexes are
 * one higher than the ordinal. LOCAL_ID is the autoincrement primary key used as the entity key;
 * dates are stored as epoch milliseconds and the exception flag as 1 or 0.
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

/**
 * DAO for table "AVAILABILITY".
 */
@Instrumented
public class AvailabilityDao extends AbstractDao<Availability, Long> {

    public static final String TABLENAME = "AVAILABILITY";

    /**
     * Properties of entity Availability.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property LocalId = new Property(0, Long.class, "localId", true, "LOCAL_ID");
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property Date = new Property(2, java.util.Date.class, "date", false, "DATE");
        public final static Property StartHours = new Property(3, Integer.class, "startHours", false, "START_HOURS");
        public final static Property StartMinutes = new Property(4, Integer.class, "startMinutes", false, "START_MINUTES");
        public final static Property EndHours = new Property(5, Integer.class, "endHours", false, "END_HOURS");
        public final static Property EndMinutes = new Property(6, Integer.class, "endMinutes", false, "END_MINUTES");
        public final static Property State = new Property(7, String.class, "state", false, "STATE");
        public final static Property RepeatingAvailabilityId = new Property(8, Long.class, "repeatingAvailabilityId", false, "REPEATING_AVAILABILITY_ID");
        public final static Property IsException = new Property(9, Boolean.class, "isException", false, "IS_EXCEPTION");
    }


    public AvailabilityDao(DaoConfig config) {
        super(config);
    }

    public AvailabilityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, SQLite never reuses a deleted LOCAL_ID; DATE is an INTEGER holding
        // epoch milliseconds.
        String command = "CREATE TABLE " + constraint + "'" + TABLENAME + "' ("
                + "'LOCAL_ID' INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "'ID' INTEGER,"
                + "'DATE' INTEGER,"
                + "'START_HOURS' INTEGER,"
                + "'START_MINUTES' INTEGER,"
                + "'END_HOURS' INTEGER,"
                + "'END_MINUTES' INTEGER,"
                + "'STATE' TEXT,"
                + "'REPEATING_AVAILABILITY_ID' INTEGER,"
                + "'IS_EXCEPTION' INTEGER);";
        if(db == null) { db.execSQL(command); } else { SQLiteInstrumentation.execSQL(db, command); };
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        if(db == null) { db.execSQL(sql); } else { SQLiteInstrumentation.execSQL(db, sql); };
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Availability entity) {
        // Clearing first means a field left null here does not keep an earlier entity's value,
        // because unbound parameters are NULL.
        stmt.clearBindings();
 
        // The bind index is the property ordinal plus one, since SQLite parameters start at 1. A
        // null local id leaves the key unbound, so the database assigns one on insert.
        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // Stored as milliseconds since the epoch; readEntity turns it back with new
            // Date(millis).
            stmt.bindLong(3, date.getTime());
        }
 
        Integer startHours = entity.getStartHours();
        if (startHours != null) {
            stmt.bindLong(4, startHours);
        }
 
        Integer startMinutes = entity.getStartMinutes();
        if (startMinutes != null) {
            stmt.bindLong(5, startMinutes);
        }
 
        Integer endHours = entity.getEndHours();
        if (endHours != null) {
            stmt.bindLong(6, endHours);
        }
 
        Integer endMinutes = entity.getEndMinutes();
        if (endMinutes != null) {
            stmt.bindLong(7, endMinutes);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(8, state);
        }
 
        Long repeatingAvailabilityId = entity.getRepeatingAvailabilityId();
        if (repeatingAvailabilityId != null) {
            stmt.bindLong(9, repeatingAvailabilityId);
        }
 
        Boolean isException = entity.getIsException();
        if (isException != null) {
            // true is stored as 1 and false as 0; readEntity reads any non-zero value as true.
            stmt.bindLong(10, isException ? 1: 0);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so LOCAL_ID sits at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Availability readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL comes back as null rather than the 0
        // or default a Cursor getter would return.
        Availability entity = new Availability( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // date
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // startHours
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // startMinutes
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // endHours
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // endMinutes
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // state
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // repeatingAvailabilityId
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0 // isException
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Availability entity, int offset) {
        // Overwrites every field of an existing instance, in the same column order as the
        // constructor-based variant.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setStartHours(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setStartMinutes(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setEndHours(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setEndMinutes(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setState(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRepeatingAvailabilityId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setIsException(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
     }
    

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Availability entity, long rowId) {
        // Copies the new row id into localId, so the inserted entity can later be updated or
        // deleted by key.
        entity.setLocalId(rowId);
        return rowId;
    }
    

    /** @inheritdoc */
    @Override
    public Long getKey(Availability entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
