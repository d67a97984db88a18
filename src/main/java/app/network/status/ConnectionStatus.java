package app.network.status;

/**
 * No other return values are defined, so callers compare only against 1 and 2.
 */
public interface ConnectionStatus {

    // Returns the connection status as 1 if connected, and 2 if disconnected
    int getConnectionStatus();
}
