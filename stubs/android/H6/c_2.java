/*
 * Stand-in for Play services' LocationListener (com.google.android.gms.location): u = onLocationChanged.
 * See H6.d_2.
 */
package H6;

import android.location.Location;

public interface c_2 {
    void u(Location location);
}
