/*
 * Stand-in for the Maps SDK's CameraUpdate: bounds to frame or a zoom level. See I6.b_2.
 */
package I6;

import com.google.android.gms.maps.model.LatLngBounds;

public class a_2 {
    final LatLngBounds bounds;
    final Float zoom;

    a_2(LatLngBounds bounds, Float zoom) {
        this.bounds = bounds;
        this.zoom = zoom;
    }
}
