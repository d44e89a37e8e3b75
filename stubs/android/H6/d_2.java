/*
 * Stand-in for Play services' LocationServices (com.google.android.gms.location), which needs the
 * Play services host that Robolectric lacks. It offers only the members TimeClockFragment calls,
 * under the names it calls them: c (the API handle) and d (FusedLocationApi: a = getLastLocation,
 * b = requestLocationUpdates, c = removeLocationUpdates). The fix is the one a test (or the start
 * command) sets with setLocation; a set fix is handed to every listener.
 */
package H6;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {

    public static final Object c = new Object();

    public static final Fused d = new Fused();

    private d_2() {
    }

    /** Sets the device's fix (null: none yet) and hands it to the listeners. */
    public static void setLocation(Location location) {
        d.setLocation(location);
    }

    public static final class Fused {
        private Location location;
        private final List<c_2> listeners = new ArrayList<>();

        void setLocation(Location location) {
            this.location = location;
            if (location != null) {
                for (c_2 listener : new ArrayList<>(listeners)) {
                    listener.u(location);
                }
            }
        }

        /** getLastLocation */
        public Location a(com.google.android.gms.common.api.c_2 client) {
            // The client is ignored, so a fix comes back even before connecting, unlike Play
            // services, which needs the client connected.
            return location;
        }

        /** requestLocationUpdates: the current fix, if any, comes at once (posted). */
        public void b(com.google.android.gms.common.api.c_2 client, LocationRequest request, c_2 listener) {
            // The request is ignored: fixes come only from setLocation, never on the request's
            // interval.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
            if (location != null) {
                final Location fix = location;
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (listeners.contains(listener)) listener.u(fix);
                });
            }
        }

        /** removeLocationUpdates */
        public void c(com.google.android.gms.common.api.c_2 client, c_2 listener) {
            listeners.remove(listener);
        }
    }
}
