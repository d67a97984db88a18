package com.solrenex.ipvanisi.presenter2;

import android.content.Context;
import android.content.SharedPreferences;

import app.vpn.model3.PopInfo;

import com.cyvano.android.mvp.MvpView;
import com.solrenex.ipvanisi.state.NavigationState;
import com.solrenex.ipvanisi.vpn.VpnConnectionHelper;
import com.solrenex.ipvanisi.vpn.VpnSettings;

/**
 * Base presenter with the common logic to connect to a VPN server.
 */
abstract class BaseConnectPresenter<T extends MvpView> extends BaseVpnPresenter<T> {
    private final SharedPreferences preferences;

    private final VpnSettings vpnHelper2;

    BaseConnectPresenter(
            Context context,
            VpnConnectionHelper vpnHelper,
            SharedPreferences preferences,
            NavigationState state,
            VpnSettings vpnHelper2) {
        super(context, vpnHelper, state);
        this.preferences = preferences;
        this.vpnHelper2 = vpnHelper2;
    }

    public abstract void doConnect(PopInfo server);

    /**
     * Connects to the pop, handing it to {@link #doConnect(PopInfo)} while the connection nanny is enabled.
     *
     * @param pop pop to connect to
     */
    void connectPop(PopInfo pop) {
        // A missing preference counts as enabled.
        boolean isConnectionNannyEnabled = preferences.getBoolean(
                "PREF_CONNECTION_NANNY_ENABLED", true);

        // Enabled hands the pop to the subclass. Disabled stores the pop as the user's selection
        // and starts a quick connect instead.
        if (isConnectionNannyEnabled) {
            doConnect(pop);
        } else {
            // Select the pop's country and city, clear the selected server, then quick connect.
            vpnHelper2.setUserSelectedCountryCode(pop.getCountryCode());
            vpnHelper2.setUserSelectedCity(pop.getCity());
            // Clearing the server leaves country and city as the only selection for the quick
            // connect.
            vpnHelper2.setUserSelectedServer(null);
            super.quickConnect(context);
        }
    }
}
