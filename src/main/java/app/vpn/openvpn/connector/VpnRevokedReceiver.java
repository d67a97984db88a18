/*
 * Forwards local broadcasts that carry the VPN-revoked extra to its connector, which decides
 * whether to notify and disconnect.
 */
package app.vpn.openvpn.connector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class VpnRevokedReceiver extends BroadcastReceiver {
    final OpenVpnConnector connector;

    VpnRevokedReceiver(OpenVpnConnector connector) {
        this.connector = connector;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without this extra are ignored.
        if (intent.hasExtra("de.blinkt.openvpn.core.VPN_REVOKED")) {
            connector.onVpnPermissionRevoked();
        }
    }
}
