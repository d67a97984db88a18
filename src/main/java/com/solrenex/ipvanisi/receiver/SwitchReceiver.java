/*
 * Broadcast receiver that ignores the intent's contents and asks a new VpnServerSwitcher to switch
 * server.
 */
package com.solrenex.ipvanisi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solrenex.ipvanisi.vpn.VpnServerSwitcher;

public class SwitchReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new VpnServerSwitcher().switchToServer();
    }

}
