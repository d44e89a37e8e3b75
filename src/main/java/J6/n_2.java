package J6;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class n_2 extends F6.a_2 implements o_2 {
	n_2(IBinder binder) {
		super(binder, "com.google.android.gms.maps.internal.ICreator");
	}

	@Override
	public final void D(y6.b_2 wrapper, int i) throws RemoteException {
		Parcel data = s();
		F6.c_2.d(data, wrapper);
		data.writeInt(i);
		x(10, data);
	}

	@Override
	public final void I(y6.b_2 wrapper, int i) throws RemoteException {
		Parcel data = s();
		F6.c_2.d(data, wrapper);
		data.writeInt(i);
		x(6, data);
	}

	@Override
	public final c_2 R(y6.b_2 wrapper) throws RemoteException {
		Parcel data = s();
		F6.c_2.d(data, wrapper);
		Parcel reply = n(2, data);
		IBinder binder = reply.readStrongBinder();
		c_2 delegate = null;
		// A null binder in the reply yields null, so callers of R must handle a missing delegate.
		if (binder != null) {
			IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IMapFragmentDelegate");
			if (localInterface instanceof c_2) {
				delegate = (c_2) localInterface;
			} else {
				delegate = new q_2(binder);
			}
		}
		reply.recycle();
		return delegate;
	}

	@Override
	public final int c() throws RemoteException {
		// Code 9 sends an empty parcel and reads back a single int.
		Parcel reply = n(9, s());
		int result = reply.readInt();
		reply.recycle();
		return result;
	}

	@Override
	public final a_2 e() throws RemoteException {
		Parcel reply = n(4, s());
		IBinder binder = reply.readStrongBinder();
		a_2 delegate = null;
		// Same lookup as in R: a same-process ICameraUpdateFactoryDelegate is returned as is,
		// anything else is wrapped in j_2.
		if (binder != null) {
			IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
			if (localInterface instanceof a_2) {
				delegate = (a_2) localInterface;
			} else {
				delegate = new j_2(binder);
			}
		}
		reply.recycle();
		return delegate;
	}

	@Override
	public final F6.f_2 t() throws RemoteException {
		Parcel reply = n(5, s());
		// Here F6.e_2.s does the binder-to-interface conversion instead of an inline lookup.
		F6.f_2 result = F6.e_2.s(reply.readStrongBinder());
		reply.recycle();
		return result;
	}
}
