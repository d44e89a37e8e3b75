/*
 * Remote interface whose calls return a CameraPosition, an F6.i_2 or a d_2, or hand over a y6.b_2,
 * listeners or four ints.
 */
package J6;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public interface b_2 extends IInterface {
	F6.i_2 x0(K6.d_2 value) throws RemoteException;

	CameraPosition Q() throws RemoteException;

	d_2 n0() throws RemoteException;

	void b0(y6.b_2 wrapper) throws RemoteException;

	void H(s_2 listener) throws RemoteException;

	void U(g_2 listener) throws RemoteException;

	void L(int i, int i2, int i3, int i4) throws RemoteException;
}
