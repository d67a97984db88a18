/*
 * Sets the SharedPreferences and VpnSettings fields of a WidgetBasic for Dagger: injectMembers
 * pulls one value from each stored Provider and passes it to a static setter that assigns the
 * field directly.
 */
package com.solrenex.ipvanisi.widget;

import android.content.SharedPreferences;

import com.solrenex.ipvanisi.vpn.VpnSettings;

public final class WidgetBasicInjector implements dagger.MembersInjector<WidgetBasic> {
    private final javax.inject.Provider<SharedPreferences> preferencesProvider;
    private final javax.inject.Provider<VpnSettings> vpnSettingsProvider;

    public WidgetBasicInjector(javax.inject.Provider<SharedPreferences> preferencesProvider,
            javax.inject.Provider<VpnSettings> vpnSettingsProvider) {
        this.preferencesProvider = preferencesProvider;
        this.vpnSettingsProvider = vpnSettingsProvider;
    }

    public static dagger.MembersInjector<WidgetBasic> create(javax.inject.Provider<SharedPreferences> preferencesProvider,
            javax.inject.Provider<VpnSettings> vpnSettingsProvider) {
        return new WidgetBasicInjector(preferencesProvider, vpnSettingsProvider);
    }

    @Override
    public void injectMembers(WidgetBasic widget) {
        // Preferences are fetched and set before VpnSettings; the static setters need no Provider,
        // so a caller can set either field by itself.
        injectSharedPreferences(widget, preferencesProvider.get());
        injectVpnStateProvider(widget, vpnSettingsProvider.get());
    }

    public static void injectSharedPreferences(WidgetBasic widget, SharedPreferences preferences) {
        widget.preferences = preferences;
    }

    public static void injectVpnStateProvider(WidgetBasic widget, VpnSettings vpnSettings) {
        widget.vpnSettings = vpnSettings;
    }
}
