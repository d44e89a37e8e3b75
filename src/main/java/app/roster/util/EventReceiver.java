/*
 * Discards the broadcast's intent and calls its single listener, if one is set, on each receive.
 * The listener comes from the constructor or from withListener, which returns this for chaining.
 */
package app.roster.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class EventReceiver extends BroadcastReceiver {
	
	public interface EventListener {
		void onEvent();
	}

	EventListener listener;
	
	public EventReceiver withListener(EventListener listener) {
		this.listener = listener;
		return this;
	}
	public EventReceiver() {}

	public EventReceiver(EventListener listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		if ( listener != null )
			listener.onEvent();
	}
}
