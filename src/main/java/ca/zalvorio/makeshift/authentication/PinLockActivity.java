/*
 * Runs the PIN screen for three flows: setting a PIN, removing it, and unlocking with it. onCreate
 * reads two intent flags. onStart closes the screen when the user did not open it and the lock is
 * off. The PIN callbacks from the base class store each outcome through PinLockHelper and then
 * close the screen, except that a successful unlock outside remove mode runs the
 * post-authentication action. The two flags and PinLockHelper's stored state are what the
 * callbacks share.
 */
package ca.zalvorio.makeshift.authentication;

import android.os.Bundle;

import app.shared.core.ui.auth.action.PostAuthenticationAction;

import ca.zalvorio.makeshift.android.R;
import ca.zalvorio.makeshiftcommon.pinlock.PinLockBaseActivity;

/**
 * This class extends PinLockBaseActivity by overriding PIN events to handle setting of the PIN,
 * removing of the PIN, and authentication with the PIN.
 */
public class PinLockActivity extends PinLockBaseActivity {

    /**
     * Both flags stay false when the intent has no extras, and Bundle.getBoolean also gives false
     * for a key that is absent.
     */
    private boolean userInitiated = false;
    private boolean removePin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();

        //Read whether the PIN is to be removed and whether the user opened this screen.
        if (extras != null) {
            this.removePin = extras.getBoolean("PinLockActivity.INTENT_EXTRA_REMOVE_PIN");
            this.userInitiated = extras.getBoolean("PinLockActivity.INTENT_EXTRA_USER_INITIATED");
        }
    }

    @Override
    protected void onStart() {

        super.onStart();

        // An automatic launch with the lock disabled has nothing to check, so the screen closes; a
        // user-initiated launch stays open regardless of the lock state.
        if (!userInitiated &&
            !PinLockHelper.isLockEnabled()) {

            this.finish();
        }
    }

    @Override
    public int getStatusBarColor() {

        return getColorCompat(R.color.primary);
    }

    @Override
    public int getNavigationBarColor() {

        return getColorCompat(R.color.primary);
    }

    @Override
    public int getKeypadTextColor() {

        return getColorCompat(R.color.white);
    }

    @Override
    public int getKeypadDigitColor() {

        return getColorCompat(R.color.white);
    }

    @Override
    public int getTitleTextColor() {

        return getColorCompat(R.color.white);
    }

    @Override
    public int getSubtitleColor() {

        return getColorCompat(R.color.white);
    }

    @Override
    public void onPinSet(String pin) {

        PinLockHelper.setPin(pin);
        PinLockHelper.setUnlocked(true);

        this.finish();
    }

    @Override
    public void onPinReset() {

        // Remove mode clears the stored PIN, and in every case the app is marked unlocked before
        // closing.
        if (this.removePin) {

            PinLockHelper.setPin(null);
        }

        PinLockHelper.setUnlocked(true);

        this.finish();
    }

    @Override
    public void onPinAuthResult(boolean success) {

        // Only a successful check outside remove mode runs the post-authentication action; a
        // failed check, or any result in remove mode, just closes the screen.
        if (!this.removePin &&
            success) {

            (new PostAuthenticationAction(this)).run();
        }

        else {

            this.finish();
        }
    }

    /**
     * Back is swallowed by not calling super, so the lock screen cannot be dismissed with the back
     * key.
     */
    @Override
    public void onBackPressed() {

        //Do nothing.
    }
}
