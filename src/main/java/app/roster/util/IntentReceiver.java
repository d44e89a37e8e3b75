/*
 * Hands each received intent unchanged to the listener given through setListener, dropping it
 * while none is set. The app field captures the application instance when the receiver is created.
 */
package app.roster.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ca.zalvorio.makeshift.core.MakeShiftApp;

public class IntentReceiver extends BroadcastReceiver {

	public interface IntentListener {
		void onIntentReceived(Intent intent);
	}
	
	MakeShiftApp			app = MakeShiftApp.instance;
	IntentListener			listener;
	
	public void setListener(IntentListener listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ( listener != null )
			listener.onIntentReceived(intent);
	}
}
