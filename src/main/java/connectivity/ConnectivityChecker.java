/*
 * Reports whether the active network runs over Wi-Fi, cellular or Ethernet, using the
 * ConnectivityManager passed in.
 */
package connectivity;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class ConnectivityChecker {
    private final ConnectivityManager connectivityManager;

    public ConnectivityChecker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    /**
     * Only Wi-Fi, cellular or Ethernet count. No active network, no capabilities or any exception
     * gives false.
     */
    public boolean isConnected() {
        try {
            Network network = connectivityManager.getActiveNetwork();
            // Capabilities are requested only for a non-null network. A network whose only
            // transport is another kind, such as Bluetooth, gives false.
            NetworkCapabilities capabilities = network == null ? null : connectivityManager.getNetworkCapabilities(network);
            return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
        } catch (Exception e) {
            // Any platform error, such as a missing permission, reads as offline instead of
            // reaching the caller.
            return false;
        }
    }
}
