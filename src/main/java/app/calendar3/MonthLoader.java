/*
 * Fetches calendar data for one month or a window of months and keeps track of which months have
 * already been requested. loadMonth starts a RangeTask for one month unless that month is already
 * in loadedMonths. loadSingleMonth always starts a ReloadTask. refresh reloads the whole window,
 * at most once every 20 minutes unless forced. Each task raises the shared pendingCount when it is
 * built and lowers it once all its loaders report onFinished. The listener runs only when that
 * count reaches zero, so overlapping tasks produce a single callback after the last one ends.
 */
package app.calendar3;

import android.widget.Toast;

import app.availability4.AvailabilityFetcher;
import app.loader.RemoteRequest;
import app.roster.util.VoidCallback;
import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.GlobalObservables;
import sync.AbstractSync;
import unavailability2.UnavailabilitiesLoader;
import app.advertisements.ShiftAdsLoader;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

// Loads month data in batches, skipping already-loaded months unless forced.
public class MonthLoader {

    /**
     * Month last passed to the constructor or loadMonth, normalized to midnight on day one;
     * startMonth and endMonth are derived from it.
     */
    private Calendar currentMonth;
    /**
     * With windowSize 0 in initRange, startMonth equals currentMonth and endMonth is twelve months
     * later, so month M gives a window from M to M+12.
     */
    private Calendar startMonth;
    private Calendar endMonth;
    /**
     * Lookups rely on Calendar.equals, which compares the time and calendar settings, so only
     * months normalized the same way match.
     */
    private Set<Calendar> loadedMonths = new HashSet();
    /**
     * Counts the tasks that have started but not yet finished; every RangeTask and ReloadTask of
     * this loader shares it.
     */
    private AtomicInteger pendingCount = new AtomicInteger(0);
    /**
     * Clock time of the last refresh that actually ran; it stays null until then, so the first
     * refresh is never throttled.
     */
    private Date lastUpdate;
    /**
     * May be null, in which case task completion goes unreported.
     */
    private VoidCallback listener;

    public MonthLoader(Calendar month, VoidCallback callback) {
        // Cloned so that normalizing and later add calls leave the caller's Calendar untouched;
        // nothing is fetched until a load or refresh call.
        currentMonth = (Calendar) month.clone();
        normalizeToMonthStart(currentMonth);
        initRange();
        listener = callback;
    }

    private void initRange() {
        int windowSize = 0;
        startMonth = (Calendar) currentMonth.clone();
        startMonth.add(Calendar.MONTH, -windowSize);
        endMonth = (Calendar) currentMonth.clone();
        endMonth.add(Calendar.MONTH, 12 - windowSize);
    }

    public static void normalizeToMonthStart(Calendar cal) {
        // Changes cal in place; both HOUR_OF_DAY and HOUR with AM are zeroed so neither the
        // 24-hour nor the 12-hour fields keep an earlier time.
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.AM_PM, Calendar.AM);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.HOUR, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Resets the window to this month even when it returns false without fetching; otherwise it
     * fetches from the month's first day to its last and returns true.
     */
    public boolean loadMonth(Calendar month) {
        currentMonth = (Calendar) month.clone();
        normalizeToMonthStart(currentMonth);
        initRange();

        // Last day of the month is one month ahead and then one day back, so day one of a 30-day
        // month gives day 30.
        Calendar monthEnd = (Calendar) currentMonth.clone();
        monthEnd.add(Calendar.MONTH, 1);
        monthEnd.add(Calendar.DATE, -1);

        if (loadedMonths.contains(currentMonth)) {
            return false;
        }
        new RangeTask(currentMonth.getTime(), monthEnd.getTime()).start();
        // The month is marked when its task starts, not when it completes, so a repeat call during
        // the fetch returns false; later calls replace currentMonth with a fresh clone rather than
        // changing the stored one.
        loadedMonths.add(currentMonth);
        return true;
    }

    public void clearLoadedMonths() {
        loadedMonths.clear();
    }

    /**
     * Always fetches, even for a month already marked, and always returns true; unlike loadMonth
     * it leaves currentMonth and the window unchanged.
     */
    public boolean loadSingleMonth(Calendar month, boolean showToast) {
        Calendar target = (Calendar) month.clone();
        normalizeToMonthStart(target);

        Calendar monthEnd = (Calendar) target.clone();
        monthEnd.add(Calendar.MONTH, 1);
        monthEnd.add(Calendar.DATE, -1);

        new ReloadTask(target.getTime(), monthEnd.getTime(), showToast).start();
        loadedMonths.add(target);
        return true;
    }

    public boolean refresh(boolean force) {
        Date now = new Date(MakeShiftApp.getClock().currentTimeMillis());
        // Unless forced, refresh at most once every 20 minutes.
        if (!force && lastUpdate != null) {
            // If lastUpdate is at or after now minus 1200000 ms, nothing runs and the method
            // returns false.
            Date cutoff = new Date(now.getTime() - 1200000);
            if (!lastUpdate.before(cutoff)) {
                return false;
            }
        }

        // Runs from startMonth to the last day of endMonth, which spans thirteen calendar months
        // with the default window.
        Calendar rangeEnd = (Calendar) endMonth.clone();
        rangeEnd.add(Calendar.MONTH, 1);
        rangeEnd.add(Calendar.DATE, -1);
        new ReloadTask(startMonth.getTime(), rangeEnd.getTime(), false).start();

        // Earlier marks are dropped only when the previous refresh is older than the limit; a
        // forced refresh within the limit keeps them.
        if (lastUpdate != null && lastUpdate.before(new Date(now.getTime() - 1200000))) {
            clearLoadedMonths();
        }

        if (startMonth.before(endMonth)) {
            // Marks each month from startMonth up to but not including endMonth, twelve by
            // default, with one clone per month because cursor keeps changing.
            for (Calendar cursor = (Calendar) startMonth.clone(); cursor.before(endMonth); cursor.add(Calendar.MONTH, 1)) {
                loadedMonths.add((Calendar) cursor.clone());
            }
        }

        // Recorded only when a refresh actually starts loading.
        lastUpdate = now;
        return true;
    }

    /**
     * Loads availability, a sync and unavailabilities for one range with error reporting turned
     * off, and finishes after three onFinished callbacks.
     */
    private class RangeTask {
        /**
         * Reaches 3 when all three loaders have finished, and pendingCount drops exactly once at
         * that point.
         */
        private int callbackCount = 0;
        private Date rangeStart;
        private Date rangeEnd;
        private AvailabilityFetcher rangeLoader;
        private AbstractSync approvalSync;
        private UnavailabilitiesLoader conflictLoader;

        public RangeTask(Date start, Date end) {
            // Counted at construction, so the task is already pending before any loader can
            // finish.
            pendingCount.incrementAndGet();
            rangeStart = start;
            rangeEnd = end;

            rangeLoader = new AvailabilityFetcher() {
                @Override
                protected void onFailure() { }
                @Override
                protected void onFinished() { onStepComplete(); }
                @Override
                protected boolean reportsErrors() { return false; }
            };
            approvalSync = new AbstractSync() {
                @Override
                protected void onFailure() { }
                @Override
                protected void onFinished() { onStepComplete(); }
                @Override
                protected boolean reportsErrors() { return false; }
            };
            conflictLoader = new UnavailabilitiesLoader(start, end) {
                @Override
                protected void onFailure() { }
                @Override
                protected void onFinished() { onStepComplete(); }
                @Override
                protected boolean reportsErrors() { return false; }
            };
        }

        private void onStepComplete() {
            callbackCount++;
            if (callbackCount == 3) {
                pendingCount.decrementAndGet();
                // A task that finishes while another is still pending only lowers the count and
                // does not call the listener.
                if (listener != null && pendingCount.get() == 0) {
                    listener.call();
                }
            }
        }

        public void start() {
            rangeLoader.fetchAvailability(rangeStart, rangeEnd);
            approvalSync.sync(rangeStart, rangeEnd);
            conflictLoader.fetchUnavailabilities();
        }
    }

    /**
     * Works like RangeTask but with five loaders, a possible error toast, and a USER_DATA_CHANGED
     * signal on completion.
     */
    private class ReloadTask {
        private int stepCount = 0;
        private boolean showToast;
        private Date startDate;
        private Date endDate;
        private AvailabilityFetcher loaderA;
        private RemoteRequest loaderB;
        private AbstractSync loaderC;
        private ShiftAdsLoader loaderD;
        private UnavailabilitiesLoader loaderE;

        public ReloadTask(Date start, Date end, boolean toast) {
            showToast = toast;
            pendingCount.incrementAndGet();
            startDate = start;
            endDate = end;

            loaderA = new AvailabilityFetcher() {
                @Override
                protected void onFailure() { ReloadTask.this.showMessage(); }
                @Override
                protected void onFinished() { onStepComplete(); }
            };
            loaderB = new RemoteRequest() {
                @Override
                protected void onFailure() { ReloadTask.this.showMessage(); }
                @Override
                protected void onFinished() { onStepComplete(); }
            };
            loaderC = new AbstractSync() {
                @Override
                protected void onFailure() { ReloadTask.this.showMessage(); }
                @Override
                protected void onFinished() { onStepComplete(); }
            };
            loaderD = new ShiftAdsLoader() {
                @Override
                protected void onFailure() { ReloadTask.this.showMessage(); }
                @Override
                protected void onFinished() { onStepComplete(); }
            };
            loaderE = new UnavailabilitiesLoader(startDate, end) {
                @Override
                protected void onFailure() { ReloadTask.this.showMessage(); }
                @Override
                protected void onFinished() { onStepComplete(); }
            };
        }

        private void onStepComplete() {
            stepCount++;
            if (stepCount == 5) {
                pendingCount.decrementAndGet();
                // USER_DATA_CHANGED fires only together with the listener, so it is skipped when
                // the listener is null or another task is still pending.
                if (listener != null && pendingCount.get() == 0) {
                    listener.call();
                    GlobalObservables.USER_DATA_CHANGED.changed();
                }
            }
        }

        private void showMessage() {
            // The toast appears only when this task was created with toasts enabled, once per task.
            if (!showToast) {
                return;
            }
            showToast = false;
            Toast.makeText(MakeShiftApp.instance, MakeShiftApp.instance.getString(R.string.fetch_events_error), Toast.LENGTH_LONG).show();
        }

        public void start() {
            loaderA.fetchAvailability(startDate, endDate);
            // loaderB and loaderD are started without the date range.
            loaderB.enqueueRequest();
            loaderC.sync(startDate, endDate);
            loaderD.loadAdvertisements();
            loaderE.fetchUnavailabilities();
        }
    }
}
