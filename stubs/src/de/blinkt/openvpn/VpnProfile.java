// Stand-in for ics-openvpn's de.blinkt.openvpn.VpnProfile, not the real engine: only what the
// stand-in engine and the app's profile class use (an id to store and find the profile by).
package de.blinkt.openvpn;

import java.util.UUID;

public class VpnProfile {
    private final UUID mUuid = UUID.randomUUID();

    public String getUUIDString() {
        return mUuid.toString();
    }
}
