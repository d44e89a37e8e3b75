/*
 * Writes a downloaded set of users, others' shifts, advertisements and bids into the local
 * greenDAO database, then adds tallies of new items to two counters in shared preferences. Jackson
 * fills the four lists through the setters. persist then handles them in order: users with their
 * job-site links, then shifts, ads and bids. The order matters for two reasons: another user's ad
 * is kept only if its shift was written in the same call, and bids mark ads that were written just
 * before them.
 */
package ca.zalvorio.makeshift.api.calls.getshiftadvertisements;

import android.content.SharedPreferences;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Advertisement;
import ca.zalvorio.makeshift.data.AdvertisementDao;
import ca.zalvorio.makeshift.data.Bid;
import ca.zalvorio.makeshift.data.OthersShift;
import ca.zalvorio.makeshift.data.Shift;
import ca.zalvorio.makeshift.data.User;
import ca.zalvorio.makeshift.data.UserToJobSite;
import ca.zalvorio.makeshift.data.UserToJobSiteDao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

import app.roster.util.AppLog;
import app.roster.util.AppUtils;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ShiftAdvertisementsResponseBody {
    private static final String TAG = ShiftAdvertisementsResponseBody.class
            .getCanonicalName();
    private List<Advertisement> mAdvertisements;
    private List<OthersShift> mOthersShifts;
    private List<User> mUsers;
    private List<Bid> mBids;

    public List<Advertisement> getAdvertisements() {
        return mAdvertisements;
    }

    public List<Bid> getBids() {
        return mBids;
    }

    public List<OthersShift> getOthersShifts() {
        return mOthersShifts;
    }

    public List<User> getUsers() {
        return mUsers;
    }

    /**
     * All four lists must be non-null, because each one is iterated without a check. The current
     * user's own record and job-site links are left alone.
     */
    public void persist() {
        long myUserId = MakeShiftApp.instance.currentUserId;
        AbstractDao userDao = MakeShiftApp.instance.daoSession.getUserDao();

        UserToJobSiteDao userToJobSiteDao = MakeShiftApp.instance.daoSession.getUserToJobSiteDao();
        ArrayList<Long> allUserIdsToReplace = new ArrayList<Long>();
        ArrayList<UserToJobSite> newUserToJobSites = new ArrayList<UserToJobSite>();
        for (User user : mUsers) {
            if (user.getId() != myUserId) {
                // Save user
                userDao.insertOrReplace(user);
                allUserIdsToReplace.add(user.getId());

                // Save UserToJobSite relationship
                for (Long jobSiteId : user.jobSitesIds) {
                    newUserToJobSites.add(new UserToJobSite(user.getId(), jobSiteId, null));
                }
            }
        }
        // Remove all stale UserToJobSite relationships for users we just downloaded
        userToJobSiteDao.queryBuilder()
                .where(UserToJobSiteDao.Properties.UserId.in(allUserIdsToReplace))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();

        // Insert all new UserToJobSite relationships for users we just downloaded
        userToJobSiteDao.insertOrReplaceInTx(newUserToJobSites);

        // Collects the ids of the shifts written below. The ad loop keeps another user's ad only
        // when its shift id is in this list.
        ArrayList<Long> allShiftIdsToReplace = new ArrayList<Long>();
        AbstractDao othersShiftDao = MakeShiftApp.instance.daoSession.getOthersShiftDao();
        OthersShift[] arr = new OthersShift[mOthersShifts.size()];
        arr = mOthersShifts.toArray(arr);
        // Clearing runs on the full downloaded set before any insert, so it cannot remove the rows
        // written after it.
        Shift.clearStaleShifts(arr, OthersShift.class);
        for (OthersShift shift : mOthersShifts) {
            shift.calculateStartAndEndTimes();
            shift.formateDateStrings();
            shift.createBreaksString();
            othersShiftDao.insertOrReplace(shift);
            allShiftIdsToReplace.add(shift.getId());
        }

        // The first tally counts others' ads not yet stored; the second counts my ads that a new
        // bid has just made dirty.
        int newAdManagerAdsCount = 0;
        int newsAdsCount = 0;
        AdvertisementDao adDao = MakeShiftApp.instance.daoSession.getAdvertisementDao();
        Advertisement[] artArr = new Advertisement[mAdvertisements.size()];
        artArr = mAdvertisements.toArray(artArr);
        Advertisement.clearOldAdvertisements(adDao, artArr);
        for (Advertisement ad : mAdvertisements) {
            // The null test comes first because comparing the Long with a long unboxes it. An ad
            // without a user id is never mine.
            ad.setIsMine(ad.getUserId() != null && ad.getUserId() == myUserId);
            // The load runs before this ad is written, so a null result means the id was not
            // stored yet.
            if (!ad.getIsMine() && adDao.load(ad.getId()) == null) {
                ad.setIsDirty(true);
                newAdManagerAdsCount++;
            }
            // Example: if shifts 7 and 9 were written, another user's ad on shift 8 is logged and
            // not stored, while my own ad on shift 8 is stored.
            if (ad.getIsMine() || allShiftIdsToReplace.contains(ad.getShiftId())) {
                adDao.insertOrReplace(ad);
            } else {
                AppLog.debuggable(TAG, "Could not find shift with id: " + ad.getShiftId() + " for ad: " + ad.getId());
            }
        }

        AbstractDao bidDao = MakeShiftApp.instance.daoSession.getBidDao();
        Bid[] bidArr = new Bid[mBids.size()];
        bidArr = mBids.toArray(bidArr);
        Bid.cleanOldBids(bidArr);
        for (Bid bid : mBids) {
            // This is checked before the insert, because after it every bid would look already
            // stored.
            boolean isNewBid = bidDao.load(bid.getId()) == null;
            bidDao.insertOrReplace(bid);
            // Each ad that flips to dirty adds one to the my-posts tally.
            boolean dirtyStateToggled = markAdDirty(bid.getAdvertisement(), isNewBid, adDao);
            if (dirtyStateToggled) {
                newsAdsCount++;
            }
        }

        User.cleanStaleUsers();

        updateExchangeCounts(newAdManagerAdsCount, newsAdsCount);
    }

    /**
     * Adds each tally to its stored total, reading 0 for a missing key. Example: totals 3 and 2
     * plus tallies 1 and 4 become 4 and 6.
     */
    private void updateExchangeCounts(int newAdManagerAdsCount, int newsAdsCount) {
        SharedPreferences sp = AppUtils.getDefaultPrefs();
        int oldAdManagerAdsCount = sp.getInt("EXCHANGE_ALL_POSTS_DIRTY_COUNT", 0);
        int oldNewsAdsCount = sp.getInt("EXCHANGE_MY_POSTS_DIRTY_COUNT", 0);
        sp.edit().putInt("EXCHANGE_ALL_POSTS_DIRTY_COUNT", oldAdManagerAdsCount + newAdManagerAdsCount).commit();
        sp.edit().putInt("EXCHANGE_MY_POSTS_DIRTY_COUNT", oldNewsAdsCount + newsAdsCount).commit();
    }

    /**
     * Returns true only when the current user created the ad, the bid is new and the ad is not yet
     * dirty, with null counting as clean; the ad is then saved as dirty. A later new bid on an ad
     * that still reads dirty returns false. The advertisement must be non-null.
     */
    private boolean markAdDirty(Advertisement advertisement, boolean newBid, AdvertisementDao adDao) {
        boolean userIsCreator = advertisement.getUserId() != null ? advertisement.getUserId().equals(MakeShiftApp.instance.currentUserId) : false;
        if (userIsCreator && newBid) {
            if (advertisement.getIsDirty() == null || !advertisement.getIsDirty()) {
                advertisement.setIsDirty(true);
                adDao.insertOrReplace(advertisement);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    public void setAdvertisements(List<Advertisement> advertisements) {
        mAdvertisements = advertisements;
    }

    public void setBids(List<Bid> bids) {
        mBids = bids;
    }

    /**
     * Only this list carries an explicit JSON name; the other setters use the name Jackson derives
     * from each of them.
     */
    @JsonProperty("others_shift_details")
    public void setOthersShifts(List<OthersShift> othersShifts) {
        mOthersShifts = othersShifts;
    }

    public void setUsers(List<User> users) {
        mUsers = users;
    }
}
