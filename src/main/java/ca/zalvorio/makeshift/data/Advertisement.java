/*
 * Holds one exchange advertisement row: the advertised shift (shiftId), the shift that was
 * accepted for it, the users involved, notes and state. The row is persisted by AdvertisementDao,
 * which sets the DAO session when it attaches the entity. That session is needed by the lazy
 * OthersShift relation and by delete, refresh and update, and these throw DaoException without it.
 * Static helpers query the app-wide session to find the exchange that holds a given shift, format
 * the other side's date and prune rows missing from a new batch. Further helpers hand out shared
 * comparators that sort advertisements by shift date and time. isMine decides which of shiftId and
 * acceptedShiftId is the user's own shift.
 */
package ca.zalvorio.makeshift.data;

import app.roster.util.DateFormatUtils;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.abstracts.AdvertisementAbstract;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.DaoException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class Advertisement extends AdvertisementAbstract {

    public static final String ACCEPTED = "accepted";

    /**
     * Cached OthersShift for shiftId; it is valid only while othersShift__resolvedKey equals the
     * current shiftId.
     */
    private OthersShift othersShift;
    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;
    /**
     * Used for active entity operations.
     */
    private transient AdvertisementDao myDao;
    /**
     * Key that othersShift was loaded for, or null if never resolved. Because setShiftId leaves it
     * alone, a changed shiftId makes the next getOthersShift reload.
     */
    private Long othersShift__resolvedKey;
    /**
     * Comparator instances are created on first request and then reused by every caller.
     */
    private static Comparator<Advertisement> mOthersShiftDateTimeComparator;
    private static Comparator<Advertisement> mUserShiftDateTimeComparator;

    private Long id;
    private Long acceptedShiftId;
    private Boolean isMine;
    private Boolean isDirty;
    private Long userId;
    private String notes;
    private Boolean drop;
    private String state;
    private Long acceptedUserId;
    /**
     * Primitive because the SHIFT_ID column is NOT NULL; the boxed fields above map to nullable
     * columns.
     */
    private long shiftId;

    public Advertisement() {
    }

    public Advertisement(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the column order that AdvertisementDao.readEntity reads from the
     * cursor.
     */
    public Advertisement(Long id, Long acceptedShiftId, Boolean isMine, Boolean isDirty, Long userId, String notes, Boolean drop, String state, Long acceptedUserId, long shiftId) {
        this.id = id;
        this.acceptedShiftId = acceptedShiftId;
        this.isMine = isMine;
        this.isDirty = isDirty;
        this.userId = userId;
        this.notes = notes;
        this.drop = drop;
        this.state = state;
        this.acceptedUserId = acceptedUserId;
        this.shiftId = shiftId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, after which delete, refresh and update throw.
        myDao = daoSession != null ? daoSession.getAdvertisementDao() : null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Only entities loaded or inserted through the DAO have myDao set.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public Long getAcceptedShiftId() {
        return acceptedShiftId;
    }

    public Long getAcceptedUserId() {
        return acceptedUserId;
    }

    public Boolean getDrop() {
        return drop;
    }

    public Long getId() {
        return id;
    }

    public Boolean getIsDirty() {
        return isDirty;
    }

    public Boolean getIsMine() {
        return isMine;
    }

    /**
     * Deletes every stored advertisement whose id is absent from newAdvertisements; it never
     * inserts. Example: stored ids 1, 2, 3 and new ids 2, 4 delete 1 and 3, while 4 is left for
     * the caller to save. An empty array deletes all rows. The contains check is a linear scan, so
     * cost grows with stored count times new count.
     */
    public static void clearOldAdvertisements(AdvertisementDao dao, Advertisement[] newAdvertisements) {
        List<Advertisement> daoList = dao.loadAll();
        List<Long> newAdvertisementsIdList = new ArrayList<>();
        for (Advertisement newAdvertisement : newAdvertisements) {
            newAdvertisementsIdList.add(newAdvertisement.getId());
        }
        for (Advertisement daoAdvertisement : daoList) {
            if (!newAdvertisementsIdList.contains(daoAdvertisement.getId())) {
                dao.delete(daoAdvertisement);
            }
        }
    }

    public GalveRio getMyExchangedShift() {
        // Returns the user's own shift: the advertised shift when isMine is true, otherwise the
        // accepted one. isMine is unboxed, so it must be non-null. The cast makes both ternary
        // branches Long, so a null acceptedShiftId is passed as null rather than unboxed.
        return MakeShiftApp.instance.daoSession.getGalveRioDao().load(getIsMine() ? (Long) getShiftId() : getAcceptedShiftId());
    }

    public String getNotes() {
        return notes;
    }

    public OthersShift getOtherUsersExchangedShift() {
        // Mirror of getMyExchangedShift, returning the shift on the other user's side from the
        // OthersShift table.
        return MakeShiftApp.instance.daoSession.getOthersShiftDao().load(getIsMine() ? getAcceptedShiftId() : (Long) getShiftId());
    }

    /** To-one relationship, resolved on first access. */
    public OthersShift getOthersShift() {
        long __key = this.shiftId;
        // Loads only when nothing is cached or shiftId changed since the last load; otherwise
        // returns the cached object without a query.
        if (othersShift__resolvedKey == null || !othersShift__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OthersShiftDao targetDao = daoSession.getOthersShiftDao();
            OthersShift othersShiftNew = targetDao.load(__key);
            // The shift and its key are set together under the lock, so a concurrent reader never
            // pairs a shift with the wrong key.
            synchronized (this) {
                othersShift = othersShiftNew;
                othersShift__resolvedKey = __key;
            }
        }
        return othersShift;
    }

    public long getShiftId() {
        return shiftId;
    }

    public String getState() {
        return state;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    @Override
    public void setAcceptedShiftId(Long acceptedShiftId) {
        this.acceptedShiftId = acceptedShiftId;
    }

    @Override
    public void setAcceptedUserId(Long acceptedUserId) {
        this.acceptedUserId = acceptedUserId;
    }

    public void setDrop(Boolean drop) {
        this.drop = drop;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDirty(Boolean isDirty) {
        this.isDirty = isDirty;
    }

    public void setIsMine(Boolean isMine) {
        this.isMine = isMine;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /** To-one relationship, setter. */
    public void setOthersShift(OthersShift othersShift) {
        // A null is refused because shiftId is a primitive backed by a NOT NULL column.
        if (othersShift == null) {
            throw new DaoException("To-one property 'shiftId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.othersShift = othersShift;
            // Setting the relation also rewrites the foreign key and marks it resolved, so no
            // reload follows.
            shiftId = othersShift.getId();
            othersShift__resolvedKey = shiftId;
        }
    }

    @Override
    public void setShiftId(long shiftId) {
        this.shiftId = shiftId;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * First looks for the advertisement that offers shiftId and has an accepting user. If none
     * matches, it looks for the advertisement that took shiftId in exchange. unique() throws if a
     * query matches more than one row, and the result is null when neither query matches.
     */
    public static Advertisement getExchangeAdvertisement(long shiftId) {
        Advertisement advertisement = MakeShiftApp.instance.daoSession.getAdvertisementDao().queryBuilder().where(AdvertisementDao.Properties.ShiftId.eq(shiftId), AdvertisementDao.Properties.AcceptedUserId.isNotNull()).unique();
        if (advertisement == null) {
            advertisement = MakeShiftApp.instance.daoSession.getAdvertisementDao().queryBuilder().where(AdvertisementDao.Properties.AcceptedShiftId.eq(shiftId)).unique();
        }
        return advertisement;
    }

    /**
     * Returns the date of the other side of the exchange. If shiftId is the advertised shift, this
     * is the accepted shift's date; otherwise it is the advertised shift's date, or an empty string
     * when no exchange holds the shift.
     */
    public static String getExchangeShortDate(long shiftId) {
        // Unlike getExchangeAdvertisement, this first match only needs an accepted shift, not an
        // accepting user. The not-null condition also makes the unboxing of getAcceptedShiftId
        // below safe from null.
        Advertisement advertisement = MakeShiftApp.instance.daoSession.getAdvertisementDao().queryBuilder().where(AdvertisementDao.Properties.ShiftId.eq(shiftId), AdvertisementDao.Properties.AcceptedShiftId.isNotNull()).unique();
        if (advertisement != null) {
            return getDateString(advertisement.getAcceptedShiftId());
        } else {
            advertisement = MakeShiftApp.instance.daoSession.getAdvertisementDao().queryBuilder().where(AdvertisementDao.Properties.AcceptedShiftId.eq(shiftId)).unique();
            return advertisement == null ? "" : getDateString(advertisement.getShiftId());
        }
    }

    /**
     * The id may belong to either shift table, so OthersShift is tried before GalveRio. The
     * result is an empty string when neither holds the id.
     */
    private static String getDateString(long shiftId) {
        String shortDate = "";
        Shift shift = MakeShiftApp.instance.daoSession.getOthersShiftDao().load(shiftId);
        if (shift == null) {
            shift = MakeShiftApp.instance.daoSession.getGalveRioDao().load(shiftId);
        }
        if (shift != null) {
            // The shift date is formatted in UTC using the short month-day pattern.
            shortDate = DateFormatUtils.formatDateUtc(shift.getDate(), DateFormatUtils.DatePattern.SHORT_MONTH_DAY);
        }
        return shortDate;
    }

    public static Comparator<Advertisement> getOtherShiftDateTimeComparator() {
        if (mOthersShiftDateTimeComparator == null) {
            mOthersShiftDateTimeComparator = new AdvertisementComparator();
        }
        return mOthersShiftDateTimeComparator;
    }

    public static Comparator<Advertisement> getUserShiftDateTimeComparator() {
        if (mUserShiftDateTimeComparator == null) {
            mUserShiftDateTimeComparator = new UserAdvertisementComparator();
        }
        return mUserShiftDateTimeComparator;
    }

    private static class AdvertisementComparator implements Comparator<Advertisement> {

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public int compare(Advertisement lhs, Advertisement rhs) {
            // Orders by OthersShift date, then by formatted time string, then by owner name. Each
            // side may query the database through getOthersShift and throws if the entity is
            // detached. Times compare as text, so their order is lexical.
            OthersShift lhsShift = lhs.getOthersShift();
            OthersShift rhsShift = rhs.getOthersShift();
            int dateCompare = lhsShift.getDate().compareTo(rhsShift.getDate());
            int timeCompare;
            if (dateCompare == 0) {
                timeCompare = lhsShift.getFormattedShiftTime().compareTo(
                        rhsShift.getFormattedShiftTime());
                if (timeCompare == 0) {
                    return lhsShift.getUser().getName().compareTo(rhsShift.getUser().getName());
                }
                return timeCompare;
            }
            return dateCompare;
        }
    }

    /**
     * Each comparison loads both GalveRio rows. Equal date and time compare as 0 because
     * there is no further tie-breaker.
     */
    private static class UserAdvertisementComparator implements Comparator<Advertisement> {

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public int compare(Advertisement lhs, Advertisement rhs) {
            // Uses the app-wide session rather than the entity's own, so detached advertisements
            // can also be compared.
            GalveRioDao shiftDao = MakeShiftApp.instance.daoSession.getGalveRioDao();
            GalveRio lhsShift = shiftDao.load(lhs.getShiftId());
            GalveRio rhsShift = shiftDao.load(rhs.getShiftId());
            int dateCompare = lhsShift.getDate().compareTo(rhsShift.getDate());
            if (dateCompare == 0) {
                return lhsShift.getFormattedShiftTime().compareTo(
                        rhsShift.getFormattedShiftTime());
            }
            return dateCompare;
        }
    }
}
