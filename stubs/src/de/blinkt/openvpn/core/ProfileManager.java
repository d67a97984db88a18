// Stand-in for ics-openvpn's de.blinkt.openvpn.core.ProfileManager, not the real engine: keeps the
// profiles the app adds in memory (no storage) so that the service can find them by id.
package de.blinkt.openvpn.core;

import android.content.Context;

import de.blinkt.openvpn.VpnProfile;

import java.util.HashMap;

public class ProfileManager {
    private static ProfileManager instance;
    private static VpnProfile tmpprofile;
    private static VpnProfile mLastConnectedVpn;
    private final HashMap<String, VpnProfile> profiles = new HashMap<>();

    /**
     * The context is ignored here, whereas the real ics-openvpn manager uses it on first call to
     * load the saved profile list.
     */
    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }

    public static synchronized void setTemporaryProfile(Context c, VpnProfile tmp) {
        tmpprofile = tmp;
    }

    public static synchronized void setConntectedVpnProfileDisconnected(Context c) {
        mLastConnectedVpn = null;
    }

    static synchronized void setConnectedVpnProfile(Context c, VpnProfile connectedProfile) {
        mLastConnectedVpn = connectedProfile;
    }

    public synchronized VpnProfile get(String uuid) {
        if (tmpprofile != null && tmpprofile.getUUIDString().equals(uuid)) {
            return tmpprofile;
        }
        return profiles.get(uuid);
    }

    public synchronized void addProfile(VpnProfile profile) {
        profiles.put(profile.getUUIDString(), profile);
    }

    public synchronized void removeProfile(Context context, VpnProfile profile) {
        profiles.remove(profile.getUUIDString());
        if (tmpprofile == profile) {
            tmpprofile = null;
        }
    }
}
