/*
 * Stand-in for Play services' GoogleApiClient, which needs the Play services host that Robolectric
 * lacks. Only the members TimeClockFragment calls, under the names it calls them: the builder a_2
 * (a = addApi, b = addConnectionCallbacks, c = addOnConnectionFailedListener, d = build), d = connect
 * (the callbacks hear x, onConnected, posted), e = disconnect, j = isConnected; the listener
 * interfaces b_2 (ConnectionCallbacks: x, s) and c_3 (OnConnectionFailedListener: n).
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class c_2 {

    private b_2 callbacks;
    private boolean connected;

    /** connect */
    public void d() {
        if (connected) return;
        connected = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (connected && callbacks != null) callbacks.x((Bundle) null);
        });
    }

    /** disconnect */
    public void e() {
        connected = false;
    }

    /** isConnected */
    public boolean j() {
        return connected;
    }

    public static class a_2 {
        private final c_2 client = new c_2();

        public a_2(Context context) {
        }

        /** addApi */
        public a_2 a(Object api) {
            return this;
        }

        /** addConnectionCallbacks */
        public a_2 b(b_2 callbacks) {
            client.callbacks = callbacks;
            return this;
        }

        /** addOnConnectionFailedListener */
        public a_2 c(c_3 listener) {
            // The listener is dropped, so it is never called; connecting never fails in this stub.
            return this;
        }

        /** build */
        public c_2 d() {
            return client;
        }
    }

    public interface b_2 {
        void x(Bundle connectionHint);

        void s(int cause);
    }

    public interface c_3 {
        void n(n6.b_2 result);
    }
}
