/*
 * A Runnable that runs after the PIN checks out: it marks the lock helper unlocked and then
 * finishes the given activity.
 */
package app.shared.core.ui.auth.action;

import android.app.Activity;

import ca.zalvorio.makeshift.authentication.PinLockHelper;

/**
 * What follows a correct PIN: the app counts as unlocked and the PIN screen closes, showing what
 * lay beneath it.
 */
public class PostAuthenticationAction implements Runnable {
    private final Activity activity;

    public PostAuthenticationAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Set before finish so the flag already holds when the screen beneath returns.
        PinLockHelper.setUnlocked(true);
        activity.finish();
    }
}
