/*
 * Remote interface implemented by q_2, which sends each call over a binder under its own
 * transaction code. Most calls take no arguments; the rest pass an i_2 callback, y6.b_2 wrappers,
 * GoogleMapOptions or Bundles, and only J returns a value.
 */
package J6;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public interface c_2 extends IInterface {
	void v0(i_2 callback) throws RemoteException;

	void w(Bundle bundle) throws RemoteException;

	y6.b_2 J(y6.b_2 wrapper, y6.b_2 wrapper2, Bundle bundle) throws RemoteException;

	void o() throws RemoteException;

	void v() throws RemoteException;

	void o0(y6.b_2 wrapper, GoogleMapOptions googleMapOptions, Bundle bundle) throws RemoteException;

	void onLowMemory() throws RemoteException;

	void i() throws RemoteException;

	void h() throws RemoteException;

	void q(Bundle bundle) throws RemoteException;

	void g() throws RemoteException;

	void l() throws RemoteException;
}
