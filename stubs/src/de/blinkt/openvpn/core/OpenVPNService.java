// Stand-in for ics-openvpn's de.blinkt.openvpn.core.OpenVPNService, not the real engine: no
// OpenVPN process and no tunnel. Started with a profile id, it takes the profile the app stored,
// reports connecting and connected with byte counts through VpnStatus (to the listeners the app
// registered), and reports the end of the process when stopped or revoked.
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.VpnService;
import android.os.IBinder;

import de.blinkt.openvpn.VpnProfile;

public class OpenVPNService extends VpnService {
    public static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";

    protected VpnProfile mProfile;
    protected DeviceStateReceiver mDeviceStateReceiver;
    private OpenVPNManagement mManagement;

    private final IBinder mBinder = new IOpenVPNServiceInternal.Stub() {
        @Override
        public boolean stopVPN(boolean replaceConnection) {
            return mManagement != null && mManagement.stopVPN(replaceConnection);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && START_SERVICE.equals(intent.getAction())) {
            return mBinder;
        }
        return super.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        mProfile = ProfileManager.getInstance(this).get(intent.getStringExtra(getPackageName() + ".profileUUID"));
        if (mProfile == null) {
            return START_NOT_STICKY;
        }
        mManagement = replaceConnection -> {
            endVpnService();
            return true;
        };
        ProfileManager.setConnectedVpnProfile(this, mProfile);
        registerDeviceStateReceiver(mManagement);
        VpnStatus.resetByteCount();
        VpnStatus.updateStateString("CONNECTING", "", 0, ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        VpnStatus.updateStateString("AUTH", "", 0, ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED);
        VpnStatus.updateStateString("GET_CONFIG", "", 0, ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED);
        VpnStatus.updateStateString("CONNECTED", "SUCCESS", 0, ConnectionStatus.LEVEL_CONNECTED);
        VpnStatus.updateByteCount(4096, 1024);
        VpnStatus.updateByteCount(10240, 3072);
        return START_NOT_STICKY;
    }

    public OpenVPNManagement getManagement() {
        return mManagement;
    }

    public synchronized void registerDeviceStateReceiver(OpenVPNManagement magnagement) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        mDeviceStateReceiver = new DeviceStateReceiver(magnagement);
        mDeviceStateReceiver.networkStateChange(this);
        registerReceiver(mDeviceStateReceiver, filter);
        VpnStatus.addByteCountListener(mDeviceStateReceiver);
    }

    public void setLocalIP(String local, String netmask, int mtu, String mode) {
    }

    public void showNotification(String msg, String tickerText, String channel, long when, ConnectionStatus status) {
    }

    public synchronized void endVpnService() {
        if (mDeviceStateReceiver != null) {
            VpnStatus.removeByteCountListener(mDeviceStateReceiver);
            unregisterReceiver(mDeviceStateReceiver);
            mDeviceStateReceiver = null;
        }
        if (mProfile != null) {
            mProfile = null;
            ProfileManager.setConntectedVpnProfileDisconnected(this);
            VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        }
        stopSelf();
    }

    @Override
    public void onRevoke() {
        if (mManagement != null) {
            mManagement.stopVPN(false);
        }
        endVpnService();
    }

    @Override
    public void onDestroy() {
        endVpnService();
        super.onDestroy();
    }
}
