/*
 * Opens the app's home screen and, when needed, reconnects the VPN. Its four fields are filled by
 * the application component inside the constructor, so they are usable as soon as construction
 * returns. reconnectIfNeeded watches login status and reconnects with the user's preferred server
 * config. openHomeScreen picks the TV or phone activity.
 */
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

import io.reactivex.Completable;

public class VpnLauncher implements StoreHolder {

    LoginInteractor session;

    Context context;

    VpnController vpnRepository;

    VpnConnectionHelper connectionHelper;

    public VpnLauncher() {
        IpvApplication.getAppComponent().inject(this);
    }

    private void startTvActivity(Context context) {
        Intent acIntent = new Intent(context, ActivityMainTv.class);
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the given context is not an Activity,
        // such as the application context.
        acIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(acIntent);
    }

    public Completable reconnectIfNeeded() {
        return session.observeProviderStatus()
                .filter((io.reactivex.functions.Predicate<Boolean>) isLoggedIn -> isLoggedIn && !IpvApplication.getVpnSdk().isConnected())
                .flatMapCompletable(isLoggedIn -> Completable.create((io.reactivex.CompletableOnSubscribe) emitter -> {
                    connectionHelper.connectWithUserPreference(vpnRepository.getServerConfig(), context);
                    // The connect call runs synchronously before completion is signalled; the
                    // returned Completable itself completes only when the login status stream
                    // completes.
                    emitter.onComplete();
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
