// Stand-in for strongSwan's org.strongswan.android.logic.CharonVpnService, not the real engine:
// no IKE daemon and no tunnel. Started with the profile the app built, it binds VpnStateService
// and has it report the connection; a revoke ends it there.
package org.strongswan.android.logic;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.IBinder;
import android.os.Parcelable;

public class CharonVpnService extends VpnService {
    private VpnStateService mService;
    private Parcelable mNextProfile;

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = ((VpnStateService.LocalBinder) service).getService();
            startPending();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        bindService(new Intent(this, VpnStateService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            mNextProfile = intent.getParcelableExtra("EXTRA_VPN_PROFILE");
            startPending();
        }
        return START_NOT_STICKY;
    }

    private void startPending() {
        if (mService != null && mNextProfile != null) {
            Parcelable profile = mNextProfile;
            mNextProfile = null;
            // The profile goes straight to VpnStateService, which reports connecting and then
            // connected at once, with no negotiation; strongSwan's real service starts its IKE
            // daemon and builds the tunnel before any connected state.
            mService.startConnection(profile);
        }
    }

    @Override
    public void onRevoke() {
        if (mService != null) {
            mService.disconnect();
        }
    }

    @Override
    public void onDestroy() {
        unbindService(mServiceConnection);
        super.onDestroy();
    }
}
