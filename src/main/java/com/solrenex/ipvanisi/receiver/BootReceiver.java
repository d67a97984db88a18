package com.solrenex.ipvanisi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solrenex.ipvanisi.vpn.VpnLauncher;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Declared for BOOT_COMPLETED only: VpnLauncher opens the app when start on boot is on.
        new VpnLauncher().openHomeScreen(context);
    }

}
