/*
 * Stand-in for the Maps SDK's BitmapDescriptorFactory: a = fromResource.
 */
package K6;

public final class b_2 {

    private b_2() {
    }

    public static a_2 a(int resourceId) {
        return new a_2(resourceId);
    }
}
