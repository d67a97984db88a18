// Stand-in for the VPN module's build of strongSwan's org.strongswan.android.logic.VpnStateService,
// not the real engine: no IKE daemon and no tunnel. It holds the listeners the app registers and
// reports to them what the stand-in CharonVpnService does: connecting, connected with byte
// counts, and disconnected on disconnect or revoke.
package org.strongswan.android.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcelable;

import app.strongswan.VpnResources;
import app.vpn.state.TransferData;
import app.vpn.state.VpnEventListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class VpnStateService extends Service {
    private final Set<VpnEventListener> mListeners = new CopyOnWriteArraySet<>();
    private final IBinder mBinder = new LocalBinder();
    private Parcelable mProfile;

    public class LocalBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void registerListener(VpnEventListener listener) {
        mListeners.add(listener);
    }

    public void unregisterListener(VpnEventListener listener) {
        mListeners.remove(listener);
    }

    public Parcelable getProfile() {
        return mProfile;
    }

    /** Called by CharonVpnService once it has the profile. */
    void startConnection(Parcelable profile) {
        mProfile = profile;
        notifyState(1, VpnResources.vpn_api_state_connecting);
        notifyState(2, VpnResources.vpn_api_state_connected);
        notifyTraffic(4096, 1024, 4096, 1024);
        notifyTraffic(10240, 3072, 6144, 2048);
    }

    public void disconnect() {
        if (mProfile != null) {
            mProfile = null;
            notifyState(0, VpnResources.vpn_api_state_disconnected);
        }
        stopService(new Intent(this, CharonVpnService.class));
    }

    private void notifyState(int state, int messageResId) {
        for (VpnEventListener listener : mListeners) {
            listener.onIntEvent(state, messageResId);
        }
    }

    private void notifyTraffic(long down, long up, long downDiff, long upDiff) {
        TransferData data = TransferData.builder().setDown(down).setUp(up).setDownDiff(downDiff).setUpDiff(upDiff).build();
        for (VpnEventListener listener : mListeners) {
            listener.onDataTransferred(data);
        }
    }
}
