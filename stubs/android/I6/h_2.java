/*
 * Stand-in for the Maps SDK's SupportMapFragment (com.google.android.gms.maps), which needs the Play
 * services host that Robolectric lacks. Only the members TimeClockFragment calls, under the names
 * it calls them: f2 = newInstance, e2 = getMapAsync, r0 = isAdded, l0 = getView. Its view is an
 * empty frame; the map (I6.c_2) records its markers and camera instead of drawing them.
 */
package I6;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class h_2 extends Fragment {

    private final c_2 map = new c_2();
    private final List<e_2> pending = new ArrayList<>();

    public static h_2 f2() {
        return new h_2();
    }

    /** getMapAsync: the map is ready once the view exists. */
    public void e2(e_2 callback) {
        if (getView() != null) {
            callback.a(map);
        } else {
            pending.add(callback);
        }
    }

    public boolean r0() {
        return isAdded();
    }

    public View l0() {
        return getView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (e_2 callback : new ArrayList<>(pending)) {
            callback.a(map);
        }
        pending.clear();
    }
}
