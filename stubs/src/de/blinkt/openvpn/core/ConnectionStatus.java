// Stand-in for ics-openvpn's de.blinkt.openvpn.core.ConnectionStatus, not the real engine: the
// levels the stand-in engine reports.
package de.blinkt.openvpn.core;

public enum ConnectionStatus {
    LEVEL_CONNECTED,
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_CONNECTING_SERVER_REPLIED,
    LEVEL_NOTCONNECTED
}
