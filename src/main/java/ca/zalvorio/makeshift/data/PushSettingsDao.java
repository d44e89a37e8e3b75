/*
 * Maps PushSettings objects to rows of the PUSH_SETTINGS SQLite table through the greenDAO
 * AbstractDao base class, keyed by a Long id. The static createTable and dropTable methods build
 * and remove the schema. bindValues turns an entity into statement parameters, and readKey and the
 * two readEntity methods rebuild an entity from a cursor row. All of these depend on one shared
 * column order, fixed by the ordinals in Properties, so adding or moving a column means changing
 * every one of them in the same position. Boolean flags are stored as INTEGER 0 or 1, and any null
 * field is stored as SQL NULL.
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
public class PushSettingsDao extends AbstractDao<PushSettings, Long> {

    /**
     * Table name as used in the SQL below; it must match the quoted name in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "PUSH_SETTINGS";

    /**
     * Properties of entity PushSettings.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the 0-based cursor column index used by readKey and readEntity, and one
         * less than the bind index used in bindValues; ordinal 0 is the primary key column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Locale = new Property(1, String.class, "locale", false, "LOCALE");
        /**
         * Boolean properties like this one map to INTEGER columns holding 1 for true and 0 for
         * false, with NULL when the value is unset.
         */
        public final static Property ShiftOffers = new Property(2, Boolean.class, "shiftOffers", false, "SHIFT_OFFERS");
        public final static Property OfferAccepted = new Property(3, Boolean.class, "offerAccepted", false, "OFFER_ACCEPTED");
        public final static Property OfferDeclined = new Property(4, Boolean.class, "offerDeclined", false, "OFFER_DECLINED");
        public final static Property ExchangeBids = new Property(5, Boolean.class, "exchangeBids", false, "EXCHANGE_BIDS");
        public final static Property ExchangeBidAccepted = new Property(6, Boolean.class, "exchangeBidAccepted", false, "EXCHANGE_BID_ACCEPTED");
        public final static Property ExchangeBidDeclined = new Property(7, Boolean.class, "exchangeBidDeclined", false, "EXCHANGE_BID_DECLINED");
        public final static Property ExchangeApproved = new Property(8, Boolean.class, "exchangeApproved", false, "EXCHANGE_APPROVED");
        public final static Property ExchangeDeclined = new Property(9, Boolean.class, "exchangeDeclined", false, "EXCHANGE_DECLINED");
        public final static Property ScheduleChanged = new Property(10, Boolean.class, "scheduleChanged", false, "SCHEDULE_CHANGED");
        public final static Property PushConsent = new Property(11, Boolean.class, "pushConsent", false, "PUSH_CONSENT");
        public final static Property ShiftOffersConflictTimeOff = new Property(12, Boolean.class, "shiftOffersConflictTimeOff", false, "SHIFT_OFFERS_CONFLICT_TIME_OFF");
        public final static Property ShiftOffersConflictShift = new Property(13, Boolean.class, "shiftOffersConflictShift", false, "SHIFT_OFFERS_CONFLICT_SHIFT");
        /**
         * The three *_METHODS columns hold plain text that this class stores and reads back
         * without interpreting.
         */
        public final static Property ShiftOffersMethods = new Property(14, String.class, "shiftOffersMethods", false, "SHIFT_OFFERS_METHODS");
        public final static Property OfferAcceptedMethods = new Property(15, String.class, "offerAcceptedMethods", false, "OFFER_ACCEPTED_METHODS");
        public final static Property OfferDeclinedMethods = new Property(16, String.class, "offerDeclinedMethods", false, "OFFER_DECLINED_METHODS");
    }


    /**
     * Builds the DAO from its table configuration alone, with no session attached.
     */
    public PushSettingsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as above, but also hands the DaoSession to AbstractDao.
     */
    public PushSettingsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must equal the Properties ordinals; because _id is INTEGER PRIMARY
        // KEY, SQLite uses it as the rowid and assigns one when a row is inserted with it NULL.
        String sql = "CREATE TABLE " + constraint + "'PUSH_SETTINGS' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'LOCALE' TEXT," + // 1: locale
                "'SHIFT_OFFERS' INTEGER," + // 2: shiftOffers
                "'OFFER_ACCEPTED' INTEGER," + // 3: offerAccepted
                "'OFFER_DECLINED' INTEGER," + // 4: offerDeclined
                "'EXCHANGE_BIDS' INTEGER," + // 5: exchangeBids
                "'EXCHANGE_BID_ACCEPTED' INTEGER," + // 6: exchangeBidAccepted
                "'EXCHANGE_BID_DECLINED' INTEGER," + // 7: exchangeBidDeclined
                "'EXCHANGE_APPROVED' INTEGER," + // 8: exchangeApproved
                "'EXCHANGE_DECLINED' INTEGER," + // 9: exchangeDeclined
                "'SCHEDULE_CHANGED' INTEGER," + // 10: scheduleChanged
                "'PUSH_CONSENT' INTEGER," + // 11: pushConsent
                "'SHIFT_OFFERS_CONFLICT_TIME_OFF' INTEGER," + // 12: shiftOffersConflictTimeOff
                "'SHIFT_OFFERS_CONFLICT_SHIFT' INTEGER," + // 13: shiftOffersConflictShift
                "'SHIFT_OFFERS_METHODS' TEXT," + // 14: shiftOffersMethods
                "'OFFER_ACCEPTED_METHODS' TEXT," + // 15: offerAcceptedMethods
                "'OFFER_DECLINED_METHODS' TEXT);"; // 16: offerDeclinedMethods
        if (db == null) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL(db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping a missing table is not an error; dropping removes every
        // stored settings row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PUSH_SETTINGS'";
        if (db == null) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL(db, sql);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, PushSettings entity) {
        // Clearing first matters because the statement is reused: a field skipped below for being
        // null would otherwise keep the previous entity's value instead of being stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // SQLite bind indexes start at 1, so each field binds at its Properties ordinal plus
            // one; a null id leaves _id NULL so the database picks the key.
            stmt.bindLong(1, id);
        }
 
        String locale = entity.getLocale();
        if (locale != null) {
            stmt.bindString(2, locale);
        }
 
        Boolean shiftOffers = entity.getShiftOffers();
        if (shiftOffers != null) {
            // The flag is stored as 1L or 0L; readEntity turns it back into a Boolean with a != 0
            // test.
            stmt.bindLong(3, shiftOffers ? 1L: 0L);
        }
 
        Boolean offerAccepted = entity.getOfferAccepted();
        if (offerAccepted != null) {
            stmt.bindLong(4, offerAccepted ? 1L: 0L);
        }
 
        Boolean offerDeclined = entity.getOfferDeclined();
        if (offerDeclined != null) {
            stmt.bindLong(5, offerDeclined ? 1L: 0L);
        }
 
        Boolean exchangeBids = entity.getExchangeBids();
        if (exchangeBids != null) {
            stmt.bindLong(6, exchangeBids ? 1L: 0L);
        }
 
        Boolean exchangeBidAccepted = entity.getExchangeBidAccepted();
        if (exchangeBidAccepted != null) {
            stmt.bindLong(7, exchangeBidAccepted ? 1L: 0L);
        }
 
        Boolean exchangeBidDeclined = entity.getExchangeBidDeclined();
        if (exchangeBidDeclined != null) {
            stmt.bindLong(8, exchangeBidDeclined ? 1L: 0L);
        }
 
        Boolean exchangeApproved = entity.getExchangeApproved();
        if (exchangeApproved != null) {
            stmt.bindLong(9, exchangeApproved ? 1L: 0L);
        }
 
        Boolean exchangeDeclined = entity.getExchangeDeclined();
        if (exchangeDeclined != null) {
            stmt.bindLong(10, exchangeDeclined ? 1L: 0L);
        }
 
        Boolean scheduleChanged = entity.getScheduleChanged();
        if (scheduleChanged != null) {
            stmt.bindLong(11, scheduleChanged ? 1L: 0L);
        }
 
        Boolean pushConsent = entity.getPushConsent();
        if (pushConsent != null) {
            stmt.bindLong(12, pushConsent ? 1L: 0L);
        }
 
        Boolean shiftOffersConflictTimeOff = entity.getShiftOffersConflictTimeOff();
        if (shiftOffersConflictTimeOff != null) {
            stmt.bindLong(13, shiftOffersConflictTimeOff ? 1L: 0L);
        }
 
        Boolean shiftOffersConflictShift = entity.getShiftOffersConflictShift();
        if (shiftOffersConflictShift != null) {
            stmt.bindLong(14, shiftOffersConflictShift ? 1L: 0L);
        }
 
        // Text fields are bound unchanged, or left NULL when they are absent.
        String shiftOffersMethods = entity.getShiftOffersMethods();
        if (shiftOffersMethods != null) {
            stmt.bindString(15, shiftOffersMethods);
        }
 
        String offerAcceptedMethods = entity.getOfferAcceptedMethods();
        if (offerAcceptedMethods != null) {
            stmt.bindString(16, offerAcceptedMethods);
        }
 
        String offerDeclinedMethods = entity.getOfferDeclinedMethods();
        if (offerDeclinedMethods != null) {
            stmt.bindString(17, offerDeclinedMethods);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the id sits at offset
        // + 0; a NULL id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public PushSettings readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal. For example, with offset 5, locale comes
        // from column 6 and pushConsent from column 16. A NULL column becomes a null field, and a
        // non-null flag is true for any nonzero value.
        PushSettings entity = new PushSettings(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // locale
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // shiftOffers
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // offerAccepted
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // offerDeclined
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // exchangeBids
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // exchangeBidAccepted
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // exchangeBidDeclined
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // exchangeApproved
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // exchangeDeclined
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // scheduleChanged
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // pushConsent
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // shiftOffersConflictTimeOff
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // shiftOffersConflictShift
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // shiftOffersMethods
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // offerAcceptedMethods
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // offerDeclinedMethods
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PushSettings entity, int offset) {
        // Fills an existing entity in place using the same column mapping as the other readEntity,
        // overwriting every field, including ones that become null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLocale(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShiftOffers(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setOfferAccepted(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setOfferDeclined(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setExchangeBids(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setExchangeBidAccepted(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setExchangeBidDeclined(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setExchangeApproved(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setExchangeDeclined(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setScheduleChanged(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setPushConsent(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setShiftOffersConflictTimeOff(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setShiftOffersConflictShift(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setShiftOffersMethods(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOfferAcceptedMethods(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setOfferDeclinedMethods(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PushSettings entity, long rowId) {
        // Copies the rowid that SQLite assigned on insert into the entity, so getKey then returns
        // the key of its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PushSettings entity) {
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
        // Returning true lets the base class run update operations on this table.
        return true;
    }
    
}
