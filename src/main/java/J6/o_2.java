/*
 * Remote interface implemented by n_2; getters return delegates or an int, and two calls pass a
 * wrapper with an int.
 */
package J6;

import android.os.IInterface;
import android.os.RemoteException;

public interface o_2 extends IInterface {
	F6.f_2 t() throws RemoteException;

	a_2 e() throws RemoteException;

	c_2 R(y6.b_2 wrapper) throws RemoteException;

	void I(y6.b_2 wrapper, int i) throws RemoteException;

	void D(y6.b_2 wrapper, int i) throws RemoteException;

	int c() throws RemoteException;
}
