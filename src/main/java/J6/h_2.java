/*
 * Receiving side for transaction code 1: turns the incoming binder into a b_2, passes it to q0 and
 * writes an empty success reply; other codes return false.
 */
package J6;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class h_2 extends F6.b_2 implements i_2 {
	public h_2() {
		super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
	}

	@Override
	protected final boolean n(int code, Parcel data, Parcel reply, int flags) {
		b_2 delegate;
		if (code != 1) {
			return false;
		}

		IBinder binder = data.readStrongBinder();
		// A null binder gives q0 a null delegate.
		if (binder == null) {
			delegate = null;
		} else {
			// A same-process b_2 is used directly; any other binder is wrapped in a new p_2.
			IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
			if (localInterface instanceof b_2) {
				delegate = (b_2) localInterface;
			} else {
				delegate = new p_2(binder);
			}
		}

		q0(delegate);
		reply.writeNoException();
		return true;
	}
}
