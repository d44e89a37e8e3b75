/*
 * Holds server notifications both as stored rows and as JSON targets. Jackson fills an instance
 * through its setters, and setCreatedAt maps the payload's created_at timestamp onto the date
 * column through a custom deserializer. Once __setDaoSession has attached the instance to a
 * session, it can delete, update and refresh its own row. The nested Type and Category enums pair
 * each constant with a lowercase string key, and Type.getTypeFromKey turns a received key back
 * into a constant.
 */
package ca.zalvorio.makeshift.data;

import ca.zalvorio.makeshift.data.abstracts.NotificationAbstract;
import ca.zalvorio.makeshift.data.serializers.CustomJsonDateTimeDeserializer;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import de.greenrobot.dao.DaoException;

import java.util.Date;

/**
 * A notification from the server (shift, exchange, time off or a company message), shown in the
 * notification lists until read.
 */
public class Notification extends NotificationAbstract {

    private Long id;
    private String fromName;
    private Long refID;
    private java.util.Date shiftDate;
    private java.util.Date date;
    /**
     * Stored as a plain string rather than as a Category; nothing here checks it against the
     * Category keys.
     */
    private String category;
    private Boolean isRead;
    /**
     * Stored as the raw key string; Type.getTypeFromKey converts it when a constant is needed.
     */
    private String type;
    private String message;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient NotificationDao myDao;

    /** The kinds of notification, by the "type" key of the push payload. */
    public enum Type {
        SHIFT("shift"),
        OFFER("offer"),
        OFFER_DECLINED("offer_declined"),
        OFFER_DROP("offer_drop"),
        SCHEDULED_UPDATED("scheduled_updated"),
        TIME_OFF_APPROVED("time_off_approved"),
        TIME_OFF_DECLINED("time_off_declined"),
        /**
         * The one constant whose key does not follow its name: COMPANY_MESSAGE uses "company", the
         * same key as Category.COMPANY.
         */
        COMPANY_MESSAGE("company"),
        EXCHANGE_BID_RECEIVED("exchange_bid_received"),
        EXCHANGE_BID_ACCEPTED("exchange_bid_accepted"),
        EXCHANGE_DECLINED("exchange_declined"),
        EXCHANGE_APPROVED("exchange_approved"),
        DROP_APPROVED("drop_approved"),
        PICKUP_APPROVED("pickup_approved"),
        MEAL_BREAK_WAIVER("meal_break_waiver"),
        /**
         * Fallback that getTypeFromKey returns for any key no other constant matches; its own key
         * "other" also matches it directly.
         */
        OTHER("other");

        private final String key;

        Type(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        /** The type with this key; null for no key, OTHER for a key the app does not know. */
        public static Type getTypeFromKey(String key) {
            // A missing key gives null rather than OTHER, so callers must tell "no type" apart
            // from "unknown type".
            if (key == null) {
                return null;
            }
            // Linear scan over all constants with a case-insensitive match: "SHIFT" and "shift"
            // both give SHIFT, while "shift_swap" matches nothing and falls through to OTHER.
            for (Type type : values()) {
                if (type.key.equalsIgnoreCase(key)) {
                    return type;
                }
            }
            return OTHER;
        }
    }

    /** The two lists notifications are shown in. */
    public enum Category {
        SHIFT("shift"),
        COMPANY("company");

        private final String key;

        Category(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public Notification() {
    }

    public Notification(Long id) {
        this.id = id;
    }

    public Notification(Long id, String fromName, Long refID, java.util.Date shiftDate, java.util.Date date, String category, Boolean isRead, String type, String message) {
        this.id = id;
        this.fromName = fromName;
        this.refID = refID;
        this.shiftDate = shiftDate;
        this.date = date;
        this.category = category;
        this.isRead = isRead;
        this.type = type;
        this.message = message;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Caches the notification DAO. With a null session the entity is detached, and delete,
        // update and refresh throw DaoException.
        myDao = daoSession != null ? daoSession.getNotificationDao() : null;
    }

    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public String getFromName() {
        return fromName;
    }

    @Override
    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public Long getRefID() {
        return refID;
    }

    @Override
    public void setRefID(Long refID) {
        this.refID = refID;
    }

    public java.util.Date getShiftDate() {
        return shiftDate;
    }

    @Override
    public void setShiftDate(java.util.Date shiftDate) {
        this.shiftDate = shiftDate;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Fails fast when no session has been attached, before any database work is tried.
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

    /**
     * Jackson calls this for the created_at property. The deserializer parses the timestamp, and
     * the result is stored as date, so there is no separate created-at field.
     */
    @JsonProperty("created_at")
    @JsonDeserialize(using = CustomJsonDateTimeDeserializer.class)
    public void setCreatedAt(Date createdAt) {
        setDate(createdAt);
    }
}
