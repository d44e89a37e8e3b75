/*
 * Receiving side for code 1: calls b with no arguments and writes an empty success reply; other
 * codes return false.
 */
package J6;

import android.os.Parcel;

public abstract class r_2 extends F6.b_2 implements s_2 {
	public r_2() {
		super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
	}

	@Override
	protected final boolean n(int code, Parcel data, Parcel reply, int flags) {
		if (code != 1) {
			return false;
		}

		b();
		reply.writeNoException();
		return true;
	}
}
