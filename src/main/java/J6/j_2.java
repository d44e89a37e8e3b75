/*
 * Client for the ICameraUpdateFactoryDelegate binder; both methods send their arguments under a
 * fixed code and turn the reply binder into a y6.b_2 through y6.b_2.a_2.s.
 */
package J6;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLngBounds;

public final class j_2 extends F6.a_2 implements a_2 {
	j_2(IBinder binder) {
		super(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
	}

	@Override
	public final y6.b_2 A(LatLngBounds latLngBounds, int i) throws RemoteException {
		Parcel data = s();
		// The bounds go first and the int second, the order in which the remote side reads them.
		F6.c_2.c(data, latLngBounds);
		data.writeInt(i);
		Parcel reply = n(10, data);
		y6.b_2 result = y6.b_2.a_2.s(reply.readStrongBinder());
		reply.recycle();
		return result;
	}

	@Override
	public final y6.b_2 z0(float f) throws RemoteException {
		Parcel data = s();
		data.writeFloat(f);
		Parcel reply = n(4, data);
		y6.b_2 result = y6.b_2.a_2.s(reply.readStrongBinder());
		reply.recycle();
		return result;
	}
}
