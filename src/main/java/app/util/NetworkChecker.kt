/*
 * Reports whether the device's currently active network can reach the internet, by reading the
 * capabilities that ConnectivityManager gives for that network.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkChecker {
    private val connectivityHelper = ConnectivityHelper()

    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(network) ?: return false

        // Both capabilities must be present, so a restricted network with internet still yields
        // false, as does having no active network or no capabilities.
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
    }

}
