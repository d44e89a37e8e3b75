/*
 * Remote interface with two calls, each passing one boolean; k_2 implements it.
 */
package J6;

import android.os.IInterface;
import android.os.RemoteException;

public interface d_2 extends IInterface {
	void E(boolean z) throws RemoteException;

	void d0(boolean z) throws RemoteException;
}
