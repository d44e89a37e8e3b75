/*
 * Stand-in for the Maps SDK's Marker, kept by the map stand-in (I6.c_2): a = getPosition, b = remove,
 * c = setSnippet, d = showInfoWindow.
 */
package K6;

import com.google.android.gms.maps.model.LatLng;

public class c_2 {
    private final d_2 options;
    private final I6.c_2 map;

    public c_2(d_2 options, I6.c_2 map) {
        this.options = options;
        this.map = map;
    }

    public LatLng a() {
        return options.position;
    }

    public void b() {
        map.removeMarker(this);
    }

    public void c(String snippet) {
        // This writes into the options the marker was built from, unlike the Maps SDK.
        options.snippet = snippet;
    }

    /** showInfoWindow: nothing is drawn here. */
    public void d() {
    }
}
