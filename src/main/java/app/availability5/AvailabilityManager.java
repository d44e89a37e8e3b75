/*
 * Starts creating or removing one day's availability through network tasks, logs an analytics
 * event for each, and counts the requests still in flight. saveAvailability builds a new
 * Availability from the favorite and date when none is given, increments the shared counter, then
 * starts a create or delete task. Each task subclass decrements the counter when its request
 * finishes. It also signals global observables when a reload starts and on every failure path, so
 * observers can refresh data or stop waiting for a load.
 */
package app.availability5;

import ca.zalvorio.makeshift.data.Availability;
import ca.zalvorio.makeshift.data.AvailabilityFavorite;
import ca.zalvorio.makeshift.data.GlobalObservables;

import app.availability2.CreateAvailabilityTask;
import app.availability6.AvailabilityDeleteTask;
import app.roster.util.AnalyticsTracker;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * AvailabilityManager  Creates or removes a user's availability for a given day
 */
public final class AvailabilityManager {
    /**
     * Shared by both inner task classes: each saveAvailability call increments it once and
     * onRequestDone decrements it, so hasPending is true while any request started here has not
     * finished.
     */
    private AtomicInteger pendingCount = new AtomicInteger(0);

    public boolean hasPending() {
        return this.pendingCount.get() > 0;
    }

    public void saveAvailability(Availability availability, Date date, final AvailabilityFavorite favorite, boolean shouldBeAvailable) {
        // An existing availability is sent as given. Otherwise a new one is filled from the
        // favorite and the date, and a null favorite is passed to updateWithFavorite unchanged.
        if (availability == null) {
            availability = new Availability();
            availability.updateWithFavorite(favorite);
            availability.setDate(date);
        }

        // No favorite gives "custom", the all-day favorite gives "all_day", and any other favorite
        // gives "favorite". For example, removing with the all-day favorite logs
        // availability_removed with all_day.
        String trackingType = "custom";
        if (favorite != null) {
            if (favorite.equals(AvailabilityFavorite.allDay())) {
                trackingType = "all_day";
            } else {
                trackingType = "favorite";
            }
        }

        // Incremented before the task starts, so the matching decrement in onRequestDone can never
        // run first and leave the count below the number of requests still running.
        this.pendingCount.incrementAndGet();
        if (shouldBeAvailable) {
            (new AvailabilityCreateTask(availability)).submitCreateRequest();
            AnalyticsTracker.logEventWithType("availability_created", trackingType);
        } else {
            (new AvailabilityRemoveTask(availability)).startDeletion();
            AnalyticsTracker.logEventWithType("availability_removed", trackingType);
        }

    }

    private class AvailabilityCreateTask extends CreateAvailabilityTask {
        public AvailabilityCreateTask(Availability availability) {
            super(availability);
        }

        /**
         * The base reload-start handling runs first, then USER_DATA_CHANGED tells listeners that
         * user data is being reloaded.
         */
        @Override
        protected void onReloadStart() {
            super.onReloadStart();
            GlobalObservables.USER_DATA_CHANGED.changed();
        }

        @Override
        protected void onRequestDone() {
            // The counter drops before the base completion handling runs, so hasPending already
            // reflects this request as finished during that handling.
            AvailabilityManager.this.pendingCount.decrementAndGet();
            super.onRequestDone();
        }

        /**
         * Each failure path below runs the base handling first, then signals
         * USER_AVAILABILITY_FINISHED_LOADING so observers waiting on the load stop waiting.
         */
        @Override
        protected void redirectToLogin(String message) {
            super.redirectToLogin(message);
            GlobalObservables.USER_AVAILABILITY_FINISHED_LOADING.changed();
        }

        @Override
        protected void showNetworkError() {
            super.showNetworkError();
            GlobalObservables.USER_AVAILABILITY_FINISHED_LOADING.changed();
        }

        @Override
        protected void showError(int errorType, String error) {
            super.showError(errorType, error);
            GlobalObservables.USER_AVAILABILITY_FINISHED_LOADING.changed();
        }

        @Override
        protected void onRetryRequired() {
            super.onRetryRequired();
            GlobalObservables.USER_AVAILABILITY_FINISHED_LOADING.changed();
        }
    }

    /**
     * Mirrors AvailabilityCreateTask for deletions, with the same counter decrement and the same
     * observable signals on reload start and on failures.
     */
    private class AvailabilityRemoveTask extends AvailabilityDeleteTask {
        public AvailabilityRemoveTask(Availability availability) {
            super(availability);
        }

        @Override
        protected void onReloadStart() {
            super.onReloadStart();
            GlobalObservables.USER_DATA_CHANGED.changed();
        }

        @Override
        protected void onRequestDone() {
            AvailabilityManager.this.pendingCount.decrementAndGet();
            super.onRequestDone();
        }

        @Override
        protected void redirectToLogin(String message) {
            super.redirectToLogin(message);
            GlobalObservables.USER_AVAILABILITY_FINISHED_LOADING.changed();
        }

        @Override
        protected void showNetworkError() {
            super.showNetworkError();
            GlobalObservables.USER_AVAILABILITY_FINISHED_LOADING.changed();
        }

        @Override
        protected void showError(int errorType, String error) {
            super.showError(errorType, error);
            GlobalObservables.USER_AVAILABILITY_FINISHED_LOADING.changed();
        }

        @Override
        protected void onRetryRequired() {
            super.onRetryRequired();
            GlobalObservables.USER_AVAILABILITY_FINISHED_LOADING.changed();
        }
    }
}
