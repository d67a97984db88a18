/*
 * Builds a connection of type T from the Android context, an event sink and a network state
 * source.
 */
package app.vpn.log;

import android.content.Context;

import app.vpn.network.NetworkStateProvider;
import app.vpn.state.VpnConnection;
import app.vpn.state.VpnEventSource;

public interface VpnConnectionFactory<T extends VpnConnection> {
    T create(Context context, VpnEventSource eventSource, NetworkStateProvider networkStateProvider);
}
