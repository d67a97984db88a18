// Stand-in for ics-openvpn's de.blinkt.openvpn.core.OpenVPNManagement, not the real engine.
package de.blinkt.openvpn.core;

public interface OpenVPNManagement {
    boolean stopVPN(boolean replaceConnection);
}
