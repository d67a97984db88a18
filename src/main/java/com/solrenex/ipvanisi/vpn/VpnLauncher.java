package com.solrenex.ipvanisi.vpn;

import android.content.Context;
import android.content.Intent;

import com.solrenex.ipvanisi.IpvApplication;
import com.solrenex.ipvanisi.activity.ActivityMain;
import com.solrenex.ipvanisi.preferences2.StoreHolder;
import com.solrenex.ipvanisi.account.login.LoginInteractor;
import com.solrenex.ipvanisi.settings.VpnController;
import com.solrenex.ipvanisi.tv.activity.ActivityMainTv;
import com.solrenex.ipvanisi.util.DeviceUtilsKt;

import f.a.b_2;

public class VpnLauncher implements StoreHolder {

    LoginInteractor session;

    Context context;

    VpnController vpnRepository;

    VpnConnectionHelper connectionHelper;

    /**
     * Fields stay null until this inject call fills them, so the app component must exist before a
     * VpnLauncher is constructed.
     */
    public VpnLauncher() {
        IpvApplication.getAppComponent().inject(this);
    }

    private void startTvActivity(Context context) {
        Intent acIntent = new Intent(context, ActivityMainTv.class);
        // Needed because the given Context may not be an Activity.
        acIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(acIntent);
    }

    public b_2 reconnectIfNeeded() {
        // A reconnect with the user's preferred server config is triggered only when the session
        // is logged in and no VPN connection is active.
        return session.observeProviderStatus()
                .a((f.a.c.h_2<Boolean>) isLoggedIn -> isLoggedIn && !IpvApplication.getVpnSdk().isConnected())
                .a(isLoggedIn -> b_2.a((f.a.e_2) emitter -> {
                    // Uses the injected context, not one passed in by a caller.
                    connectionHelper.connectWithUserPreference(vpnRepository.getServerConfig(), context);
                    emitter.b();
                }));
    }

    public void startMainActivity(Context context) {
        Intent acIntent = new Intent(context, ActivityMain.class);
        acIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(acIntent);
    }


    public void openHomeScreen(Context context) {
        if (vpnRepository.isDebugLogging()) {
            if (DeviceUtilsKt.isTelevision(context)) {
                startTvActivity(context);
            } else {
                startMainActivity(context);
            }
        }
    }
}
