/*
 * Gives every tab fragment one process-wide data-change receiver and null defaults for the toolbar
 * title and the analytics screen name, which tabs override.
 */
package app.roster.util;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's tab fragments. The one data-change receiver is shared by all of them: a tab
 * registers it for the "broadcast updated ... data" intents it shows and sets itself as listener.
 */
public class BaseFragment extends Fragment {

    /**
     * Static, so every fragment shares one instance; attaching a new data listener to it replaces
     * the previous tab's.
     */
    public static final DataLoader receiver = new DataLoader();

    /** The same receiver, under the name some fragments use. */
    public static final EventReceiver eventReceiver = receiver;

    /** The title a tab shows in the main screen's toolbar; a tab without one keeps the toolbar's title. */
    public String getTitle() {
        return null;
    }

    /** The screen's name for analytics; null for a fragment without one. */
    public String getScreenName() {
        return null;
    }
}
