/*
 * Advertisement loader for an approved pickup. Its onBeforeSync hook shows the notification for
 * the task's worker and bundle, with the shift data broadcast action.
 */
package ca.zalvorio.makeshift.gcm;

import app.advertisements.ShiftAdsLoader;

class PickupApprovedStep extends ShiftAdsLoader {

    final PickupApprovedTask task;

    PickupApprovedStep(PickupApprovedTask task) {
        this.task = task;
    }

    @Override
    protected boolean shouldShowProgress() {
        return false;
    }

    @Override
    protected void onBeforeSync() {
        super.onBeforeSync();
        NotificationWorker.handOffNotification(task.worker,task.bundle, "broadcast updated shift data");
    }
}
