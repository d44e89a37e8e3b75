/*
 * Receiving side for code 1: converts the incoming binder with F6.h_2.s, hands it to B0 and writes
 * an empty success reply; other codes return false.
 */
package J6;

import android.os.Parcel;

public abstract class f_2 extends F6.b_2 implements g_2 {
	public f_2() {
		super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
	}

	@Override
	protected final boolean n(int code, Parcel data, Parcel reply, int flags) {
		if (code != 1) {
			return false;
		}

		B0(F6.h_2.s(data.readStrongBinder()));
		reply.writeNoException();
		return true;
	}
}
