/*
 * Stand-in for the Maps SDK's GoogleMap: a map that records its markers, padding and camera rather
 * than drawing them. Members as TimeClockFragment calls them: a = addMarker, b = getCameraPosition,
 * c = getUiSettings, d = moveCamera, e = setOnInfoWindowClickListener, f = setOnCameraIdleListener,
 * g = setPadding; listeners a_2 (d = onInfoWindowClick) and b_2 (h = onCameraIdle). See I6.h_2.
 */
package I6;

import java.util.ArrayList;
import java.util.List;

import K6.d_2;

public class c_2 {

    private final List<K6.c_2> markers = new ArrayList<>();
    private final d_3 camera = new d_3();
    private final g_2 uiSettings = new g_2();
    private a_2 infoWindowListener;
    private b_2 cameraListener;
    private int[] padding = new int[4];

    public K6.c_2 a(d_2 options) {
        K6.c_2 marker = new K6.c_2(options, this);
        markers.add(marker);
        return marker;
    }

    public d_3 b() {
        return camera;
    }

    public g_2 c() {
        return uiSettings;
    }

    public void d(I6.a_2 update) {
        // Only zoom is applied, so a bounds update leaves the camera as it was. The idle listener
        // hears every move at once, not after the camera settles as in the Maps SDK.
        if (update.zoom != null) {
            camera.o = update.zoom;
        }
        if (cameraListener != null) {
            cameraListener.h();
        }
    }

    public void e(a_2 listener) {
        infoWindowListener = listener;
    }

    public void f(b_2 listener) {
        cameraListener = listener;
    }

    public void g(int left, int top, int right, int bottom) {
        padding = new int[] {left, top, right, bottom};
    }

    public void removeMarker(K6.c_2 marker) {
        markers.remove(marker);
    }

    public interface a_2 {
        void d(K6.c_2 marker);
    }

    public interface b_2 {
        void h();
    }

    /** CameraPosition: o = zoom. */
    public static class d_3 {
        public float o = 15f;
    }

    /** UiSettings: a = setMapToolbarEnabled, b = setZoomControlsEnabled. */
    public static class g_2 {
        public boolean toolbar = true;
        public boolean zoomControls = true;

        public void a(boolean enabled) {
            toolbar = enabled;
        }

        public void b(boolean enabled) {
            zoomControls = enabled;
        }
    }
}
