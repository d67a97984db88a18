package com.solrenex.ipvanisi.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrenex.ipvanisi.account.login.LoginInteractor;
import com.solrenex.ipvanisi.session.storage.LoginStateStorage.LoginState;
import com.solrenex.ipvanisi.vpn.SharedPrefsVpnSettings;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.vpn.model.VpnPort;

/**
 * The settings store on real SharedPreferences: each setting written through the accessor the
 * settings screens use reads back through the accessor the connect and the other readers use, and
 * the settings migration.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("settings-test", Context.MODE_PRIVATE);

    @Test
    public void defaultsAreUdpOn443WithAutoReconnectAndNothingElse() {
        VpnController store = new SharedPrefsVpnController(prefs);
        assertEquals(2, store.getProtocol().getProtocolConfig());
        assertEquals(app.vpn.model3.Protocol.PROTOCOL_UDP, store.getStatistics());
        assertEquals(new VpnPort(443), store.getConnectionStatus());
        assertTrue(store.isNotificationEnabled()); // auto-reconnect, as the connect reads it
        assertFalse(store.isAutoReconnect()); // scramble, as the connect reads it
        assertFalse(store.isKillSwitch());
        assertFalse(store.isConnected());
        assertFalse(store.isSplitTunnel());
        assertFalse(store.isDebugLogging());
        assertEquals(1, store.getServerConfig().getStartupConfig());
        assertNull(store.getServerConfig().getCountryCode());
        assertEquals(1, store.getCredentials().getConfiguration());
    }

    @Test
    public void eachSettingReachesItsReaders() {
        VpnController screens = new SharedPrefsVpnController(prefs);
        // written as the settings screens write them
        screens.setProtocol(new Protocol(1));
        screens.setConnectionStatus(new VpnPort(1194));
        screens.setNotificationEnabled(true); // scramble switch
        screens.setAutoReconnect(false); // auto-reconnect check box
        screens.setKillSwitch(true); // allow LAN switch
        screens.setSplitTunnel(true); // mobile MTU override switch
        screens.setDebugLogging(true); // insecure-network warning check box
        screens.setIpv6Enabled(true); // start-on-boot check box
        screens.setServerConfig(new IpvanishStartupSetting(4, "DE"));
        screens.setCredentials(new DnsConfiguration(2));

        // read as the connect, the network check and the launcher read them
        VpnController readers = new SharedPrefsVpnController(prefs);
        assertEquals(1, readers.getProtocol().getVpnProtocol());
        assertEquals(app.vpn.model3.Protocol.PROTOCOL_TCP, readers.getStatistics());
        assertEquals(1194, readers.getConnectionStatus().getPort());
        assertTrue(readers.isAutoReconnect()); // scrambleOn
        assertFalse(readers.isNotificationEnabled()); // reconnectOn
        assertTrue(readers.isKillSwitch()); // localLanEnabled
        assertTrue(readers.isConnected()); // shouldOverrideMobileMtu
        assertTrue(readers.isSplitTunnel()); // insecure-network warning
        assertTrue(readers.isDebugLogging()); // start on boot
        assertEquals(4, readers.getServerConfig().getStartupConfig());
        assertEquals("DE", readers.getServerConfig().getCountryCode());
        assertEquals(2, readers.getCredentials().getConfiguration());

        // reset to defaults
        readers.disconnect();
        assertEquals(2, screens.getProtocol().getProtocolConfig());
        assertEquals(443, screens.getConnectionStatus().getPort());
        assertFalse(screens.isAutoReconnect());
        assertTrue(screens.isNotificationEnabled());
        assertFalse(screens.isSplitTunnel());
        assertEquals(1, screens.getServerConfig().getStartupConfig());
    }

    @Test
    public void upgradedInstallGetsItsStartupCountryOnce() {
        SharedPrefsVpnSettings vpnSettings = new SharedPrefsVpnSettings(prefs);
        vpnSettings.setUserSelectedCountryCode("NL");
        VpnController store = new SharedPrefsVpnController(prefs);
        store.setServerConfig(new IpvanishStartupSetting(4, null));

        new VersionMigrator(prefs, vpnSettings, loginInteractor(LoginState.LOGIN_STATE_LOGGED_IN)).runMigrations();
        assertEquals("NL", store.getServerConfig().getCountryCode());
        assertEquals(1, prefs.getInt("settings:store_version", -1));

        // the store is at the current version: nothing runs again
        store.setServerConfig(new IpvanishStartupSetting(4, null));
        new VersionMigrator(prefs, vpnSettings, loginInteractor(LoginState.LOGIN_STATE_LOGGED_IN)).runMigrations();
        assertNull(store.getServerConfig().getCountryCode());
    }

    @Test
    public void freshInstallHasNothingToMigrate() {
        SharedPrefsVpnSettings vpnSettings = new SharedPrefsVpnSettings(prefs);
        VpnController store = new SharedPrefsVpnController(prefs);
        store.setServerConfig(new IpvanishStartupSetting(4, null));

        new VersionMigrator(prefs, vpnSettings, loginInteractor(LoginState.LOGIN_STATE_NOT_LOGGED_IN)).runMigrations();
        assertNull(store.getServerConfig().getCountryCode());
        assertEquals(1, prefs.getInt("settings:store_version", -1));
    }

    @Test
    public void storeAtVersionZeroIsMigrated() {
        SharedPrefsVpnSettings vpnSettings = new SharedPrefsVpnSettings(prefs);
        vpnSettings.setGeoCountryCode("SE");
        prefs.edit().putInt("settings:store_version", 0).apply();
        VpnController store = new SharedPrefsVpnController(prefs);
        store.setServerConfig(new IpvanishStartupSetting(4, null));

        new VersionMigrator(prefs, vpnSettings, loginInteractor(LoginState.LOGIN_STATE_NOT_LOGGED_IN)).runMigrations();
        // no country selected: the geo country
        assertEquals("SE", store.getServerConfig().getCountryCode());
    }

    /**
     * A login interactor that only reports the given login state.
     */
    private static LoginInteractor loginInteractor(LoginState state) {
        return (LoginInteractor) Proxy.newProxyInstance(LoginInteractor.class.getClassLoader(),
                new Class[]{LoginInteractor.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getLoginState")) {
                        return state;
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
    }
}
