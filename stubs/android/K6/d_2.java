/*
 * Stand-in for the Maps SDK's MarkerOptions: J = position, F = icon, L = title, K = snippet.
 */
package K6;

import com.google.android.gms.maps.model.LatLng;

public class d_2 {
    LatLng position;
    a_2 icon;
    String title;
    String snippet;

    public d_2 J(LatLng position) {
        this.position = position;
        return this;
    }

    public d_2 F(a_2 icon) {
        this.icon = icon;
        return this;
    }

    public d_2 L(String title) {
        this.title = title;
        return this;
    }

    public d_2 K(String snippet) {
        this.snippet = snippet;
        return this;
    }
}
