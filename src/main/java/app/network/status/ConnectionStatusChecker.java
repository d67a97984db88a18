/*
 * Answers ConnectionStatus from Android's ConnectivityManager. It reads the currently active
 * network on each call rather than caching a result.
 */
package app.network.status;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * This class checks the connection status
 */

public class ConnectionStatusChecker implements ConnectionStatus {

    private final ConnectivityManager connectivityManager;

    public ConnectionStatusChecker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public int getConnectionStatus() {
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            // return disconnected if we can't fetch the networkInfo
            return 2;
        }
        final NetworkInfo.State state = networkInfo.getState();
        // Only CONNECTED yields 1. Every other state, including CONNECTING, SUSPENDED and
        // DISCONNECTING, falls to the default and yields 2.
        switch (state) {
            case CONNECTED:
                return 1;
            default:
                return 2;
        }
    }
}
