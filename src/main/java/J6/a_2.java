/*
 * Binder interface whose two calls each return a y6.b_2, one built from LatLngBounds and an int.
 */
package J6;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLngBounds;

public interface a_2 extends IInterface {
	y6.b_2 A(LatLngBounds latLngBounds, int i) throws RemoteException;

	y6.b_2 z0(float f) throws RemoteException;
}
