/*
 * Event source that can also start a connection from a factory and disconnect it.
 */
package app.vpn.state;

import app.vpn.log.VpnConnectionFactory;

public interface VpnController extends VpnEventSource {

    void start(VpnConnectionFactory<? extends VpnConnection> factory);

    void disconnect();
}
