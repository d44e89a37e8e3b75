/*
 * Reads and writes rows of the USER_TO_POSITION link table through greenDAO, mapping each row's
 * user id, position id and autoincrement key to a UserToPosition entity. Plain reads go through
 * readEntity, whose column offsets are fixed by the Properties ordinals. The deep methods build
 * one LEFT JOIN select over the User and Position tables and hand each cursor row to the related
 * DAOs from the shared DaoSession. Two cached queries return the link rows for a given position id
 * or user id. The deep SQL string and both queries are built on first use and then reused.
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
import java.util.List;

@Instrumented
public class UserToPositionDao extends AbstractDao<UserToPosition, Long> {

    public static final String TABLENAME = "USER_TO_POSITION";

    /**
     * Each query is built on the first call of its matching _query method and reused afterwards;
     * building it is guarded by this DAO's monitor.
     */
    private Query<UserToPosition> position_UserToPositionListQuery;
    private Query<UserToPosition> user_UserToPositionListQuery;

    /**
     * Properties of entity UserToPosition.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 must match the column order in createTable, because readEntity and
         * readKey read at offset plus ordinal; Id is the only primary-key property.
         */
        public final static Property UserId = new Property(0, long.class, "UserId", false, "USER_ID");
        public final static Property PositionId = new Property(1, long.class, "PositionId", false, "POSITION_ID");
        public final static Property Id = new Property(2, Long.class, "id", true, "_id");
    }

    /**
     * Used to resolve relations
     */
    private DaoSession daoSession;


    public UserToPositionDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps the session so attachEntity and the deep-loading methods can reach the User and
     * Position DAOs; the one-argument constructor leaves it null.
     */
    public UserToPositionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, creation does nothing when the table already exists; _id is
        // INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when no value is bound.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        String sql = "CREATE TABLE " + constraint + "'USER_TO_POSITION' (" +
                "'USER_ID' INTEGER NOT NULL ," + // 0: UserId
                "'POSITION_ID' INTEGER NOT NULL ," + // 1: PositionId
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT );";
        if(db == null){
			db.execSQL(sql);
		}else{
			SQLiteInstrumentation.execSQL(db, sql);
		}
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'USER_TO_POSITION'";
        if(db == null){
			db.execSQL(sql);
		}else{
			SQLiteInstrumentation.execSQL(db, sql);
		}
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UserToPosition entity) {
        // The statement is reused, so clearing first matters: without it, an id bound for an
        // earlier entity would stay at index 3 when the current id is null.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
        stmt.bindLong(2, entity.getPositionId());

        Long id = entity.getId();
        // A null id leaves parameter 3 as NULL, which lets the autoincrement column choose a new
        // key on insert.
        if (id != null) {
            stmt.bindLong(3, id);
        }
    }

    @Override
    protected void attachEntity(UserToPosition entity) {
        super.attachEntity(entity);
        // Gives the entity the session, so it can reach the other DAOs through it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the third column, at offset + 2; a NULL there gives a null key.
        return cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
    }

    @Override
    public UserToPosition readEntity(Cursor cursor, int offset) {
        UserToPosition entity = new UserToPosition(
                cursor.getLong(offset + 0), // UserId
                cursor.getLong(offset + 1), // PositionId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserToPosition entity, int offset) {
        // Overwrites all three fields of an existing entity in place, using the same offsets as
        // the constructor-based readEntity above.
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setPositionId(cursor.getLong(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(UserToPosition entity, long rowId) {
        // rowId is the new row's SQLite rowid, which equals _id because an INTEGER PRIMARY KEY
        // aliases rowid; storing it lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
	protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long getKey(UserToPosition entity) {
        // A null entity gives a null key rather than throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Internal query to resolve the "UserToPositionList" to-many relationship of Position.
     */
    public List<UserToPosition> _queryPosition_UserToPositionList(long PositionId) {
        // Synchronizing on the DAO means that concurrent first callers build only one shared
        // query.
        synchronized (this) {
            if (position_UserToPositionListQuery == null) {
                QueryBuilder<UserToPosition> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real position id is set on each
                // call below.
                queryBuilder.where(Properties.PositionId.eq(null));
                position_UserToPositionListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy bound to this thread, so setting its parameter does not
        // disturb callers on other threads.
        Query<UserToPosition> query = position_UserToPositionListQuery.forCurrentThread();
        // Example: passing 7 lists every link row whose POSITION_ID is 7.
        query.setParameter(0, PositionId);
        return query.list();
    }

    /**
     * Internal query to resolve the "UserToPositionList" to-many relationship of User.
     */
    public List<UserToPosition> _queryUser_UserToPositionList(long UserId) {
        synchronized (this) {
            if (user_UserToPositionListQuery == null) {
                QueryBuilder<UserToPosition> queryBuilder = queryBuilder();
                // Same pattern as the position query, filtering on USER_ID instead.
                queryBuilder.where(Properties.UserId.eq(null));
                user_UserToPositionListQuery = queryBuilder.build();
            }
        }
        Query<UserToPosition> query = user_UserToPositionListQuery.forCurrentThread();
        query.setParameter(0, UserId);
        return query.list();
    }

    private String selectDeep;

    protected String getSelectDeep() {
        // Built once and cached; the column order T, then T0 (User), then T1 (Position) is what
        // the offsets in loadCurrentDeep assume.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getUserDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getPositionDao().getAllColumns());
            builder.append(" FROM USER_TO_POSITION T");
            // LEFT JOINs keep a link row even when its user or position row is absent; those
            // columns then come back NULL.
            builder.append(" LEFT JOIN USER T0 ON T.'USER_ID'=T0.'_id'");
            builder.append(" LEFT JOIN POSITION T1 ON T.'POSITION_ID'=T1.'_id'");
            // The trailing space lets callers append a clause directly, as queryDeep and loadDeep
            // do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    protected UserToPosition loadCurrentDeep(Cursor cursor, boolean lock) {
        UserToPosition entity = loadCurrent(cursor, 0, lock);
        // Related columns start right after this entity's own three; for example, if User had 5
        // columns, User would be read from offset 3 and Position from offset 8.
        int offset = getAllColumns().length;

        User user = loadCurrentOther(daoSession.getUserDao(), cursor, offset);
        // Only a non-null result is set, so a null result leaves the relation untouched.
        if (user != null) {
            entity.setUser(user);
        }
        offset += daoSession.getUserDao().getAllColumns().length;

        Position position = loadCurrentOther(daoSession.getPositionDao(), cursor, offset);
        if (position != null) {
            entity.setPosition(position);
        }

        return entity;
    }

    /**
     * Reads all available rows from the given cursor and returns a list of new UserToPosition objects.
     */
    public List<UserToPosition> loadAllDeepFromCursor(Cursor cursor) {
        // The list is presized to the cursor count; an empty cursor skips the loop and the lock
        // and returns an empty list.
        int count = cursor.getCount();
        List<UserToPosition> list = new ArrayList<UserToPosition>(count);

        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The identity scope is locked once for the whole batch, which is why
                // loadCurrentDeep is called with lock false; reserveRoom sizes the scope for count
                // entries.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally releases the scope even if reading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }

    protected List<UserToPosition> loadDeepAllAndCloseCursor(Cursor cursor){
        // Closes the cursor whether or not loading succeeds.
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }


    /**
     * A raw-style query where you can pass any WHERE clause and arguments.
     */
    public List<UserToPosition> queryDeep(String where, String... selectionArg) {
        // where is appended as given after the select's trailing space, so it supplies its own
        // keyword and ? placeholders, e.g. "WHERE T.'USER_ID'=?" with selectionArg {"5"}.
        String sql = getSelectDeep() + where;
        Cursor cursor;
        if (db == null) {
            cursor = db.rawQuery(sql, selectionArg);
        } else {
            cursor = SQLiteInstrumentation.rawQuery(db, sql, selectionArg);
        }
        return loadDeepAllAndCloseCursor(cursor);
    }

 
    public UserToPosition loadDeep(Long key) {
        // Fails unless the entity has exactly one primary-key column; a null key returns null
        // without querying.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the T-qualified primary key compared to a ? placeholder, which is bound below to
        // the key's string form.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        String[] keyArray = {key.toString()};
        Cursor cursor;
        if (db == null) {
            cursor = db.rawQuery(sql, keyArray);
        } else {
            cursor = SQLiteInstrumentation.rawQuery(db, sql, keyArray);
        }
        
        try {
            // No row gives null and more than one row throws, so a result is returned only for
            // exactly one match.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true here because no batch lock is held around this single load.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }

}
