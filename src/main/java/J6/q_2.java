/*
 * Client for the IMapFragmentDelegate binder: each method takes a parcel from s(), writes its
 * arguments and sends it under a fixed code. Calls that expect nothing back go through x; J and q
 * go through n, read the reply and then recycle it.
 */
package J6;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public final class q_2 extends F6.a_2 implements c_2 {
	q_2(IBinder binder) {
		super(binder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
	}

	@Override
	public final void v0(i_2 callback) throws RemoteException {
		Parcel data = s();
		F6.c_2.d(data, callback);
		x(12, data);
	}

	@Override
	public final void w(Bundle bundle) throws RemoteException {
		Parcel data = s();
		F6.c_2.c(data, bundle);
		x(3, data);
	}

	@Override
	public final y6.b_2 J(y6.b_2 wrapper, y6.b_2 wrapper2, Bundle bundle) throws RemoteException {
		Parcel data = s();
		// Order matters: the two wrappers, then the bundle, exactly as the remote side reads them.
		F6.c_2.d(data, wrapper);
		F6.c_2.d(data, wrapper2);
		F6.c_2.c(data, bundle);
		Parcel reply = n(4, data);
		y6.b_2 result = y6.b_2.a_2.s(reply.readStrongBinder());
		reply.recycle();
		return result;
	}

	@Override
	public final void o() throws RemoteException {
		// Each argument-less call differs from the others only by its transaction code, so the
		// codes must not be swapped.
		x(6, s());
	}

	@Override
	public final void v() throws RemoteException {
		x(7, s());
	}

	@Override
	public final void o0(y6.b_2 wrapper, GoogleMapOptions googleMapOptions, Bundle bundle) throws RemoteException {
		Parcel data = s();
		// Written as wrapper, options, bundle; the remote side reads the fields in this order.
		F6.c_2.d(data, wrapper);
		F6.c_2.c(data, googleMapOptions);
		F6.c_2.c(data, bundle);
		x(2, data);
	}

	@Override
	public final void onLowMemory() throws RemoteException {
		x(9, s());
	}

	@Override
	public final void i() throws RemoteException {
		x(16, s());
	}

	@Override
	public final void h() throws RemoteException {
		x(8, s());
	}

	@Override
	public final void q(Bundle bundle) throws RemoteException {
		Parcel data = s();
		F6.c_2.c(data, bundle);
		// The same bundle is sent out and may be refilled from the reply, so the caller's object
		// is updated in place.
		Parcel reply = n(10, data);
		// The reply carries the saved state back into the caller's bundle when present
		if (reply.readInt() != 0) {
			bundle.readFromParcel(reply);
		}
		reply.recycle();
	}

	@Override
	public final void g() throws RemoteException {
		x(5, s());
	}

	@Override
	public final void l() throws RemoteException {
		x(15, s());
	}
}
