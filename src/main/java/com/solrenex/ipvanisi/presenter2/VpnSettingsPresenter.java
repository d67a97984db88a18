/*
 * Presents connection settings backed by a VpnController. Some choices are also recorded through
 * an AnalyticsTracker, and unsaved changes are flagged when the view detaches. setViewState
 * redraws each section from the controller, then registers seven controller getters with the
 * ChangeDetector. In onViewDetached, if the detector reports a change, a has-changes flag is saved
 * through the ChangesRepository and a new snapshot is taken. The field preferences holds the
 * ChangeDetector and killSwitch holds the AnalyticsTracker.
 */
package com.solrenex.ipvanisi.presenter2;


import com.cyvano.android.mvp.BasePresenter;
import com.cyvano.android.mvp.ViewState;
import com.cyvano.android.mvp.WithView;
import com.solrenex.ipvanisi.contract.ConnectionSettingsContract;
import com.solrenex.ipvanisi.session.storage.ChangesRepository;
import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.settings.Protocol;
import com.solrenex.ipvanisi.settings.VpnController;
import app.vpn.model.VpnPort;
import com.solrenex.ipvanisi.state2.ChangeDetector;

@WithView(ConnectionSettingsContract.class)
public class VpnSettingsPresenter extends BasePresenter<ConnectionSettingsContract> {
    private final VpnController vpnSettings;
    private final ChangesRepository protocolSettings;
    private final ChangeDetector preferences;
    private final AnalyticsTracker killSwitch;

    VpnSettingsPresenter(VpnController vpnController, ChangesRepository protocolAndPortSetting, ChangeDetector stateManager, AnalyticsTracker vpnTracker) {
        this.vpnSettings = vpnController;
        this.protocolSettings = protocolAndPortSetting;
        this.preferences = stateManager;
        this.killSwitch = vpnTracker;
    }

    /**
     * Passes method references rather than current values. It is called from every setViewState,
     * so each redraw registers the getters again.
     */
    private void bindSubscriptions() {
        preferences.track(vpnSettings::isNotificationEnabled);
        preferences.track(vpnSettings::isAutoReconnect);
        preferences.track(vpnSettings::isKillSwitch);
        preferences.track(vpnSettings::getConnectionStatus);
        preferences.track(vpnSettings::getProtocol);
        preferences.track(vpnSettings::getStatistics);
        preferences.track(vpnSettings::isConnected);
    }

    private void renderKillSwitch() {
        view.showKillSwitch(vpnSettings.isKillSwitch());
    }

    private void renderAutoStart() {
        view.showAutoStart(vpnSettings.isNotificationEnabled());
    }

    /**
     * Shows isAutoReconnect and getConnectionStatus together; onAlternatePortChanged calls this to
     * redraw the row after it changes the port.
     */
    private void renderProtocolAndPort() {
        view.showProtocolAndPort(vpnSettings.isAutoReconnect(), vpnSettings.getConnectionStatus());
    }

    private void renderProtocol() {
        view.showProtocol(vpnSettings.getProtocol());
    }

    private void renderPort() {
        view.showPort(vpnSettings.isAutoReconnect());
    }

    private void renderMtu() {
        view.showMtu(vpnSettings.isConnected());
    }
    /**
     * The ViewState argument is not read. Every value comes from the controller, and tracking is
     * registered only after all sections are drawn.
     */
    @Override
    public void setViewState(ViewState viewState) {
        view.reset();
        renderAutoStart();
        renderPort();
        renderProtocolAndPort();
        renderProtocol();
        renderKillSwitch();
        renderMtu();
        bindSubscriptions();
    }

    /**
     * Returns the controller's getStatistics value, typed as app.vpn.model3.Protocol, without
     * touching the view.
     */
    public app.vpn.model3.Protocol initView() {
        return vpnSettings.getStatistics();
    }

    /**
     * The protocol name is logged before setProtocol is called, so the log entry exists even if
     * storing throws.
     */
    public void onServerChanged(Protocol protocol) {
        killSwitch.logProtocol(protocol.getProtocolName());
        vpnSettings.setProtocol(protocol);
    }

    public void onPortChanged(VpnPort port) {
        vpnSettings.setConnectionStatus(port);
    }

    public void onAutoConnectChanged(boolean autoConnect) {
        vpnSettings.setAutoReconnect(autoConnect);
    }

    /**
     * Passes the same boolean to the controller's setKillSwitch and to the tracker's
     * setCrashReporting.
     */
    public void onIpv6Changed(boolean ipv6) {
        vpnSettings.setKillSwitch(ipv6);
        killSwitch.setCrashReporting(ipv6);
    }

    /**
     * Passes the same boolean to the controller's setSplitTunnel and to the tracker's setOptOut.
     */
    public void onKillSwitchChanged(boolean killSwitchValue) {
        vpnSettings.setSplitTunnel(killSwitchValue);
        killSwitch.setOptOut(killSwitchValue);
    }

    /**
     * true stores VpnPort(3074) and false stores VpnPort(443). The same flag is then passed to
     * setNotificationEnabled, and the row is redrawn so the view shows the new port.
     */
    public void onAlternatePortChanged(boolean altPort) {
        killSwitch.setDebugMode(altPort);
        if (altPort) {
            vpnSettings.setConnectionStatus(new VpnPort(3074));
        } else {
            vpnSettings.setConnectionStatus(new VpnPort(443));
        }
        vpnSettings.setNotificationEnabled(altPort);
        renderProtocolAndPort();
    }

    @Override
    protected void onViewDetached() {
        super.onViewDetached();
        // Saving runs only when the detector reports a change. subscribe() with no callbacks
        // starts the save without observing its result, and the snapshot is taken straight after.
        if (preferences.hasChanged()) {
            protocolSettings.saveHasChanges(true)
                    .subscribe();
            preferences.takeSnapshot();
        }
    }
}
