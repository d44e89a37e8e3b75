/*
 * greenDAO entity for a bid row with a lazily resolved to-one Advertisement, plus a static helper
 * that deletes stored bids missing from a given array. getAdvertisement caches the loaded row
 * together with the key it was loaded for. setAdvertisement updates the object, the foreign key
 * and the cached key together, so a reload happens only when advertisementId changes.
 */
package ca.zalvorio.makeshift.data;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.abstracts.BidAbstract;

import de.greenrobot.dao.DaoException;

import java.util.ArrayList;
import java.util.List;

/**
 * A bid on an exchange advertisement: the bidder offers one of their shifts.
 */
public class Bid extends BidAbstract {

    private Long id;
    /**
     * A primitive long, so the advertisement link can never be null; setAdvertisement rejects null
     * to keep it that way.
     */
    private long advertisementId;
    private long shiftId;
    private long userId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient BidDao myDao;

    private Advertisement advertisement;
    /**
     * The advertisementId that the cached advertisement was loaded for; null means nothing has
     * been resolved yet.
     */
    private Long advertisement__resolvedKey;

    public Bid() {
    }

    public Bid(Long id) {
        this.id = id;
    }

    public Bid(Long id, long advertisementId, long shiftId, long userId) {
        this.id = id;
        this.advertisementId = advertisementId;
        this.shiftId = shiftId;
        this.userId = userId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getBidDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getAdvertisementId() {
        return advertisementId;
    }

    @Override
    public void setAdvertisementId(long advertisementId) {
        this.advertisementId = advertisementId;
    }

    public long getShiftId() {
        return shiftId;
    }

    @Override
    public void setShiftId(long shiftId) {
        this.shiftId = shiftId;
    }

    public long getUserId() {
        return userId;
    }

    @Override
    public void setUserId(long userId) {
        this.userId = userId;
    }

    /** To-one relationship, resolved on first access. */
    public Advertisement getAdvertisement() {
        long __key = this.advertisementId;
        // Reloads only when the id has changed since the last resolve. Example: resolved for 5,
        // then setAdvertisementId(7), and the next call loads 7. With no change, the cached object
        // is returned without touching the session, even on a detached entity.
        if (advertisement__resolvedKey == null || !advertisement__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AdvertisementDao targetDao = daoSession.getAdvertisementDao();
            // load returns null when no row has this id; that null is cached with the key, so
            // repeated calls don't query again until the id changes.
            Advertisement advertisementNew = targetDao.load(__key);
            // Only the pair assignment is locked, which keeps the object and key consistent for
            // other threads while the database read stays outside the lock.
            synchronized (this) {
                advertisement = advertisementNew;
            	advertisement__resolvedKey = __key;
            }
        }
        return advertisement;
    }

    public void setAdvertisement(Advertisement advertisement) {
        if (advertisement == null) {
            throw new DaoException("To-one property 'advertisementId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.advertisement = advertisement;
            // getId() returns a Long that is unboxed here, so the advertisement must already have
            // an id or this throws NullPointerException.
            advertisementId = advertisement.getId();
            advertisement__resolvedKey = advertisementId;
        }
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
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

    /** Deletes the stored bids that are not in the new set. */
    public static void cleanOldBids(Bid[] newBids) {
        List<Long> ids = new ArrayList<>();
        for (Bid bid : newBids) {
            ids.add(bid.getId());
        }
        // Uses the app-wide session, so MakeShiftApp.instance and its daoSession must be set
        // before this runs.
        BidDao dao = MakeShiftApp.instance.daoSession.getBidDao();
        // All removals run in one transaction. Example: stored ids 1, 2, 3 and new bids 2, 3, 4
        // delete only 1; bid 4 is not inserted here.
        dao.deleteInTx(dao.queryBuilder().where(BidDao.Properties.Id.notIn(ids)).list());
    }
}
