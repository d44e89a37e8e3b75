package ca.zalvorio.makeshiftcommon.session;

/**
 * Sign-in and sign-out notices that SessionManager sends to its listeners.
 */
public final class SessionEvents {
    private SessionEvents() {
    }

    public interface Listener {
        void onLoggedIn();

        void onLoggedOut();
    }
}
