/*
 * Callback interface with one argument-less method, which r_2 invokes on code 1.
 */
package J6;

import android.os.IInterface;

public interface s_2 extends IInterface {
	void b();
}
