/*
 * Connection contract: report an int state, start with connect, stop with disconnect.
 */
package app.vpn.state;

public interface VpnConnection {
        int getState();
        void connect();
        void disconnect();
}
