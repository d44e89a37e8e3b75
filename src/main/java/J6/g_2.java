/*
 * Callback interface whose single method takes an F6.i_2; f_2 dispatches to it.
 */
package J6;

import android.os.IInterface;

public interface g_2 extends IInterface {
	void B0(F6.i_2 target);
}
