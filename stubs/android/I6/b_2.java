/*
 * Stand-in for the Maps SDK's CameraUpdateFactory: a = newLatLngBounds, b = zoomTo.
 */
package I6;

import com.google.android.gms.maps.model.LatLngBounds;

public final class b_2 {

    private b_2() {
    }

    public static a_2 a(LatLngBounds bounds, int padding) {
        // The padding is ignored in this stub.
        return new a_2(bounds, null);
    }

    public static a_2 b(float zoom) {
        return new a_2(null, zoom);
    }
}
