/*
 * Sends each boolean to the IUiSettingsDelegate binder through x, d0 under code 1 and E under code
 * 2, with no reply read here.
 */
package J6;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class k_2 extends F6.a_2 implements d_2 {
	k_2(IBinder binder) {
		super(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
	}

	@Override
	public final void d0(boolean z) throws RemoteException {
		Parcel data = s();
		F6.c_2.b(data, z);
		x(1, data);
	}

	@Override
	public final void E(boolean z) throws RemoteException {
		Parcel data = s();
		F6.c_2.b(data, z);
		x(2, data);
	}
}
