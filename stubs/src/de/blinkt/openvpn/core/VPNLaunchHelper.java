// Stand-in for ics-openvpn's de.blinkt.openvpn.core.VPNLaunchHelper, not the real engine: asks
// Android to start the OpenVPN service with the id of the profile to run.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;

import de.blinkt.openvpn.VpnProfile;

public class VPNLaunchHelper {
    public static void startOpenVpn(VpnProfile startprofile, Context context) {
        Intent startVPN = new Intent(context, OpenVPNService.class);
        startVPN.putExtra(context.getPackageName() + ".profileUUID", startprofile.getUUIDString());
        context.startService(startVPN);
    }
}
