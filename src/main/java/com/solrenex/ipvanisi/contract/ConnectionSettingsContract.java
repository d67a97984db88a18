package com.solrenex.ipvanisi.contract;

import com.solrenex.ipvanisi.settings.Protocol;

import app.vpn.model.VpnPort;

/**
 * The connection settings page. The presenter shows each stored setting through a show* method,
 * which sets the row the page has for it.
 */
public interface ConnectionSettingsContract extends SettingsContract {

    void setScrambleChecked(boolean checked);

    void setAllowLanChecked(boolean checked);

    void setAutoReconnectChecked(boolean checked);

    void setMtuOverrideChecked(boolean checked);

    /**
     * Loads the port list for the stored protocol, scrambled or not, and selects the stored port.
     */
    void setPorts(boolean scramble, VpnPort selectedPort);

    void setProtocol(Protocol vpnProtocol);

    default void showAutoStart(boolean autoReconnect) {
        setAutoReconnectChecked(autoReconnect);
    }

    default void showPort(boolean scramble) {
        setScrambleChecked(scramble);
    }

    default void showProtocolAndPort(boolean scramble, VpnPort port) {
        setPorts(scramble, port);
    }

    default void showProtocol(Protocol protocol) {
        setProtocol(protocol);
    }

    default void showKillSwitch(boolean allowLan) {
        setAllowLanChecked(allowLan);
    }

    default void showMtu(boolean overrideMobileMtu) {
        setMtuOverrideChecked(overrideMobileMtu);
    }
}
