// Stand-in for ics-openvpn's de.blinkt.openvpn.core.DeviceStateReceiver, not the real engine: it
// records the network it last saw connected and whether a disconnect is pending.
package de.blinkt.openvpn.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DeviceStateReceiver extends BroadcastReceiver implements VpnStatus.ByteCountListener {
    private final OpenVPNManagement mManagement;
    private connectState network = connectState.DISCONNECTED;
    protected NetworkInfo lastConnectedNetwork;

    public enum connectState {
        SHOULDBECONNECTED,
        PENDINGDISCONNECT,
        DISCONNECTED
    }

    public DeviceStateReceiver(OpenVPNManagement magnagement) {
        mManagement = magnagement;
    }

    public static boolean equalsObj(Object a, Object b) {
        return (a == null) ? (b == null) : a.equals(b);
    }

    public NetworkInfo getCurrentNetworkInfo(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return conn.getActiveNetworkInfo();
    }

    public connectState getNetworkState() {
        return network;
    }

    public void networkStateChange(Context context) {
        NetworkInfo networkInfo = getCurrentNetworkInfo(context);
        if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
            network = connectState.SHOULDBECONNECTED;
            lastConnectedNetwork = networkInfo;
        } else if (networkInfo == null) {
            network = connectState.PENDINGDISCONNECT;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            networkStateChange(context);
        }
    }

    @Override
    public void updateByteCount(long in, long out, long diffIn, long diffOut) {
    }
}
