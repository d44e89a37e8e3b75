/*
 * Callback interface taking one b_2, which h_2 decodes from a binder and delivers.
 */
package J6;

import android.os.IInterface;

public interface i_2 extends IInterface {
	void q0(b_2 delegate);
}
