/*
 * Stand-in for Play services' GoogleApiAvailability: p = getInstance, i = isGooglePlayServicesAvailable.
 * Here the location stand-ins (H6) play the part of Play services, so it reports success (0).
 */
package n6;

import android.content.Context;

public class e_2 {

    private static final e_2 INSTANCE = new e_2();

    public static e_2 p() {
        return INSTANCE;
    }

    public int i(Context context) {
        return 0;
    }
}
