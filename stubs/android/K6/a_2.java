/*
 * Stand-in for the Maps SDK's BitmapDescriptor: the drawable a marker shows. See K6.b_2.
 */
package K6;

public class a_2 {
    public final int resourceId;

    a_2(int resourceId) {
        this.resourceId = resourceId;
    }
}
