/*
 * Maps ScheduleShare objects to rows of the SCHEDULE_SHARE table, which has four columns: a Long
 * key, an Integer user id and two text columns. createTable and dropTable manage the schema, and
 * bindValues writes an entity's fields as statement parameters. readKey and the two readEntity
 * methods rebuild fields from a cursor. All of them use the column order set by the Properties
 * ordinals, so a new column must be added to each of them in the same position. Null fields are
 * stored as SQL NULL and read back as null.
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

@Instrumented
public class ScheduleShareDao extends AbstractDao<ScheduleShare, Long> {

    public static final String TABLENAME = "SCHEDULE_SHARE";

    /**
     * Properties of entity ScheduleShare.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * USER_ID is an INTEGER column read back with getInt, so stored values are limited to the
         * Java int range.
         */
        public final static Property UserID = new Property(1, Integer.class, "userID", false, "USER_ID");
        public final static Property Token = new Property(2, String.class, "token", false, "TOKEN");
        public final static Property Email = new Property(3, String.class, "email", false, "EMAIL");
    }


    public ScheduleShareDao(DaoConfig config) {
        super(config);
    }
    
    public ScheduleShareDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true, creation does nothing when the table already exists; _id as
        // INTEGER PRIMARY KEY takes a database-assigned rowid when inserted as NULL.
        String sql = "CREATE TABLE " + constraint + "'SCHEDULE_SHARE' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'USER_ID' INTEGER," + // 1: userID
                "'TOKEN' TEXT," + // 2: token
                "'EMAIL' TEXT);"; // 3: email
        if (db == null) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL(db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SCHEDULE_SHARE'";
        if (db == null) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL(db, sql);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ScheduleShare entity) {
        // Clears earlier bindings so that a null token or email is stored as NULL rather than as
        // the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer userID = entity.getUserID();
        if (userID != null) {
            // The Integer is widened to long for binding; index 2 is ordinal 1 plus one, since
            // bind indexes are 1-based.
            stmt.bindLong(2, userID);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public ScheduleShare readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus their ordinal; for example, offset 2 puts token at
        // column 4 and email at column 5.
        ScheduleShare entity = new ScheduleShare(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // userID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // token
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // email
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ScheduleShare entity, int offset) {
        // Overwrites every field of the given entity in place, using the same column mapping as
        // the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserID(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ScheduleShare entity, long rowId) {
        // Stores the rowid from the insert as the entity's id, so getKey afterwards returns the
        // key of its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ScheduleShare entity) {
        // A null entity yields a null key rather than an exception.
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
    
}
