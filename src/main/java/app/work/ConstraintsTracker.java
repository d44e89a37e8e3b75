/*
 * Combines seven constraint controllers into one verdict per work spec and reports it to a single
 * callback. Controllers call onConstraintMet or onConstraintNotMet with lists of work spec ids.
 * The tracker rechecks met lists against every controller and forwards the result.
 * replaceWorkSpecs swaps the tracked specs and reset resets the controllers. Every public method
 * runs under one lock, so these methods never interleave with each other.
 */
package app.work;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.logging.Logger;

import app.constraints2.BatteryNotLowController;
import app.constraints2.ChargingController;
import app.constraints2.ConstraintController;
import app.constraints2.NetworkConnectedController;
import app.constraints2.NetworkMeteredController;
import app.constraints2.NetworkNotRoamingController;
import app.constraints2.NetworkUnmeteredController;
import app.constraints2.StorageNotLowController;

import app.executor.TaskExecutor;

public class ConstraintsTracker implements ConstraintController.Listener {
    private static final String TAG = Logger.createTag("WorkConstraintsTracker");
    private final ConstraintsCallback callback;
    private final ConstraintController[] controllers;
    private final Object lock;

    public ConstraintsTracker(Context context, TaskExecutor taskExecutor, ConstraintsCallback constraintsCallback) {
        // Controllers receive the application context rather than the one passed in.
        Context applicationContext = context.getApplicationContext();
        this.callback = constraintsCallback;
        // Array order is the check order in areConstraintsMet, so the first constraining
        // controller in this list is the one logged.
        this.controllers = new ConstraintController[]{new BatteryNotLowController(applicationContext, taskExecutor), new StorageNotLowController(applicationContext, taskExecutor), new ChargingController(applicationContext, taskExecutor), new NetworkConnectedController(applicationContext, taskExecutor), new NetworkUnmeteredController(applicationContext, taskExecutor), new NetworkNotRoamingController(applicationContext, taskExecutor), new NetworkMeteredController(applicationContext, taskExecutor)};
        this.lock = new Object();
    }

    @Override // app.constraints2.ConstraintController.Listener
    public void onConstraintMet(List list) {
        synchronized (this.lock) {
            // One controller reporting a spec as met is not enough, so each id is rechecked
            // against all controllers and only fully unconstrained ids are kept. The callback runs
            // even when the filtered list is empty.
            ArrayList arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String workSpecId = (String) it.next();
                if (areConstraintsMet(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Constraints met for %s", workSpecId));
                    arrayList.add(workSpecId);
                }
            }
            ConstraintsCallback constraintsCallback = this.callback;
            // With a null callback these notifications do nothing.
            if (constraintsCallback != null) {
                constraintsCallback.onAllConstraintsMet(arrayList);
            }
        }
    }

    @Override // app.constraints2.ConstraintController.Listener
    public void onConstraintNotMet(List list) {
        synchronized (this.lock) {
            ConstraintsCallback constraintsCallback = this.callback;
            if (constraintsCallback != null) {
                // Unlike the met path, the list is forwarded without filtering, since one unmet
                // constraint already blocks a spec.
                constraintsCallback.onAllConstraintsNotMet(list);
            }
        }
    }

    /**
     * Returns false at the first controller constraining the spec, and true only when none of the
     * seven does.
     */
    public boolean areConstraintsMet(String workSpecId) {
        synchronized (this.lock) {
            ConstraintController[] controllerArr = this.controllers;
            int length = controllerArr.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    return true;
                }
                ConstraintController constraintController = controllerArr[i];
                if (constraintController.isWorkSpecConstrained(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId, constraintController.getClass().getSimpleName()));
                    return false;
                }
                i++;
            }
        }
    }

    public void replaceWorkSpecs(Iterable iterable) {
        synchronized (this.lock) {
            // Listeners are detached for the whole replace step, so controllers have no listener
            // to report to while their specs change. Because the lock is reentrant, a callback
            // that setListener(this) triggers on this same thread can proceed without deadlock.
            for (ConstraintController constraintController : this.controllers) {
                constraintController.setListener(null);
            }
            for (ConstraintController constraintController2 : this.controllers) {
                constraintController2.replace(iterable);
            }
            for (ConstraintController constraintController3 : this.controllers) {
                constraintController3.setListener(this);
            }
        }
    }

    public void reset() {
        synchronized (this.lock) {
            for (ConstraintController constraintController : this.controllers) {
                // Each controller is reset while the lock is held, so no met or not-met check can
                // run between two resets.
                constraintController.reset();
            }
        }
    }
}
