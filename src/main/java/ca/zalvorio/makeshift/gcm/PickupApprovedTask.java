/*
 * Single-day sync task built by NotificationWorker.schedulePickupCheck. Its onBeforeSync hook
 * starts a PickupApprovedStep advertisement load, which reads this task's worker and bundle to
 * show the notification.
 */
package ca.zalvorio.makeshift.gcm;

import android.os.Bundle;

import sync.AbstractSync;

class PickupApprovedTask extends AbstractSync {

    final NotificationWorker worker;
    final Bundle bundle;

    PickupApprovedTask(NotificationWorker worker, Bundle bundle) {
        this.worker = worker;
        this.bundle = bundle;
    }

    @Override
    protected boolean shouldShowProgress() {
        return false;
    }

    @Override
    protected void onBeforeSync() {
        super.onBeforeSync();
        PickupApprovedStep step = new PickupApprovedStep(this);
        step.loadAdvertisements();
    }
}
