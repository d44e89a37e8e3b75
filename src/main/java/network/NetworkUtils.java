/*
 * Reports whether the active network of the given ConnectivityManager is metered; manager must not
 * be null.
 */
package network;

import android.net.ConnectivityManager;

public abstract class NetworkUtils {
    public static boolean isMetered(ConnectivityManager manager) {
        return manager.isActiveNetworkMetered();
    }
}
