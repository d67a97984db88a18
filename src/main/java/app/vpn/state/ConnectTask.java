/*
 * Runnable that calls connect on the given connection, so the connect can run on an executor
 * thread instead of the caller's.
 */
package app.vpn.state;

class ConnectTask implements Runnable {
    private final VpnConnection connection;

    public ConnectTask(VpnConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        connection.connect();
    }
}
