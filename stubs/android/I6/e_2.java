/*
 * Stand-in for the Maps SDK's OnMapReadyCallback: a = onMapReady. See I6.h_2.
 */
package I6;

public interface e_2 {
    void a(c_2 googleMap);
}
