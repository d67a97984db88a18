package com.solrenex.ipvanisi.widget;

import android.content.SharedPreferences;

import com.solrenex.ipvanisi.vpn.VpnSettings;

/**
 * Assigns preferences and vpnSettings directly into the widget's fields, overwriting earlier
 * values.
 */
public final class WidgetBasicInjector implements dagger.MembersInjector<WidgetBasic> {
    public static void injectSharedPreferences(WidgetBasic widget, SharedPreferences preferences) {
        widget.preferences = preferences;
    }

    public static void injectVpnStateProvider(WidgetBasic widget, VpnSettings vpnSettings) {
        widget.vpnSettings = vpnSettings;
    }
}
